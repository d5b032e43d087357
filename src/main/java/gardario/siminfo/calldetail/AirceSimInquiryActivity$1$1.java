package gardario.siminfo.calldetail;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class AirceSimInquiryActivity$1$1 extends AdListener {
   private AirceSimInquiryActivity$1 outerListener;

   AirceSimInquiryActivity$1$1(AirceSimInquiryActivity$1 listener) {
      this.outerListener = listener;
   }

   @Override
   public final void onAdClosed() {
      super.onAdClosed();
      // Requests the next interstitial before opening the details, so the shared ad can show again
      // on a later click.
      MyApplication.interstitialAd.loadAd((new AdRequest.Builder()).build());
      // The details open only after the ad is closed.
      Intent intent = new Intent(this.outerListener.activity, AircelCallDetails.class);
      this.outerListener.activity.startActivity(intent);
   }
}
