/*
 * A menu of four sections in which back and every button share one listener. Each section button
 * goes through OpenScreen, so a section opens only after the interstitial call reports back
 * through its callback. Each resume loads a native ad into the three containers inside
 * llMainSelection. It also calls the interstitial set-up with the same slc placement values that
 * OpenScreen displays.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativeAdsNew;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.NativeAdLayout;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;

/**
 * Menu opened by Start on the home screen. It opens the dictionary, learning, lessons and
 * translate history screens. Back returns RESULT_OK, which lets the home screen offer its rate
 * popup.
 */
public class SelectionApssMenuActivity extends AppCompatActivity {
    private Activity activity;
    private ImageButton ibtnBack;
    private Button btnDictionary, btnLearning, btnLessons, btnTranslateHistory;
    /**
     * Parent view of the native ad containers; the containers are looked up inside it rather than
     * across the whole layout.
     */
    private View llMainSelection;
    /**
     * These three containers are passed together, in the order Fb, Google, appNext, as the last
     * arguments of AllNatviAds.
     */
    private NativeAdLayout FbNativeAdLayout;
    private FrameLayout GoogleNativeAdLayout;
    private NativeAdView appNextNativAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_apss_menu);
        activity = SelectionApssMenuActivity.this;
        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        btnDictionary = (Button) findViewById(R.id.btnDictionary);
        btnLearning = (Button) findViewById(R.id.btnLearning);
        btnLessons = (Button) findViewById(R.id.btnLessons);
        btnTranslateHistory = (Button) findViewById(R.id.btnTranslateHistory);

        llMainSelection = findViewById(R.id.llMainSelection);
        FbNativeAdLayout = (NativeAdLayout) llMainSelection.findViewById(R.id.native_ad_container);
        GoogleNativeAdLayout = (FrameLayout) llMainSelection.findViewById(R.id.fl_adplaceholder);
        appNextNativAds = (NativeAdView) llMainSelection.findViewById(R.id.appNextNativAds);

        ibtnBack.setOnClickListener(OnClick);
        btnDictionary.setOnClickListener(OnClick);
        btnLearning.setOnClickListener(OnClick);
        btnLessons.setOnClickListener(OnClick);
        btnTranslateHistory.setOnClickListener(OnClick);
    }

    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.btnDictionary:
                    OpenScreen(DictonarySelectActivity.class);
                    break;
                case R.id.btnLearning:
                    OpenScreen(LearningSelectionActivity.class);
                    break;
                case R.id.btnLessons:
                    OpenScreen(LessonsSelectionActivity.class);
                    break;
                case R.id.btnTranslateHistory:
                    OpenScreen(TranslateHistoryActivity.class);
                    break;
            }
        }
    };

    /**
     * The chosen screen opens from the interstitial callback, which fires whether or not an ad
     * was shown.
     */
    private void OpenScreen(final Class<?> screen) {
        // Uses the slc placement, which onResume also sets up with these same three values; the
        // final true is passed as it stands.
        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_AccountType, Constants.atl_int_slc_Id,
                Constants.atl_int_slc_AccountNo, new AllInterstitialNewAd.MyCallback() {
                    @Override
                    public void callbackCall(String msg) {
                        Log.e("is Suc==>", msg);
                        // The Intent is built from the captured class, so one callback shape
                        // serves all four buttons; msg is only logged.
                        startActivity(new Intent(activity, screen));
                    }
                }, true);
    }

    @Override
    public void onBackPressed() {
        // MainActivity shows its rate popup only for RESULT_OK from this screen.
        setResult(RESULT_OK);
        // setResult must run before super.onBackPressed finishes the screen, so the result goes
        // back with it.
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a native ad is requested again when the user returns from a
        // section.
        LoadTopNativAds();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_AccountType, Constants.atl_int_slc_Id,
                Constants.atl_int_slc_AccountNo, true);
    }

    private void LoadTopNativAds() {
        // The callbacks here only log, so this screen changes no views on success, failure or
        // close.
        AllNativeAdsNew.getInstance().AllNatviAds(activity, Constants.atl_ntv_slc_AccountType, Constants.atl_ntv_slc_Id,
                new AllNativeAdsNew.MyCallback() {
                    @Override
                    public void callbackCallSuccess(String AdsName) {
                        Log.e("Demo Ads Lib==>", "" + AdsName);
                    }

                    @Override
                    public void callbackCallFail(String Fails) {
                        Log.e("Demo Ads Lib==>", "" + Fails);
                    }

                    @Override
                    public void callbackCallClose() {
                        Log.e("Demo Ads lib ==>", "Close fb Yes");
                    }
                }, Constants.atl_ntv_slc_AccountNo, FbNativeAdLayout, GoogleNativeAdLayout, appNextNativAds);
    }
}
