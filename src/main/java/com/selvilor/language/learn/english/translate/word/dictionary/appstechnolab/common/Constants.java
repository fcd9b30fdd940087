/*
 * A static holder shared by every screen, with fixed preference and intent keys, store link
 * prefixes and font paths. Its lists and ad placement values start empty and are written later,
 * and it also has toast and text-to-speech helpers. The speech helpers share one private
 * TextToSpeech field. initSpeech replaces it, speaking reuses it or starts it, and releasSpeech
 * stops it and sets it to null, so callers pair initSpeech in onResume with releasSpeech in
 * onPause, as LearningHistoryActivity does. Every field is static, so a value one screen writes is
 * seen by all others for the life of the process.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.DevloModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.HomeExitModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.PackageNameImageClass;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shared keys, store links, fonts, the lists and ad placements the splash fills, and the toast
 * and text-to-speech helpers.
 */
public class Constants {

    // Preference keys
    public static final String IS_ADS_DIALOG = "IS_ADS_DIALOG";
    /**
     * Each key's value equals its name, and changing a value leaves data already saved under the
     * old key unread.
     */
    public static final String ADS_DIALOG_TIME = "ADS_DIALOG_TIME";
    public static final String RATE_TEXT_MESSAGE = "RATE_TEXT_MESSAGE";
    public static final String IS_USER_DIALOG = "IS_USER_DIALOG";
    public static final String IS_RAT_DIALOG = "IS_RAT_DIALOG";
    public static final String USER_DIALOG_TEXT = "USER_DIALOG_TEXT";
    public static final String USER_DIALOG_URL = "USER_DIALOG_URL";
    public static final String IS_PLAY_STORE = "IS_PLAY_STORE";
    public static final String USER_DIALOG_BTN = "USER_DIALOG_BTN";
    public static final String USER_DIALOG_IMG = "USER_DIALOG_IMG";
    public static final String App_VERSION_CODE = "App_VERSION_CODE";
    public static final String USER_DIALOG_UPDATE_TEXT = "USER_DIALOG_UPDATE_TEXT";
    public static final String GOOGLE_ID = "GOOGLE_ID";
    public static final String ONLINE_LNGF = "ONLINE_LNGF";
    public static final String ONLINE_LNGS = "ONLINE_LNGS";
    public static final String IS_DATABASED_SELECT = "IS_DATABASED_SELECT";
    public static final String ISFIRST_TIME = "ISFIRST_TIME";

    // Preference keys of the boot ad job's interstitial
    public static final String atl_int_job_AccountType_Pre = "atl_int_job_AccountType_Pre";
    public static final String atl_int_job_Id = "atl_int_job_Id";
    public static final String atl_int_job_AccountNo = "atl_int_job_AccountNo";

    // Intent keys
    public static final String DATA_NAME = "DATA_NAME";
    /**
     * Sender and receiver must use the same constant, because its value is the name of the extra.
     */
    public static final String TITLE = "TITLE";
    public static final String TITLE_DEC = "TITLE_DEC";

    // Store links; the package name follows PLAYSTORE_URL in a store link
    public static final String PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=";
    public static final String PLAYSTORE_DEVELOPER_URL = "https://play.google.com/store/apps/developer?id=";
    /**
     * Built by appending this app's package name to PLAYSTORE_URL, the same pattern every store
     * link follows.
     */
    public static final String ShareAppsSortLink = PLAYSTORE_URL + "com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab";

    // Fonts in assets
    public static final String ralewayRegular = "fonts/raleway_regular.ttf";
    public static final String ralewayBold = "fonts/raleway_bold.ttf";

    // More apps rotation: the screens replace "developer_name" with the string resource
    public static String DEVELOPER_NAME = "developer_name";
    /**
     * Starts at -1, which is below any valid list index.
     */
    public static int IndexMore = -1;

    // Filled by the splash
    public static ArrayList<HomeExitModel> HomeArrayList = new ArrayList<>();
    public static ArrayList<HomeExitModel> ExitArrayList = new ArrayList<>();
    public static ArrayList<HomeExitModel> HomeApphubArrayList = new ArrayList<>();
    public static ArrayList<HomeExitModel> AppCenterArrayList = new ArrayList<>();
    public static ArrayList<DevloModel> ArrayDeveloper = new ArrayList<>();
    public static ArrayList<PackageNameImageClass> packageNameImages = new ArrayList<>();

