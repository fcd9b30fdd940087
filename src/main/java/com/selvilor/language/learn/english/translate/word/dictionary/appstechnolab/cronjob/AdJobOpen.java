/*
 * Stand-in for the app's ad timer (the scheduled job that opened ads), not the real one: ads are
 * not rebuilt here, so timeForAd() only logs that the timer was asked for. It never throws.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.cronjob;

import android.util.Log;

/**
 * Writes one info entry under the tag "AdJobOpen" on each call and does nothing else;
 * BootAndAdsTest counts the entries under that tag to see whether the boot receiver called it.
 */
public class AdJobOpen {

    public static void timeForAd() {
        Log.i("AdJobOpen", "timeForAd: ad timer is a stand-in, nothing scheduled");
    }
}
