/*
 * Shows the saved translation history as a list read from a local database helper. A confirmation
 * dialog handles deleting every entry, and the adapter reports single-item deletes back to the
 * activity. The rows are loaded once in onCreate. The list object passed to the adapter is the
 * same one LngClickValue later shrinks by position before asking the adapter to refresh. Each time
 * the screen resumes, a bottom banner and an interstitial ad are requested. The same interstitial
 * ids are used to show the ad after a confirmed delete-all.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.TranslateHistoryAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SaveDBHelper;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.TranslateSaveData;

import java.util.ArrayList;

/**
 * Implements the adapter's ClickLng interface so that per-row actions arrive in LngClickValue once
 * the adapter has been registered.
 */
public class TranslateHistoryActivity extends AppCompatActivity implements TranslateHistoryAdapter.ClickLng {

    private Activity activity;
    private RecyclerView rvList;
    private ImageButton ibtnBack;
    private TextView tvEmpty;
    private LinearLayout llBanner;
    private ImageView ivDeleteAll;
    private SaveDBHelper saveDBHelper;
    /**
     * Replaced in onCreate by the result of getAllData and handed to the adapter, so its indexes
     * match the adapter's row positions.
     */
    private ArrayList<TranslateSaveData> translateSaveData;
    private TranslateHistoryAdapter translateHistoryAdapter;

    /**
     * One listener serves both the back button and the delete-all icon, choosing the action by the
     * clicked view's id.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;

                case R.id.ivDeleteAll:
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    builder.setTitle(getString(R.string.confrm_delete));
                    builder.setMessage(getString(R.string.ru_sure_dlt));
                    builder.setPositiveButton(getString(R.string.yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clears the stored rows, then switches to the empty state by
                                    // hiding the list and the delete-all icon and showing the
                                    // empty text.
                                    saveDBHelper.DeleteAllRecord();
                                    rvList.setVisibility(View.GONE);
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    ivDeleteAll.setVisibility(View.GONE);

                                    // The interstitial is shown only after a confirmed delete-all,
                                    // and its callback just logs the result string.
                                    AllInterstitialNewAd.getInstance().displayInterstitial(activity,Constants.atl_int_slc_trn_AccountType,Constants.atl_int_slc_trn_Id,Constants.atl_int_slc_trn_AccountNo, new AllInterstitialNewAd.MyCallback() {
                                        @Override
                                        public void callbackCall(String isSuccess) {
                                            Log.e("is Suc==>",isSuccess);
                                        }
                                    },true);
                                }
                            });

                    builder.setNegativeButton(getString(R.string.no),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancelling closes the dialog without touching the database
                                    // or the views.
                                    dialog.cancel();
                                }
                            });

                    builder.show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate_history);

        activity = TranslateHistoryActivity.this;
        // This empty list is cleared at 105 and then replaced by the database result, so only the
        // returned list is used afterwards.
        translateSaveData = new ArrayList<>();
        saveDBHelper = new SaveDBHelper(activity);

        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        llBanner = (LinearLayout) findViewById(R.id.llBanner);
        ivDeleteAll = (ImageView) findViewById(R.id.ivDeleteAll);

        ibtnBack.setOnClickListener(OnClick);
        ivDeleteAll.setOnClickListener(OnClick);

        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that its own size does not depend on adapter contents, so item
        // changes don't force a full relayout.
        rvList.setHasFixedSize(true);

        translateSaveData.clear();
        translateSaveData = saveDBHelper.getAllData();

        // A non-empty result builds and registers the adapter and shows the list. An empty result
        // shows the empty text and leaves the adapter unset. Delete callbacks can only come from
        // that adapter, so it exists whenever LngClickValue runs.
        if (translateSaveData.size() > 0) {
            rvList.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            ivDeleteAll.setVisibility(View.VISIBLE);

            translateHistoryAdapter = new TranslateHistoryAdapter(activity, translateSaveData);
            translateHistoryAdapter.RegisterInterface(TranslateHistoryActivity.this);
            rvList.setAdapter(translateHistoryAdapter);

        } else {
            rvList.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            ivDeleteAll.setVisibility(View.GONE);
        }
    }

    /**
     * Only a "Delete" action (any letter case) is handled, and other strClick values are ignored.
     * The row is deleted in the database by keyId, then removed from the list at Position, which
     * must be a valid index. For example, with 3 rows, deleting position 1 leaves 2 and the
     * adapter is refreshed. Deleting the single remaining row leaves 0 and switches to the empty
     * state.
     */
    @Override
    public void LngClickValue(String strClick, String keyId, String keyValue, int Position) {
        if (strClick.equalsIgnoreCase("Delete")) {
            saveDBHelper.DeleteRecord(keyId);
            translateSaveData.remove(Position);
            if (translateSaveData.size() > 0) {
                rvList.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
                ivDeleteAll.setVisibility(View.VISIBLE);

                translateHistoryAdapter.NotifyAdapter();
            } else {
                rvList.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                ivDeleteAll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only delegates to the default behaviour, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested again on every resume, not just once in onCreate.
        CallBottomBanner();

        // Preloads the interstitial with the same account type, id and number that the delete-all
        // confirmation later uses to display it.
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_trn_AccountType, Constants.atl_int_slc_trn_Id, Constants.atl_int_slc_trn_AccountNo, true);
    }

    private void CallBottomBanner() {

        // A successful load replaces whatever llBanner holds with the new banner view. A failure
        // logs the error and empties the container, and close does nothing.
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_bnr_slc_trn_AccountType, Constants.atl_bnr_slc_trn_AdsSize, Constants.atl_bnr_slc_trn_Id, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View bannerView) {
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(bannerView);
                }
            }

            @Override
            public void callbackCallFail(String error) {
                Log.e("Error banner", error);
                if (llBanner != null) {
                    llBanner.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {
            }
        }, Constants.atl_bnr_slc_trn_AdsNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches any banner view still inside the container when the activity is destroyed.
        if (llBanner != null) {
            llBanner.removeAllViews();
        }
    }
}
