/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads.AdError), not the real SDK.
 * The stand-in ads report NO_FILL through their listener's onError.
 */
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
