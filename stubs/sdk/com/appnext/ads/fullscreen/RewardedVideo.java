/*
 * Stand-in for the Appnext SDK (com.appnext.ads.fullscreen.RewardedVideo), not the real SDK. It
 * never fills (see com.appnext.core.Ad).
 */
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo extends Ad {

    public RewardedVideo(Context context, String placementID) {
        super(context, placementID);
    }

    public void setMode(String mode) {
    }

    public void setOnVideoEndedCallback(OnVideoEnded onVideoEnded) {
    }

    public void setRewardedServerSidePostback(String transactionId, String userId, String currency, String amount, String customParameter) {
    }
}
