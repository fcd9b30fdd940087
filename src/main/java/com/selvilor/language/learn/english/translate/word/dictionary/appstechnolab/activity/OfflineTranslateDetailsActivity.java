/*
 * Shows one dictionary entry and lets the user hear the word spoken in UK English. The word and a
 * comma-separated description come from the launching intent: the word becomes the title, and each
 * piece of the description becomes one list row. The speak button keeps a tap count through
 * SharedPrefrencesData, and when that count reaches 3 it speaks inside an interstitial callback
 * instead of speaking straight away. onResume loads a banner into llBanner and prepares the
 * interstitial, and onDestroy releases the speech engine and clears the banner container.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.TranslateDetailsAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;

import java.util.Locale;

/**
 * Implements the adapter's ClickDicto callback so that rows can report a tapped value back to this
 * screen.
 */
public class OfflineTranslateDetailsActivity extends AppCompatActivity implements TranslateDetailsAdapter.ClickDicto {

    private TranslateDetailsAdapter translateDetailsAdapter;
    private RecyclerView rvDetails;
    private Activity activity;
    private LinearLayout llBanner;
    private TextView tvEmpty, tvTitle;
    private ImageButton ibtnBack;
    private ImageView ivSpeakFrom;

    /**
     * SpeakWord holds the intent title and is the text both speak paths trim and speak, while
     * Description holds the comma-separated meanings that feed the list.
     */
    private String SpeakWord = "", Description;

    /**
     * Created in onCreate and released in onDestroy, so the click handler relies on it existing
     * for the whole visible life of the screen.
     */
    private TextToSpeech tvSpeech;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_translate_details);
        activity = OfflineTranslateDetailsActivity.this;
        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        ivSpeakFrom = (ImageView) findViewById(R.id.ivSpeakFrom);
        rvDetails = (RecyclerView) findViewById(R.id.rvDetails);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        llBanner = (LinearLayout) findViewById(R.id.llBanner);

        ibtnBack.setOnClickListener(OnClick);
        ivSpeakFrom.setOnClickListener(OnClick);
        rvDetails.setLayoutManager(new LinearLayoutManager(activity));
        rvDetails.setItemAnimator(new DefaultItemAnimator());
        rvDetails.setHasFixedSize(true);

        // The engine initialises asynchronously, so the locale is set inside onInit and only when
        // the status is not ERROR.
        tvSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tvSpeech.setLanguage(Locale.UK);
                }
            }
        });
        Intent i = getIntent();
        if (i != null) {
            SpeakWord = i.getStringExtra(Constants.TITLE);
            Description = i.getStringExtra(Constants.TITLE_DEC);
            tvTitle.setText(SpeakWord);
            // Splitting keeps any spaces after the commas, so "big, large" gives the rows "big"
            // and " large".
            String[] splitStr = Description.split(",");
            if (splitStr != null && splitStr.length > 0) {
                tvEmpty.setVisibility(View.GONE);
                rvDetails.setVisibility(View.VISIBLE);
                translateDetailsAdapter = new TranslateDetailsAdapter(activity, splitStr);
                // Registered before the adapter is attached, so row taps reach DicClickValue from
                // the start.
                translateDetailsAdapter.RegisterInterface(OfflineTranslateDetailsActivity.this);
                rvDetails.setAdapter(translateDetailsAdapter);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                rvDetails.setVisibility(View.GONE);
            }
        }
    }

    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.ivSpeakFrom:

                    // Worked trace: a stored 1 becomes 2 and speaks directly, while a stored 2
                    // becomes 3, takes the ad path, and stores 1 afterwards.
                    int finalCount = SharedPrefrencesData.getInteger("SpeakFromm");
                    finalCount = finalCount + 1;

                    // Every third tap shows an interstitial before speaking
                    if (finalCount == 3) {
                        // The word is spoken inside the callback rather than right away, and that
                        // callback speaks no matter which isSuccess string it receives.
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_dic_AccountType, Constants.atl_int_slc_dic_Id, Constants.atl_int_slc_dic_AccountNo, new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String isSuccess) {
                                Log.e("is Suc==>", isSuccess);
                                String speaketxt = SpeakWord.trim();
                                if (Utills.isEmpty(speaketxt)) {
                                    Constants.ShowCustomToast(activity, getString(R.string.enter_some_word));
                                } else {
                                    // QUEUE_FLUSH drops any utterance still queued or playing, so
                                    // repeated taps restart the word instead of stacking copies.
                                    tvSpeech.speak(speaketxt, TextToSpeech.QUEUE_FLUSH, null);
                                }
                            }
                        }, true);
                        finalCount = 1;
                    } else {

                        String speaketxt = SpeakWord.trim();
                        if (Utills.isEmpty(speaketxt)) {
                            Constants.ShowCustomToast(activity, getString(R.string.enter_some_word));
                        } else {
                            tvSpeech.speak(speaketxt, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }

                    // Saved after both branches, so the count is updated whether or not the ad
                    // path ran.
                    SharedPrefrencesData.setInteger("SpeakFromm", finalCount);
                    break;
            }
        }
    };

    @Override
    public void DicClickValue(String mDicValue) {
        Log.e("Value==>", mDicValue);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any speech still playing once the screen is gone, and releases the engine.
        tvSpeech.stop();
        tvSpeech.shutdown();
        // Clears whatever banner view the load callback added to the container.
        if (llBanner != null)
            llBanner.removeAllViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested again and the interstitial is prepared
        // again, using the same three constants that displayInterstitial later passes, each time
        // the screen returns to the foreground.
        LoadBannersAd();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_dic_AccountType, Constants.atl_int_slc_dic_Id, Constants.atl_int_slc_dic_AccountNo, true);

    }

    /**
     * On success the old banner is cleared before the new view is added, so the container never
     * holds two banners; on failure it is only cleared; close is ignored. Each branch checks
     * llBanner for null before touching it.
     */
    private void LoadBannersAd() {

        AllBannerAds.getInstance()
                .BannerAds(activity, Constants.atl_bnr_slc_dic_AccountType, Constants.atl_bnr_slc_dic_AdsSize, Constants.atl_bnr_slc_dic_Id, new AllBannerAds.MyCallback() {
                    @Override
                    public void callbackCallSuccess(View bannerAds) {
                        if (llBanner != null) {
                            llBanner.removeAllViews();
                            llBanner.addView(bannerAds);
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


}
