/*
 * Stand-in for the Appnext SDK (com.appnext.banners.BannerListener), not the real SDK.
 */
package com.appnext.banners;

import com.appnext.core.AppnextError;

public abstract class BannerListener {

    public void onAdLoaded(String placementId) {
    }

    public void onError(AppnextError error) {
    }
}
