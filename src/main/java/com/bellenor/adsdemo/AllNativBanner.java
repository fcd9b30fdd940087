/*
 * Loads one Facebook native banner through a single shared instance and reports the outcome to a
 * callback supplied by the caller. FbNativBanner stores the callback and starts a load only for
 * adsType 1. FbNativBannerAds builds the NativeBannerAd, attaches a listener and requests the ad.
 * On load, the listener renders a view at the height chosen by size, adds it to the container and
 * reports success; on error, it passes on the error message. The listener reads the myCallback and
 * nativeBannerAd fields when it fires, so a later call replaces what an earlier pending load
 * reports to.
 */
package com.bellenor.adsdemo;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class AllNativBanner {

    /**
     * Created on the first getInstance call and reused after that, so the fields below are shared
     * by every caller.
     */
    private static AllNativBanner mInstance;
    private final String TAG = AllNativBanner.class.getSimpleName();

    public static AllNativBanner getInstance() {

        if (mInstance == null) {
            mInstance = new AllNativBanner();
        }
        return mInstance;
    }

    /**
     * Overwritten on each FbNativBanner call; the listener reads this field when an event fires,
     * not the callback that was current when the load started.
     */
    private MyCallback myCallback;
    //===========================For Facebook of adsType=1==================================
    private NativeBannerAd nativeBannerAd;

    /**
     * adsType 1 starts a load; 0 and any other value report failure at once with a message that
     * ends in the adsType value, e.g. 5 gives a message ending in "5". size is only passed on, to
     * pick the rendered height.
     */
    public void FbNativBanner(Activity activity, int size, int adsType, String adUnitIds, NativeAdLayout adContainer, MyCallback callback) {
        this.myCallback = callback;
        switch (adsType) {
            case 0:
                if (AllNativBanner.this.myCallback != null) {
                    AllNativBanner.this.myCallback.callbackCallFail("Fb Nativ Banner Ads      " + adsType);
                }

                break;

            case 1:
                FbNativBannerAds(activity, adUnitIds, size, adContainer);
                break;
            default:
                if (AllNativBanner.this.myCallback != null) {
                    AllNativBanner.this.myCallback.callbackCallFail("Fb Nativ Banner Ads      " + adsType);
                }
                break;
        }


    }

    private void FbNativBannerAds(final Activity activity, final String adUnitIds, final int size, final NativeAdLayout adContainer) {
        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(activity, adUnitIds);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets.
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                if (AllNativBanner.this.myCallback != null) {
                    AllNativBanner.this.myCallback.callbackCallFail(adError.getErrorMessage());
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Race condition, load() called again before last ad was displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // A newer load replaced nativeBannerAd, so this result is dropped before it
                    // is rendered; the newer request reports for itself.
                    return;
                }
                View adView = null;
                // size 1, 2 and 3 give heights 50, 100 and 120; any other value, e.g. 0 or 7,
                // falls back to 50.
                switch (size) {
                    case 1:
                        adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50);
                        Log.e("AdSize", "50");
                        break;
                    case 2:
                        adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                        Log.e("AdSize", "100");
                        break;
                    case 3:
                        adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                        Log.e("AdSize", "120");
                        break;
                    default:
                        adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50);
                        Log.e("AdSizeDefault", "Default50");

                        break;

                }
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // With a null container the view is rendered but not attached, and success is
                // still reported.
                if (adContainer != null) {
                    adContainer.addView(adView);
                }
                if (AllNativBanner.this.myCallback != null) {
                    AllNativBanner.this.myCallback.callbackCallSuccess("Nativ Banner Ads Succ");
                }


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // request an ad
        nativeBannerAd.loadAd();
    }

    public interface MyCallback {
        void callbackCallSuccess(String success);

        void callbackCallFail(String error);

        void callbackCallClose();
    }
}
