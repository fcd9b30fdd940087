/*
 * Lets the user search a downloaded offline dictionary. The dictionary is a SQLite file under the
 * app's external storage folder, and its rows are loaded into memory on a background AsyncTask.
 * onCreate reads the database name from the launching intent and starts LoadDataBasedTask. That
 * task checks storage permissions and then calls OpenDataBasedWrite, which fills
 * offLineTranslates. Each text change, typed or filled in from speech input, runs filter over that
 * shared list and rebuilds the RecyclerView adapter. Tapping a row shows an interstitial ad before
 * the details screen opens, and banner and interstitial ads are reloaded on every resume.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.OfflineTranslateAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.OffLineTranslate;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The adapter calls back into DicClickValue because filter registers this activity with each
 * adapter it creates.
 */
public class OfflineTranslateActivity extends BaseActivity implements OfflineTranslateAdapter.ClickDicto {
    private Activity activity;
    private LinearLayout llSelectLanguage, llBanner;
    private ImageButton ibtnBack;
    private EditText edtEnterWord;
    private ImageView ivSearch, ivMicroPhone, ivMoreApps;
    private RecyclerView rvData;
    private TextView tvEmpty, tvFromLanguage, tvToLanguage;
    private OfflineTranslateAdapter offlineTranslateAdapter;
    private ArrayList<OffLineTranslate> offLineTranslates;
    private ArrayList<OffLineTranslate> offLineTranslatesFilter;
    private boolean isFound = false;
    /**
     * DownloadPathName and DownloadFilePath are overwritten for each file scanned, so after a
     * match they describe the matched file. DataBaseedName comes from the intent extra and is the
     * name the files are compared against.
     */
    private String DownloadPathName = "", DownloadFilePath = "", DataBaseedName = "";
    private SQLiteDatabase dbDictionary;
    private final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * Kept so onDestroy can cancel the load if it is still running.
     */
    private AsyncTask mMyTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_translate);
        activity = OfflineTranslateActivity.this;
        offLineTranslates = new ArrayList<>();
        offLineTranslatesFilter = new ArrayList<>();
        llSelectLanguage = findViewById(R.id.llSelectLanguage);
        ibtnBack = findViewById(R.id.ibtnBack);
        edtEnterWord = findViewById(R.id.edtEnterWord);
        ivSearch = findViewById(R.id.ivSearch);
        ivMicroPhone = findViewById(R.id.ivMicroPhone);
        rvData = findViewById(R.id.rvData);
        tvEmpty = findViewById(R.id.tvEmpty);
        tvFromLanguage = findViewById(R.id.tvFromLanguage);
        tvToLanguage = findViewById(R.id.tvToLanguage);
        llBanner = findViewById(R.id.llBanner);
        ivMoreApps = findViewById(R.id.ivMoreApps);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        ivMoreApps.startAnimation(animation);
        ibtnBack.setOnClickListener(OnClick);
        llSelectLanguage.setOnClickListener(OnClick);
        ivSearch.setOnClickListener(OnClick);
        ivMicroPhone.setOnClickListener(OnClick);
        ivMoreApps.setOnClickListener(OnClick);
        rvData.setLayoutManager(new LinearLayoutManager(activity));
        rvData.setItemAnimator(new DefaultItemAnimator());
        rvData.setHasFixedSize(true);
        Intent intent = getIntent();
        if (intent != null) {
            DataBaseedName = intent.getStringExtra(Constants.DATA_NAME);
            // The thread pool executor runs this load in parallel instead of waiting behind other
            // AsyncTasks on the default serial executor.
            mMyTask = new LoadDataBasedTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            tvFromLanguage.setText(DataBaseedName);
        }
        edtEnterWord.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Trimming means text that is only spaces reaches filter as an empty string, which
                // clears the results.
                String text = edtEnterWord.getText().toString().trim().toLowerCase(Locale.getDefault());
                filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * One listener serves every clickable view and picks the action by view id.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.llSelectLanguage:
                    Intent intent = new Intent(activity, OfflineDictionaryActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ivMicroPhone:
                    try {
                        promptSpeechInput();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.ivMoreApps:
                    // Cycles through the developer list one entry per click. With 3 entries and
                    // IndexMore at -1, clicks pick entries 0, 1 and 2. At 2 the index is reset to
                    // -1, so the fourth click picks entry 0 again.
                    if (Constants.ArrayDeveloper.size() > 0) {
                        Constants.IndexMore++;
                        if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                            Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            if (Constants.IndexMore >= Constants.ArrayDeveloper.size() - 1) {
                                Constants.IndexMore = -1;
                            }
                        } else {
                            Constants.IndexMore = -1;
                            Constants.IndexMore++;
                            if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                                Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            }
                        }
                    }
                    // A stored name equal to the literal placeholder is replaced by the name from
                    // string resources before the store URL is built.
                    if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name"))
                        Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                    try {
                        // The developer name is appended straight to the base URL, and if no app
                        // can open the link, the exception is only logged.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.ned);
        builder.setMessage(R.string.permission_msg);
        // The user must pick one of the buttons. Tapping outside the dialog does not dismiss it.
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

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Request code 101 is matched in onActivityResult, which only logs it. The dictionary is
        // not reloaded on return from settings.
        startActivityForResult(intent, 101);
    }

    /**
     * Returns true only when both external storage read and write are granted to this package.
     */
    private boolean Checkpermiassion() {
        PackageManager packageManager = activity.getPackageManager();
        int perm1 = packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getPackageName());
        int perm2 = packageManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, activity.getPackageName());
        return (perm1 == PackageManager.PERMISSION_GRANTED
                && perm2 == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Keeps the rows whose getToWord contains the query, ignoring case. For example, "ap" keeps
     * "Apple" and "Grape" but not "Pear". An empty query leaves the filtered list empty, so the
     * empty text is shown. A new adapter is built on each call.
     */
    public void filter(String charText) {
        // The untouched query is kept to test for emptiness, while the lowercased copy is used for
        // matching.
        String isCheackBlanck = charText;
        charText = charText.toLowerCase(Locale.getDefault());
        offLineTranslatesFilter.clear();
        for (int i = 0; i < offLineTranslates.size(); i++) {
            String Vaue = offLineTranslates.get(i).getToWord();
            // This test sits inside the loop, so with an empty query the first pass clears the
            // results and stops the scan.
            if (isCheackBlanck.length() == 0) {
                offLineTranslatesFilter.clear();
                Log.e("Is Spaccwe==>", "Yes");
                break;
            } else if (Vaue.toLowerCase(Locale.getDefault()).contains(charText)) {
                offLineTranslatesFilter.add(offLineTranslates.get(i));
            }
        }
        if (offLineTranslatesFilter.size() > 0) {
            rvData.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            offlineTranslateAdapter = new OfflineTranslateAdapter(activity, offLineTranslatesFilter);
            offlineTranslateAdapter.RegisterInterface(this);
            rvData.setAdapter(offlineTranslateAdapter);
        } else {
            rvData.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    // Finds the downloaded database named like DataBaseedName and loads its dictionary rows
    private void OpenDataBasedWrite() {
        offLineTranslates.clear();
        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/Android/data/com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab/DataBased/");
        // With no folder, or an empty one, the empty text is shown and no toast appears.
        if (root.isDirectory()) {
            File[] files = root.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    // isFound is reset for each file, and break stops the loop on the first match.
                    // The path fields therefore stay on the matching file.
                    isFound = false;
                    DownloadFilePath = files[i].getPath();
                    DownloadPathName = files[i].getName();
                    // Strips the extension so that "Hindi.db" compares as "Hindi", ignoring case.
                    // A name with no dot makes lastIndexOf return -1, so substring throws and the
                    // load ends in doInBackground's catch.
                    String full = DownloadPathName.substring(0, DownloadPathName.lastIndexOf('.'));
                    if (DataBaseedName.equalsIgnoreCase(full)) {
                        isFound = true;
                        break;
                    }
                }
                if (isFound) {
                    dbDictionary = getWritableDatabase(DownloadFilePath);
                    // Columns are read by position: 0 is a numeric id stored as text, 1 and 2 are
                    // the two text fields.
                    Cursor cursor = dbDictionary.rawQuery("SELECT  * FROM dictionary", null);
                    if (cursor != null) {
                        // getCount fixes the number of rows, and each moveToNext advances to the
                        // next row before it is read.
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToNext();
                            int id = Integer.parseInt(cursor.getString(0));
                            String word = cursor.getString(1);
                            String dec = cursor.getString(2);
                            // A row is skipped only when Utills.isEmpty reports both text columns
                            // as empty. A row with one of them filled is kept.
                            if (Utills.isEmpty(word) && Utills.isEmpty(dec)) {
                                Log.e("Is Empty==>", "Yes");
                            } else {
                                offLineTranslates.add(new OffLineTranslate(id, word, dec));
                            }
                        }
                        cursor.close();
                    }
                    // The rows now live in offLineTranslates, so the database is closed right
                    // after reading.
                    dbDictionary.close();
                    // Only visibility changes here. The list gets its adapter once filter runs on
                    // typed text.
                    showRows(offLineTranslates.size() > 0);
                } else {
                    // This runs on the load task's worker thread; a toast needs the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Constants.ShowCustomToast(activity, getString(R.string.unable));
                        }
                    });
                }
            } else {
                showRows(false);
            }
        } else {
            showRows(false);
        }
    }

    /**
     * Shows the list or the empty text. The load calls this from its worker thread, so the views
     * change on the main thread.
     */
    private void showRows(final boolean hasRows) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rvData.setVisibility(hasRows ? View.VISIBLE : View.GONE);
                tvEmpty.setVisibility(hasRows ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Showing google speech input dialog
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The flags do not include OPEN_READONLY, so the file opens read-write, without localized
     * collators. The method is synchronized on the activity.
     */
    public synchronized SQLiteDatabase getWritableDatabase(String DataBasedPath) {
        return SQLiteDatabase.openDatabase(DataBasedPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }


    @Override
    public void DicClickValue(final String toWord, final String fromWord) {
        Log.e("Lng==>", toWord);
        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_dic_AccountType, Constants.atl_int_slc_dic_Id, Constants.atl_int_slc_dic_AccountNo, new AllInterstitialNewAd.MyCallback() {
            @Override
            public void callbackCall(String isSucess) {
                Log.e("is Suc==>", isSucess);
                Intent intent = new Intent(activity, OfflineTranslateDetailsActivity.class);
                intent.putExtra(Constants.TITLE, toWord);
                intent.putExtra(Constants.TITLE_DEC, fromWord);
                startActivity(intent);
            }
        }, true);
    }

    /**
     * Receiving speech input
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled recognition or a missing intent leaves the search text unchanged.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognised phrase is used. Setting the text fires the
                    // TextWatcher, which runs filter on it.
                    edtEnterWord.setText(result.get(0));
                    // An interstitial is shown after speech input as well. Its callback only logs,
                    // and the false flag differs from the row-click call.
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_dic_AccountType, Constants.atl_int_slc_dic_Id, Constants.atl_int_slc_dic_AccountNo, new AllInterstitialNewAd.MyCallback() {
                        @Override
                        public void callbackCall(String isSucess) {
                            Log.e("is Suc==>", isSucess);
                        }
                    }, false);
                }
                break;
            }
            case 101: {
                Log.e("Speak==>", "Yes");
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Banner and interstitial are requested again on every resume, not only on first creation.
        LoadBannersAd();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_dic_AccountType, Constants.atl_int_slc_dic_Id, Constants.atl_int_slc_dic_AccountNo, true);
    }

    private void LoadBannersAd() {
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_bnr_slc_dic_AccountType, Constants.atl_bnr_slc_dic_AdsSize, Constants.atl_bnr_slc_dic_Id, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View adsView) {
                // On success the banner container is emptied first, so repeated resumes leave one
                // ad view instead of stacking them.
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(adsView);
                }
            }

            @Override
            public void callbackCallFail(String error) {
                Log.e("Error banner", error);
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
    protected void onDestroy() {
        super.onDestroy();
        if (llBanner != null) {
            llBanner.removeAllViews();
        }

        try {
            // Only a task in the RUNNING state is cancelled, and true lets AsyncTask interrupt the
            // worker thread.
            if (mMyTask != null && mMyTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                mMyTask.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class LoadDataBasedTask extends AsyncTask<String, String, String> {
        /**
         * Runs on the main thread before doInBackground, so the progress dialog is up while the
         * file is read.
         */
        protected void onPreExecute() {
            ShowProgressDialog(activity, getString(R.string.please_wait));
            Log.e("ByterArrayCompeted", "Start");
            super.onPreExecute();
        }

        /**
         * Runs on the main thread after doInBackground returns, and is where the progress dialog
         * is hidden.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            hideProgressDialog();
            // The result is one of the two strings returned by doInBackground. A failed load is
            // told with the unable toast.
            if (result.equalsIgnoreCase("true")) {
                Log.e("dddddddddddddddd", "dddddddddddddddd");
            } else {
                Log.e("dddddddddddddddd", "Fassssss");
                Constants.ShowCustomToast(activity, getString(R.string.unable));
            }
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

        protected String doInBackground(String... urls) {
            try {
                // When permission is missing, no data is loaded and "true" is still returned. The
                // user sees the settings dialog rather than the unable toast.
                if (Checkpermiassion()) {
                    OpenDataBasedWrite();
                } else {
                    // The dialog has to be shown from the main thread
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The 100 ms delay posts the dialog to the main looper a moment after the
                    // worker thread reaches this point.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSettingsDialog();
                        }
                    }, 100);
                }
                // "true" means only that no exception was thrown. A database that was not found is
                // reported by the toast inside OpenDataBasedWrite.
                return "true";
            } catch (Exception e) {
                hideProgressDialog();
                e.printStackTrace();
            }
            // Reached only through the catch. onPostExecute then shows the unable toast.
            return "false";
        }
    }
}
