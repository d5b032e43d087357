/*
 * Shows a fullscreen screen with one button that copies a fixed URL to the clipboard and confirms
 * with a short toast, plus a single native banner ad. The banner is requested in onCreate,
 * rendered by inflateAd into the native_banner container once its listener reports a load, and
 * destroyed in onDestroy.
 */
package gardario.siminfo.calldetail;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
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

public class JioCallDetails extends AppCompatActivity{

    private ImageView copyLinkButton;
    /**
     * Public with a single View parameter, as an XML android:onClick handler requires; finishing
     * returns to the screen below.
     */
    public void btnBack(View v)
    {
        finish();
    }
    /**
     * Uses the fb_native_banner1 placement but is shown in the native_banner container.
     */
    private NativeBannerAd nativeBannerAd;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the framework rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_jio_call_details);

        copyLinkButton = findViewById(R.id.btn_jiocopylink);
        // Final so the click listener and the banner listener can both capture it.
        final Activity activity = this;
        copyLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLIPBOARD_SERVICE is a static constant read through the instance; the cast
                // matches the service type the platform returns for that key.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                // newPlainText takes a label and the text, so the URL is stored as plain text and
                // not as an intent or URI clip.
                ClipData clip = ClipData.newPlainText("Copied", "https://www.jio.com/Jio/portal/jioLogin?width=&_afrLoop=38505748434859555&_afrWindowMode=0&_afrWindowId=null#!%40%40%3F_afrWindowId%3Dnull%26width%3D%26_afrLoop%3D38505748434859555%26_afrWindowMode%3D0%26_adf.ctrl-state%3Djp57779cm_13");
                Toast.makeText(activity, "Link Copied", Toast.LENGTH_SHORT).show();
                // Replaces whatever the clipboard held before; the toast is shown first, but both
                // run in the same click.
                clipboard.setPrimaryClip(clip);

            }
        });

        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner1));
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                // Banner failed to load
            }

            // Runs only after a successful asynchronous load, so a failed request leaves the
            // container empty.
            @Override
            public void onAdLoaded(Ad ad) {
                // Banner ad is loaded and ready to be displayed
                if (activity != null) {
                    // Inflate Native Banner Ad into Container
                    inflateAd(nativeBannerAd, activity);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Banner ad was clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Banner ad impression is logged
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

    @Override
    protected void onDestroy()
    {
        // Frees the banner's SDK resources before the activity itself is torn down.
        nativeBannerAd.destroy();
        super.onDestroy();
    }
    /**
     * Unlike the inquiry screens, the container here is fixed, so every rendered banner goes into
     * native_banner.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd, Activity activity) {

        NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
                .setBackgroundColor(0xff000000)
                .setTitleTextColor(0xffffffff)
                .setDescriptionTextColor(0xffcccccc)
                .setButtonColor(0xffffffff)
                .setButtonTextColor(0xff000000);

        // Create native UI using the ad metadata.
        View adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, viewAttributes);

        // The layout must contain a LinearLayout with this id, or findViewById returns null and
        // addView throws.
        LinearLayout nativeAdView = activity.findViewById(R.id.native_banner);
        nativeAdView.addView(adView);

    }
}
