/*
 * Shows a full-screen call details screen with a copy button and one native banner ad, without the
 * device registration or preference lookup found in the sibling details screen. A tap copies a
 * fixed selfcare link to the clipboard and shows a short toast. The banner loads asynchronously
 * and its listener renders it into native_banner; onDestroy releases it.
 */
package gardario.siminfo.calldetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

public class AirtelCallDetails extends AppCompatActivity {
   private ImageView copyLinkButton;
   private NativeBannerAd nativeBannerAd;

   public void btnBack(View view) {
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The title feature must come before setContentView, or the platform throws.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      // Passing FLAG_FULLSCREEN as both value and mask changes only that flag.
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.setContentView(R.layout.activity_airtel_call_details);
      this.copyLinkButton = this.findViewById(R.id.btn_copylink);
      AirtelCallDetails activity = this;
      this.copyLinkButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Each tap replaces the primary clip with this fixed link as plain text labelled
            // Copied.
            ClipData clipData = ClipData.newPlainText("Copied", "https://www.airtel.in/s/selfcare/");
            // The toast is shown before the clip is set, within the same click.
            Toast.makeText(activity, "Link Copied", Toast.LENGTH_SHORT).show();
            clipboard.setPrimaryClip(clipData);
         }
      });
      // Reuses the same placement string as the other details screen.
      this.nativeBannerAd = new NativeBannerAd(this, this.getResources().getString(R.string.fb_native_banner1));
      this.nativeBannerAd.setAdListener(new NativeAdListener() {
         @Override
         public final void onAdClicked(Ad ad) {
         }

         @Override
         public final void onAdLoaded(Ad ad) {
            if(activity != null) {
               // Renders the loaded banner 100 dp high with a black background and light text,
               // then appends it to native_banner.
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
      // Asynchronous: nothing is added until onAdLoaded runs, and onError leaves the slot empty.
      this.nativeBannerAd.loadAd();
   }

   @Override
   protected void onDestroy() {
      // Frees the banner made in onCreate, which has always run by this point.
      this.nativeBannerAd.destroy();
      super.onDestroy();
   }
}
