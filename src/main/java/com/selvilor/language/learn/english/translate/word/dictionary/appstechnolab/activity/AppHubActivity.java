package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.CompanyAppAdAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.HomeExitModel;

import java.util.ArrayList;

/**
 * Lists the promoted apps that the splash stored (the app hub "home" entries, then the app center
 * entries). A tap opens the app's store link.
 */
public class AppHubActivity extends AppCompatActivity implements CompanyAppAdAdapter.ClickItem {
    private Activity activity;
    private ImageButton ibtnBack;
    private RecyclerView rvAppList;
    private TextView tvEmpty;
    private LinearLayout llBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_hub);
        activity = AppHubActivity.this;
        ibtnBack = (ImageButton) findViewById(R.id.ibtnBack);
        rvAppList = (RecyclerView) findViewById(R.id.rvAppList);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        llBanner = (LinearLayout) findViewById(R.id.llBanner);
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rvAppList.setLayoutManager(new GridLayoutManager(activity, 3));
        rvAppList.setItemAnimator(new DefaultItemAnimator());
        rvAppList.setHasFixedSize(true);

        ArrayList<HomeExitModel> appList = new ArrayList<>();
        appList.addAll(Constants.HomeApphubArrayList);
        appList.addAll(Constants.AppCenterArrayList);
        if (appList.size() > 0) {
            rvAppList.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            CompanyAppAdAdapter companyAppAdAdapter = new CompanyAppAdAdapter(activity, appList);
            companyAppAdAdapter.RegisterInterface(AppHubActivity.this);
            rvAppList.setAdapter(companyAppAdAdapter);
        } else {
            rvAppList.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void click(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoadBannersAd();
        AllInterstitialNewAd.getInstance().AllInterstitialNewAd(activity, Constants.atl_int_slc_AccountType, Constants.atl_int_slc_Id, Constants.atl_int_slc_AccountNo, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (llBanner != null) {
            llBanner.removeAllViews();
        }
    }

    private void LoadBannersAd() {
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_bnr_main_AccountType, Constants.atl_bnr_main_AdsSize, Constants.atl_bnr_main_Id, new AllBannerAds.MyCallback() {
            @Override
            public void callbackCallSuccess(View adView) {
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(adView);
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
        }, Constants.atl_bnr_main_AdsNo);
    }
}
