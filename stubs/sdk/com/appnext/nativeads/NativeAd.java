/*
 * Stand-in for the Appnext SDK (com.appnext.nativeads.NativeAd), not the real SDK. It never
 * fills: loadAd() answers on the main thread through the NativeAdListener's onError with
 * AppnextError.NO_ADS.
 */
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextError;

public class NativeAd {

    private NativeAdListener adListener;

    public NativeAd(Context context, String placementID) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(NativeAdRequest nativeAdRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAd.this, new AppnextError(AppnextError.NO_ADS));
                }
            }
        });
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
    }
}
