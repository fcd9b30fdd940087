/*
 * Stand-in for the Appnext SDK (com.appnext.banners.BannerSize), not the real SDK.
 */
package com.appnext.banners;

public enum BannerSize {
    BANNER, LARGE_BANNER, MEDIUM_RECTANGLE
}
