/*
 * Offers three entry points: the day-wise lessons screen, the vocabulary lesson list and the app
 * hub, all handled by one click listener. Opening either lesson screen increments a counter stored
 * under the "Lessons" key through SharedPrefrencesData, and both buttons share it. When the
 * counter reaches 3, an interstitial is shown, the next screen starts from the ad callback, and
 * the counter is saved as 0. onResume loads a native ad into the three ad containers found inside
 * llMainSelection and repeats the interstitial call.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativeAdsNew;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.NativeAdLayout;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;

public class LessonsSelectionActivity extends AppCompatActivity {
    private Activity activity;
    private LinearLayout llNativ;
    private ImageButton ibtnBack;
    private ImageView ivDayWise, ivVocabulary, ivAppHub;

    /**
     * Three ad containers that are passed together to AllNatviAds, which decides what goes into
     * each.
     */
    private NativeAdView appNextNativAds;
    private View llMainSelection;
    private NativeAdLayout FbNativeAdLayout;
    private FrameLayout GoogleNativeAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessons_selection);
        activity = this;
        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        ivDayWise = (ImageView) findViewById(R.id.ivDayWise);
        ivVocabulary = (ImageView) findViewById(R.id.ivVocabulary);
        ivAppHub = (ImageView) findViewById(R.id.ivAppHub);
        llMainSelection = findViewById(R.id.llMainSelection);
        // All three containers are looked up inside llMainSelection rather than from the activity
        // root.
        FbNativeAdLayout = llMainSelection.findViewById(R.id.native_ad_container);
        GoogleNativeAdLayout = llMainSelection.findViewById(R.id.fl_adplaceholder);
        appNextNativAds = llMainSelection.findViewById(R.id.appNextNativAds);

        ibtnBack.setOnClickListener(OnClick);
        ivDayWise.setOnClickListener(OnClick);
        ivVocabulary.setOnClickListener(OnClick);
        ivAppHub.setOnClickListener(OnClick);
    }

    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.ivDayWise:
                    // Every third lesson open is routed through an interstitial ad
                    int dwLessonPos = SharedPrefrencesData.getInteger("Lessons");
                    dwLessonPos = dwLessonPos + 1;
                    if (dwLessonPos == 3) {
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_lsn_AccountType, Constants.atl_int_slc_lsn_Id,  Constants.atl_int_slc_lsn_AccountNo,new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String SucFail) {
                                Log.e("is Suc==>", SucFail);
                                Intent intent = new Intent(activity, LessonDayWiseActivity.class);
                                startActivity(intent);
                            }
                        }, true);
                        // The reset happens right after asking for the ad, not inside the
                        // callback, so 0 is saved even before the ad finishes.
                        dwLessonPos = 0;
                    }else{
                        Intent intent = new Intent(activity, LessonDayWiseActivity.class);
                        startActivity(intent);
                    }
                    // Saving after the branch keeps the count in SharedPrefrencesData rather than
                    // in a field, so it is not held in this activity's state.
                    SharedPrefrencesData.setInteger("Lessons", dwLessonPos);
                    break;
                case R.id.ivVocabulary:
                    // Same key and counter as the day-wise button, so taps on either button count
                    // toward the same third open.
                    int vLessonPos = SharedPrefrencesData.getInteger("Lessons");
                    vLessonPos = vLessonPos + 1;
                    if (vLessonPos == 3) {
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_lsn_AccountType, Constants.atl_int_slc_lsn_Id,  Constants.atl_int_slc_lsn_AccountNo,new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String SucFail) {
                                Log.e("is Suc==>", SucFail);
                                Intent intent = new Intent(activity, LessonVocabularyActivity.class);
                                startActivity(intent);
                            }
                        }, true);
                        vLessonPos = 0;
                    }else{
                        Intent intent = new Intent(activity, LessonVocabularyActivity.class);
                        startActivity(intent);
                    }

                    SharedPrefrencesData.setInteger("Lessons", vLessonPos);
                    break;
                case R.id.ivAppHub:
                    // The app hub opens straight away and leaves the counter untouched.
                    Intent intent = new Intent(activity, AppHubActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the native ad is requested again and the
        // interstitial call is repeated.
        super.onResume();
        LoadTopNativAds();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_lsn_AccountType, Constants.atl_int_slc_lsn_Id, Constants.atl_int_slc_lsn_AccountNo,true);
    }
    private void LoadTopNativAds() {
        // All three callbacks only log. The containers passed as the final arguments are handed to
        // the ad library, which decides what to place in them.
        AllNativeAdsNew.getInstance().AllNatviAds(activity, Constants.atl_ntv_lsn_AccountType, Constants.atl_ntv_lsn_Id, new AllNativeAdsNew.MyCallback() {
            @Override
            public void callbackCallSuccess(String response) {
                Log.e("Demo Ads Lib==>", "" + response);
            }

            @Override
            public void callbackCallFail(String response) {
                Log.e("Demo Ads Lib==>", "" + response);
            }

            @Override
            public void callbackCallClose() {
                Log.e("Demo Ads lib ==>", "Close fb Yes");
            }
        }, Constants.atl_ntv_lsn_AccountNo, FbNativeAdLayout, GoogleNativeAdLayout, appNextNativAds);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (llNativ != null) {
            llNativ.removeAllViews();
        }
    }
}