    // Ad placements filled by the splash; account type 0 means no ad
    public static String atl_int_lnch_id = "";
    public static String atl_int_lnch_AccountNo = "";
    public static int atl_int_lnch_app_AccountType = 0;
    public static String atl_int_slc_Id = "";
    public static String atl_int_slc_AccountNo = "";
    public static int atl_int_slc_AccountType = 0;
    public static String atl_int_slc_trn_Id = "";
    public static String atl_int_slc_trn_AccountNo = "";
    public static int atl_int_slc_trn_AccountType = 0;
    public static String atl_int_slc_lrn_Id = "";
    public static String atl_int_slc_lrn_AccountNo = "";
    public static int atl_int_slc_lrn_AccountType = 0;
    public static String atl_int_slc_dic_Id = "";
    public static String atl_int_slc_dic_AccountNo = "";
    public static int atl_int_slc_dic_AccountType = 0;
    public static String atl_int_slc_lsn_Id = "";
    public static String atl_int_slc_lsn_AccountNo = "";
    public static int atl_int_slc_lsn_AccountType = 0;
    public static String atl_int_ws_Id = "";
    public static String atl_int_ws_AccountNo = "";
    public static int atl_int_ws_AccountType = 0;
    public static String atl_int_trn_wrd_Id = "";
    public static String atl_int_trn_wrd_AccountNo = "";
    public static int atl_int_trn_wrd_AccountType = 0;
    public static String atl_int_slc_lng_Id = "";
    public static String atl_int_slc_lng_AccountNo = "";
    public static int atl_int_slc_lng_AccountType = 0;

    /**
     * Each banner group carries an AdsSize and an AdsNo besides the id and account type;
     * LearningConversationActivity passes all four values of the slc_lrn group to BannerAds.
     */
    public static String atl_bnr_trnd_Id = "";
    public static String atl_bnr_trnd_AdsNo = "";
    public static int atl_bnr_trnd_AccountType = 0;
    public static int atl_bnr_trnd_AdsSize = 0;
    public static String atl_bnr_main_Id = "";
    public static String atl_bnr_main_AdsNo = "";
    public static int atl_bnr_main_AccountType = 0;
    public static int atl_bnr_main_AdsSize = 0;
    public static String atl_bnr_slc_trn_Id = "";
    public static String atl_bnr_slc_trn_AdsNo = "";
    public static int atl_bnr_slc_trn_AccountType = 0;
    public static int atl_bnr_slc_trn_AdsSize = 0;
    public static String atl_bnr_slc_lrn_Id = "";
    public static String atl_bnr_slc_lrn_AdsNo = "";
    public static int atl_bnr_slc_lrn_AccountType = 0;
    public static int atl_bnr_slc_lrn_AdsSize = 0;
    public static String atl_bnr_slc_dic_Id = "";
    public static String atl_bnr_slc_dic_AdsNo = "";
    public static int atl_bnr_slc_dic_AccountType = 0;
    public static int atl_bnr_slc_dic_AdsSize = 0;
    public static String atl_bnr_slc_lsn_Id = "";
    public static String atl_bnr_slc_lsn_AdsNo = "";
    public static int atl_bnr_slc_lsn_AccountType = 0;
    public static int atl_bnr_slc_lsn_AdsSize = 0;

    /**
     * Native groups have the same three values as the interstitial groups;
     * SelectionApssMenuActivity uses the slc group.
     */
    public static String atl_ntv_exit_Id = "";
    public static String atl_ntv_exit_AccountNo = "";
    public static int atl_ntv_exit_AccountType = 0;
    public static String atl_ntv_slc_Id = "";
    public static String atl_ntv_slc_AccountNo = "";
    public static int atl_ntv_slc_AccountType = 0;
    public static String atl_ntv_dy_Id = "";
    public static String atl_ntv_dy_AccountNo = "";
    public static int atl_ntv_dy_AccountType = 0;
    public static String atl_ntv_lsn_Id = "";
    public static String atl_ntv_lsn_AccountNo = "";
    public static int atl_ntv_lsn_AccountType = 0;
    public static String atl_ntv_lrn_Id = "";
    public static String atl_ntv_lrn_AccountNo = "";
    public static int atl_ntv_lrn_AccountType = 0;

    /**
     * Uses the short duration and whatever context is given.
     */
    public static void ShowCustomToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The toast of the word and sentence save buttons.
     */
    public static void ShowCustomToastWordSantcance(Context context, String message) {
        ShowCustomToast(context, message);
    }

    /**
     * The single engine behind the speech helpers; null means it was released or never started.
     */
    private static TextToSpeech textToSpeech;

    /**
     * Starts the shared engine with the English locale; a non-empty text is spoken once it is
     * ready.
     */
    public static void initSpeech(Context context, final String text) {
        // Releasing first means a second call never leaves an older engine running alongside the
        // new one.
        releasSpeech();
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // An init that fails, or that arrives after releasSpeech has set the field to
                // null, does nothing.
                if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                    // Empty text starts the engine without speaking, which is how
                    // initSpeech(activity, "") prepares it in LearningHistoryActivity.
                    if (text != null && text.length() > 0) {
                        // QUEUE_FLUSH drops anything still being spoken, so a new text cuts off
                        // the last one; "speaking" is the utterance id.
                        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speaking");
                    }
                }
            }
        });
    }

    /**
     * Speaks the text, starting the engine first when it was released.
     */
    public static void speaking(Context context, String text) {
        if (textToSpeech == null) {
            // The text goes to initSpeech so that it is spoken once the new engine reports it is
            // ready, not before.
            initSpeech(context, text);
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speaking");
        }
    }

    public static void releasSpeech() {
        if (textToSpeech != null) {
            // stop ends current speech and shutdown frees the engine; setting the field to null
            // then lets speaking start a new one.
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }
}
