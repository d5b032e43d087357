package gardario.siminfo.calldetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class AircelCallDetails extends AppCompatActivity {
   private ImageView copyLinkButton;
   private NativeBannerAd nativeBannerAd;

   public AircelCallDetails() {
      AircelCallDetails.class.getSimpleName();
   }

   public void btnBack(View view) {
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Feature 1 is FEATURE_NO_TITLE; it must be requested before setContentView, or the platform
      // throws.
      this.requestWindowFeature(1);
      // 1024 is FLAG_FULLSCREEN, passed as both value and mask.
      this.getWindow().setFlags(1024, 1024);
      this.setContentView(R.layout.activity_aircel_call_details);
      AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
      PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
      this.copyLinkButton = (ImageView)this.findViewById(R.id.btn_aircelcopylink);
      AircelCallDetails activity = this;
      this.copyLinkButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // "clipboard" is the CLIPBOARD_SERVICE name, so the cast to ClipboardManager holds.
            ClipboardManager clipboard = (ClipboardManager)activity.getSystemService("clipboard");
            ClipData clipData = ClipData.newPlainText("Copied", "http://www.aircel.com/AircelWar/appmanager/aircel/delhi?_nfpb=true&_pageLabel=P25400132361310705893518");
            // Duration 0 is LENGTH_SHORT.
            Toast.makeText(activity, "Link Copied", 0).show();
            clipboard.setPrimaryClip(clipData);
         }
      });
      // Uses the same placement string as the second banner on the inquiry screen, but fills this
      // layout's native_banner container.
      this.nativeBannerAd = new NativeBannerAd(this, this.getResources().getString(R.string.fb_native_banner1));
      this.nativeBannerAd.setAdListener(new NativeAdListener() {
         @Override
         public final void onAdClicked(Ad ad) {
         }

         @Override
         public final void onAdLoaded(Ad ad) {
            if(activity != null) {
               // Colors are ARGB ints: -16777216 is black, -1 is white, -3355444 is 0xFFCCCCCC
               // light gray.
               View adView = NativeBannerAdView.render(activity, activity.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, (new NativeAdViewAttributes()).setBackgroundColor(-16777216).setTitleTextColor(-1).setDescriptionTextColor(-3355444).setButtonColor(-1).setButtonTextColor(-16777216));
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
      this.nativeBannerAd.loadAd();
   }

   @Override
   protected void onDestroy() {
      this.nativeBannerAd.destroy();
      super.onDestroy();
   }
}
