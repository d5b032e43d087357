/*
 * Shows a full-screen call details screen with a copy button and one native banner ad. Tapping the
 * button puts a fixed link on the clipboard as plain text and confirms with a short toast. The
 * banner loads asynchronously; its listener renders it into the native_banner container when it
 * arrives, and onDestroy releases it.
 */
package gardario.siminfo.calldetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

   public void btnBack(View view) {
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The title feature must be requested before setContentView, or the platform throws.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      // Value and mask are both FLAG_FULLSCREEN, so no other window flag is touched.
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.setContentView(R.layout.activity_aircel_call_details);
      // Registers a device hash with the ad SDK before the banner is requested.
      AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
      PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
      this.copyLinkButton = this.findViewById(R.id.btn_aircelcopylink);
      AircelCallDetails activity = this;
      this.copyLinkButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Builds a plain-text clip labelled Copied that holds a fixed link; each tap replaces
            // the previous primary clip.
            ClipData clipData = ClipData.newPlainText("Copied", "http://www.aircel.com/AircelWar/appmanager/aircel/delhi?_nfpb=true&_pageLabel=P25400132361310705893518");
            // The toast is queued before the clip is set, and both happen within the same click.
            Toast.makeText(activity, "Link Copied", Toast.LENGTH_SHORT).show();
            clipboard.setPrimaryClip(clipData);
         }
      });
      // Same placement string as the inquiry screen's second banner.
      this.nativeBannerAd = new NativeBannerAd(this, this.getResources().getString(R.string.fb_native_banner1));
      this.nativeBannerAd.setAdListener(new NativeAdListener() {
         @Override
         public final void onAdClicked(Ad ad) {
         }

         @Override
         public final void onAdLoaded(Ad ad) {
            if(activity != null) {
               // Renders the loaded banner 100 dp high in black and white and appends it to
               // native_banner.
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
      // Returns at once; the view appears only after onAdLoaded, and errors leave the container
      // empty.
      this.nativeBannerAd.loadAd();
   }

   @Override
   protected void onDestroy() {
      // Releases the banner created in onCreate before the activity is torn down.
      this.nativeBannerAd.destroy();
      super.onDestroy();
   }
}
