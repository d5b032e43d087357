// Stand-in for the Audience Network SDK: the error handed to onError, never raised here.
package com.facebook.ads;

public class AdError {
}
