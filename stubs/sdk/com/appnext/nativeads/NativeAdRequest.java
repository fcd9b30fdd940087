/*
 * Stand-in for the Appnext SDK (com.appnext.nativeads.NativeAdRequest), not the real SDK.
 */
package com.appnext.nativeads;

public class NativeAdRequest {
}
