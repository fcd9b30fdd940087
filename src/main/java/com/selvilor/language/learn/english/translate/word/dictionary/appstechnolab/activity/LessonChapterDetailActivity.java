/*
 * Shows one lesson's HTML description at a time from a list passed in the launching Intent, lets
 * the user step forward and back through that list, and records each lesson shown in the local
 * lesson database. The current position is kept in tempid. Each move checks the bounds, renders
 * the description, then asks DBManager for a stored chapter id and inserts a LessonModel only when
 * that id differs from the lesson's own id. Next and Previous share one tap counter, and on an ad
 * tap the move runs inside the interstitial callback instead of directly. onResume loads a banner
 * into llBanner and calls the interstitial helper, and a blinking icon cycles through a shared
 * list of developer names and opens a store page for the chosen one.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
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
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.lessondb.DBManager;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.LessonModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.LessonResponseModel;

import java.util.ArrayList;

public class LessonChapterDetailActivity extends AppCompatActivity {

    /**
     * Holds this activity, which is passed as the context to the ad helpers, DBManager and the
     * custom toasts.
     */
    private Activity activity;
    private TextView tvTitle,tvDescription;
    private ImageButton ibtnBack;
    private DBManager dbManager;
    private ImageView ivNext,ivPrevious;
    /**
     * Lessons received from the Intent as a Serializable extra; tempid indexes into this list, so
     * every get call relies on tempid being within its bounds.
     */
    private ArrayList<LessonResponseModel.ResponseDataModel> lessonList;
    /**
     * Index of the shown lesson within lessonList, not a lesson id; it stays between 0 and size
     * minus 1 because Next and Previous check the bounds before changing it.
     */
    private int tempid;
    private LinearLayout llBanner;
    // Counts navigation taps; an interstitial is shown on every third one
    private int navTapCount = 1;
    private ImageView ivMoreApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_chapter_detail);
        activity = LessonChapterDetailActivity.this;

        dbManager = new DBManager(activity);

        tvTitle = findViewById(R.id.tvTitle);
        ibtnBack = findViewById(R.id.ibtnBack);
        tvDescription = findViewById(R.id.tvDescription);
        ivPrevious = findViewById(R.id.ivPrevious);
        ivNext = findViewById(R.id.ivNext);
        llBanner = findViewById(R.id.llBanner);
        ivMoreApps = findViewById(R.id.ivMoreApps);
        
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        ivMoreApps.startAnimation(animation);

        // Lets long lesson text scroll inside the TextView itself.
        tvDescription.setMovementMethod(new ScrollingMovementMethod());

        // One shared listener serves all four buttons and branches on the view id.
        ibtnBack.setOnClickListener(OnClick);
        ivPrevious.setOnClickListener(OnClick);
        ivNext.setOnClickListener(OnClick);
        ivMoreApps.setOnClickListener(OnClick);

        Intent intent = getIntent();
        if (intent != null)
        {
            // The "id" extra is a position in lessonList, not a lesson id; when the extra is
            // absent the default of 0 shows the first lesson.
            tempid = intent.getIntExtra("id",0);
            // The code below assumes this extra is present; if it is missing, lessonList stays
            // null and the first get call throws.
            lessonList = (ArrayList<LessonResponseModel.ResponseDataModel>) getIntent().getSerializableExtra("lessonList");

            // FROM_HTML_MODE_COMPACT needs API 24 (N); older releases use the single-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvDescription.setText(Html.fromHtml(lessonList.get(tempid).getDescription(),Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvDescription.setText(Html.fromHtml(lessonList.get(tempid).getDescription()));
            }

            // Compares the stored id for this lesson with the lesson's own id. A match means the
            // lesson was already recorded, so the database is only closed. Any other return value
            // leads to inserting a LessonModel built from the id, app id and position.
            int chapId = dbManager.getChapId(lessonList.get(tempid).getId());
            if (lessonList.get(tempid).getId() == chapId) {
                Log.e("AAA","initView id exist : "+chapId);
                dbManager.closeDb();
            } else {
                Log.e("AAA","init id Not exist : "+chapId);

                // Opens the database and switches to writable access before the insert; closeDb
                // follows on both branches.
                dbManager.openDb();
                dbManager.writeableData();

                LessonModel lesson = new LessonModel(lessonList.get(tempid).getId(),
                        lessonList.get(tempid).getAppId(),
                        lessonList.get(tempid).getPosition());

                dbManager.insertData(lesson);
                dbManager.closeDb();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen requests a fresh banner and repeats
        // the interstitial helper call.
        LoadBannersAd();

        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity,
                Constants.atl_int_slc_lsn_AccountType,Constants.atl_int_slc_lsn_Id,
                Constants.atl_int_slc_lsn_AccountNo,true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Empties the banner container when the activity is destroyed, so it no longer holds the
        // ad view.
        if(llBanner != null){
            llBanner.removeAllViews();
        }
    }

    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ivNext:
                    // navTapCount starts at 1, so taps move it to 2, 3 and then 4. The fourth value
                    // resets it and shows the interstitial, which means every third Next or
                    // Previous tap shows an ad. Both buttons share this one counter.
                    navTapCount++;
                    // On an ad tap the lesson change is made inside callbackCall, so it happens
                    // only if the interstitial helper invokes the callback; the string it passes
                    // is only logged.
                    if (navTapCount == 4) {
                        navTapCount = 1;
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity,
                                Constants.atl_int_slc_lsn_AccountType,Constants.atl_int_slc_lsn_Id,
                                Constants.atl_int_slc_lsn_AccountNo,
                                new AllInterstitialNewAd.MyCallback() {
                                    @Override
                                    public void callbackCall(String str) {
                                        Log.e("is Suc==>", str);
                                        // Bound check for moving forward: with five lessons and
                                        // tempid 4, the test 4 + 1 < 5 fails and the
                                        // no-more-lessons toast is shown instead.
                                        if (tempid + 1 < lessonList.size()) {
                                            Log.e("AAA", "temp before  : " + tempid);
                                            tempid = tempid + 1;
                                            Log.e("AAA", "tempid : " + tempid + " lessonList.size: " + lessonList.size());

                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                tvDescription.setText(Html.fromHtml(lessonList.get(tempid).getDescription(), Html.FROM_HTML_MODE_COMPACT));
                                            } else {
                                                tvDescription.setText(Html.fromHtml(lessonList.get(tempid).getDescription()));
                                            }

                                            // Opens the database, looks up the stored id for the
                                            // new lesson, and inserts a record only when the ids
                                            // differ, the same rule onCreate uses.
                                            dbManager.openDb();
                                            int chapId = dbManager.getChapId(lessonList.get(tempid).getId());
                                            if (lessonList.get(tempid).getId() == chapId) {
                                                dbManager.closeDb();
                                            } else {
                                                dbManager.openDb();
                                                dbManager.writeableData();

                                                LessonModel lesson = new LessonModel(lessonList.get(tempid).getId(),
                                                        lessonList.get(tempid).getAppId(),
                                                        lessonList.get(tempid).getPosition());

                                                dbManager.insertData(lesson);
                                                dbManager.closeDb();
                                            }

                                        } else {
                                            // Reached at the last lesson; on this path the ad has
                                            // already been shown, but tempid stays where it was.
                                            Constants.ShowCustomToast(activity, getString(R.string.nomorelsn));
                                        }
                                    }
                                }, true);
                    } else {
                        // The same step as the callback path, without an ad: advance, render, then
                        // record the lesson.
                        if (tempid + 1 < lessonList.size()) {
                            Log.e("AAA", "temp before  : " + tempid);
                            tempid = tempid + 1;
                            Log.e("AAA", "tempid : " + tempid + " lessonList.size: " + lessonList.size());

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                tvDescription.setText(Html.fromHtml(lessonList.get(tempid).getDescription(), Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                tvDescription.setText(Html.fromHtml(lessonList.get(tempid).getDescription()));
                            }

                            dbManager.openDb();
                            int chapId = dbManager.getChapId(lessonList.get(tempid).getId());
                            if (lessonList.get(tempid).getId() == chapId) {
                                dbManager.closeDb();
                            } else {
                                dbManager.openDb();
                                dbManager.writeableData();

                                LessonModel lesson = new LessonModel(lessonList.get(tempid).getId(),
                                        lessonList.get(tempid).getAppId(),
                                        lessonList.get(tempid).getPosition());

                                dbManager.insertData(lesson);
                                dbManager.closeDb();
                            }

                        } else {
                            Constants.ShowCustomToast(activity, getString(R.string.nomorelsn));
                        }
                    }
                    break;

                case R.id.ivPrevious:
                    navTapCount++;
                    // This branch applies the same every-third-tap rule to Previous, and on that
                    // tap the backward step also runs inside the interstitial callback.
                    if (navTapCount == 4) {
                        navTapCount = 1;
                        AllInterstitialNewAd.getInstance().displayInterstitial(activity,
                                Constants.atl_int_slc_lsn_AccountType,Constants.atl_int_slc_lsn_Id,
                                Constants.atl_int_slc_lsn_AccountNo,
                                new AllInterstitialNewAd.MyCallback() {
                                    @Override
                                    public void callbackCall(String str) {
                                        Log.e("is Suc==>", str);
                                        // tempid + 1 > 1 is the same as tempid > 0. At the first
                                        // lesson, index 0, the test becomes 1 > 1, which fails and
                                        // shows the toast. From index 2 it moves to index 1.
                                        if (tempid + 1 > 1) {
                                            tempid = tempid - 1;

                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                tvDescription.setText(Html.fromHtml(lessonList.get(tempid).getDescription(), Html.FROM_HTML_MODE_COMPACT));
                                            } else {
                                                tvDescription.setText(Html.fromHtml(lessonList.get(tempid).getDescription()));
                                            }


                                            dbManager.openDb();
                                            int chapId = dbManager.getChapId(lessonList.get(tempid).getId());
                                            if (lessonList.get(tempid).getId() == chapId) {
                                                dbManager.closeDb();
                                            } else {
                                                dbManager.openDb();
                                                dbManager.writeableData();

                                                LessonModel lesson = new LessonModel(lessonList.get(tempid).getId(),
                                                        lessonList.get(tempid).getAppId(),
                                                        lessonList.get(tempid).getPosition());

                                                dbManager.insertData(lesson);
                                                dbManager.closeDb();
                                            }

                                        } else {
                                            // Reached at the first lesson; the ad has been shown
                                            // but the position is unchanged.
                                            Constants.ShowCustomToast(activity, getString(R.string.nomorelsn));
                                        }
                                    }
                                }, true);
                    }
                    else {
                        // The direct path without an ad, using the same bound test and record step
                        // as the callback.
                        if (tempid + 1 > 1) {
                            tempid = tempid - 1;

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                tvDescription.setText(Html.fromHtml(lessonList.get(tempid).getDescription(), Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                tvDescription.setText(Html.fromHtml(lessonList.get(tempid).getDescription()));
                            }

                            dbManager.openDb();
                            int chapId = dbManager.getChapId(lessonList.get(tempid).getId());
                            if (lessonList.get(tempid).getId() == chapId) {
                                dbManager.closeDb();
                            } else {
                                dbManager.openDb();
                                dbManager.writeableData();

                                LessonModel lesson = new LessonModel(lessonList.get(tempid).getId(),
                                        lessonList.get(tempid).getAppId(),
                                        lessonList.get(tempid).getPosition());

                                dbManager.insertData(lesson);
                                dbManager.closeDb();
                            }

                        } else {
                            Constants.ShowCustomToast(activity, getString(R.string.nomorelsn));
                        }
                    }
                    break;

                case R.id.ibtnBack:
                    // Handles the back arrow the same way as the system back button.
                    onBackPressed();
                    break;
                
                case R.id.ivMoreApps:
                {
                    // Rotates through the shared developer list held in Constants; if the list is
                    // empty, DEVELOPER_NAME keeps its previous value.
                    if (Constants.ArrayDeveloper.size() > 0) {
                        Constants.IndexMore = Constants.IndexMore + 1;
                        if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                            Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            // Wraps after the last entry. With three names, IndexMore goes from -1
                            // to 0, 1 and 2, and after index 2 is picked it is set to -1, so the
                            // next tap picks index 0 again.
                            if (Constants.IndexMore >= Constants.ArrayDeveloper.size() - 1) {
                                Constants.IndexMore = -1;
                            }
                        } else {
                            // Reached when IndexMore is already past the end, for example after
                            // the list shrank; resetting to -1 and then adding one selects index
                            // 0.
                            Constants.IndexMore = -1;
                            Constants.IndexMore = Constants.IndexMore + 1;
                            if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                                Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            }
                        }
                    }
                    // If the name is still the literal "developer_name", ignoring case, the string
                    // resource of the same name is used instead.
                    if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                        Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                    }

                    // Opens the store developer page by appending the name to
                    // PLAYSTORE_DEVELOPER_URL. If no app handles the VIEW intent, the exception is
                    // printed and the screen stays as it is.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Requests a banner with the lesson-screen constants; the callbacks keep llBanner holding at
     * most the latest banner view.
     */
    private void LoadBannersAd() {
        AllBannerAds.getInstance().BannerAds(activity,
                Constants.atl_bnr_slc_lsn_AccountType,Constants.atl_bnr_slc_lsn_AdsSize,
                Constants.atl_bnr_slc_lsn_Id,
                new AllBannerAds.MyCallback() {
                    @Override
                    public void callbackCallSuccess(View view) {
                        // Clears the container first, so repeated loads from onResume replace the
                        // old banner instead of stacking views.
                        if (llBanner != null) {
                            llBanner.removeAllViews();
                            llBanner.addView(view);
                        }
                    }

                    @Override
                    public void callbackCallFail(String error) {
                        Log.e("Error banner", error);
                        // On failure the container is emptied, so a banner from an earlier load
                        // does not remain.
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
