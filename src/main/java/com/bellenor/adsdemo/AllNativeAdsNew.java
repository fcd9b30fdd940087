package com.bellenor.adsdemo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shared instance. One request fills the container that matches the account type: the
 * NativeAdLayout for Facebook (1), the FrameLayout for Google (2), the AppNext NativeAdView for
 * AppNext (3). Any other type fails with "no Ads". Each request keeps its own callback.
 */
public class AllNativeAdsNew {

    private static AllNativeAdsNew mInstance;
    private final String TAG = AllNativeAdsNew.class.getSimpleName();

    public static AllNativeAdsNew getInstance() {

        if (mInstance == null) {
            mInstance = new AllNativeAdsNew();
        }
        return mInstance;
    }

    public void AllNatviAds(Activity activity, int adsType, String adUnitIds, MyCallback callback, String accountNo,
                            NativeAdLayout fbNativeAdLayout, FrameLayout googleNativeAdLayout, NativeAdView appNextNativeAdView) {
        Log.e(TAG, "native type " + adsType + " account " + accountNo);
        switch (adsType) {
            case 1:
                FacebookNative(activity, adUnitIds, callback, fbNativeAdLayout);
                break;
            case 2:
                GoogleNative(activity, adUnitIds, callback, googleNativeAdLayout);
                break;
            case 3:
                AppNextNative(activity, adUnitIds, callback, appNextNativeAdView);
                break;
            default:
                if (callback != null) {
                    callback.callbackCallFail("no Ads");
                }
                break;
        }
    }

    private void FacebookNative(final Activity activity, String adUnitIds, final MyCallback callback, final NativeAdLayout adContainer) {
        final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(activity, adUnitIds);
        nativeAd.setAdListener(new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (callback != null) {
                    callback.callbackCallFail(adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = com.facebook.ads.NativeAdView.render(activity, nativeAd);
                if (adContainer != null) {
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
                if (callback != null) {
                    callback.callbackCallSuccess("Facebook Native Ads");
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    private void GoogleNative(final Activity activity, String adUnitIds, final MyCallback callback, final FrameLayout adContainer) {
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitIds)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                        TextView headline = new TextView(activity);
                        headline.setText(unifiedNativeAd.getHeadline());
                        adView.addView(headline);
                        adView.setHeadlineView(headline);
                        adView.setNativeAd(unifiedNativeAd);
                        if (adContainer != null) {
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                        }
                        if (callback != null) {
                            callback.callbackCallSuccess("Google Native Ads");
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        if (callback != null) {
                            callback.callbackCallFail(String.valueOf(errorCode));
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (callback != null) {
                            callback.callbackCallClose();
                        }
                    }
                })
                .build();
        Bundle extras = new Bundle();
        // Same request settings as AllRewardedAd: G-rated content, child-directed.
        extras.putString("max_ad_content_rating", "G");
        adLoader.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build());
    }

    private void AppNextNative(Activity activity, String adUnitIds, final MyCallback callback, final NativeAdView adView) {
        com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(activity, adUnitIds);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(com.appnext.nativeads.NativeAd ad) {
                if (adView != null) {
                    ad.setNativeAdView(adView);
                }
                if (callback != null) {
                    callback.callbackCallSuccess("AppNext Native Ads");
                }
            }

            @Override
            public void onError(com.appnext.nativeads.NativeAd ad, AppnextError error) {
                if (callback != null) {
                    callback.callbackCallFail(error.getErrorMessage());
                }
            }
        });
        nativeAd.loadAd(new NativeAdRequest());
    }

    public interface MyCallback {
        void callbackCallSuccess(String success);

        void callbackCallFail(String error);

        void callbackCallClose();
    }
}
