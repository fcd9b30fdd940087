package com.bellenor.adsdemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Shared instance holding one interstitial per network and one callback. AllInterstitialNewAd(...)
 * preloads; displayInterstitial shows a preloaded ad, or loads one behind a loading dialog. The
 * callback is called once per display and then cleared: when the ad closes, when it fails to load,
 * or at once when there is no ad (account type 0 or any other value).
 */
public class AllInterstitialNewAd {

    private static AllInterstitialNewAd mInstance;
    private final String TAG = AllInterstitialNewAd.class.getSimpleName();

    public static AllInterstitialNewAd getInstance() {

        if (mInstance == null) {
            mInstance = new AllInterstitialNewAd();
        }
        return mInstance;
    }

    private MyCallback myCallback;
    private AlertDialog alertDialog;
    /**
     * Set while a display waits for an ad that was not preloaded, so that its load shows it (or its
     * error reports to the callback). A preload alone never reports.
     */
    private boolean isShowOnLoad = false;

    private com.facebook.ads.InterstitialAd fbInterstitialAd;
    private com.google.android.gms.ads.InterstitialAd googleInterstitialAd;
    private Interstitial appNextInterstitial;

    /**
     * Preloads an interstitial of the account type: 1 Facebook, 2 Google, 3 AppNext; any other
     * value loads nothing. With isReload false an ad already loaded for the type is kept.
     */
    public void AllInterstitialNewAd(Activity activity, int adsType, String adUnitIds, String accountNo, boolean isReload) {
        Log.e(TAG, "preload type " + adsType + " account " + accountNo);
        if (!isReload && isLoaded(adsType)) {
            return;
        }
        isShowOnLoad = false;
        LoadAds(activity, adsType, adUnitIds);
    }

    /**
     * Shows the preloaded ad of the account type. When none is ready it is loaded behind the
     * loading dialog if isShowDialog, otherwise the callback is called at once.
     */
    public void displayInterstitial(Activity activity, int adsType, String adUnitIds, String accountNo, MyCallback callback, boolean isShowDialog) {
        this.myCallback = callback;
        Log.e(TAG, "display type " + adsType + " account " + accountNo);
        switch (adsType) {
            case 1:
            case 2:
            case 3:
                if (isLoaded(adsType)) {
                    // The callback waits for the ad to close.
                    ShowAds(adsType);
                } else if (isShowDialog && activity != null && !activity.isFinishing()) {
                    ShowLoadingDialog(activity);
                    isShowOnLoad = true;
                    LoadAds(activity, adsType, adUnitIds);
                } else {
                    CallBack(activity, "Ads not loaded");
                }
                break;
            default:
                CallBack(activity, "no Ads");
                break;
        }
    }

    private boolean isLoaded(int adsType) {
        switch (adsType) {
            case 1:
                return fbInterstitialAd != null && fbInterstitialAd.isAdLoaded();
            case 2:
                return googleInterstitialAd != null && googleInterstitialAd.isLoaded();
            case 3:
                return appNextInterstitial != null && appNextInterstitial.isAdLoaded();
            default:
                return false;
        }
    }

    private void ShowAds(int adsType) {
        switch (adsType) {
            case 1:
                fbInterstitialAd.show();
                break;
            case 2:
                googleInterstitialAd.show();
                break;
            case 3:
                appNextInterstitial.showAd();
                break;
        }
    }

    private void LoadAds(Activity activity, int adsType, String adUnitIds) {
        switch (adsType) {
            case 1:
                FacebookAds(activity, adUnitIds);
                break;
            case 2:
                GoogleAds(activity, adUnitIds);
                break;
            case 3:
                AppNext(activity, adUnitIds);
                break;
        }
    }

    /** A load that a display waits for: shows the ad, or reports the error. */
    private void OnLoaded(Activity activity, int adsType) {
        if (isShowOnLoad) {
            isShowOnLoad = false;
            DismissLoadingDialog(activity);
            ShowAds(adsType);
        }
    }

    private void OnFailed(Activity activity, String error) {
        Log.e(TAG, "Interstitial failed: " + error);
        if (isShowOnLoad) {
            isShowOnLoad = false;
            CallBack(activity, error);
        }
    }

    private void FacebookAds(final Activity activity, String adUnitIds) {
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(activity, adUnitIds);
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                CallBack(activity, "Ads close");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                OnFailed(activity, adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                OnLoaded(activity, 1);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        fbInterstitialAd.loadAd();
    }

    private void GoogleAds(final Activity activity, String adUnitIds) {
        Bundle extras = new Bundle();
        // Same request settings as AllRewardedAd: G-rated content, child-directed.
        extras.putString("max_ad_content_rating", "G");
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build();

        googleInterstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        googleInterstitialAd.setAdUnitId(adUnitIds);
        googleInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                OnLoaded(activity, 2);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                OnFailed(activity, String.valueOf(errorCode));
            }

            @Override
            public void onAdClosed() {
                CallBack(activity, "Ads close");
            }
        });
        googleInterstitialAd.loadAd(request);
    }

    private void AppNext(final Activity activity, String adUnitIds) {
        appNextInterstitial = new Interstitial(activity, adUnitIds);
        appNextInterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerPlacementID) {
                OnLoaded(activity, 3);
            }
        });
        appNextInterstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                OnFailed(activity, error);
            }
        });
        appNextInterstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                CallBack(activity, "Ads close");
            }
        });
        appNextInterstitial.loadAd();
    }

    private void ShowLoadingDialog(Activity activity) {
        DismissLoadingDialog(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progessbar_fb_load_ads, null));
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        try {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void DismissLoadingDialog(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
        alertDialog = null;
    }

    /** Dismisses the loading dialog and calls the stored callback once, clearing it first. */
    private void CallBack(Activity activity, String message) {
        DismissLoadingDialog(activity);
        if (myCallback != null) {
            MyCallback callback = myCallback;
            myCallback = null;
            callback.callbackCall(message);
        }
    }

    public interface MyCallback {
        void callbackCall(String message);
    }
}
