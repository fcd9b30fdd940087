/*
 * Fetches the conversation list once per screen creation and shows it as a list, an empty notice
 * or an alert. onCreate wires the views and starts the request only when Utills reports a network.
 * Without a network nothing is requested, and this class changes neither rvList nor tvEmpty.
 * callBackConversation is the one place the list is filled, and each of its methods starts by
 * hiding the progress dialog that GetConversation showed. Every resume loads a banner into
 * llBanner and calls the interstitial set-up with the learning placement.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.LearningConversationAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ApiClient;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api.ResponseCallback;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.ConversionModel;

import java.util.ArrayList;

/**
 * Lists the conversations fetched from the server. A row opens the play dialog and then
 * ChatActivity. An empty result shows tvEmpty instead of the list.
 */
public class LearningConversationActivity extends BaseActivity {
    private Activity activity;
    private ImageButton ibtnBack;
    private RecyclerView rvList;
    private TextView tvEmpty;
    private LinearLayout llBanner;
    /**
     * Owned by this screen and handed to the adapter; the callback clears and refills this same
     * list object rather than replacing it.
     */
    private ArrayList<ConversionModel.Data> conversationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_conversation);
        activity = this;
        conversationList = new ArrayList<>();
        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        llBanner = (LinearLayout) findViewById(R.id.llBanner);
        ibtnBack.setOnClickListener(OnClick);

        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that its own size does not change when the adapter's content
        // changes, so content updates need no full relayout of the list view.
        rvList.setHasFixedSize(true);
        // The two true flags are passed to Utills as they stand; when it returns false no request
        // is made, so the progress dialog never appears.
        if (Utills.isNetworkAvailable(activity, true, true)) {
            GetConversation();
        }
    }

    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
            }
        }
    };

    /**
     * The path is relative to the history server's base URL (lbl_apps_api).
     */
    private void GetConversation() {
        // Both callback methods call hideProgressDialog first to close this dialog, so any new
        // path added there must do the same.
        ShowProgressDialog(activity, getString(R.string.please_wait));
        // The response does not come back as a return value; it arrives later in
        // callBackConversation.
        new ApiClient(null, getString(R.string.lbl_apps_api)).getConversion(callBackConversation, "conversation");
    }

    /**
     * Status 1 fills the list, or shows tvEmpty when there is no data. Any other status shows the
     * server's message; a response of another type gets the generic message.
     */
    ResponseCallback callBackConversation = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object responseObj) {
            hideProgressDialog();
            if (responseObj instanceof ConversionModel) {
                ConversionModel conversionModel = (ConversionModel) responseObj;
                if (conversionModel.getStatus() == 1) {
                    // A null list and an empty list are both treated as no data; for example, data
                    // of size 0 takes the else branch, hides rvList and shows tvEmpty.
                    if (conversionModel.getData() != null && conversionModel.getData().size() > 0) {
                        tvEmpty.setVisibility(View.GONE);
                        rvList.setVisibility(View.VISIBLE);
                        // Clearing first keeps a second successful response from adding to the
                        // rows already shown.
                        conversationList.clear();
                        conversationList.addAll(conversionModel.getData());
                        // A fresh adapter is set on every successful response instead of notifying
                        // the old one.
                        rvList.setAdapter(new LearningConversationAdapter(activity, conversationList));
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                } else {
                    Utills.showAlertWithFinis(activity, getString(R.string.app_name), conversionModel.getMessage(), true);
                }
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }

        @Override
        public void ResponseFailCallBack(Object responseObj) {
            hideProgressDialog();
            // A failure that still carries a ConversionModel uses the plain showAlert, unlike a
            // success response whose status is not 1, which uses showAlertWithFinis.
            if (responseObj instanceof ConversionModel) {
                ConversionModel conversionModel = (ConversionModel) responseObj;
                Utills.showAlert(activity, getString(R.string.app_name), conversionModel.getMessage());
            } else {
                Utills.showAlertWithFinis(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a banner is requested again each time the screen comes back to
        // the front.
        LoadBannersAd();
        // Same ids as the interstitial the rows show before ChatActivity.
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_lrn_AccountType, Constants.atl_int_slc_lrn_Id, Constants.atl_int_slc_lrn_AccountNo, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (llBanner != null) {
            // Drops whatever ad view the banner container still holds as the screen is destroyed.
            llBanner.removeAllViews();
        }
    }

    private void LoadBannersAd() {
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_bnr_slc_lrn_AccountType, Constants.atl_bnr_slc_lrn_AdsSize, Constants.atl_bnr_slc_lrn_Id, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View adView) {
                if (llBanner != null) {
                    // Emptying first keeps only one banner in the container, since each resume
                    // loads another.
                    llBanner.removeAllViews();
                    llBanner.addView(adView);
                }
            }

            @Override
            public void callbackCallFail(String error) {
                // A failure logs the error and empties the container, so no earlier banner stays
                // visible.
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
