/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads.Ad), not the real SDK.
 * Ads are not rebuilt here: every ad class of this stand-in never fills.
 */
package com.facebook.ads;

public interface Ad {
}
