// Stand-in for the Audience Network SDK: the app only builds this ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }
}
