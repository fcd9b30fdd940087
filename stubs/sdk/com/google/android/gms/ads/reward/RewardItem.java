/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.reward.RewardItem), not the
 * real SDK. The stand-in ads never reward, so no member is needed.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
