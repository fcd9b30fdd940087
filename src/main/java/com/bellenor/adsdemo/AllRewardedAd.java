/*
 * Runs rewarded-video requests through a single shared instance. RewardedVideoAd shows a blocking
 * progress dialog, then picks by adsType the Facebook, AdMob or AppNext loader, or fails at once.
 * Each loader shows the ad as soon as it loads and dismisses the dialog. Reward events set the
 * shared isRewarded flag, and the close event turns that flag into callbackCallSuccess or
 * callbackCallClose. The alertDialog, myCallback and isRewarded fields are shared by every request
 * and read when network events fire; myCallback is set to null after each report, so any later
 * event of that request reports nothing.
 */
package com.bellenor.adsdemo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnVideoEnded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AllRewardedAd {

    private static AllRewardedAd mInstance;

    public static AllRewardedAd getInstance() {

        if (mInstance == null) {
            mInstance = new AllRewardedAd();
        }
        return mInstance;
    }

    private AlertDialog alertDialog;
    private MyCallback myCallback;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Reset to false at the start of each request and set to true by the network's reward or
     * completion event; it is read only when the ad closes.
     */
    boolean isRewarded = false;
    private static String[] PERMISSIONS_STORAGE =
            {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.VIBRATE};

    /**
     * If the activity is already finishing, nothing is shown, loaded or reported, so the callback
     * is not called. An exception from the window setup or the dispatch is printed and also leaves
     * the callback uncalled.
     */
    public void RewardedVideoAd(@NonNull final Activity activity, int adsType, @NonNull String adUnitIds, @NonNull MyCallback callback, String screenName) {
        isRewarded = false;
        this.myCallback = callback;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);


        builder.setView(((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progessbar_fb_load_ads, null));

        alertDialog = builder.create();
        // Neither touch outside nor back cancels the dialog, so it stays up until a network event
        // or a failing branch dismisses it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        if (activity != null && !activity.isFinishing()) {
            try {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                try {
                    if (alertDialog != null) {
                        alertDialog.show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // adsType 1, 2 and 3 select Facebook, AdMob and AppNext; 0 and any other value
                // close the dialog and report "no Ads" at once. Every branch returns.
                switch (adsType) {
                    case 0:
                        if (activity != null && !activity.isFinishing()) {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                                // Clearing the field makes later dismiss checks skip it, since
                                // each one tests for null first.
                                alertDialog = null;
                            }
                        }

                        if (AllRewardedAd.this.myCallback != null) {
                            AllRewardedAd.this.myCallback.callbackCallFail("no Ads");
                            AllRewardedAd.this.myCallback = null;
                        }
                        return;
                    case 1:
                        FacebookAds(activity, adUnitIds);
                        return;
                    case 2:
                        GoogleAds(activity, adUnitIds);

                        return;
                    case 3:
                        AppNext(activity, adUnitIds);
                        return;
                    default:
                        if (activity != null && !activity.isFinishing()) {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                                alertDialog = null;
                            }
                        }
                        if (AllRewardedAd.this.myCallback != null) {
                            AllRewardedAd.this.myCallback.callbackCallFail("no Ads");
                            AllRewardedAd.this.myCallback = null;
                        }
                        return;

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void GoogleAds(final Activity activity, final String adId) {
        Bundle extras = new Bundle();
        // These extras ask the AdMob adapter for G-rated content only, and the request is also
        // tagged for child-directed treatment.
        extras.putString("max_ad_content_rating", "G");
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build();

        // Kept in the field so that the load listener can check isLoaded before calling show.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        mRewardedVideoAd.loadAd(adId, request);

        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (activity != null && !activity.isFinishing()) {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                        alertDialog = null;
                    }
                }
                // The ad is shown as soon as it loads; the caller gets no separate ready event.
                if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }

            }

            @Override
            public void onRewardedVideoAdOpened() {


            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

                // All close handling, dialog included, is skipped once an earlier report has
                // cleared myCallback.
                if (AllRewardedAd.this.myCallback != null) {
                    if (activity != null && !activity.isFinishing()) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            alertDialog = null;
                        }
                    }

                    // If onRewarded fired before the close, success(true) is reported; if the user
                    // closed the ad without a reward, callbackCallClose is reported instead.
                    if (isRewarded) {
                        if (myCallback != null) {
                            AllRewardedAd.this.myCallback.callbackCallSuccess(isRewarded);
                            AllRewardedAd.this.myCallback = null;
                        }
                    } else {
                        if (AllRewardedAd.this.myCallback != null) {
                            AllRewardedAd.this.myCallback.callbackCallClose();
                            AllRewardedAd.this.myCallback = null;
                        }
                    }

                }


            }

            @Override
            public void onRewarded(RewardItem reward) {
                // Only sets the flag; reporting waits for onRewardedVideoAdClosed.
                isRewarded = true;

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {

                if (AllRewardedAd.this.myCallback != null) {
                    if (activity != null && !activity.isFinishing()) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            alertDialog = null;
                        }
                    }
                    // The numeric AdMob error code is passed on as text, e.g. 3 becomes "3".
                    AllRewardedAd.this.myCallback.callbackCallFail(String.valueOf(errorCode));
                    AllRewardedAd.this.myCallback = null;
                }

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

    }

    //===========================For Facebook of adsType=1==================================
    private com.facebook.ads.RewardedVideoAd rewardedVideoAd;
    private String TAG = "Facebook";

    /**
     * Facebook path: load, show on load, mark the reward when the video completes, and report when
     * it closes.
     */
    private void FacebookAds(final Activity activity, String adUnitIds) {

        // Instantiate a RewardedAd object.
        rewardedVideoAd = new com.facebook.ads.RewardedVideoAd(activity, adUnitIds);
        rewardedVideoAd.setAdListener(new com.facebook.ads.RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Rewarded video ad failed to load
                if (activity != null && !activity.isFinishing()) {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                        alertDialog = null;
                    }
                }
                if (AllRewardedAd.this.myCallback != null) {
                    AllRewardedAd.this.myCallback.callbackCallFail(adError.getErrorMessage());
                    AllRewardedAd.this.myCallback = null;
                }
                Log.e(TAG, "Rewarded video ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Rewarded video ad is loaded and ready to be displayed
                if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
                    rewardedVideoAd.show();
                }
                // The dialog is dismissed 500 ms after show rather than at once; new Handler()
                // posts to the looper of the thread running this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null && !activity.isFinishing()) {
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                                alertDialog = null;
                            }
                        }
                    }
                }, 500);
                Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
                Log.d(TAG, "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression
                Log.d(TAG, "Rewarded video ad impression logged!");
            }

            // For Facebook, the reward is tied to the video playing to the end, since this is the
            // only place that sets isRewarded on this path.
            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete - the video has been played to the end.
                isRewarded = true;
                Log.d(TAG, "Rewarded video completed!");
            }

            @Override
            public void onRewardedVideoClosed() {
                Log.d(TAG, "Rewarded video ad closed!");
                if (AllRewardedAd.this.myCallback != null) {
                    if (activity != null && !activity.isFinishing()) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            alertDialog = null;
                        }
                    }

                    // Exactly one of success or close is reported here, and the callback is
                    // cleared either way.
                    if (isRewarded) {
                        AllRewardedAd.this.myCallback.callbackCallSuccess(isRewarded);
                    } else {
                        AllRewardedAd.this.myCallback.callbackCallClose();
                    }
                    AllRewardedAd.this.myCallback = null;
                }

            }
        });

        rewardedVideoAd.loadAd();


    }

    //===========================End For Facebook of adsType=1==================================

    private void AppNext(final Activity activity, String adUnitIds) {
        // Kept only in this local variable, which its own callbacks capture; unlike the other two
        // paths, no field holds the AppNext ad.
        final RewardedVideo rewardedVideo = new RewardedVideo(activity, adUnitIds);
        rewardedVideo.setMode("normal");
        rewardedVideo.setOnAdClickedCallback(new OnAdClicked() {

            @Override
            public void adClicked() {

            }
        });
        rewardedVideo.setOnAdClosedCallback(new OnAdClosed() {

            @Override
            public void onAdClosed() {
                // Unlike the other close handlers, this one does not dismiss the dialog.
                Log.e("ss dis", "is destro");
                if (AllRewardedAd.this.myCallback != null) {
                    if (isRewarded) {
                        AllRewardedAd.this.myCallback.callbackCallSuccess(isRewarded);
                    } else {
                        AllRewardedAd.this.myCallback.callbackCallClose();
                    }
                    AllRewardedAd.this.myCallback = null;
                }


            }
        });
        rewardedVideo.setOnAdLoadedCallback(new OnAdLoaded() {

            @Override
            public void adLoaded(String bannerPlacementID) {

                // showAd is called before the dialog is dismissed, so the dialog is still up while
                // the ad starts.
                if (rewardedVideo != null && rewardedVideo.isAdLoaded()) {
                    rewardedVideo.showAd();
                }

                if (activity != null && !activity.isFinishing()) {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                        alertDialog = null;
                    }
                }

            }
        });
        rewardedVideo.setOnAdErrorCallback(new OnAdError() {

            @Override
            public void adError(String error) {
                if (activity != null && !activity.isFinishing()) {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                        alertDialog = null;
                    }
                }

                Log.e("ss", error);

                // The AppNext error string is passed on unchanged as the failure message.
                if (AllRewardedAd.this.myCallback != null) {
                    AllRewardedAd.this.myCallback.callbackCallFail(error);
                    AllRewardedAd.this.myCallback = null;
                }


            }
        });
        rewardedVideo.setOnVideoEndedCallback(new OnVideoEnded() {

            @Override
            public void videoEnded() {

                // For AppNext, the end of the video is the reward condition; onAdClosed reads the
                // flag.
                isRewarded = true;
            }
        });
        rewardedVideo.setRewardedServerSidePostback("TransactionId", "UserId", "TypeCurrency", "Amount", "CustomParameter");
        // All callbacks are registered before loadAd, so no event can arrive before its handler is
        // in place.
        rewardedVideo.loadAd();
    }

    /**
     * This class calls callbackCallSuccess only when isRewarded is true, so success is always
     * true. A closed ad without a reward arrives as callbackCallClose.
     */
    public interface MyCallback {
        void callbackCallSuccess(boolean success);

        void callbackCallFail(String error);

        void callbackCallClose();
    }
}
