// Stand-in for the Audience Network SDK: test devices are not recorded.
package com.facebook.ads;

public class AdSettings {
    /**
     * Empty; the SDK records this hash for test ads.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
