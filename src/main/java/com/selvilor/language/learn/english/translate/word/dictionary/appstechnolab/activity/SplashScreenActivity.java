/*
 * Runs the app's launch sequence: after a short delay and a network check it requests ad and
 * promotion settings from the server, spreads the response into shared preferences and static
 * Constants fields, then downloads promo images and shows a launch interstitial before opening
 * MainActivity. The success callback is the hub. It filters cross-promotion lists against the apps
 * installed on the device and routes each ad entry to its slot by key and type. It then primes the
 * launch interstitial and starts the image download task. When that task completes on the UI
 * thread it shows the interstitial, and the interstitial's callback navigates onward and finishes
 * this screen. Failures in the response path end in an alert instead of navigation, and the static
 * Constants lists shared with other screens are cleared and refilled on each successful response.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.util.IOUtils;
import com.google.gson.Gson;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ApiClient;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ResponseCallback;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.cronjob.AdJobOpen;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.AdsDataModelClass;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.AppsAdListDataResponse;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.PackageNameImageClass;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SplashScreenActivity extends Activity {

    /**
     * Delay in milliseconds between onCreate and the network check that starts the request;
     * nothing else in this class runs until it elapses.
     */
    private static int SPLASH_TIME_OUT = 750;
    LinearLayout llLayout;
    TextView tvLoading;
    /**
     * Ad slot entries from the latest response; cleared before each fill and then walked to route
     * each entry to its Constants or preference slot.
     */
    public ArrayList<AdsDataModelClass> ArrayAds = new ArrayList<>();
    ArrayList<String> stringsArrayList = new ArrayList<>();
    /**
     * Promo package entries from the response; unlike the other lists it is only appended to, and
     * its filtered subset is what goes into Constants.packageNameImages.
     */
    public ArrayList<PackageNameImageClass> ArrayPackageData = new ArrayList<>();
    /**
     * Holds this activity so the anonymous Runnable and callback classes below can pass it where
     * an Activity is needed, since this inside them refers to the inner object.
     */
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // A Handler created in onCreate uses the main thread's looper, so the delayed Runnable and
        // the network check run on the UI thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Utills.isNetworkAvailable gets the activity and two true flags; only a true
                // result starts the request, and otherwise this class schedules nothing more.
                if (Utills.isNetworkAvailable(activity, true, true)) {
                    GetAppsAdsApi();
                }
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Starts the single server request of the splash flow; the result arrives in callBackAppAds
     * through either its success or its fail method.
     */
    private void GetAppsAdsApi() {
        // The second argument is whatever ApiClient.decrypttion returns for the fixed encoded
        // string, passed through unchanged.
        new ApiClient(null, getString(R.string.lbl_MoreApps)).getSplashAppAds(callBackAppAds,
                ApiClient.decrypttion("r38UhgtYzX2ouhycTbSmFA5khHjFuU08Sf1n2Vd4phUgQpOp57Np/PQvUHSH4yr93ArTx2mKw1o2xtM9lGvr3JVKF0G/qhJE9iljhK3sBYxE0kMhh8Qspo8DCGSSaUmr")
        );
    }

    /**
     * Kept so onDestroy can cancel the image download task if the screen goes away while it runs.
     */
    private AsyncTask mMyTask = null;

    /**
     * Receives the request's result: success parses and stores everything and leads on to the
     * image task and interstitial, while fail only shows an alert.
     */
    ResponseCallback callBackAppAds = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object response) {

            // A success payload of any other type is treated as an error and shown with the
            // finishing alert in the else branch.
            if (response instanceof AppsAdListDataResponse) {
                try {

                    AppsAdListDataResponse obj = (AppsAdListDataResponse) response;
                    // The installed package list is read once here and reused by all three filters
                    // below that skip promotions for apps already on the device.
                    final PackageManager pm = getPackageManager();
                    List<PackageInfo> packages = pm.getInstalledPackages(0);

                    // Each server value is copied to preferences so other screens can read dialog,
                    // rating, store and version settings later without holding this response.
                    SharedPrefrencesData.setBoolenValue(Constants.IS_ADS_DIALOG, obj.getData().getIsAdDialog());
                    SharedPrefrencesData.SetStringName(Constants.ADS_DIALOG_TIME, obj.getData().getAdDialogTime());
                    SharedPrefrencesData.SetStringName(Constants.RATE_TEXT_MESSAGE, obj.getData().getRate_text());
                    SharedPrefrencesData.setBoolenValue(Constants.IS_USER_DIALOG, obj.getData().getIsUserDialog());
                    SharedPrefrencesData.setBoolenValue(Constants.IS_RAT_DIALOG, obj.getData().getIsRateDialog());
                    SharedPrefrencesData.setBoolenValue(Constants.IS_USER_DIALOG, obj.getData().getIsUserDialog());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_TEXT, obj.getData().getUserDialogText());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_URL, obj.getData().getUserDialogUrl());
                    SharedPrefrencesData.SetStringName(Constants.IS_PLAY_STORE, obj.getData().getIs_play_store());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_BTN, obj.getData().getUsrDialogBtn());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_IMG, obj.getData().getUser_dialog_img());
                    SharedPrefrencesData.SetStringName(Constants.App_VERSION_CODE, obj.getData().getApp_version_code());
                    SharedPrefrencesData.SetStringName(Constants.USER_DIALOG_UPDATE_TEXT, obj.getData().getUserdialogupdatetext());

                    // The Google id is written and then read back from preferences, so MobileAds
                    // is initialized with the stored value; an empty value skips initialization.
                    SharedPrefrencesData.SetStringName(Constants.GOOGLE_ID, obj.getData().getGoogleid());
                    String strGoogleId = SharedPrefrencesData.getStringName(Constants.GOOGLE_ID);

                    if (!Utills.isEmpty(strGoogleId)) {
                        Log.e("adis2--->", strGoogleId);
                        MobileAds.initialize(activity, strGoogleId);
                    }

                    // Both lists are cleared first so a repeated response replaces the previous
                    // promotion entries instead of appending to them.
                    Constants.HomeArrayList.clear();
                    Constants.ExitArrayList.clear();

                    // Keeps only home entries whose app URL matches no installed package name. For
                    // example, with entries "a.b" and "c.d" and only "a.b" installed,
                    // HomeArrayList ends up holding just the "c.d" entry.
                    if (obj.getData().getHome() != null && obj.getData().getHome().size() > 0) {
                        for (int i = 0; i < obj.getData().getHome().size(); i++) {
                            String hmUrl = obj.getData().getHome().get(i).getAppUrl();
                            boolean mAppPakacge = false;
                            for (int j = 0; j < packages.size(); j++) {
                                // The app URL field is compared as a plain package name, with an
                                // exact, case-sensitive match.
                                if (hmUrl.equals(packages.get(j).packageName)) {
                                    mAppPakacge = true;
                                    break;
                                } else {
                                    mAppPakacge = false;
                                }
                            }
                            if (!mAppPakacge) {
                                Constants.HomeArrayList.add(obj.getData().getHome().get(i));
                            }
                        }
                    }


                    // Same installed-package filter as the home list, applied to the exit list.
                    if (obj.getData().getExit() != null && obj.getData().getExit().size() > 0) {
                        for (int i = 0; i < obj.getData().getExit().size(); i++) {
                            String EUrl = obj.getData().getExit().get(i).getAppUrl();
                            boolean mAppExitPakacge = false;
                            for (int j = 0; j < packages.size(); j++) {
                                if (EUrl.equals(packages.get(j).packageName)) {
                                    mAppExitPakacge = true;
                                    break;
                                } else {
                                    mAppExitPakacge = false;
                                }
                            }
                            if (!mAppExitPakacge) {
                                Constants.ExitArrayList.add(obj.getData().getExit().get(i));
                            }
                        }
                    }

                    // These two lists are replaced by the response contents as they are, with no
                    // installed-package filtering.
                    Constants.HomeApphubArrayList.clear();
                    Constants.AppCenterArrayList.clear();

                    if (obj.getHome() != null && obj.getHome().size() > 0) {
                        Constants.HomeApphubArrayList.addAll(obj.getHome());
                        Log.e("AppHome", Constants.HomeArrayList.size() + "");
                    }

                    if (obj.getAppCenter() != null && obj.getAppCenter().size() > 0) {
                        Constants.AppCenterArrayList.addAll(obj.getAppCenter());
                    }

                    // Cleared so the slot-routing loop below sees only this response's entries.
                    ArrayAds.clear();

                    if (obj.getAdid().size() > 0) {
                        ArrayAds.addAll(obj.getAdid());
                    }

                    // The native ad object is kept as a JSON string; when it is absent the literal
                    // text "null" is stored, so readers must test for that string rather than for
                    // a missing value.
                    if (obj.getNativeAdd() != null) {
                        SharedPrefrencesData.SetStringName("NATIVOBJ", new Gson().toJson(obj.getNativeAdd()));
                    } else {
                        SharedPrefrencesData.SetStringName("NATIVOBJ", "null");
                    }

                    // Developer entries are replaced in full on each response.
                    Constants.ArrayDeveloper.clear();

                    if (obj.getDev_data().size() > 0) {
                        Constants.ArrayDeveloper.addAll(obj.getDev_data());
                    }

                    // Constants.packageNameImages is rebuilt from scratch here, while
                    // ArrayPackageData keeps what it already held and is appended to.
                    Constants.packageNameImages.clear();
                    if (obj.getPackageData().size() > 0) {
                        ArrayPackageData.addAll(obj.getPackageData());
                    }

                    // Only entries flagged "1" are considered, and of those only ones whose
                    // package is not installed reach packageNameImages; entries with any other
                    // flag are dropped.
                    if (ArrayPackageData.size() > 0) {
                        for (int i = 0; i < ArrayPackageData.size(); i++) {
                            String StrIsPlayStore = ArrayPackageData.get(i).getIsPlayStore();
                            String Strimg = ArrayPackageData.get(i).getFullUrl();
                            // If the full URL is shorter than Constants.PLAYSTORE_URL, substring
                            // throws and the outer catch shows the error alert instead of
                            // continuing.
                            if (StrIsPlayStore.equalsIgnoreCase("1")) {
                                // the package name follows the fixed store URL prefix
                                String mPackageName = Strimg.substring(Constants.PLAYSTORE_URL.length());
                                boolean mAppPakacge = false;
                                for (int j = 0; j < packages.size(); j++) {
                                    if (mPackageName.equals(packages.get(j).packageName)) {
                                        mAppPakacge = true;
                                        break;
                                    } else {
                                        mAppPakacge = false;
                                    }
                                }
                                if (!mAppPakacge) {
                                    Constants.packageNameImages.add(ArrayPackageData.get(i));
                                }
                            }
                        }
                    }

                    // An empty ad list counts as failure: the else branch shows the finishing
                    // alert, and no image task or interstitial starts.
                    if (ArrayAds.size() > 0) {
                        for (int i = 0; i < ArrayAds.size(); i++) {
                            // Key and type are both matched case-insensitively. A known key with
                            // an unexpected type, or an unknown key, is still parsed but stored
                            // nowhere, and when two entries share a key and type the later one
                            // overwrites the earlier.
                            String StrKeys = ArrayAds.get(i).getKey();
                            String StrAddType = ArrayAds.get(i).getAddType();

                            // parseInt throws on a non-numeric or null account type or ad size.
                            // The outer catch then ends setup with the error alert, no image task
                            // and no navigation.
                            int AccountType = Integer.parseInt(ArrayAds.get(i).getAccountType());
                            String StrId = ArrayAds.get(i).getId();
                            String StrAccountNo = ArrayAds.get(i).getAccountNo();
                            int addSize = Integer.parseInt(ArrayAds.get(i).getAddSize());

                            // Interstitial slots. Only the job slot goes to preferences, so it
                            // survives a restart; the others live in static Constants fields for
                            // the current process only.
                            if (StrKeys.equalsIgnoreCase("atl_int_job_Id") && StrAddType.equalsIgnoreCase("Interstitial")) {
                                SharedPrefrencesData.setInteger(Constants.atl_int_job_AccountType_Pre, AccountType);
                                SharedPrefrencesData.SetStringName(Constants.atl_int_job_Id, StrId);
                                SharedPrefrencesData.SetStringName(Constants.atl_int_job_AccountNo, StrAccountNo);
                            } else if (StrKeys.equalsIgnoreCase("atl_int_lnch_id") && StrAddType.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_lnch_id = StrId;
                                Constants.atl_int_lnch_AccountNo = StrAccountNo;
                                Constants.atl_int_lnch_app_AccountType = AccountType;
                            } else if (StrKeys.equalsIgnoreCase("atl_int_slc_Id") && StrAddType.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_slc_Id = StrId;
                                Constants.atl_int_slc_AccountNo = StrAccountNo;
                                Constants.atl_int_slc_AccountType = AccountType;
                            } else if (StrKeys.equalsIgnoreCase("atl_int_slc_trn_Id") && StrAddType.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_slc_trn_Id = StrId;
                                Constants.atl_int_slc_trn_AccountNo = StrAccountNo;
                                Constants.atl_int_slc_trn_AccountType = AccountType;
                            } else if (StrKeys.equalsIgnoreCase("atl_int_slc_lrn_Id") && StrAddType.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_slc_lrn_Id = StrId;
                                Constants.atl_int_slc_lrn_AccountNo = StrAccountNo;
                                Constants.atl_int_slc_lrn_AccountType = AccountType;
                            } else if (StrKeys.equalsIgnoreCase("atl_int_slc_dic_Id") && StrAddType.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_slc_dic_Id = StrId;
                                Constants.atl_int_slc_dic_AccountNo = StrAccountNo;
                                Constants.atl_int_slc_dic_AccountType = AccountType;
                            } else if (StrKeys.equalsIgnoreCase("atl_int_slc_lsn_Id") && StrAddType.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_slc_lsn_Id = StrId;
                                Constants.atl_int_slc_lsn_AccountNo = StrAccountNo;
                                Constants.atl_int_slc_lsn_AccountType = AccountType;
                            } else if (StrKeys.equalsIgnoreCase("atl_int_ws_Id") && StrAddType.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_ws_Id = StrId;
                                Constants.atl_int_ws_AccountNo = StrAccountNo;
                                Constants.atl_int_ws_AccountType = AccountType;
                            } else if (StrKeys.equalsIgnoreCase("atl_int_trn_wrd_Id") && StrAddType.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_trn_wrd_Id = StrId;
                                Constants.atl_int_trn_wrd_AccountNo = StrAccountNo;
                                Constants.atl_int_trn_wrd_AccountType = AccountType;
                            } else if (StrKeys.equalsIgnoreCase("atl_int_slc_lng_Id") && StrAddType.equalsIgnoreCase("Interstitial")) {
                                Constants.atl_int_slc_lng_Id = StrId;
                                Constants.atl_int_slc_lng_AccountNo = StrAccountNo;
                                Constants.atl_int_slc_lng_AccountType = AccountType;
                            }

                            // Banner slots form a separate chain from the interstitial one, so
                            // each entry is tested against every chain; banners alone also store
                            // the parsed ad size.
                            if (StrKeys.equalsIgnoreCase("atl_bnr_trnd_Id") && StrAddType.equalsIgnoreCase("Banner")) {
                                Constants.atl_bnr_trnd_Id = StrId;
                                Constants.atl_bnr_trnd_AdsNo = StrAccountNo;
                                Constants.atl_bnr_trnd_AccountType = AccountType;
                                Constants.atl_bnr_trnd_AdsSize = addSize;
                            } else if (StrKeys.equalsIgnoreCase("atl_bnr_main_Id") && StrAddType.equalsIgnoreCase("Banner")) {
                                Constants.atl_bnr_main_Id = StrId;
                                Constants.atl_bnr_main_AdsNo = StrAccountNo;
                                Constants.atl_bnr_main_AccountType = AccountType;
                                Constants.atl_bnr_main_AdsSize = addSize;
                            } else if (StrKeys.equalsIgnoreCase("atl_bnr_slc_trn_Id") && StrAddType.equalsIgnoreCase("Banner")) {
                                Constants.atl_bnr_slc_trn_Id = StrId;
                                Constants.atl_bnr_slc_trn_AdsNo = StrAccountNo;
                                Constants.atl_bnr_slc_trn_AccountType = AccountType;
                                Constants.atl_bnr_slc_trn_AdsSize = addSize;
                            } else if (StrKeys.equalsIgnoreCase("atl_bnr_slc_lrn_Id") && StrAddType.equalsIgnoreCase("Banner")) {
                                Constants.atl_bnr_slc_lrn_Id = StrId;
                                Constants.atl_bnr_slc_lrn_AdsNo = StrAccountNo;
                                Constants.atl_bnr_slc_lrn_AccountType = AccountType;
                                Constants.atl_bnr_slc_lrn_AdsSize = addSize;
                            } else if (StrKeys.equalsIgnoreCase("atl_bnr_slc_dic_Id") && StrAddType.equalsIgnoreCase("Banner")) {
                                Constants.atl_bnr_slc_dic_Id = StrId;
                                Constants.atl_bnr_slc_dic_AdsNo = StrAccountNo;
                                Constants.atl_bnr_slc_dic_AccountType = AccountType;
                                Constants.atl_bnr_slc_dic_AdsSize = addSize;
                            } else if (StrKeys.equalsIgnoreCase("atl_bnr_slc_lsn_Id") && StrAddType.equalsIgnoreCase("Banner")) {
                                Constants.atl_bnr_slc_lsn_Id = StrId;
                                Constants.atl_bnr_slc_lsn_AdsNo = StrAccountNo;
                                Constants.atl_bnr_slc_lsn_AccountType = AccountType;
                                Constants.atl_bnr_slc_lsn_AdsSize = addSize;
                            }

                            // Native slots, the third independent chain; these take no size.
                            if (StrKeys.equalsIgnoreCase("atl_ntv_exit_Id") && StrAddType.equalsIgnoreCase("Native")) {
                                Constants.atl_ntv_exit_Id = StrId;
                                Constants.atl_ntv_exit_AccountNo = StrAccountNo;
                                Constants.atl_ntv_exit_AccountType = AccountType;
                            } else if (StrKeys.equalsIgnoreCase("atl_ntv_slc_Id") && StrAddType.equalsIgnoreCase("Native")) {
                                Constants.atl_ntv_slc_Id = StrId;
                                Constants.atl_ntv_slc_AccountNo = StrAccountNo;
                                Constants.atl_ntv_slc_AccountType = AccountType;
                            } else if (StrKeys.equalsIgnoreCase("atl_ntv_dy_Id") && StrAddType.equalsIgnoreCase("Native")) {
                                Constants.atl_ntv_dy_Id = StrId;
                                Constants.atl_ntv_dy_AccountNo = StrAccountNo;
                                Constants.atl_ntv_dy_AccountType = AccountType;
                            } else if (StrKeys.equalsIgnoreCase("atl_ntv_lsn_Id") && StrAddType.equalsIgnoreCase("Native")) {
                                Constants.atl_ntv_lsn_Id = StrId;
                                Constants.atl_ntv_lsn_AccountNo = StrAccountNo;
                                Constants.atl_ntv_lsn_AccountType = AccountType;
                            } else if (StrKeys.equalsIgnoreCase("atl_ntv_lrn_Id") && StrAddType.equalsIgnoreCase("Native")) {
                                Constants.atl_ntv_lrn_Id = StrId;
                                Constants.atl_ntv_lrn_AccountNo = StrAccountNo;
                                Constants.atl_ntv_lrn_AccountType = AccountType;
                            }
                        }

                        // Primes the launch interstitial with the launch values just routed; if
                        // the response had no launch entry, whatever those Constants fields
                        // already held is passed.
                        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_lnch_app_AccountType, Constants.atl_int_lnch_id, Constants.atl_int_lnch_AccountNo, true);

                        // An AsyncTask must be started from the main thread, so the start is
                        // posted there; THREAD_POOL_EXECUTOR lets it run beside other tasks
                        // instead of queuing behind them on the serial executor.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mMyTask = new BytearrayAsynk().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        });
                    } else {
                        Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                    }

                    // Runs after either branch of the ad-list check, but not when an exception
                    // jumps to the catch below.
                    AdJobOpen.timeForAd();
                } catch (Exception ex) {
                    // Any exception while parsing or routing, such as a failed parseInt or
                    // substring, ends here with the finishing alert and no navigation.
                    ex.printStackTrace();
                    Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                }
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }

        @Override
        public void ResponseFailCallBack(Object response) {
            // A fail payload of the expected type shows the server's own message through
            // showAlert, a different call from the finishing alert used for every other payload.
            if (response instanceof AppsAdListDataResponse) {
                AppsAdListDataResponse obj = (AppsAdListDataResponse) response;
                Utills.showAlert(activity, getString(R.string.app_name), obj.getResponseMsg());
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }
    };

    /**
     * Downloads each promo image in packageNameImages as Base64 text in the background, then shows
     * the launch interstitial, whose callback moves on to MainActivity.
     */
    private class BytearrayAsynk extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            Log.e("ByterArrayCompeted", "Start");
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("ByterArrayCompeted", "yes");
            super.onPostExecute(result);

            // Navigation happens only inside this callback: MainActivity starts, and finish
            // removes the splash from the back stack so Back does not return to it.
            AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_lnch_app_AccountType, Constants.atl_int_lnch_id, Constants.atl_int_lnch_AccountNo, new AllInterstitialNewAd.MyCallback() {
                @Override
                public void callbackCall(String isSuc) {
                    Log.e("is Suc==>", isSuc);
                    startActivity(new Intent(activity, MainActivity.class));
                    finish();

                }
            }, true);


        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            Log.e("ByterArrayCompeted--->", "Wait " + values);
        }

        @Override
        protected void onCancelled(String s) {
            super.onCancelled(s);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected String doInBackground(String... params) {
            if (Constants.packageNameImages.size() > 0) {
                for (int i = 0; i < Constants.packageNameImages.size(); i++) {
                    if (Constants.packageNameImages.size() > 0) {
                        String Img = Constants.packageNameImages.get(i).getImg();
                        // A null, empty or literal "null" image value all count as no image.
                        if (Img == null || Img.equals("") || Img.equals("null")) {
                            Img = "";
                        }
                        if (!Img.equalsIgnoreCase("")) {
                            // Images are fetched one after another because each call blocks until
                            // its download ends; a null result leaves the entry without offline
                            // data but keeps it in the list.
                            String data = getByteArrayDataFromURL(Constants.packageNameImages.get(i).getImg());
                            if (data != null) {
                                Log.e("bytedata--->", data);
                                Constants.packageNameImages.get(i).setSaveImageOffline(data);
                            }
                        } else {
                            Constants.packageNameImages.remove(i);
                            i--;
                        }
                    }
                }
            }
            // The result is unused; onPostExecute only needs the signal that downloading has
            // finished.
            return null;
        }

    }

    /**
     * Blocking helper called from doInBackground: it runs the download on its own executor and
     * waits on the Future, so the caller's thread is held until the read ends. It returns Base64
     * text with no line breaks, null if the read failed inside the task, or an empty string if
     * submitting or waiting threw.
     */
    public static String getByteArrayDataFromURL(final String urlStr) {

        String response = "";

        // A new executor is made per call and shut down at the end, so each download gets its own
        // short-lived thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Callable<String> callable = new Callable<String>() {
            @Override
            public String call() throws Exception {
                try {
                    // Try-with-resources closes the stream whether or not reading succeeds; the
                    // whole body is read into memory before it is encoded.
                    try (InputStream in = new URL(urlStr).openConnection().getInputStream()) {
                        return Base64.encodeToString(IOUtils.toByteArray(in), Base64.NO_WRAP);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }
        };
        try {
            Future<String> future = executorService.submit(callable);
            // get has no timeout, so the caller waits for as long as the connection and read take.
            response = future.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached whether or not get threw, letting the executor's single thread exit.
        executorService.shutdown();
        return response;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mMyTask != null) {
                if (mMyTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                    mMyTask.cancel(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
