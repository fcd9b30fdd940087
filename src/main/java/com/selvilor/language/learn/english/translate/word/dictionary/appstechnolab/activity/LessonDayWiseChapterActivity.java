/*
 * Lists the chapters of one lesson day, chosen by the "id" extra, with banner and interstitial ads
 * and an animated gift button. onCreate reads the extras, starts the ivGifts frame animation and,
 * when online, calls GetDayWiseLesson. GetDayWiseLesson appends id to the decoded request value
 * and sends it through ApiClient. callBackDayWiseChapter copies the response into lessonList and
 * reads the stored lesson rows for the same id from DBManager. It then shows the list or the empty
 * view. Tapping ivGifts plays a blast animation around an interstitial and then restores the
 * filling animation, while onResume refreshes the adapter and requests ads.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.google.gson.Gson;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.LessonDayWiseChapterAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ApiClient;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ResponseCallback;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.lessondb.DBManager;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.LessonModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.LessonResponseModel;

import java.util.ArrayList;

public class LessonDayWiseChapterActivity extends BaseActivity {

    //region Variable
    private Activity activity;
    private ImageButton ibtnBack;
    private TextView tvTitle;
    private RecyclerView rvList;
    private TextView tvEmpty;
    private LessonDayWiseChapterAdapter lessonDayWiseChapterAdapter;
    private LinearLayout llBanner;
    /**
     * These default to 0 when the extras are absent. Of the three, only id is read afterwards,
     * where it selects both the server request and the database rows.
     */
    private int ToatalChapter = 0, id = 0, count = 0;
    private String Title;
    /**
     * One list instance lives for the whole activity and is cleared and refilled on each
     * successful response.
     */
    private ArrayList<LessonResponseModel.ResponseDataModel> lessonList;

    private DBManager dbManager;
    /**
     * After a response this holds the object returned by dbManager.getAllData(id), not the list
     * created in onCreate.
     */
    private ArrayList<LessonModel> dblessonList;
    private ImageView ivGifts;

    //endregion

    //region OnCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_day_wise_chapter);
        activity = LessonDayWiseChapterActivity.this;

        lessonList = new ArrayList<>();
        dblessonList = new ArrayList<>();

        ibtnBack = findViewById(R.id.ibtnBack);
        tvTitle = findViewById(R.id.tvTitle);
        rvList = findViewById(R.id.rvList);
        tvEmpty = findViewById(R.id.tvEmpty);
        llBanner = findViewById(R.id.llBanner);
        ivGifts = findViewById(R.id.ivGifts);

        // The cast requires the ivGifts background from the layout to be an AnimationDrawable, or
        // onCreate fails.
        AnimationDrawable animationDrawable = (AnimationDrawable)
                ivGifts.getBackground();
        animationDrawable.start();

        ibtnBack.setOnClickListener(OnClick);
        ivGifts.setOnClickListener(OnClick);

        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);

        // Title goes straight to tvTitle. id is stored for the request and the database query that
        // follow.
        Intent intent = getIntent();
        if (intent != null) {
            ToatalChapter = intent.getIntExtra("chapter", 0);
            id = intent.getIntExtra("id", 0);
            count = intent.getIntExtra("count", 0);
            Title = intent.getStringExtra("title");
            tvTitle.setText(Title);
        }

        // Created before the request so the success callback can open it.
        dbManager = new DBManager(activity);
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
                case R.id.ivGifts:
                    // The background switches to blast_anim and starts before the interstitial is
                    // requested. The final false argument is passed to displayInterstitial as is.
                    ivGifts.setBackgroundResource(R.drawable.blast_anim);
                    ((AnimationDrawable) ivGifts.getBackground()).start();
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_lsn_AccountType, Constants.atl_int_slc_lsn_Id, Constants.atl_int_slc_lsn_AccountNo, new AllInterstitialNewAd.MyCallback() {
                                @Override
                                public void callbackCall(String msg) {
                                    Log.e("is Suc==>", msg);

                                    // After the ad callback, the filling animation is restored 750
                                    // ms later through a Handler on the calling thread's looper,
                                    // which leaves the blast frames showing until then.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            ivGifts.clearAnimation();
                                            ivGifts.setBackgroundResource(R.drawable.animation_list_filling);
                                            ((AnimationDrawable) ivGifts.getBackground()).start();
                                        }
                                    }, 750);
                                }
                            },
                            false);
                    break;
            }
        }
    };
    ResponseCallback callBackDayWiseChapter = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object object) {
            hideProgressDialog();
            if (object instanceof LessonResponseModel) {
                LessonResponseModel responseModel = (LessonResponseModel) object;
                // A status other than 1 shows the server's message in the finishing alert, and the
                // list is not touched.
                if (responseModel.getStatus() == 1) {

                    lessonList.clear();
                    lessonList.addAll(responseModel.getData());
                    // The database is opened and prepared for reading before getAllData, and
                    // closed right after both reads.
                    dbManager.openDb();
                    dbManager.readableData();
                    dblessonList.clear();
                    dblessonList = dbManager.getAllData(id);
                    Log.e("AAA", "array " + new Gson().toJson(dbManager.getAllData(id)));
                    dbManager.closeDb();

                    // An empty chapter list shows tvEmpty. Otherwise a new adapter wraps
                    // lessonList.
                    if (lessonList.size() > 0) {
                        rvList.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                        lessonDayWiseChapterAdapter = new LessonDayWiseChapterAdapter(activity, lessonList);
                        rvList.setAdapter(lessonDayWiseChapterAdapter);
                    } else {
                        rvList.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utills.showAlertWithFinis(activity, getString(R.string.app_name), responseModel.getMessage(), true);
                }
            } else {
                // A result that is not a LessonResponseModel shows the generic error in the
                // finishing alert.
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }

        @Override
        public void ResponseFailCallBack(Object object) {
            hideProgressDialog();
            // On failure a model's message is shown without finishing. Any other object shows the
            // generic error and finishes.
            if (object instanceof LessonResponseModel) {
                LessonResponseModel responseModel = (LessonResponseModel) object;
                Utills.showAlert(activity, getString(R.string.app_name), responseModel.getMessage());
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }
    };


    /**
     * The request argument is the decoded value followed by id in decimal, so id 5 appends "5".
     */
    private void GetDayWiseLesson() {
        ShowProgressDialog(activity,getString(R.string.please_wait));
        new ApiClient(null,getString(R.string.lbl_MoreApps)).getLessonDayChpt(callBackDayWiseChapter, ApiClient.decrypttion(
                "4BCxl144rGnvc72iDG/yTZuRpICqLlBesvtaGw4CJuJIDSiyPFkbbbeHbJEQdqkM" +
                        "knlUj1mEo8SPnaCUeLIZJA==") + String.valueOf(id));
    }
    //endregion

    //region OnResume

    @Override
    protected void onResume() {
        super.onResume();
        // Re-binds chapter rows from lessonList each time the screen resumes.
        if (lessonDayWiseChapterAdapter != null) {
            lessonDayWiseChapterAdapter.notifyDataSetChanged();
        }
        // Banner and interstitial requests are repeated on every resume.
        LoadBannersAd();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_lsn_AccountType, Constants.atl_int_slc_lsn_Id, Constants.atl_int_slc_lsn_AccountNo, true);
    }

    //endregion

    //region OnDestroy
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches any banner ad view left in the container.
        if (llBanner != null)
            llBanner.removeAllViews();
    }
    //endregion

    //region Load Ads

    private void LoadBannersAd() {
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_bnr_slc_lsn_AccountType, Constants.atl_bnr_slc_lsn_AdsSize, Constants.atl_bnr_slc_lsn_Id, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View adView) {
                // Clearing first keeps a single banner even though LoadBannersAd runs on every
                // resume.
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
