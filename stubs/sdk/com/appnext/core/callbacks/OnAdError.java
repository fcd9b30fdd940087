/*
 * Stand-in for the Appnext SDK (com.appnext.core.callbacks.OnAdError), not the real SDK.
 */
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
