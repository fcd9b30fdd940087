/*
 * Stand-in for the Appnext SDK (com.appnext.banners.BannerAdRequest), not the real SDK.
 */
package com.appnext.banners;

public class BannerAdRequest {
}
