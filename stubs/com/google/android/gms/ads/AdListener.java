// Stand-in for the Google Mobile Ads SDK: the callback the app overrides.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
