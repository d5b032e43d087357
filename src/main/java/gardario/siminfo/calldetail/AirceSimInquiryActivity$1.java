package gardario.siminfo.calldetail;

import android.content.Intent;
import android.view.View;

final class AirceSimInquiryActivity$1 implements View.OnClickListener {
   final AirceSimInquiryActivity activity;

   AirceSimInquiryActivity$1(AirceSimInquiryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Show the interstitial first; its listener opens the details once it is closed.
      if(MyApplication.interstitialAd.isLoaded()) {
         MyApplication.showFirstInterstitial(this.activity);
         // Replaces whatever listener the shared interstitial had before, on every click that
         // shows it.
         MyApplication.interstitialAd.setAdListener(new AirceSimInquiryActivity$1$1(this));
      } else {
         // With no loaded interstitial, the details open at once with no ad.
         Intent intent = new Intent(this.activity, AircelCallDetails.class);
         this.activity.startActivity(intent);
      }

   }
}
