/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads.NativeBannerAdView), not the
 * real SDK. The stand-in ads never load, so render() is never reached; it gives an empty view.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {

    public enum Type {
        HEIGHT_50, HEIGHT_100, HEIGHT_120
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new View(context);
    }
}
