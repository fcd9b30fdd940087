/*
 * Stand-in for the Google Mobile Ads SDK (com.google.ads.mediation.admob.AdMobAdapter), not the
 * real SDK: only the class that AdRequest.Builder.addNetworkExtrasBundle is keyed by.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
