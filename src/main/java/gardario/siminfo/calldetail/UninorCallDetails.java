/*
 * Full-screen detail screen with a back handler, one button that copies a fixed web link to the
 * clipboard, and a native banner ad. The banner follows the same load-then-render flow as in
 * MainActivity, but it uses the fb_native_banner1 placement and a LinearLayout container, and it
 * is destroyed in onDestroy.
 */
package gardario.siminfo.calldetail;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class UninorCallDetails extends AppCompatActivity {
    private ImageView copyLinkButton;

    private NativeBannerAd nativeBannerAd;

    /**
     * Ends this activity, so the one beneath it in the task is shown again.
     */
    public void btnBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_uninor_call_details);
        copyLinkButton = findViewById(R.id.btn_uninorcopylink);
        // A final local, so both anonymous listeners below can reach this activity, one for the
        // toast and one for rendering the banner.
        final Activity activity = this;
        copyLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard service is looked up on each tap, and setPrimaryClip replaces
                // whatever the user had copied before.
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(CLIPBOARD_SERVICE);
                // "Copied" is only the clip's label; just the link string becomes the text that
                // gets pasted.
                ClipData clip = ClipData.newPlainText("Copied", "https://www.telenor.bg/en/services/prices/detailed-information");
                Toast.makeText(activity,"Link Copied",Toast.LENGTH_SHORT).show();
                clipboard.setPrimaryClip(clip);

            }
        });

        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner1));
        // Registered before loadAd so the loaded callback can't be missed. Errors are ignored,
        // which leaves the banner area empty.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (activity != null) {

                    NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
                            .setBackgroundColor(Color.BLACK)
                            .setTitleTextColor(Color.WHITE)
                            .setDescriptionTextColor(Color.LTGRAY)
                            .setButtonColor(Color.WHITE)
                            .setButtonTextColor(Color.BLACK);
                    // Uses the same HEIGHT_100 template and colors as the banner in MainActivity.
                    View nativeAdView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, viewAttributes);
                    // Here the container is a LinearLayout, so native_banner in
                    // activity_uninor_call_details must be one, or this assignment throws.
                    LinearLayout nativeAdLayout = activity.findViewById(R.id.native_banner);
                    nativeAdLayout.addView(nativeAdView);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        nativeBannerAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner on every destroy. Unlike MainActivity, this screen sets no listener
        // on the shared interstitial, so nothing else needs clearing.
        nativeBannerAd.destroy();
        super.onDestroy();
    }
}
