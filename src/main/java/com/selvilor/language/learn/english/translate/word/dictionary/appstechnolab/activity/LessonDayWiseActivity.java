/*
 * Shows the list of day-wise lessons fetched from the server, with a banner ad, an interstitial ad
 * and a blinking button that opens a developer store page. onCreate binds the views and calls
 * GetDayWiseLesson only when Utills reports a network. GetDayWiseLesson shows a progress dialog
 * and sends the request. callBackDayWiseLesson then hides the dialog and either fills rvList
 * through a new LessonDayWiseAdapter or shows tvEmpty. onResume refreshes any existing adapter and
 * requests ads each time the screen returns, and onDestroy empties the banner container.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.LessonDayWiseAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ApiClient;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ResponseCallback;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.DayWiseResponseModel;

public class LessonDayWiseActivity extends BaseActivity {

    /**
     * Holds this instance as the Context for the adapter, dialogs and ad calls, so the anonymous
     * listeners below can use it directly.
     */
    private Activity activity;
    private ImageButton ibtnBack;
    private RecyclerView rvList;
    private TextView tvEmpty;
    /**
     * Stays null until the first successful non-empty response, which is why onResume checks it
     * before notifying.
     */
    private LessonDayWiseAdapter lessonDayWiseAdapter;
    private LinearLayout llBanner;
    private ImageView ivMoreApps;

    //region OnCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_day_wise);
        activity = LessonDayWiseActivity.this;

        ibtnBack = findViewById(R.id.ibtnBack);
        rvList = findViewById(R.id.rvList);
        tvEmpty = findViewById(R.id.tvEmpty);
        llBanner = findViewById(R.id.llBanner);
        ivMoreApps = findViewById(R.id.ivMoreApps);

        // The blink animation starts as soon as the view is bound, before any data has loaded.
        Animation blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        ivMoreApps.startAnimation(blinkAnimation);

        ibtnBack.setOnClickListener(OnClick);
        ivMoreApps.setOnClickListener(OnClick);

        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setItemAnimator(new DefaultItemAnimator());
        // Rows never change the RecyclerView's own size, so the list can skip a full relayout when
        // items change.
        rvList.setHasFixedSize(true);

        // When offline no request is made and no progress dialog is shown, so the list keeps its
        // layout's initial state.
        if (Utills.isNetworkAvailable(activity, true, true)) {
            GetDayWiseLesson();
        }

    }

    //endregion

    //region Click
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.ivMoreApps:
                    // Steps through the static Constants.ArrayDeveloper so that each tap opens the
                    // next developer name, and the index persists beyond this activity instance.
                    // With size 3 and IndexMore at -1, the first tap picks item 0 and the second
                    // picks item 1. The third picks item 2, and since 2 >= 2 the index resets to
                    // -1, so the fourth tap returns to item 0.
                    if (Constants.ArrayDeveloper.size() > 0) {
                        Constants.IndexMore++;
                        if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                            Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            if (Constants.IndexMore >= Constants.ArrayDeveloper.size() - 1) {
                                Constants.IndexMore = -1;
                            }
                        } else {
                            // Reached only when IndexMore has already run past the end of the
                            // list. The index restarts at 0 and that entry is used.
                            Constants.IndexMore = -1;
                            Constants.IndexMore++;
                            if (Constants.IndexMore < Constants.ArrayDeveloper.size())
                                Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                        }
                    }
                    // Runs even when the developer list is empty. If DEVELOPER_NAME still holds
                    // the literal "developer_name", the R.string.developer_name resource is used
                    // instead.
                    if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name"))
                        Constants.DEVELOPER_NAME = getString(R.string.developer_name);

                    // Opens the URL prefix joined with the chosen name. When no app can handle it,
                    // the exception is only printed, so the tap has no visible effect.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Both callbacks hide the progress dialog first, matching the ShowProgressDialog call in
     * GetDayWiseLesson.
     */
    ResponseCallback callBackDayWiseLesson = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object object) {
            hideProgressDialog();
            // Any result that is not a DayWiseResponseModel shows the generic error in an alert
            // whose true flag is passed to showAlertWithFinis.
            if (object instanceof DayWiseResponseModel) {
                DayWiseResponseModel responseModel = (DayWiseResponseModel) object;
                // An empty data list shows tvEmpty instead of the list. A new adapter is built for
                // each successful response.
                if (responseModel.getData().size() > 0) {
                    rvList.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    lessonDayWiseAdapter = new LessonDayWiseAdapter(activity, responseModel.getData());
                    rvList.setAdapter(lessonDayWiseAdapter);
                } else {
                    rvList.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }

        @Override
        public void ResponseFailCallBack(Object object) {
            hideProgressDialog();
            // For a model, the server's message is shown through showAlert, which is not the
            // finishing variant used for other objects.
            if (object instanceof DayWiseResponseModel) {
                DayWiseResponseModel responseModel = (DayWiseResponseModel) object;
                Utills.showAlert(activity, getString(R.string.app_name), responseModel.getMessage());
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }
    };

    /**
     * The progress dialog is shown before the call and hidden in every callback branch. The
     * request argument is whatever ApiClient.decrypttion returns for the embedded string.
     */
    private void GetDayWiseLesson() {
        ShowProgressDialog(activity,getString(R.string.please_wait));
        new ApiClient(null,getString(R.string.lbl_MoreApps)).getLessonDaywise(callBackDayWiseLesson, ApiClient.decrypttion(
                "4BCxl144rGnvc72iDG/yTZuRpICqLlBesvtaGw4CJuJIDSiyPFkbbbeHbJEQdqkM" +
                        "cW1r87CkzoVPLeWMOw3FJQ=="));
    }
    //endregion

    //region OnResume

    @Override
    protected void onResume() {
        super.onResume();
        // Re-binds the rows from their current data each time the screen resumes.
        if (lessonDayWiseAdapter != null) {
            lessonDayWiseAdapter.notifyDataSetChanged();
        }
        // Ads are requested on every resume, not only on creation.
        LoadBannersAd();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_lsn_AccountType, Constants.atl_int_slc_lsn_Id, Constants.atl_int_slc_lsn_AccountNo, true);
    }

    //endregion

    //region OnDestroy
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches any banner ad view still held in the container.
        if (llBanner != null)
            llBanner.removeAllViews();
    }
    //endregion

    //region Load Ads

    private void LoadBannersAd() {
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_bnr_slc_lsn_AccountType, Constants.atl_bnr_slc_lsn_AdsSize, Constants.atl_bnr_slc_lsn_Id, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View adView) {
                // LoadBannersAd runs on every resume, so the container is cleared before adding,
                // which keeps a single banner in it.
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(adView);
                }
            }

            @Override
            public void callbackCallFail(String error) {
                // On failure the error is logged and the container is emptied, so no earlier
                // banner remains.
                Log.e("Error banner", error);
                if (llBanner != null) {
                    llBanner.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {

            }
        }, Constants.atl_bnr_slc_lsn_AdsNo);
    }
    //endregion
}
