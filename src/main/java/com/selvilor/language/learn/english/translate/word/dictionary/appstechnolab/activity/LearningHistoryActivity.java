/*
 * Hosts the learning history as two tabs in one ViewPager, and the TabLayout takes its tab titles
 * from ViewPagerAdapter.getPageTitle. The shared speech engine in Constants is started on every
 * resume and released on every pause, so it exists only while this screen is in front. The banner
 * and the interstitial set-up use the same slc_lrn placement as the conversation list.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.ViewPagerAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.fragment.HistorySentenceFragment;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.fragment.HistoryWordFragment;

/**
 * Shows the learning history in Word and Sentence tabs. Each fragment pages its own list from the
 * server.
 */
public class LearningHistoryActivity extends AppCompatActivity {
    private Activity activity;
    private ImageButton ibtnBack;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout llBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_history);
        activity = this;
        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        llBanner = (LinearLayout) findViewById(R.id.llBanner);
        ibtnBack.setOnClickListener(OnClick);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager, which builds its tabs from the
        // adapter's pages and titles.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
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

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), "helllo");
        // Pages are added in tab order, so position 0 is Word and position 1 is Sentence.
        adapter.addFragment(new HistoryWordFragment(), "Word");
        adapter.addFragment(new HistorySentenceFragment(), "Sentence");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rows speak through Constants.speaking, which needs this set-up.
        Constants.initSpeech(activity, "");
        // Runs on every resume, so the banner is requested again each time the screen returns.
        LoadBannersAd();
        // Same ids as the interstitial the rows show before the detail screen.
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_lrn_AccountType, Constants.atl_int_slc_lrn_Id, Constants.atl_int_slc_lrn_AccountNo, true);
    }

    @Override
    protected void onPause() {
        // Released before super.onPause so that speech stops as the screen leaves the front;
        // onResume later starts a fresh engine with empty text, which speaks nothing.
        Constants.releasSpeech();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (llBanner != null) {
            // Drops the ad view still held by the container.
            llBanner.removeAllViews();
        }
    }

    private void LoadBannersAd() {
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_bnr_slc_lrn_AccountType, Constants.atl_bnr_slc_lrn_AdsSize, Constants.atl_bnr_slc_lrn_Id, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View adView) {
                if (llBanner != null) {
                    // Emptying first keeps a single banner in the container, since each resume
                    // loads another.
                    llBanner.removeAllViews();
                    llBanner.addView(adView);
                }
            }

            @Override
            public void callbackCallFail(String error) {
                // On failure the error is logged and the container is emptied, so no old banner
                // remains.
                Log.e("Error banner", error);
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
