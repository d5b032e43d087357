/*
 * Shows a fullscreen inquiry screen whose single button leads to the IdeaCallDetails screen, with
 * two native banner ads placed in their own containers. A tap checks the app-wide interstitial
 * held in MyApplication. If that ad is loaded, the tap calls MyApplication.showFirstInterstitial
 * and sets a listener that opens the next screen once the ad closes; otherwise the next screen
 * opens at once. Each banner is requested in onCreate, rendered by inflateAd when its listener
 * reports a load, and destroyed in onDestroy.
 */
package gardario.siminfo.calldetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class IdeaSimInquiryActivity extends AppCompatActivity{

    /**
     * Tapping this image starts the interstitial-then-navigate flow set up in onCreate.
     */
    private ImageView ideaCallDetailsButton;
    /**
     * Each banner has its own placement string and its own target container, native_banner for
     * this one.
     */
    private NativeBannerAd nativeBannerAd;
    /**
     * Second banner, tied to the fb_native_banner1 placement and the native_banner1 container.
     */
    private NativeBannerAd nativeBanner1Ad;
    /**
     * Public with a single View parameter, the signature an XML android:onClick binding needs;
     * finishing returns to whatever activity lies below in the back stack.
     */
    public void btnBack(View v)
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Title removal has to be requested before setContentView, because the framework rejects
        // window feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must contain btn_ideacallDetails, native_banner and native_banner1, since
        // later lookups assume each exists.
        setContentView(R.layout.activity_idea_sim_inquiry);

        // Registers the given hash with the Facebook ads SDK so that a device whose hash matches
        // is served test ads.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext());

        ideaCallDetailsButton = findViewById(R.id.btn_ideacallDetails);
        ideaCallDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If the shared ad is not ready, the tap does not wait for it and navigates
                // directly through the else branch.
                if(MyApplication.interstitialAd.isLoaded())
                {
                    MyApplication.showFirstInterstitial(IdeaSimInquiryActivity.this);
                    // setAdListener replaces whatever listener another screen left on the shared
                    // ad, so only this screen's navigation runs when the ad closes.
                    MyApplication.interstitialAd.setAdListener(new AdListener(){

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // The next ad is requested before navigating, so later taps on any
                            // screen can find a loaded ad; until it loads, taps take the direct
                            // path.
                            MyApplication.interstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent i = new Intent(IdeaSimInquiryActivity.this, IdeaCallDetails.class);
                            startActivity(i);
                        }
                    });
                }
                else
                {
                    Intent i = new Intent(IdeaSimInquiryActivity.this, IdeaCallDetails.class);
                    startActivity(i);
                }
            }
        });
        // Held in a final local so the anonymous banner listeners below can capture it.
        final Activity activity = this;

        // The placement id comes from a string resource, so it can change without editing this
        // code.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                // Banner failed to load
            }

            // Rendering happens only here, because loadAd returns before the ad data arrives; a
            // failed load leaves the container empty.
            @Override
            public void onAdLoaded(Ad ad) {
                // Banner ad is loaded and ready to be displayed
                if (activity != null) {
                    // Inflate Native Banner Ad into Container
                    inflateAd(nativeBannerAd, activity, R.id.native_banner);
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

        // Loaded independently of the first banner, so either one can appear without the other.
        nativeBanner1Ad = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner1));
        nativeBanner1Ad.setAdListener(new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                // Banner failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Banner ad is loaded and ready to be displayed
                if (activity != null) {
                    // Inflate Native Banner Ad into Container
                    inflateAd(nativeBanner1Ad, activity, R.id.native_banner1);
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
        nativeBanner1Ad.loadAd();
    }

    @Override
    protected void onDestroy()
    {
        // Releases the SDK resources held by both banners; neither is used after this point.
        nativeBannerAd.destroy();
        nativeBanner1Ad.destroy();
        // A closed screen frees the shared ad's listener. A recreated one keeps it, so the screen
        // that was tapped still opens once the ad closes.
        if (isFinishing()) {
            MyApplication.interstitialAd.setAdListener(null);
        }
        super.onDestroy();
    }

    // Renders the banner and adds it to the LinearLayout with the given id.
    private void inflateAd(NativeBannerAd nativeBannerAd, Activity activity, int containerId) {

        // ARGB colours: opaque black background, white title, light grey description, and a white
        // button with black text.
        NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
                .setBackgroundColor(0xff000000)
                .setTitleTextColor(0xffffffff)
                .setDescriptionTextColor(0xffcccccc)
                .setButtonColor(0xffffffff)
                .setButtonTextColor(0xff000000);

        // Create native UI using the ad metadata.
        View adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, viewAttributes);

        // containerId must name a LinearLayout in the current layout; otherwise findViewById
        // returns null and addView throws a NullPointerException.
        LinearLayout nativeAdView = activity.findViewById(containerId);
        nativeAdView.addView(adView);

    }

}
