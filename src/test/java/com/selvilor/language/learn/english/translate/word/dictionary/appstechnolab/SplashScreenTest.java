package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.MainActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.SplashScreenActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ResponseCallback;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.AppsAdListDataResponse;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.PackageNameImageClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * One adid entry, whose three %s fill key, add_type and id in that order, with account type 2,
     * account number 7 and size 3 fixed. The single quotes parse because Gson reads leniently.
     */
    private static final String AD = "{'key':'%s','add_type':'%s','id':'%s','account_type':'2','account_no':'7','add_size':'3'}";

    /** Config stored, the installed promoted app left out, images prefetched, home opened. */
    @Test
    public void splashStoresConfigAndOpensHome() {
        TestSupport.startServer();
        // Cleared first, so the final assertion proves this run set it.
        Constants.atl_int_lnch_id = "";
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.standin.weather";
        // The installed package is one the config promotes, so it is dropped from the lists
        // checked below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(SharedPrefrencesData.getBoolenValue(Constants.IS_RAT_DIALOG));
        assertEquals("Try Stand-in Notes", SharedPrefrencesData.getStringName(Constants.USER_DIALOG_TEXT));
        assertEquals(2, Constants.HomeArrayList.size());
        assertEquals("Stand-in Quiz", Constants.HomeArrayList.get(1).getAppName());
        assertEquals("Stand-in Quiz", Constants.ExitArrayList.get(1).getAppName());
        assertEquals("Stand-in Developer Three", Constants.ArrayDeveloper.get(2).getDevName());
        StringBuilder images = new StringBuilder();
        for (PackageNameImageClass item : Constants.packageNameImages) {
            // Each prefetched image is kept as Base64. Bytes 1 to 3 of any PNG file are the
            // letters PNG, so decoding them shows real image data was fetched. Cutting
            // PLAYSTORE_URL off the link leaves the package name.
            byte[] png = Base64.decode(item.getSaveImageOffline(), Base64.NO_WRAP);
            images.append(item.getFullUrl().substring(Constants.PLAYSTORE_URL.length())).append(':').append(new String(png, 1, 3)).append(' ');
        }
        assertEquals("com.standin.notes:PNG com.standin.quiz:PNG ", images.toString());
        assertEquals("standin-atl_int_lnch_id", Constants.atl_int_lnch_id);
        assertEquals("standin-atl_int_job_Id", SharedPrefrencesData.getStringName(Constants.atl_int_job_Id));
    }

    /** A placement is taken only when key (in any case) and ad type both match. */
    @Test
    public void adPlacementNeedsKeyAndType() throws Exception {
        Constants.atl_int_lnch_id = "";
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // String.join repeats the template four times, so the twelve arguments fill it three at a
        // time. The first entry pairs the launch interstitial key with a Banner type and is
        // refused. The upper-case banner key with a lower-case 'banner' type is taken, as are the
        // native and interstitial entries.
        callback(splash).ResponseSuccessCallBack(config(String.format(String.join(",", AD, AD, AD, AD), "atl_int_lnch_id", "Banner", "wrong",
                "ATL_BNR_MAIN_ID", "banner", "main", "atl_ntv_exit_Id", "Native", "exit", "atl_int_job_Id", "Interstitial", "job")));

        assertEquals("", Constants.atl_int_lnch_id);
        // Read as id, account number 7, account type 2 and size 3 from the banner entry.
        assertEquals("main 7 2 3", Constants.atl_bnr_main_Id + " " + Constants.atl_bnr_main_AdsNo + " "
                + Constants.atl_bnr_main_AccountType + " " + Constants.atl_bnr_main_AdsSize);
        assertEquals("exit", Constants.atl_ntv_exit_Id);
        assertEquals("job", SharedPrefrencesData.getStringName(Constants.atl_int_job_Id));
        assertEquals(2, SharedPrefrencesData.getInteger(Constants.atl_int_job_AccountType_Pre));
    }

    /** Server unreachable, an error answer (no body), a config without ad ids: alert, whose OK closes the splash. */
    @Test
    public void serverErrorShowsAlert() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ResponseCallback callback = callback(splash);
        String error = splash.getString(R.string.something_went_wrong_try_agains);

        // Each failure adds exactly one shown dialog, counted by alert: a connection failure, a
        // null body, a config with no ad ids, and one whose account_type is not a number.
        callback.ResponseFailCallBack("Failed to connect to /127.0.0.1:18089");
        assertEquals(error, alert(1));
        callback.ResponseSuccessCallBack(null);
        assertEquals(error, alert(2));
        callback.ResponseSuccessCallBack(config(""));
        assertEquals(error, alert(3));
        // The replace changes only account_type, because account_no and add_size are '7' and '3'.
        callback.ResponseSuccessCallBack(config(String.format(AD, "atl_int_lnch_id", "Interstitial", "x").replace("'2'", "'two'")));
        assertEquals(error, alert(4));
        assertFalse(splash.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the OK click posts. Only then is the splash
        // finishing, and it has not started home.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static String alert(int shown) {
        // Fails unless exactly this many dialogs have been shown so far, then reads the latest
        // one's message text.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** A config as Retrofit's Gson hands it to the splash, with the given ad id entries. */
    private static AppsAdListDataResponse config(String adids) {
        // All three dialog flags are false and the developer and package lists are empty, so only
        // the ad ids differ between calls.
        return new Gson().fromJson("{'data':{'is_ad_dialog':false,'is_rate_dialog':false,'is_user_dialog':false},"
                + "'adid':[" + adids + "],'dev_data':[],'package_data':[]}", AppsAdListDataResponse.class);
    }

    private static ResponseCallback callback(SplashScreenActivity splash) throws Exception {
        // Depends on the private field name callBackAppAds, so renaming it makes these tests fail
        // with NoSuchFieldException.
        Field field = SplashScreenActivity.class.getDeclaredField("callBackAppAds");
        field.setAccessible(true);
        return (ResponseCallback) field.get(splash);
    }
}
