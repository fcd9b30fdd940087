/*
 * Shows saved words and sentences in two tabs backed by SaveWordFragment and SaveSentenceFragment,
 * with no network request and no arguments passed to the fragments. On each onResume it creates
 * the static tvSpeech engine and the Constants speech, and it releases both in onPause. It also
 * loads a banner into llBanner on resume and clears it on destroy. Each resume also calls the
 * interstitial helper with the atl_int_slc_lsn constants.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.ViewPagerAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.fragment.SaveSentenceFragment;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.fragment.SaveWordFragment;

import java.util.Locale;

public class LearningWordSentenceSaveActivity extends AppCompatActivity {
    private Activity activity;
    private ImageButton ibtnBack;
    private RelativeLayout loutMain;
    private TextView textNoData;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout llBanner;
    /**
     * Public and static; replaced on every resume and shut down on every pause, so a reference
     * taken earlier may point at an engine that is already shut down.
     */
    public static TextToSpeech tvSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_word_sentence_save);
        activity = this;
        initView();
    }

    private void initView() {
        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        loutMain = (RelativeLayout) findViewById(R.id.loutMain);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        textNoData = (TextView) findViewById(R.id.textNoData);
        llBanner = (LinearLayout) findViewById(R.id.llBanner);
        ibtnBack.setOnClickListener(OnClick);

        // The tabs are built during onCreate because nothing here waits on a response.
        setTabandPage();
    }

    View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;

            }
        }
    };

    private void setTabandPage() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupViewPager has already set the adapter, which setupWithViewPager needs in order to
        // create tabs titled from it.
        tabLayout.setupWithViewPager(viewPager);
    }
    @Override
    protected void onPause() {

        Constants.releasSpeech();
        // stop halts any speech in progress before shutdown releases the engine; the null check
        // covers a pause before the first resume has assigned it.
        if(tvSpeech!=null){
            tvSpeech.stop();
            tvSpeech.shutdown();
        }
        super.onPause();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), "helllo");
        SaveWordFragment wordFragment=new SaveWordFragment();
        SaveSentenceFragment sentenceFragment=new SaveSentenceFragment();
        // Tabs follow the order of the addFragment calls, Word then Sentence.
        adapter.addFragment(wordFragment,"Word");
        adapter.addFragment(sentenceFragment,"Sentence");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(llBanner!=null){
            llBanner.removeAllViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new engine is built on each resume because onPause shut the previous one down; unless
        // onInit reports ERROR, the language is set to the device's default locale.
        tvSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status!= TextToSpeech.ERROR){
                    tvSpeech.setLanguage(Locale.getDefault());
                }
            }
        });

        Constants.initSpeech(activity,"");

        LoadBannersAd();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity,Constants.atl_int_slc_lsn_AccountType,Constants.atl_int_slc_lsn_Id,Constants.atl_int_slc_lsn_AccountNo,true);


    }

    private void LoadBannersAd() {
        // Uses the atl_bnr_slc_lsn constants. Success replaces any existing child of llBanner with
        // the delivered view, and failure empties the container.
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_bnr_slc_lsn_AccountType, Constants.atl_bnr_slc_lsn_AdsSize, Constants.atl_bnr_slc_lsn_Id, new AllBannerAds.MyCallback() {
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
        }, Constants.atl_bnr_slc_lsn_AdsNo);

    }
}
