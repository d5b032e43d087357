// Stand-in for the Audience Network SDK: there is no network, so a load reports success on the
// main thread, as the SDK's callbacks arrive.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeBannerAd implements Ad {
    private NativeAdListener listener;

    /**
     * The context and placement id are ignored, whereas the SDK uses them to request the ad.
     */
    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeBannerAd.this);
                }
            }
        });
    }

    // A destroyed ad tells its listener nothing more, so a pending load reaches no closed screen.
    public void destroy() {
        listener = null;
    }
}
