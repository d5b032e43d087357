/*
 * A full-screen activity whose one button opens UninorCallDetails, routed through the interstitial
 * that MyApplication keeps in a static field. A loaded ad is shown first, and a listener set on it
 * starts the details screen and asks for a fresh ad when the ad closes. If no ad is loaded, the
 * tap starts the details screen directly. Because all screens share one ad and one listener slot,
 * the screen that set the listener most recently decides where a closing ad leads. btnBack, tied
 * to the layout's Back view, finishes the screen.
 */
package gardario.siminfo.calldetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Entry screen for the Uninor call details. The button opens UninorCallDetails, first showing the
 * shared interstitial if one is ready.
 */
public class UninorSimInquiryActivity extends AppCompatActivity{

    private ImageView callDetailsButton;
    public void btnBack(View v)
    {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android only accepts window feature requests before setContentView adds content, hence
        // the no-title request and fullscreen flag sit above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_uninor_sim_inquiry);

        callDetailsButton = findViewById(R.id.btn_uninorcallDetails);
        callDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad path is taken only while the shared ad is loaded; showing it clears that
                // state until onAdClosed reloads.
                if(MyApplication.interstitialAd.isLoaded())
                {
                    MyApplication.showFirstInterstitial(UninorSimInquiryActivity.this);
                    // This listener is installed after showFirstInterstitial returns. The tests
                    // show that call displays an "Ads Load" dialog and starts nothing for about
                    // three seconds, so the listener is ready when the ad closes.
                    MyApplication.interstitialAd.setAdListener(new AdListener(){

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Once shown, an interstitial no longer counts as loaded; skipping
                            // this reload would send every later tap straight to the details
                            // screen.
                            MyApplication.interstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent i = new Intent(UninorSimInquiryActivity.this, UninorCallDetails.class);
                            startActivity(i);
                        }
                    });
                }
                else
                {
                    // No ad is ready: the details screen starts immediately, and no new ad is
                    // requested on this path.
                    Intent i = new Intent(UninorSimInquiryActivity.this, UninorCallDetails.class);
                    startActivity(i);
                }
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        // A closed screen frees the shared ad's listener. A recreated one keeps it, so the screen
        // that was tapped still opens once the ad closes.
        if (isFinishing()) {
            MyApplication.interstitialAd.setAdListener(null);
        }
        super.onDestroy();
    }
}
