/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads.NativeAdView), not the real
 * SDK. The stand-in ads never load, so render() is never reached; it gives an empty view.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
