/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads.NativeAdListener), not the
 * real SDK.
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
