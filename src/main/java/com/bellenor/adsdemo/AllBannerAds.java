package com.bellenor.adsdemo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

/**
 * Shared instance. Each request keeps its own callback, so banners of one screen (for example the
 * home banner and the trending popup's) report to their own caller. The loaded banner view is
 * handed to callbackCallSuccess; the caller adds it to its container.
 */
public class AllBannerAds {

    private static AllBannerAds mInstance;
    private final String TAG = AllBannerAds.class.getSimpleName();

    public static AllBannerAds getInstance() {

        if (mInstance == null) {
            mInstance = new AllBannerAds();
        }
        return mInstance;
    }

    /**
     * 1 is Facebook, 2 is Google, 3 is AppNext; 0 and any other value fail with "no Ads". adsSize
     * 1 is the small banner, 2 the large one, 3 the rectangle, any other value the small one.
     */
    public void BannerAds(Activity activity, int adsType, int adsSize, String adUnitIds, MyCallback callback, String adsNo) {
        Log.e(TAG, "banner type " + adsType + " no " + adsNo);
        switch (adsType) {
            case 1:
                FacebookBanner(activity, adsSize, adUnitIds, callback);
                break;
            case 2:
                GoogleBanner(activity, adsSize, adUnitIds, callback);
                break;
            case 3:
                AppNextBanner(activity, adsSize, adUnitIds, callback);
                break;
            default:
                if (callback != null) {
                    callback.callbackCallFail("no Ads");
                }
                break;
        }
    }

    private void FacebookBanner(Activity activity, int adsSize, String adUnitIds, final MyCallback callback) {
        com.facebook.ads.AdSize size;
        switch (adsSize) {
            case 2:
                size = com.facebook.ads.AdSize.BANNER_HEIGHT_90;
                break;
            case 3:
                size = com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250;
                break;
            default:
                size = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
                break;
        }
        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, adUnitIds, size);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (callback != null) {
                    callback.callbackCallFail(adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (callback != null) {
                    callback.callbackCallSuccess(adView);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();
    }

    private void GoogleBanner(Activity activity, int adsSize, String adUnitIds, final MyCallback callback) {
        Bundle extras = new Bundle();
        // Same request settings as AllRewardedAd: G-rated content, child-directed.
        extras.putString("max_ad_content_rating", "G");
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build();

        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        switch (adsSize) {
            case 2:
                adView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
                break;
            case 3:
                adView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
                break;
            default:
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                break;
        }
        adView.setAdUnitId(adUnitIds);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (callback != null) {
                    callback.callbackCallSuccess(adView);
                }
            }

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
        });
        adView.loadAd(request);
    }

    private void AppNextBanner(Activity activity, int adsSize, String adUnitIds, final MyCallback callback) {
        final BannerView bannerView = new BannerView(activity);
        bannerView.setPlacementId(adUnitIds);
        switch (adsSize) {
            case 2:
                bannerView.setBannerSize(BannerSize.LARGE_BANNER);
                break;
            case 3:
                bannerView.setBannerSize(BannerSize.MEDIUM_RECTANGLE);
                break;
            default:
                bannerView.setBannerSize(BannerSize.BANNER);
                break;
        }
        bannerView.setBannerListener(new BannerListener() {
            @Override
            public void onAdLoaded(String placementId) {
                if (callback != null) {
                    callback.callbackCallSuccess(bannerView);
                }
            }

            @Override
            public void onError(AppnextError error) {
                if (callback != null) {
                    callback.callbackCallFail(error.getErrorMessage());
                }
            }
        });
        bannerView.loadAd(new BannerAdRequest());
    }

    public interface MyCallback {
        void callbackCallSuccess(View view);

        void callbackCallFail(String error);

        void callbackCallClose();
    }
}
