/*
 * Shows a learning menu with back, conversation, vocabulary and app hub images, plus a native ad
 * area. Taps on the conversation and vocabulary images go through one listener. That listener
 * bumps a persisted counter under the "Learning" key, which both images share. When the counter
 * reaches 3, an interstitial is displayed and the next screen is opened from the ad callback;
 * otherwise the screen opens at once. Each onResume requests native ads into three containers and
 * calls the interstitial helper with the same constants the taps later display with.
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

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.bellenor.adsdemo.AllNativeAdsNew;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.NativeAdLayout;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;

public class LearningSelectionActivity extends AppCompatActivity {

    /**
     * Holds this activity so the anonymous listener and ad callbacks can pass it as the context,
     * where `this` would mean the anonymous class.
     */
    private Activity activity;
    private ImageButton ibtnBack;
    private ImageView ivConversation, ivAppHub, ivVocabulary;
    /**
     * These three ad containers are all looked up inside llMainSelection and handed together to
     * the single native ad request.
     */
    private NativeAdLayout FbNativeAdLayout;
    private NativeAdView appNextNativAds;
    private FrameLayout GoogleNativeAdLayout;
    private View llMainSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_selection);
        activity = this;
        initView();
    }

    private void initView() {
        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        ivConversation = (ImageView) findViewById(R.id.ivConversation);
        ivVocabulary = (ImageView) findViewById(R.id.ivVocabulary);
        ivAppHub = (ImageView) findViewById(R.id.ivAppHub);
        llMainSelection = findViewById(R.id.llMainSelection);
        // llMainSelection must exist in the layout, because these three lookups call findViewById
        // on it.
        FbNativeAdLayout = (NativeAdLayout) llMainSelection.findViewById(R.id.native_ad_container);
        GoogleNativeAdLayout = (FrameLayout) llMainSelection.findViewById(R.id.fl_adplaceholder);
        appNextNativAds = (NativeAdView) llMainSelection.findViewById(R.id.appNextNativAds);

        ibtnBack.setOnClickListener(OnClick);
        ivConversation.setOnClickListener(OnClick);
        ivVocabulary.setOnClickListener(OnClick);
        ivAppHub.setOnClickListener(OnClick);
    }

    /**
     * One listener serves all four views and dispatches on the clicked view's id; an id not listed
     * falls through and nothing happens.
     */
    View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.ivConversation:

                    // Every third opening shows an interstitial first
                    int appOpenConversation = SharedPrefrencesData.getInteger("Learning");
                    // The count is read, incremented, compared and written back under the
                    // "Learning" key, which the vocabulary branch also uses. Taps on either image
                    // therefore add to one count: conversation, vocabulary, conversation makes the
                    // third tap show the ad.
                    appOpenConversation = appOpenConversation + 1;
                    // Example: a stored 2 becomes 3, so the interstitial is shown and the count is
                    // reset to 0 before saving; a stored 0 becomes 1, so the screen opens directly
                    // and 1 is saved.
                    if (appOpenConversation == 3) {

                        // On this path the conversation screen is started only inside
                        // callbackCall, so navigation depends on the ad helper invoking that
                        // callback.
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_lrn_AccountType, Constants.atl_int_slc_lrn_Id, Constants.atl_int_slc_lrn_AccountNo, new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String currentAds) {

                                Log.e("is Suc==>", currentAds);

                                Intent mainIntent = new Intent(activity, LearningConversationActivity.class);
                                startActivity(mainIntent);

                            }
                        }, true);

                        // The reset happens right after the display call returns rather than in
                        // the callback, so 0 is saved even while the ad is still on screen.
                        appOpenConversation = 0;
                    } else {


                        Intent mainIntent = new Intent(activity, LearningConversationActivity.class);
                        startActivity(mainIntent);

                    }
                    // Runs on both paths and persists either the incremented value or the reset 0.
                    SharedPrefrencesData.setInteger("Learning", appOpenConversation);
                    break;
                case R.id.ivVocabulary:
                    int appOpenVocabulary = SharedPrefrencesData.getInteger("Learning");
                    appOpenVocabulary = appOpenVocabulary + 1;
                    // Same rule as the conversation branch, with the same key and ad constants,
                    // but the target is the word and sentence screen.
                    if (appOpenVocabulary == 3) {

                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_lrn_AccountType, Constants.atl_int_slc_lrn_Id, Constants.atl_int_slc_lrn_AccountNo, new AllInterstitialNewAd.MyCallback() {
                            @Override
                            public void callbackCall(String currentAds) {

                                Log.e("is Suc==>", currentAds);

                                Intent mainIntent = new Intent(activity, LearningWordSentenceActivity.class);
                                startActivity(mainIntent);

                            }
                        }, true);
                        appOpenVocabulary = 0;

                    } else {

                        Intent mainIntent = new Intent(activity, LearningWordSentenceActivity.class);
                        startActivity(mainIntent);

                    }
                    SharedPrefrencesData.setInteger("Learning", appOpenVocabulary);

                    break;
                // The app hub opens directly, without touching the counter and without an ad.
                case R.id.ivAppHub:
                    Intent intentApphub = new Intent(activity, AppHubActivity.class);
                    startActivity(intentApphub);
                    break;
            }
        }
    };

    /**
     * Runs every time the menu returns to the foreground, including coming back from a screen it
     * opened, so native ads are requested again and the interstitial helper is called again each
     * time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LoadTopNativAds();


        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_lrn_AccountType, Constants.atl_int_slc_lrn_Id, Constants.atl_int_slc_lrn_AccountNo, true);
    }


    /**
     * Requests native ads with the atl_ntv_lrn constants and passes the three containers found in
     * initView; the callbacks only log success, failure or close and place nothing themselves.
     */
    private void LoadTopNativAds() {


        AllNativeAdsNew.getInstance().AllNatviAds(activity, Constants.atl_ntv_lrn_AccountType, Constants.atl_ntv_lrn_Id, new AllNativeAdsNew.MyCallback() {
            @Override
            public void callbackCallSuccess(String currentAds) {
                Log.e("Demo Ads Lib==>", "" + currentAds);
            }

            @Override
            public void callbackCallFail(String currentAds) {
                Log.e("Demo Ads Lib==>", "" + currentAds);
            }

            @Override
            public void callbackCallClose() {
                Log.e("Demo Ads lib ==>", "Close fb Yes");
            }
        }, Constants.atl_ntv_lrn_AccountNo, FbNativeAdLayout, GoogleNativeAdLayout, appNextNativAds);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }
}
