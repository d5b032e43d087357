// Stand-in for the Facebook SDK: nothing is initialised or sent.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    /**
     * Empty here, whereas the SDK initialises itself.
     */
    public static void sdkInitialize(Context context) {
    }

    public static void setIsDebugEnabled(boolean enabled) {
    }
}
