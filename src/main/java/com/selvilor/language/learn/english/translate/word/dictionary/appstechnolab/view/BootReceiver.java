/*
 * Reacts to any delivered broadcast by checking a stored ads-dialog flag, without reading the
 * intent or its action. When the flag is true it calls AdJobOpen.timeForAd, and either way it logs
 * the flag.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.cronjob.AdJobOpen;

public class BootReceiver extends BroadcastReceiver {


    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {

        // The flag is read fresh on every broadcast, so a change to it takes effect on the next
        // delivery.
        boolean isAds_dialog = SharedPrefrencesData.getBoolenValue(Constants.IS_ADS_DIALOG);
        if (isAds_dialog) {
            Log.e("OnJob,BootReceiver", "" + isAds_dialog);
            AdJobOpen.timeForAd();
        } else {
            Log.e("OnJob,BootReceiver", "" + isAds_dialog);

        }


    }


}
