/*
 * Shows the list of offline dictionaries returned by the server, and opens or downloads the one
 * the user taps. Once storage permission is held and the network is up, the server list is fetched
 * and each row is marked as downloaded, by the names stored in the local SQLite table, and as
 * selected, by the name saved in shared preferences. A tap through DicClickValue stores the name
 * and URL in fields shared with DatabaseDownloadTask. If a matching .sqlite file already exists in
 * the app's external folder, OfflineTranslateActivity opens after an interstitial. Otherwise the
 * file is downloaded, recorded in SQLite and preferences, and a success dialog leads to the same
 * screen. Banner and interstitial ads are loaded on every resume.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.OfflineDictonaryAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ApiClient;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ResponseCallback;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.DatabaseHelperOfflineDc;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.OfflineDictonary;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.OfflineDictonaryList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class OfflineDictionaryActivity extends BaseActivity implements OfflineDictonaryAdapter.ClickDicto {

    /**
     * Request code passed to requestPermissions in onCreate and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 1;

    private ImageButton ibtnBack;
    private ImageView ivGifts;

    private RecyclerView rvOfflineDictonary;
    private TextView tvEmpty;

    private LinearLayout llBanner;

    private Activity activity;

    /* Database download */
    private DatabaseDownloadTask mDatabaseDownloadTask = null;
    private ProgressDialog mProgressDialogDwnload = null;
    /**
     * Written by DicClickValue before any download starts, then read by DatabaseDownloadTask for
     * the URL and file name, and by the intents that open OfflineTranslateActivity.
     */
    private String DataBasedServerUlr = "", DataBaseedName = "";
    /**
     * isDownlaod is reset for each row in CallGetResponse. isFound is reset for each file scanned
     * in DicClickValue, so it only holds the result of the latest scan.
     */
    private boolean isDownlaod = false, isFound = false;

    private ArrayList<OfflineDictonaryList> offlineDictonaryLists;
    private OfflineDictonaryAdapter offlineDictonaryAdapter;


    // sqlite db
    private DatabaseHelperOfflineDc mydb;
    /**
     * Dictionary names already recorded in the local SQLite table, loaded once in onCreate and
     * compared case-insensitively with each server row's language.
     */
    private ArrayList<String> DownloadLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_dictionary);

        activity = this;

        mydb = new DatabaseHelperOfflineDc(activity);
        offlineDictonaryLists = new ArrayList<>();
        DownloadLanguage = new ArrayList<>();
        // The list is read before the server list arrives, so CallGetResponse can mark downloaded
        // rows without another database query.
        DownloadLanguage = mydb.getAllDictionaries();
        Log.e("DownloadLanguage", DownloadLanguage.size() + "");

        ibtnBack = findViewById(R.id.ibtnBack);
        rvOfflineDictonary = findViewById(R.id.rvOfflineDictonary);
        tvEmpty = findViewById(R.id.tvEmpty);
        llBanner = findViewById(R.id.llBanner);

        ivGifts = findViewById(R.id.ivGifts);
        // The cast needs the ImageView's background in the layout to be an animation drawable, or
        // it throws here.
        AnimationDrawable frameAnimation1 = (AnimationDrawable) ivGifts.getBackground();
        frameAnimation1.start();

        ibtnBack.setOnClickListener(OnClick);
        ivGifts.setOnClickListener(OnClick);

        rvOfflineDictonary.setLayoutManager(new LinearLayoutManager(activity));
        rvOfflineDictonary.setItemAnimator(new DefaultItemAnimator());
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        rvOfflineDictonary.setHasFixedSize(true);

        /*Check Permission is on or not */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int results = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            int results1 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // The request is asynchronous. If either permission is missing, the API call is made
            // later from onRequestPermissionsResult.
            if (results != PackageManager.PERMISSION_GRANTED || results1 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            }
        }
        //Check is permiation Enable then call Apis
        if (Checkpermiassion()) {
            CallApis();
        }
    }//end Oncreate

    /*Check Permission, i eapp have permiation*/
    private boolean Checkpermiassion() {
        // Returns true only when both WRITE and READ external storage are granted to this package.
        // The download folder lives on external storage, so both are needed.
        PackageManager packageManager = activity.getPackageManager();
        int writeRes = packageManager.checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                activity.getPackageName());
        int readRes = packageManager.checkPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                activity.getPackageName());
        if (writeRes == PackageManager.PERMISSION_GRANTED && readRes == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }//End Permission Check Method

    /*After Fetch Permiaton Call All Apis */
    private void CallApis() {
        // With no network the list is never requested and the progress dialog is never shown.
        if (Utills.isNetworkAvailable(activity, true, true)) {
            GetAllDectonary();
        }
        Log.e("Permission Enable==>", "Yes");
    }//END CallApis Method

    /*Call Api */
    private void GetAllDectonary() {
        // The dialog opened here is closed by hideProgressDialog in both branches of
        // callBackDatabaseList.
        ShowProgressDialog(activity, getString(R.string.please_wait));
        new ApiClient(null, getString(R.string.lbl_MoreApps)).getDatabaseList(callBackDatabaseList);
    }//End Api

    /*Response Success and False Method */

    private void CallGetResponse(boolean is_Call_Dic_LIst, boolean is_List_Empty) {
        if (is_Call_Dic_LIst) {

            // The name of the dictionary picked earlier, as saved on a tap of an existing file or
            // after a successful download.
            String lng = SharedPrefrencesData.getLng(Constants.IS_DATABASED_SELECT);
            if (offlineDictonaryLists.size() > 0) {
                for (int i = 0; i < offlineDictonaryLists.size(); i++) {
                    String download = offlineDictonaryLists.get(i).getLanguage();
                    // The flag is a field shared across rows, so it must be cleared before each
                    // row or a match for one row would carry over to the next.
                    isDownlaod = false;
                    //Check Download Language names in sqlite
                    if (DownloadLanguage.size() > 0) {
                        for (int j = 0; j < DownloadLanguage.size(); j++) {
                            String sqlLanguages = DownloadLanguage.get(j);

                            // The match ignores case, so a stored "french" marks a server row
                            // "French" as downloaded.
                            if (sqlLanguages.equalsIgnoreCase(download)) {
                                isDownlaod = true;
                                break;
                            }
                        }
                    }

                    if (isDownlaod) {
                        offlineDictonaryLists.get(i).setDownlaod(true);
                    } else {
                        offlineDictonaryLists.get(i).setDownlaod(false);
                    }

                    // Mark the currently selected database
                    if (lng.equalsIgnoreCase("")) {
                        offlineDictonaryLists.get(i).setSelectedDataBased(false);
                    } else if (download.equalsIgnoreCase(lng)) {
                        offlineDictonaryLists.get(i).setSelectedDataBased(true);
                    } else {
                        offlineDictonaryLists.get(i).setSelectedDataBased(false);
                    }
                }
            }


            rvOfflineDictonary.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);

            // A new adapter is built on each successful response instead of notifying the old one.
            // The activity registers as its click listener, so taps arrive at DicClickValue.
            offlineDictonaryAdapter = new OfflineDictonaryAdapter(activity, offlineDictonaryLists);
            offlineDictonaryAdapter.RegisterInterface(OfflineDictionaryActivity.this);
            rvOfflineDictonary.setAdapter(offlineDictonaryAdapter);
        }
        // Called with true only when the server returned an empty data list. The list is then
        // hidden and the empty text shown.
        if (is_List_Empty) {

            rvOfflineDictonary.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }//end


    /*Click Events */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        public void onClick(View view) {
            switch (view.getId()) {

                // Swaps the gift icon to the blast animation, shows an interstitial, then restores
                // the looping animation in the ad callback.
                case R.id.ivGifts:
                    ivGifts.setBackgroundResource(R.drawable.blast_anim);
                    AnimationDrawable frameAnimation1 = (AnimationDrawable) ivGifts.getBackground();
                    frameAnimation1.start();

                    AllInterstitialNewAd.getInstance().displayInterstitial(activity,Constants.atl_int_slc_dic_AccountType, Constants.atl_int_slc_dic_Id, Constants.atl_int_slc_dic_AccountNo, new AllInterstitialNewAd.MyCallback() {
                        @Override
                        public void callbackCall(String is_success) {
                            Log.e("is Suc==>", is_success + "");

                            // The 750 ms delay lets the blast animation play before the icon
                            // returns to the filling animation.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ivGifts.clearAnimation();
                                    ivGifts.setBackgroundResource(R.drawable.animation_list_filling);
                                    AnimationDrawable frameAnimation1 = (AnimationDrawable) ivGifts.getBackground();
                                    frameAnimation1.start();

                                }
                            }, 750);
                        }
                    }, false);
                    break;
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
            }
        }
    };

    /*Registered DicName Interface */
    @Override
    public void DicClickValue(String dicName, String dicUrl) {

        DataBasedServerUlr = dicUrl;
        DataBaseedName = dicName;

        if (DataBasedServerUlr.equalsIgnoreCase("") && DataBaseedName.equalsIgnoreCase("")) {
            Constants.ShowCustomToast(activity, getString(R.string.something_went_wrong_try_agains));
        } else {
            if (Checkpermiassion()) {
                //Not Exit  then Download and go another screen

                File dir1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab/DataBased");

                // A missing folder means nothing was downloaded yet, so the download starts
                // without scanning.
                if (dir1.exists()) {
                    File[] list = dir1.listFiles();
                    String filePath = "";
                    if (list != null && list.length > 0) {
                        for (int i = 0; i < list.length; i++) {

                            isFound = false;
                            filePath = list[i].getPath();
                            String DatabaseName = list[i].getName();
                            // The text after the last dot is dropped before comparing, so
                            // "Spanish.sqlite" is compared as "Spanish" with the tapped name.
                            String OriginalName = DatabaseName.substring(0, DatabaseName.lastIndexOf('.'));

                            // On a match the loop stops, so filePath keeps the matching file's
                            // path for the log below.
                            if (DataBaseedName.equalsIgnoreCase(OriginalName)) {
                                isFound = true;
                                break;

                            }
                        }
                    }
                    //READY TO GO
                    if (isFound) {
                        // Saving the name here makes this row the selected one the next time the
                        // list is marked.
                        SharedPrefrencesData.SetLngl(Constants.IS_DATABASED_SELECT, DataBaseedName);

                        Log.e("DownloadFilePath", filePath);
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity,Constants.atl_int_slc_dic_AccountType, Constants.atl_int_slc_dic_Id, Constants.atl_int_slc_dic_AccountNo, new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String is_success) {
                                Log.e("is Suc==>", is_success + "");

                                Intent intent = new Intent(activity, OfflineTranslateActivity.class);
                                intent.putExtra(Constants.DATA_NAME, DataBaseedName);
                                // With CLEAR_TOP and NEW_TASK, and finish() right after, this list
                                // screen leaves the back stack once the translate screen opens.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            }
                        }, true);
                    } else {
                        // Download DataBased
                        mDatabaseDownloadTask = new DatabaseDownloadTask();
                        mDatabaseDownloadTask.execute();
                    }

                } else {
                    // Download DataBased
                    mDatabaseDownloadTask = new DatabaseDownloadTask();
                    mDatabaseDownloadTask.execute();
                }

            } else {
                // The 100 ms delay posts the dialog to run after the current tap handling has
                // finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSettingsDialog();
                    }
                }, 100);
            }
        }

    }//END

    /*AlertDilaog Show Permission setting mehtod */
    private void showSettingsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.ned);
        builder.setMessage(R.string.permission_msg);
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.goto_setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    //Open Setting Intent
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Request code 101 is matched in onActivityResult, where the permissions are checked
        // again.
        startActivityForResult(intent, 101);
    }

    @Override
    public void onDestroy() {

        // A running download is cancelled with interruption when the screen is destroyed, so it
        // does not keep writing after the activity is gone.
        if (mDatabaseDownloadTask != null && mDatabaseDownloadTask.getStatus() != AsyncTask.Status.FINISHED)
            mDatabaseDownloadTask.cancel(true);


        // Both dialogs are closed here so they do not stay attached to a destroyed window.
        hideProgressDialog();
        if (mProgressDialogDwnload != null) {
            mProgressDialogDwnload.dismiss();
            mProgressDialogDwnload = null;
        }

        if (llBanner != null) {
            llBanner.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            // Only the first result decides. With the request order used in onCreate, that is
            // READ_EXTERNAL_STORAGE.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //Do the stuff that requires permission...
                CallApis();

            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSettingsDialog();
                    }
                }, 100);
            }
        }
    }

    // downlaod database
    private class DatabaseDownloadTask extends AsyncTask<Context, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            // A horizontal bar from 0 to 100, filled by onProgressUpdate. It is not cancelable, so
            // the user waits for the download to end.
            mProgressDialogDwnload = new ProgressDialog(activity);
            mProgressDialogDwnload.setTitle(getString(R.string.app_name));
            mProgressDialogDwnload.setMessage("Please wait while downloading...");
            mProgressDialogDwnload.setIndeterminate(false);
            mProgressDialogDwnload.setMax(100);
            mProgressDialogDwnload.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialogDwnload.setCancelable(false);
            mProgressDialogDwnload.show();
            // Keeps the screen awake for the whole download. The flag is cleared in onPostExecute.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        @Override
        protected Boolean doInBackground(Context... contexts) {

            try {
                // Create Directory
                File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab/DataBased/");
                if (!root.exists()) {
                    root.mkdirs();
                }

                File destinationFile = new File(root, DataBaseedName + ".sqlite");
                // Rejects a name that would resolve outside the folder once made canonical. For
                // example, a name with "../" in it gives a path that no longer starts with the
                // folder path, and false is returned before any network call.
                if (!destinationFile.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    return false;
                }

                // Both the connection and each socket read time out after 5 seconds. A stalled
                // read throws and ends up in the inner catch.
                final int TIMEOUT_CONNECTION = 5000;//5sec
                final int TIMEOUT_SOCKET = 5000;//5sec
                HttpParams httpParameters = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT_CONNECTION);
                HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT_SOCKET);

                DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
                HttpGet httpget = new HttpGet(DataBasedServerUlr);
                HttpResponse response;
                InputStream inputStream = null;
                FileOutputStream destination = null;

                try {
                    response = httpclient.execute(httpget);
                    if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                        // A null result is treated like false in onPostExecute, because it uses
                        // Boolean.TRUE.equals.
                        return null;
                    } else {
                        inputStream = response.getEntity().getContent();
                        // The expected size from the response header, used only to scale progress.
                        long fileLength = response.getEntity().getContentLength();
                        destination = new FileOutputStream(destinationFile);
                        // Reads 256 bytes at a time and writes exactly the count read, so a short
                        // last read does not add stray bytes.
                        byte[] data = new byte[256];
                        long total = 0;
                        int count;
                        while ((count = inputStream.read(data)) != -1) {
                            destination.write(data, 0, count);
                            total += count;
                            // publishing the progress....
                            publishProgress((int) (total * 100 / fileLength));
                        }
                        // The output is flushed and closed before true is returned, so the file is
                        // complete when onPostExecute records it.
                        destination.flush();
                        destination.close();
                        inputStream.close();

                    }
                } catch (Exception e) {

                    // Both streams are closed before returning false, and a failure to close is
                    // ignored so the result stays false. The partial file is deleted, so a later
                    // tap does not take it for a downloaded dictionary.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException err) {
                        }
                    }
                    if (destination != null) {
                        try {
                            destination.close();
                        } catch (IOException err) {
                        }
                    }
                    destinationFile.delete();
                    return false;
                }

            } catch (Exception err) {

                // Errors before the request, such as resolving canonical paths, also end as false.
                return false;
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Skips updates once the dialog has been dismissed and set to null in onPostExecute or
            // onDestroy.
            if (mProgressDialogDwnload != null && mProgressDialogDwnload.isShowing())
                mProgressDialogDwnload.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // Nulling the field after dismissing keeps onDestroy and onProgressUpdate from using a
            // dismissed dialog.
            if (mProgressDialogDwnload != null) {
                mProgressDialogDwnload.dismiss();
                mProgressDialogDwnload = null;
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Log.e("Is Download==>", result + "");
            // Anything but true, whether false or null, takes the error toast branch below.
            if (Boolean.TRUE.equals(result)) {

                // The name is saved as selected, and the first-time flag set to "No", only when
                // the SQLite insert reports success. The success dialog is shown either way.
                boolean isInserted = mydb.insertDictionary(DataBaseedName);
                if (isInserted) {

                    SharedPrefrencesData.SetLngl(Constants.IS_DATABASED_SELECT, DataBaseedName);
                    SharedPrefrencesData.SetLngl(Constants.ISFIRST_TIME, "No");

                }
                // alert dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage(R.string.suc);
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Navigation waits for the interstitial callback, so the translate screen
                        // opens only after the ad flow reports back.
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity,Constants.atl_int_slc_dic_AccountType, Constants.atl_int_slc_dic_Id, Constants.atl_int_slc_dic_AccountNo, new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String is_success) {
                                Log.e("is Suc==>", is_success + "");

                                Intent intent = new Intent(activity, OfflineTranslateActivity.class);
                                intent.putExtra(Constants.DATA_NAME, DataBaseedName);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            }
                        },true);
                    }
                });

                builder.setCancelable(false);
                builder.show();
            } else {
                Constants.ShowCustomToast(activity, getString(R.string.something_went_wrong_try_agains));
            }
        }
    }

    /* Response Callback */
    ResponseCallback callBackDatabaseList = new ResponseCallback() {

        @Override
        public void ResponseSuccessCallBack(Object response) {
            // Only a response of type OfflineDictonary fills the list. Any other type shows an
            // alert through Utills.showAlertWithFinis.
            if (response instanceof OfflineDictonary) {
                OfflineDictonary mUrlResponse = (OfflineDictonary) response;

                // Clearing first keeps a repeated response from duplicating rows in the shared
                // list the adapter shows.
                offlineDictonaryLists.clear();
                if (mUrlResponse.getData().size() > 0) {
                    offlineDictonaryLists.addAll(mUrlResponse.getData());
                    CallGetResponse(true, false);
                } else {
                    CallGetResponse(false, true);
                }
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
            // Runs after the list or alert is handled, closing the dialog opened in
            // GetAllDectonary.
            hideProgressDialog();
        }

        @Override
        public void ResponseFailCallBack(Object response) {
            hideProgressDialog();

            // A failure that still carries an OfflineDictonary shows the server's own message. Any
            // other failure shows the generic error.
            if (response instanceof OfflineDictonary) {
                OfflineDictonary mFalseResponse = (OfflineDictonary) response;
                Utills.showAlert(activity, getString(R.string.app_name), mFalseResponse.getResponseMsg());
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }
    };

    /*Load banner and interstitial ads*/
    @Override
    protected void onResume() {
        super.onResume();

        LoadBannersAd();

        // Called on every resume with the same identifiers later used by displayInterstitial on
        // this screen.
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity,Constants.atl_int_slc_dic_AccountType, Constants.atl_int_slc_dic_Id, Constants.atl_int_slc_dic_AccountNo,true);

    }//end onResume  Method

    /*AllBannerAd Class  */
    private void LoadBannersAd() {
        // On success the banner container is emptied before the new view is added, so resumes
        // never stack banners. On failure it is just emptied.
        AllBannerAds.getInstance().BannerAds(activity,Constants.atl_bnr_slc_dic_AccountType, Constants.atl_bnr_slc_dic_AdsSize, Constants.atl_bnr_slc_dic_Id, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View bannerView) {
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(bannerView);
                }
            }

            @Override
            public void callbackCallFail(String isFail) {
                Log.e("Error banner", isFail);
                if (llBanner != null) {
                    llBanner.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {

            }
        }, Constants.atl_bnr_slc_dic_AdsNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The user is returning from the app settings screen opened by openSettings, which
        // always answers RESULT_CANCELED, so the permissions themselves are checked again.
        if (requestCode == 101) {
            // Granting here loads the list, just as in onCreate and onRequestPermissionsResult. A
            // refusal is only logged, and the list stays unloaded.
            if (Checkpermiassion()) {
                Log.e("Permission Grant==>", "Ok");

                CallApis();

            } else {
                Log.e("Permission Denice==>", "YEsd");
            }
        }
    }
}
