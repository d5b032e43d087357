/*
 * Shows a full-screen inquiry screen with two native banner ads and a button leading to the call
 * details screen. Each banner loads asynchronously and, once it arrives, its listener renders it
 * in black and white into its own container. A tap shows the interstitial shared through
 * MyApplication when one is loaded and waits for that ad to close before opening the details;
 * otherwise the details open at once. The listener set on the shared ad links the tap to the
 * close, which is why onDestroy may clear it.
 */
package gardario.siminfo.calldetail;

import android.content.Intent;
import android.graphics.Color;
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

public class AirceSimInquiryActivity extends AppCompatActivity {
   private ImageView callDetailsButton;
   /**
    * Created in onCreate and destroyed in onDestroy; its listener reads it back to render into
    * native_banner.
    */
   private NativeBannerAd nativeBannerAd;
   /**
    * Second placement, rendered into native_banner1, with the same lifecycle as the first.
    */
   private NativeBannerAd secondNativeBannerAd;

   /**
    * Ends this screen so the one below it in the back stack shows again.
    */
   public void btnBack(View view) {
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The title feature must be requested before setContentView or the platform throws.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      // FLAG_FULLSCREEN is used as both value and mask so only that bit changes.
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.setContentView(R.layout.activity_airce_sim_inquiry);
      // Registers a device hash with the ad SDK before either banner is requested.
      AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
      PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
      this.callDetailsButton = this.findViewById(R.id.btn_aircelcallDetails);
      this.callDetailsButton.setOnClickListener(new CallDetailsClickListener(this));
      this.nativeBannerAd = new NativeBannerAd(this, this.getResources().getString(R.string.fb_native_banner));
      // Local alias captured by the anonymous listeners to reach the fields and views.
      AirceSimInquiryActivity activity = this;
      this.nativeBannerAd.setAdListener(new NativeAdListener() {
         @Override
         public final void onAdClicked(Ad ad) {
         }

         @Override
         public final void onAdLoaded(Ad ad) {
            if(activity != null) {
               // Renders a 100 dp high banner in black with white and light gray text and appends
               // it; a second load event would append another view.
               View adView = NativeBannerAdView.render(activity, activity.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, (new NativeAdViewAttributes()).setBackgroundColor(Color.BLACK).setTitleTextColor(Color.WHITE).setDescriptionTextColor(Color.LTGRAY).setButtonColor(Color.WHITE).setButtonTextColor(Color.BLACK));
               ((LinearLayout)activity.findViewById(R.id.native_banner)).addView(adView);
            }

         }

         @Override
         public final void onError(Ad ad, AdError error) {
         }

         @Override
         public final void onLoggingImpression(Ad ad) {
         }

         @Override
         public final void onMediaDownloaded(Ad ad) {
         }
      });
      // Returns at once; the listener above adds the banner when the ad arrives, and onError
      // leaves the slot empty.
      this.nativeBannerAd.loadAd();
      // Uses a different placement string and fills the native_banner1 container instead.
      this.secondNativeBannerAd = new NativeBannerAd(this, this.getResources().getString(R.string.fb_native_banner1));
      this.secondNativeBannerAd.setAdListener(new NativeAdListener() {
         @Override
         public final void onAdClicked(Ad ad) {
         }

         @Override
         public final void onAdLoaded(Ad ad) {
            if(activity != null) {
               View adView = NativeBannerAdView.render(activity, activity.secondNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, (new NativeAdViewAttributes()).setBackgroundColor(Color.BLACK).setTitleTextColor(Color.WHITE).setDescriptionTextColor(Color.LTGRAY).setButtonColor(Color.WHITE).setButtonTextColor(Color.BLACK));
               ((LinearLayout)activity.findViewById(R.id.native_banner1)).addView(adView);
            }

         }

         @Override
         public final void onError(Ad ad, AdError error) {
         }

         @Override
         public final void onLoggingImpression(Ad ad) {
         }

         @Override
         public final void onMediaDownloaded(Ad ad) {
         }
      });
      this.secondNativeBannerAd.loadAd();
   }

   @Override
   protected void onDestroy() {
      // Both ads exist from onCreate, so they are released unconditionally.
      this.nativeBannerAd.destroy();
      this.secondNativeBannerAd.destroy();
      // A closed screen frees the shared ad's listener. A recreated one keeps it, so the screen
      // that was tapped still opens once the ad closes.
      if(this.isFinishing()) {
         MyApplication.interstitialAd.setAdListener(null);
      }
      super.onDestroy();
   }

   /**
    * Static nested class, so it holds the screen only through its explicit field.
    */
   private static final class CallDetailsClickListener implements View.OnClickListener {
      final AirceSimInquiryActivity activity;

      CallDetailsClickListener(AirceSimInquiryActivity activity) {
         this.activity = activity;
      }

      @Override
      public final void onClick(View view) {
         // Show the interstitial first; its listener opens the details once it is closed.
         if(MyApplication.interstitialAd.isLoaded()) {
            MyApplication.showFirstInterstitial(this.activity);
            // Overwrites any earlier listener on the shared ad, so only the latest tap decides
            // which screen opens on close.
            MyApplication.interstitialAd.setAdListener(new AdClosedListener(this));
         } else {
            // No interstitial is ready, so the details open at once without waiting.
            Intent intent = new Intent(this.activity, AircelCallDetails.class);
            this.activity.startActivity(intent);
         }

      }
   }

   /**
    * Set on the shared interstitial for each tap; once the ad is dismissed it opens the details
    * from the click listener's screen.
    */
   private static final class AdClosedListener extends AdListener {
      private CallDetailsClickListener outerListener;

      AdClosedListener(CallDetailsClickListener listener) {
         this.outerListener = listener;
      }

      @Override
      public final void onAdClosed() {
         super.onAdClosed();
         // Requests a fresh interstitial so a later tap can show one again.
         MyApplication.interstitialAd.loadAd((new AdRequest.Builder()).build());
         Intent intent = new Intent(this.outerListener.activity, AircelCallDetails.class);
         this.outerListener.activity.startActivity(intent);
      }
   }
}
