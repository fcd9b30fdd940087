/*
 * Fetches a word and sentence list from the server and shows it in two tabs, while also managing a
 * text-to-speech engine, a banner and an interstitial. onCreate wires the views and starts the
 * request only when a network check passes. The response callback fills wordsent and builds the
 * pager only when the list is non-empty. The static tvSpeechWS engine is created in each onResume
 * and stopped and shut down in onPause, and also before leaving for the saved or history screen.
 * Those two screens are opened from the interstitial callback.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.ViewPagerAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ApiClient;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ResponseCallback;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.fragment.SentenceFragment;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.fragment.WordFragment;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.WordSentenceModel;

import java.util.ArrayList;
import java.util.Locale;

public class LearningWordSentenceActivity extends BaseActivity {

    private Activity activity;
    private ImageButton ibtnBack;
    private RelativeLayout loutMain, loutHistory, rlDisplay;
    private TextView textNoData;
    private ImageView ivBack, ivMenuImage;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout llBanner;
    /**
     * Public and static, and replaced on every resume and shut down on every pause, so a reference
     * taken earlier may point at an engine that is already shut down.
     */
    public static TextToSpeech tvSpeechWS;
    /**
     * Created empty in onCreate before initView so the response callback can append to it; the
     * same list is later handed to both fragments.
     */
    private ArrayList<WordSentenceModel.DataModel> wordsent;
    private TextView textActTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_word_sentence);
        activity = this;
        wordsent = new ArrayList<>();
        initView();
    }

    private void initView() {
        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        loutMain = (RelativeLayout) findViewById(R.id.loutMain);
        textNoData = (TextView) findViewById(R.id.textNoData);
        loutHistory = (RelativeLayout) findViewById(R.id.loutHistory);
        ivMenuImage = (ImageView) findViewById(R.id.ivMenuImage);
        // The menu image shows a save icon, and tapping it leads to the saved words and sentences
        // screen.
        ivMenuImage.setImageResource(R.drawable.ic_save);
        rlDisplay = (RelativeLayout) findViewById(R.id.rlDisplay);
        llBanner = (LinearLayout) findViewById(R.id.llBanner);
        ibtnBack.setOnClickListener(OnClick);
        loutHistory.setOnClickListener(OnClick);
        ivMenuImage.setOnClickListener(OnClick);
        // Without a network the request is skipped, so no tabs are built and rlDisplay and
        // textNoData keep whatever visibility the layout gives them.
        if (Utills.isNetworkAvailable(activity, true, true)) {
            CallWordSent();

        }
    }

    View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {


                case R.id.ivMenuImage:

                    // Speech is stopped and the engine shut down before the ad, so nothing keeps
                    // speaking under it; onResume creates a new engine when this screen comes
                    // back.
                    if (tvSpeechWS != null) {
                        tvSpeechWS.stop();
                        tvSpeechWS.shutdown();
                    }
                    // The saved screen is started only inside callbackCall, so opening it depends
                    // on the ad helper calling back.
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_ws_AccountType, Constants.atl_int_ws_Id, Constants.atl_int_ws_AccountNo, new AllInterstitialNewAd.MyCallback() {
                        @Override
                        public void callbackCall(String currentAds) {

                            Log.e("is Suc==>", currentAds);

                            Intent mainIntent = new Intent(activity, LearningWordSentenceSaveActivity.class);
                            startActivity(mainIntent);

                        }
                    }, true);

                    break;
                // Same sequence as the save icon, with the same ad constants, but the target is
                // the history screen.
                case R.id.loutHistory:
                if (tvSpeechWS != null) {
                    tvSpeechWS.stop();
                    tvSpeechWS.shutdown();
                }

                AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_ws_AccountType, Constants.atl_int_ws_Id, Constants.atl_int_ws_AccountNo, new AllInterstitialNewAd.MyCallback() {
                    @Override
                    public void callbackCall(String currentAds) {

                        Log.e("is Suc==>", currentAds);

                        Intent mainIntent = new Intent(activity, LearningHistoryActivity.class);
                        startActivity(mainIntent);

                    }
                }, true);

                break;
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
            }
        }
    };

    private void CallWordSent() {
        // Both callback methods hide this dialog first, so every success or failure path closes
        // it.
        ShowProgressDialog(activity, getString(R.string.please_wait));
        ApiClient apiClient = new ApiClient(null, getString(R.string.lbl_MoreApps));
        // The last argument is produced at runtime by ApiClient.decrypttion from the fixed string,
        // and the result is delivered to CallBackWordSentance.
        apiClient.getWordSent(CallBackWordSentance, ApiClient.decrypttion("4BCxl144rGnvc72iDG/yTZuRpICqLlBesvtaGw4CJuKMmgm3ivZoY0vV2+DE6Jnsf3w+HPvEbHfsMdjvCpQf3Q=="));
    }

    ResponseCallback CallBackWordSentance = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object response) {
            hideProgressDialog();
            // A success response of any other type is treated like an error and shown with the
            // generic message.
            if (response instanceof WordSentenceModel) {
                WordSentenceModel wordSentenceModel = (WordSentenceModel) response;
                // Status 1 is the only value accepted as success; any other status shows the
                // server's message through showAlertWithFinis.
                if (wordSentenceModel.getStatus() == 1) {
                    // addAll appends, but the request is made only from onCreate, so the list
                    // holds a single response per activity instance.
                    wordsent.addAll(wordSentenceModel.getData());

                    // An empty data list shows textNoData instead of the pager, and setTabandPage
                    // is never called.
                    if (wordsent.size() > 0) {

                        rlDisplay.setVisibility(View.VISIBLE);
                        textNoData.setVisibility(View.GONE);
                        setTabandPage();
                    } else {
                        rlDisplay.setVisibility(View.GONE);
                        textNoData.setVisibility(View.VISIBLE);

                    }
                } else {
                    Utills.showAlertWithFinis(activity, getString(R.string.app_name), wordSentenceModel.getMessage(), true);
                }
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }

        }

        @Override
        public void ResponseFailCallBack(Object response) {
            hideProgressDialog();
            // A failure that carries a WordSentenceModel shows its message with plain showAlert.
            // Any other failure object goes through showAlertWithFinis with the generic string.
            if (response instanceof WordSentenceModel) {
                WordSentenceModel wordSentenceModel = (WordSentenceModel) response;
                Utills.showAlert(activity, getString(R.string.app_name), wordSentenceModel.getMessage());

            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }
    };

    /**
     * The adapter is set inside setupViewPager before setupWithViewPager, so the tab layout can
     * take its titles from it; this runs only once data has arrived.
     */
    private void setTabandPage() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Tabs follow the order of the addFragment calls, Word first and Sentence second.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), "helllo");

        WordFragment wordFragment = new WordFragment();
        SentenceFragment sentenceFragment = new SentenceFragment();
        // One Bundle holding the same wordsent list under "data" is set as the arguments of both
        // fragments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", wordsent);
        wordFragment.setArguments(bundle);
        sentenceFragment.setArguments(bundle);
        adapter.addFragment(wordFragment, "Word");
        adapter.addFragment(sentenceFragment, "Sentence");
        viewPager.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // llBanner is found in initView, so the check only matters if the layout lacks it;
        // clearing drops the ad view added by the banner callback.
        if (llBanner != null) {
            llBanner.removeAllViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onInit reports the engine status later, and unless it is ERROR the language is set to
        // the device's default locale.
        tvSpeechWS = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tvSpeechWS.setLanguage(Locale.getDefault());
                }
            }
        });
        // Paired with Constants.releasSpeech in onPause, so this speech setup is redone on every
        // resume.
        Constants.initSpeech(activity, "");
        // Called with the atl_int_ws constants that both the save icon and history taps pass to
        // displayInterstitial.
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_ws_AccountType, Constants.atl_int_ws_Id, Constants.atl_int_ws_AccountNo, true);
        LoadBannersAd();
        Log.e("On Resume call==>", "Ws");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Both speech resources are released before the super call, mirroring onResume, so nothing
        // speaks while the screen is paused.
        Constants.releasSpeech();
        if (tvSpeechWS != null) {
            tvSpeechWS.stop();
            tvSpeechWS.shutdown();
        }
        super.onPause();
    }

    /**
     * Uses the atl_bnr_slc_lrn constants. Success replaces any existing child of llBanner with the
     * delivered view, so repeated resumes never stack banners, and failure empties the container.
     */
    private void LoadBannersAd() {
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_bnr_slc_lrn_AccountType, Constants.atl_bnr_slc_lrn_AdsSize, Constants.atl_bnr_slc_lrn_Id, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View currentAds) {
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(currentAds);
                }
            }

            @Override
            public void callbackCallFail(String currentAds) {
                Log.e("Error banner", currentAds);
                if (llBanner != null) {
                    llBanner.removeAllViews();

                }
            }

            @Override
            public void callbackCallClose() {

            }
        }, Constants.atl_bnr_slc_lrn_AdsNo);

    }
}
