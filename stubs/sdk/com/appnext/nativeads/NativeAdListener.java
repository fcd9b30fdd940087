/*
 * Stand-in for the Appnext SDK (com.appnext.nativeads.NativeAdListener), not the real SDK.
 */
package com.appnext.nativeads;

import com.appnext.core.AppnextError;

public abstract class NativeAdListener {

    public void onAdLoaded(NativeAd nativeAd) {
    }

    public void onError(NativeAd nativeAd, AppnextError error) {
    }
}
