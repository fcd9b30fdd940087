/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.reward.RewardedVideoAd), not
 * the real SDK. MobileAds.getRewardedVideoAdInstance gives one that never fills.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void loadAd(String adUnitId, AdRequest adRequest);

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    boolean isLoaded();

    void show();
}
