/*
 * Shows the words of one vocabulary lesson. The title and the word list come from the extras of
 * the launching Intent, and the list is handed to LessonVocabularyDetailAdapter.
 * Constants.initSpeech runs in onCreate and Constants.releasSpeech runs in onPause. A gift icon
 * plays an idle frame animation; tapping it switches to a blast animation and shows an
 * interstitial, and the idle animation is restored from the ad callback. As on the list screen,
 * onResume reloads the banner into llBanner and repeats the interstitial call.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.LessonVocabularyDetailAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.VocabularyResponseModel;

import java.util.ArrayList;

public class LessonVocabularyDetailsActivity extends AppCompatActivity {
    private Activity activity;
    private RecyclerView rvList;
    /**
     * Holds the lesson's words as read from the "subVocabulary" extra. It is assigned once in
     * onCreate and never refilled.
     */
    private ArrayList<VocabularyResponseModel.VocabilityDataModel> subVocabularylist;
    private LinearLayout llBanner;
    private LessonVocabularyDetailAdapter lessonVocabularyDetailAdapter;
    private TextView tvEmpty, tvTitle;
    private ImageButton ibtnBack;
    private ImageView ivGifts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_vocabulary_details);
        activity = this;
        // Sets up speech with an empty string argument; the matching release is
        // Constants.releasSpeech in onPause.
        Constants.initSpeech(activity, "");
        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        llBanner = (LinearLayout) findViewById(R.id.llBanner);
        ivGifts = (ImageView) findViewById(R.id.ivGifts);


        ((AnimationDrawable)ivGifts.getBackground()).start();

        ibtnBack.setOnClickListener(OnClick);
        ivGifts.setOnClickListener(OnClick);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);
        // The "title" extra becomes the heading, and "subVocabulary" must be a serialized
        // ArrayList of VocabilityDataModel for the cast below to hold.
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            tvTitle.setText(title);
            subVocabularylist = (ArrayList<VocabularyResponseModel.VocabilityDataModel>) getIntent().getSerializableExtra("subVocabulary");
            // A non-empty list shows the RecyclerView with the adapter. An empty list shows
            // tvEmpty and hides the RecyclerView.
            if (subVocabularylist.size() > 0) {
                tvEmpty.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                lessonVocabularyDetailAdapter = new LessonVocabularyDetailAdapter(activity, subVocabularylist);
                rvList.setAdapter(lessonVocabularyDetailAdapter);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }
        }
    }

    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.ivGifts:
                    // Setting blast_anim and then reading the background again gives the new
                    // AnimationDrawable to start. The idle animation is replaced rather than
                    // stopped.
                    ivGifts.setBackgroundResource(R.drawable.blast_anim);
                    AnimationDrawable frameAnimation =
                            (AnimationDrawable) ivGifts.getBackground();
                    frameAnimation.start();

                    // The trailing false is passed to the ad library as is. The gift icon is reset
                    // only from inside this callback.
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_lsn_AccountType, Constants.atl_int_slc_lsn_Id, Constants.atl_int_slc_lsn_AccountNo, new AllInterstitialNewAd.MyCallback() {
                        @Override
                        public void callbackCall(String SucFail) {
                            Log.e("is Suc==>", SucFail);

                            // Restore the idle gift animation once the blast has played
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                        ivGifts.clearAnimation();
                                        ivGifts.setBackgroundResource(R.drawable.animation_list_filling);
                                        AnimationDrawable frameAnimation =
                                                (AnimationDrawable) ivGifts.getBackground();
                                        frameAnimation.start();
                                }
                            }, 750);
                        }
                    }, false);

                    break;
            }
        }
    };
    @Override
    protected void onPause() {
        // Speech is released before super.onPause, so it stops whenever the screen leaves the
        // foreground.
        Constants.releasSpeech();
        super.onPause();
        Log.e("On onPause==>", "ok");

    }
    @Override
    protected void onDestroy() {
        // Clearing llBanner drops the ad view the banner callback added.
        super.onDestroy();
        if (llBanner != null) {
            llBanner.removeAllViews();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, reloading the banner and repeating the interstitial
        // call.
        super.onResume();
        LoadBannersAd();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_lsn_AccountType, Constants.atl_int_slc_lsn_Id, Constants.atl_int_slc_lsn_AccountNo,true);
    }
    /**
     * Success replaces any earlier banner with the new view, and failure logs the message and
     * leaves llBanner empty.
     */
    private void LoadBannersAd() {
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_bnr_slc_lsn_AccountType, Constants.atl_bnr_slc_lsn_AdsSize, Constants.atl_bnr_slc_lsn_Id,
                new AllBannerAds.MyCallback() {
                    @Override
                    public void callbackCallSuccess(View myLayout) {
                        if (llBanner != null) {
                            llBanner.removeAllViews();
                            llBanner.addView(myLayout);
                        }
                    }

                    @Override
                    public void callbackCallFail(String msg) {
                        Log.e("Error banner", msg);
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
