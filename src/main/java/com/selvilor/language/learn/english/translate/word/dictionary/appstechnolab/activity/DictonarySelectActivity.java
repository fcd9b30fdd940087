/*
 * Menu screen that opens the online dictionary, the offline dictionary or the app hub. The online
 * and offline buttons share one tap counter stored in preferences under "Dictonary". Every third
 * tap shows an interstitial ad, and on that tap the screen is opened from the ad's callback
 * instead of directly. The offline route depends on two stored values: until ISFIRST_TIME is set
 * it opens OfflineDictionaryActivity, and afterwards it opens OfflineTranslateActivity with the
 * stored database name. onResume readies the interstitial and loads a native ad into the selection
 * layout.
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

public class DictonarySelectActivity extends AppCompatActivity {
    private Activity activity;
    private ImageButton ibtnBack;
    private ImageView ivOffLine, ivOnline, ivAppHub;
    /**
     * Parent of all three native-ad containers; each container is looked up inside it.
     */
    private View llMainSelection;
    private NativeAdLayout FbNativeAdLayout;
    private FrameLayout GoogleNativeAdLayout;
    private NativeAdView appNextNativAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictonary_select);
        activity = DictonarySelectActivity.this;
        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        ivOffLine = (ImageView) findViewById(R.id.ivOffLine);
        ivOnline = (ImageView) findViewById(R.id.ivOnline);
        ivAppHub = (ImageView) findViewById(R.id.ivAppHub);

        llMainSelection = findViewById(R.id.llMainSelection);
        FbNativeAdLayout = (NativeAdLayout) llMainSelection.findViewById(R.id.native_ad_container);
        GoogleNativeAdLayout = (FrameLayout) llMainSelection.findViewById(R.id.fl_adplaceholder);
        appNextNativAds = (NativeAdView) llMainSelection.findViewById(R.id.appNextNativAds);

        ibtnBack.setOnClickListener(OnClick);
        ivOnline.setOnClickListener(OnClick);
        ivOffLine.setOnClickListener(OnClick);
        ivAppHub.setOnClickListener(OnClick);
    }

    /**
     * Handles back, app hub, online and offline on one listener, dispatched by view id.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.ivAppHub: {
                    Intent intent = new Intent(activity, AppHubActivity.class);
                    startActivity(intent);
                    break;
                }
                case R.id.ivOnline:
                    // Counter trace starting from a stored 0: taps give 1 and 2 and navigate
                    // directly, and the third tap gives 3, shows the interstitial and stores 0.
                    // Online and offline taps add to the same count.
                    int i = SharedPrefrencesData.getInteger("Dictonary") + 1;
                    if (i == 3) {
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_dic_AccountType, Constants.atl_int_slc_dic_Id,
                                Constants.atl_int_slc_dic_AccountNo, new AllInterstitialNewAd.MyCallback() {
                                    @Override
                                    public void callbackCall(String msg) {
                                        Log.e("is Suc==>", msg);
                                        Intent intent = new Intent(activity, DictionaryOnlineActivity.class);
                                        startActivity(intent);
                                    }
                                }, true);
                        // The reset is stored right after displayInterstitial returns, before the
                        // ad's callback runs.
                        i = 0;
                    } else {
                        Intent intent = new Intent(activity, DictionaryOnlineActivity.class);
                        startActivity(intent);
                    }
                    SharedPrefrencesData.setInteger("Dictonary", i);
                    break;
                case R.id.ivOffLine:
                    int j = SharedPrefrencesData.getInteger("Dictonary") + 1;
                    if (j == 3) {
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_dic_AccountType, Constants.atl_int_slc_dic_Id,
                                Constants.atl_int_slc_dic_AccountNo, new AllInterstitialNewAd.MyCallback() {
                                    @Override
                                    public void callbackCall(String msg) {
                                        Log.e("is Suc==>", msg);
                                        // Empty ISFIRST_TIME sends the user to
                                        // OfflineDictionaryActivity. Otherwise the stored
                                        // IS_DATABASED_SELECT name is required, and an empty name
                                        // only shows a toast.
                                        String FIRST_TIME = SharedPrefrencesData.getLng(Constants.ISFIRST_TIME);
                                        if (FIRST_TIME.equalsIgnoreCase("")) {
                                            Intent intent = new Intent(activity, OfflineDictionaryActivity.class);
                                            startActivity(intent);
                                        } else {
                                            String Select_Dictonary = SharedPrefrencesData.getLng(Constants.IS_DATABASED_SELECT);
                                            if (Select_Dictonary.equalsIgnoreCase("")) {
                                                Constants.ShowCustomToast(activity, getString(R.string.something_went_wrong_try_agains));
                                            } else {
                                                Intent intent = new Intent(activity, OfflineTranslateActivity.class);
                                                intent.putExtra(Constants.DATA_NAME, Select_Dictonary);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                }, true);
                        j = 0;
                    } else {

                        // Same routing as the ad callback above, used on the taps that show no ad.
                        String FIRST_TIME = SharedPrefrencesData.getLng(Constants.ISFIRST_TIME);
                        if (FIRST_TIME.equalsIgnoreCase("")) {
                            Intent intent = new Intent(activity, OfflineDictionaryActivity.class);
                            startActivity(intent);
                        } else {
                            String Select_Dictonary = SharedPrefrencesData.getLng(Constants.IS_DATABASED_SELECT);
                            if (Select_Dictonary.equalsIgnoreCase("")) {
                                Constants.ShowCustomToast(activity, getString(R.string.something_went_wrong_try_agains));
                            } else {
                                Intent intent = new Intent(activity, OfflineTranslateActivity.class);
                                intent.putExtra(Constants.DATA_NAME, Select_Dictonary);
                                startActivity(intent);
                            }
                        }
                    }
                    // Stores the incremented count, or the 0 set on an ad tap, for the next online
                    // or offline tap.
                    SharedPrefrencesData.setInteger("Dictonary", j);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on every return to this screen, so the native ad is requested again and the
     * interstitial is set up with the same ids that displayInterstitial uses.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LoadTopNativAds();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_dic_AccountType, Constants.atl_int_slc_dic_Id,
                Constants.atl_int_slc_dic_AccountNo, true);

    }

    /**
     * Passes the Facebook, Google and Appnext containers to AllNativeAdsNew together with this
     * screen's ids. All three callbacks only log.
     */
    private void LoadTopNativAds() {
        AllNativeAdsNew.getInstance().AllNatviAds(activity, Constants.atl_ntv_dy_AccountType, Constants.atl_ntv_dy_Id,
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
                }, Constants.atl_ntv_dy_AccountNo, FbNativeAdLayout, GoogleNativeAdLayout, appNextNativAds);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
