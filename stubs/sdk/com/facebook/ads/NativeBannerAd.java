/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads.NativeBannerAd), not the real
 * SDK. It never fills (see NativeAdBase).
 */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
