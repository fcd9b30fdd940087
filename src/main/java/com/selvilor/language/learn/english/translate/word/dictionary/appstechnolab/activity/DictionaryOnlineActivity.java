/*
 * Screen that looks a word up with an online dictionary service and lists the returned word pairs.
 * Text arrives from the keyboard's Done key, the search icon or a speech recognizer result, and
 * every path goes through CallTranslateApi, which picks the direction from CheckFromLng and hands
 * callBackTranslate to ApiClient. A successful response fills a DictionaryOnlineAdapter, and
 * clicks on its rows come back through LngClickValue to be spoken. The language pair is stored in
 * SharedPrefrencesData under ONLINE_LNGF and ONLINE_LNGS; GetAndSetLanguage copies it into the
 * labels and CheckFromLng, and the flip icon swaps the two entries. onResume starts Constants'
 * speech helper and loads ads, and onPause releases the helper.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.DictionaryOnlineAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ApiClient;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ResponseCallback;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.OnlieDictonary;

import java.util.ArrayList;
import java.util.Locale;

public class DictionaryOnlineActivity extends BaseActivity implements DictionaryOnlineAdapter.ClickLng {
    private Activity activity;
    private ImageButton ibtnBack;

    private EditText edtEnterWord;
    private ImageView ivSearch, ivMicroPhone, ivFlipLanguage, ivMoreApps;
    private RecyclerView rvMainList;
    private DictionaryOnlineAdapter dictionaryOnlineAdapter;
    private TextView tvEmpty;
    /**
     * Either "English" or "Hindi", set only by GetAndSetLanguage; it chooses the query prefix in
     * CallTranslateApi and the spoken word order in LngClickValue.
     */
    private String CheckFromLng = "English";
    private TextView tvFirstLng, tvSecondLngName;
    /**
     * Engine owned by this activity; onDestroy stops it and shuts it down.
     */
    private TextToSpeech tvSpeech;
    private LinearLayout llBanner;
    /**
     * Kept as stored and passed through ApiClient.decrypttion before each request, with the query
     * suffix appended afterwards.
     */
    private String FirstUrl = "5j+bbhjd8yMp3SH28ljX7vv4xdppRmflDG5PYIUdezeFSrzZd2nEMJ0tVncfHdOsdxwBoBh6G6NySTkkneUarA==";
    /**
     * Suffix of the most recent request, overwritten by each CallTranslateApi call.
     */
    String bindWord = "";

    /**
     * Request code that pairs promptSpeechInput's startActivityForResult with the matching case in
     * onActivityResult.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;

    /**
     * Binds views and list setup, fills in default languages, then wires the shared click listener
     * and the keyboard Done action.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_online);
        activity = DictionaryOnlineActivity.this;
        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        ivSearch = (ImageView) findViewById(R.id.ivSearch);
        edtEnterWord = (EditText) findViewById(R.id.edtEnterWord);
        ivMicroPhone = (ImageView) findViewById(R.id.ivMicroPhone);
        rvMainList = (RecyclerView) findViewById(R.id.rvMainList);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        ivFlipLanguage = (ImageView) findViewById(R.id.ivFlipLanguage);
        tvFirstLng = (TextView) findViewById(R.id.tvFirstLng);
        tvSecondLngName = (TextView) findViewById(R.id.tvSecondLngName);
        llBanner = (LinearLayout) findViewById(R.id.llBanner);
        ivMoreApps = (ImageView) findViewById(R.id.ivMoreApps);

        //  Blink Animation
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        ivMoreApps.startAnimation(animation);

        rvMainList.setLayoutManager(new LinearLayoutManager(activity));
        rvMainList.setItemAnimator(new DefaultItemAnimator());
        // Rows are replaced by swapping in a new adapter per response, not by resizing the list.
        rvMainList.setHasFixedSize(true);

        tvSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                // The UK locale is applied only when initialisation did not report ERROR.
                if (status != TextToSpeech.ERROR) {
                    tvSpeech.setLanguage(Locale.UK);
                }
            }
        });

        String FISRT_LNG = SharedPrefrencesData.getLng(Constants.ONLINE_LNGF);
        String Second_LNG = SharedPrefrencesData.getLng(Constants.ONLINE_LNGS);

        // An empty stored language gets a default of English first and Hindi second. This must
        // happen before GetAndSetLanguage so that on first run the labels are filled and
        // CheckFromLng resolves to "English".
        if (FISRT_LNG.equalsIgnoreCase(""))
            SharedPrefrencesData.SetLngl(Constants.ONLINE_LNGF, getString(R.string.english));
        if (Second_LNG.equalsIgnoreCase(""))
            SharedPrefrencesData.SetLngl(Constants.ONLINE_LNGS, getString(R.string.hindi));

        GetAndSetLanguage();

        ibtnBack.setOnClickListener(OnClick);
        ivSearch.setOnClickListener(OnClick);
        ivMicroPhone.setOnClickListener(OnClick);
        ivFlipLanguage.setOnClickListener(OnClick);
        ivMoreApps.setOnClickListener(OnClick);

        edtEnterWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action is consumed. Blank text is silently ignored here, while the
                // search icon shows a toast for it.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String TxtText = edtEnterWord.getText().toString().trim();
                    if (TxtText.length() > 0)
                        CallTranslateApi(TxtText);

                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Shows the progress dialog, which either callback hides, then builds the query suffix. The
     * text is escaped: "good morning" becomes "en-hi&query=good%20morning", and "&", "#" or "+"
     * stay part of the query.
     */
    private void CallTranslateApi(String TxtText) {
        ShowProgressDialog(activity, getString(R.string.please_wait));

        // Example: with "English" stored first, the request runs English to Hindi ("en-hi"). Any
        // other first language gives "hi-en".
        if (CheckFromLng.equalsIgnoreCase("English")) {
            bindWord = "en-hi&query=" + Uri.encode(TxtText);
        } else {
            bindWord = "hi-en&query=" + Uri.encode(TxtText);
        }

        String finalURL = FirstUrl + bindWord;

        new ApiClient(null, getString(R.string.lbl_MoreApps)).getOnlieDictonary(callBackTranslate, ApiClient.decrypttion(FirstUrl) + bindWord);
        Log.e("Final Url==>", finalURL);
    }

    /**
     * Reads the stored pair and derives CheckFromLng from the first entry. Only an exact
     * case-insensitive match with R.string.english gives "English"; every other value maps to
     * "Hindi".
     */
    private void GetAndSetLanguage() {
        String FISRT_LNG = SharedPrefrencesData.getLng(Constants.ONLINE_LNGF);
        String Second_LNG = SharedPrefrencesData.getLng(Constants.ONLINE_LNGS);

        if (FISRT_LNG.equalsIgnoreCase(getString(R.string.english))) {
            CheckFromLng = "English";
        } else {
            CheckFromLng = "Hindi";
        }
        tvFirstLng.setText(FISRT_LNG);
        tvSecondLngName.setText(Second_LNG);
    }

    /**
     * Single listener shared by the back, more-apps, microphone, search and flip views, dispatched
     * on view id.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.ivMoreApps:
                    // Rotates through Constants.ArrayDeveloper across clicks. Example with three
                    // entries and IndexMore at -1: clicks give indexes 0, 1 and 2, and after index
                    // 2 IndexMore is reset to -1 so the next click returns to 0. An index already
                    // out of range falls to the else branch and restarts at 0. An empty list
                    // leaves DEVELOPER_NAME as it was.
                    if (Constants.ArrayDeveloper.size() > 0) {
                        Constants.IndexMore = Constants.IndexMore + 1;
                        if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                            Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            if (Constants.IndexMore >= Constants.ArrayDeveloper.size() - 1) {
                                Constants.IndexMore = -1;
                            }
                        } else {
                            Constants.IndexMore = -1;
                            Constants.IndexMore = Constants.IndexMore + 1;
                            if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                                Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            }
                        }
                    }
                    // The literal "developer_name" is swapped for the resource string before it is
                    // appended to the store URL.
                    if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                        Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                    }
                    try {
                        // If no installed app handles the view intent, the exception is only
                        // logged and nothing is shown.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.ivMicroPhone:
                    // promptSpeechInput handles a missing recognizer itself; this catch only logs
                    // other failures.
                    try {
                        promptSpeechInput();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.ivSearch:
                    String TxtText = edtEnterWord.getText().toString().trim();
                    if (TxtText.length() == 0)
                        Constants.ShowCustomToast(activity, getString(R.string.writing_text));
                    else {
                        CallTranslateApi(TxtText);
                    }

                    break;
                case R.id.ivFlipLanguage:
                    String FISRT_LNG = SharedPrefrencesData.getLng(Constants.ONLINE_LNGF);
                    String Second_LNG = SharedPrefrencesData.getLng(Constants.ONLINE_LNGS);

                    // Swaps the two stored languages, so "English"/"Hindi" becomes
                    // "Hindi"/"English". GetAndSetLanguage then refreshes the labels and the
                    // direction.
                    SharedPrefrencesData.SetLngl(Constants.ONLINE_LNGF, Second_LNG);
                    SharedPrefrencesData.SetLngl(Constants.ONLINE_LNGS, FISRT_LNG);

                    GetAndSetLanguage();

                    // Hides both the results and the empty message, so rows from the previous
                    // direction are not left on screen.
                    rvMainList.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Both callbacks first hide the progress dialog that CallTranslateApi showed, along with the
     * keyboard.
     */
    ResponseCallback callBackTranslate = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object responseData) {
            hideProgressDialog();
            Utills.hideKeyBoard(edtEnterWord, activity);

            if (responseData instanceof OnlieDictonary) {
                OnlieDictonary onlieDictonary = (OnlieDictonary) responseData;
                // A fresh adapter is built for each response with the current CheckFromLng and
                // this activity registered as its click receiver.
                if (onlieDictonary.getWords().size() > 0) {
                    rvMainList.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    dictionaryOnlineAdapter = new DictionaryOnlineAdapter(activity, onlieDictonary.getWords(), CheckFromLng);
                    dictionaryOnlineAdapter.RegisterInterface(DictionaryOnlineActivity.this);
                    rvMainList.setAdapter(dictionaryOnlineAdapter);
                } else {
                    rvMainList.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                // Any response that is not an OnlieDictonary is treated like a failure.
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }

        @Override
        public void ResponseFailCallBack(Object error) {
            hideProgressDialog();
            Utills.hideKeyBoard(edtEnterWord, activity);

            // Both branches show the same alert, so every failure looks alike to the user.
            if (error instanceof OnlieDictonary) {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }
    };

    /**
     * Asks for free-form recognition in the device's default locale. If no recognizer activity
     * exists, a toast is shown instead.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receiving speech input
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled or empty result is ignored. Otherwise only the first, best-ranked
                // transcription is sent to CallTranslateApi.
                if (resultCode == RESULT_OK && null != data) {
                    Utills.hideKeyBoard(edtEnterWord, activity);
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    CallTranslateApi(result.get(0));
                }
                break;
            }

        }
    }

    /**
     * Called by DictionaryOnlineAdapter for a tapped row. It speaks the pair through
     * Constants.speaking rather than tvSpeech, in the order of the current direction. Example with
     * CheckFromLng "English": "water ka matlab paani Hota hai".
     */
    @Override
    public void LngClickValue(String english, String hindi) {

        Log.e("English", english);
        Log.e("English Hindi", hindi);

        // An empty English word produces a toast and nothing is spoken.
        if (english.equalsIgnoreCase("") || english.length() == 0) {
            Constants.ShowCustomToast(activity, getString(R.string.nothin_speech));
        } else {
            if (CheckFromLng.equalsIgnoreCase("English")) {
                Constants.speaking(activity, english + " ka matlab " + hindi + " Hota hai");
            } else {
                Constants.speaking(activity, hindi + " ka matlab " + english + " Hota hai");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The speech helper is started on every resume and released in onPause, so it is active
        // only while the screen is in front.
        Constants.initSpeech(activity, "");
        LoadBannersAd();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_dic_AccountType, Constants.atl_int_slc_dic_Id,
                Constants.atl_int_slc_dic_AccountNo, true);
    }

    /**
     * Requests a banner for this screen's ad ids. On success any earlier banner is replaced; on
     * failure the container is cleared so no stale ad stays visible.
     */
    private void LoadBannersAd() {
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_bnr_slc_dic_AccountType,
                Constants.atl_bnr_slc_dic_AdsSize, Constants.atl_bnr_slc_dic_Id,
                new AllBannerAds.MyCallback() {
                    @Override
                    public void callbackCallSuccess(View view) {
                        if (llBanner != null) {
                            llBanner.removeAllViews();
                            llBanner.addView(view);
                        }
                    }

                    @Override
                    public void callbackCallFail(String Error) {
                        Log.e("Error banner", Error);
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
    protected void onPause() {
        // Released before super.onPause to match the initSpeech call in onResume.
        Constants.releasSpeech();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop ends any speech in progress before shutdown frees the engine.
        if (tvSpeech != null) {
            tvSpeech.stop();
            tvSpeech.shutdown();
        }
        if (llBanner != null) {
            llBanner.removeAllViews();
        }
    }
}
