/*
 * Shows the list of vocabulary lessons. onCreate wires the views and, if the network check passes,
 * GetVocabulary shows a progress dialog and sends the request through ApiClient. The answer comes
 * back through callBackVocabulary, which hides the dialog and then does one of three things: fills
 * the RecyclerView with a fresh LessonVocabularyAdapter over vocabularylist, shows the empty
 * label, or shows an alert. The more-apps icon steps through the developer list shared in
 * Constants and opens that developer's store page. On each resume, onResume loads a banner into
 * llBanner and repeats the interstitial call.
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
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.LessonVocabularyAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ApiClient;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ResponseCallback;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.VocabularyResponseModel;

import java.util.ArrayList;

public class LessonVocabularyActivity extends BaseActivity {
    private Activity activity;
    private RecyclerView rvList;
    private LinearLayout llBanner;
    private LessonVocabularyAdapter lessonVocabularyAdapter;
    private TextView tvEmpty;
    private ImageView ivMoreApps;
    private ImageButton ibtnBack;
    /**
     * Backing list for the adapter. It is cleared and refilled on every successful response, so it
     * holds only the latest server data.
     */
    private ArrayList<VocabularyResponseModel.VocabDataModel> vocabularylist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_vocabulary);
        activity = this;
        vocabularylist = new ArrayList<>();
        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        llBanner = (LinearLayout) findViewById(R.id.llBanner);
        ivMoreApps = findViewById(R.id.ivMoreApps);
        // The blink animation starts once here and runs on the more-apps icon for as long as the
        // view lives.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        ivMoreApps.startAnimation(animation);

        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setItemAnimator(new DefaultItemAnimator());
        // Fixed size lets the RecyclerView skip re-measuring itself when its contents change,
        // because its own size does not depend on the item count.
        rvList.setHasFixedSize(true);
        ibtnBack.setOnClickListener(OnClick);
        ivMoreApps.setOnClickListener(OnClick);
        // Without a connection no request is sent, so the list and the empty label keep their
        // layout defaults.
        if (Utills.isNetworkAvailable(activity, true, true)) {
            GetVocabulary();
        }
    }

    /**
     * The dialog is shown before the request goes out, so both callback paths have a dialog to
     * dismiss, since each starts with hideProgressDialog.
     */
    private void GetVocabulary() {
        ShowProgressDialog(activity, getString(R.string.please_wait));
        // The result arrives in callBackVocabulary on either success or failure.
        new ApiClient(null, getString(R.string.lbl_MoreApps)).getVocab(callBackVocabulary, ApiClient.decrypttion("4BCxl144rGnvc72iDG/yTZuRpICqLlBesvtaGw4CJuIJsFoDuYTmxdIInpTnsYn/PzdZC2E6IkJjqGxByiHsjw=="));
    }

    /**
     * Handles both outcomes of the vocabulary request. Every branch hides the progress dialog
     * first, so it never stays on screen behind an alert or the list.
     */
    ResponseCallback callBackVocabulary = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object responseObj) {
            hideProgressDialog();
            if (responseObj instanceof VocabularyResponseModel) {
                VocabularyResponseModel vocabularyResponse = (VocabularyResponseModel) responseObj;
                // Only a status of 1 counts as success. Any other status sends the server's own
                // message to the alert instead of showing the list.
                if (vocabularyResponse.getStatus() == 1) {
                    // A non-empty list swaps the empty label for the RecyclerView; for example,
                    // three items give three rows. Zero items show tvEmpty and hide the list.
                    if (vocabularyResponse.getData().size() > 0) {
                        tvEmpty.setVisibility(View.GONE);
                        rvList.setVisibility(View.VISIBLE);
                        vocabularylist.clear();
                        vocabularylist.addAll(vocabularyResponse.getData());
                        // A new adapter is built for each response rather than notifying an old
                        // one. This also covers the first load, when lessonVocabularyAdapter is
                        // still null.
                        lessonVocabularyAdapter = new LessonVocabularyAdapter(activity, vocabularylist);
                        rvList.setAdapter(lessonVocabularyAdapter);
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                } else {
                    Utills.showAlertWithFinis(activity, getString(R.string.app_name), vocabularyResponse.getMessage(), true);
                }
            } else {
                // Reached when the response is not a VocabularyResponseModel, for example null.
                // The user then sees the generic error text.
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }

        @Override
        public void ResponseFailCallBack(Object responseObj) {
            hideProgressDialog();
            // On failure, a parsed model's own message goes to the plain showAlert, while every
            // other error path uses showAlertWithFinis with true.
            if (responseObj instanceof VocabularyResponseModel) {
                VocabularyResponseModel vocabularyResponse = (VocabularyResponseModel) responseObj;
                Utills.showAlert(activity, getString(R.string.app_name), vocabularyResponse.getMessage());
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }
    };
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
                case R.id.ivMoreApps:
                    // Cycle through the known developer accounts on each tap
                    if (Constants.ArrayDeveloper.size() > 0) {
                        // With three developers and IndexMore at -1, taps select indexes 0, 1 and
                        // 2. Selecting the last index (size - 1) resets IndexMore to -1, so the
                        // next tap wraps back to 0.
                        Constants.IndexMore++;
                        if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                            Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            if (Constants.IndexMore >= Constants.ArrayDeveloper.size() - 1) {
                                Constants.IndexMore = -1;
                            }
                        }else{
                            // Reached only when the incremented index is already past the end, for
                            // example after the list shrank. It restarts at index 0 and picks that
                            // developer.
                            Constants.IndexMore = -1;
                            Constants.IndexMore++;
                            if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                                Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                            }
                        }
                    }
                    // A name equal to the literal "developer_name" is replaced by the string
                    // resource before the URL is built. The same replacement applies when the
                    // developer list is empty.
                    if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                        Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                    }

                    // Both catches only print the stack trace, so if nothing on the device can
                    // open the URL the tap simply does nothing.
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

    @Override
    protected void onResume() {
        // Runs every time the screen comes back, so the banner is requested again and the
        // interstitial call is repeated each time.
        super.onResume();
        LoadBannersAd();

        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_lsn_AccountType, Constants.atl_int_slc_lsn_Id, Constants.atl_int_slc_lsn_AccountNo,true);


    }

    @Override
    protected void onDestroy() {
        // Clearing llBanner drops whatever ad view the banner callback added.
        super.onDestroy();
        if (llBanner != null) {
            llBanner.removeAllViews();
        }
    }
    /**
     * Both the success and failure callbacks empty llBanner first, so it holds at most the one
     * latest banner view. A failure leaves the container empty and logs the message.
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
