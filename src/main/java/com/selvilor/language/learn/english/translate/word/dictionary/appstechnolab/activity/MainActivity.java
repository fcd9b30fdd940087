/*
 * Runs the app's home screen. onCreate fills a three-column grid from the shared
 * Constants.HomeArrayList and, when a stored flag is set, runs a version and promotion check that
 * can open a full-screen dialog linking to a store page or another URL. Four image buttons start
 * the menu activity for a result, open the store rating page, share a text link, or open the next
 * developer page from a list cycled through static Constants state. Back presses step through
 * popups: first a trending-apps popup with its own banner, then a non-cancelable exit dialog with
 * a native ad. Returning from the menu with RESULT_OK can show a smiley rating popup, and onResume
 * reloads the home banner each time.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllBannerAds;
import com.bellenor.adsdemo.AllNativeAdsNew;
import com.appnext.nativeads.NativeAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.ads.NativeAdLayout;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.CompanyAppAdAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter.TrandingAppAdapter;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.view.CustomBoldTextView;
import com.hsalf.smilerating.SmileRating;

import java.util.List;

/**
 * Implements CompanyAppAdAdapter.ClickItem so the home grid adapter can hand a tapped item's URL
 * back through click.
 */
public class MainActivity extends AppCompatActivity implements CompanyAppAdAdapter.ClickItem {

    /**
     * Used only as the tag of the Log.i calls in the smiley rating listener.
     */
    private static final String TAG = "FaceBook Advertising ";
    private ImageView ivStartApps, ivRateThisApp, ivMoreApps, ivShareThisApps;
    private LinearLayout llBanner;
    /**
     * Trending-apps popup opened by the first back press; onBackPressed uses whether it is showing
     * to choose between this popup and the exit dialog, and the exit dialog's Yes and No buttons
     * dismiss and null it.
     */
    private PopupWindow PowTrandingApps = null;
    /**
     * Set to this instance in onCreate before initView, since listeners, adapters, ad helpers and
     * dialogs all take it as their context.
     */
    private Activity activity = null;
    private CompanyAppAdAdapter companyAppAdAdapter;
    private RecyclerView rcvMoreAppList;
    /**
     * Request code used when starting SelectionApssMenuActivity; onActivityResult acts only when
     * this code comes back with RESULT_OK.
     */
    private int IS_BACK_REQUEST_CODE = 1000;
    /**
     * Rating popup; while it is showing onBackPressed does nothing, and each closing path sets it
     * to null after dismissing it.
     */
    private PopupWindow PowRateDialog;
    /**
     * Update or promotion dialog from ShowPlayStoreLinkOrUrlUserDialog; its close and download
     * buttons null it after dismissing it.
     */
    private Dialog UserDialogHomeLink = null;
    private Dialog ExitAppsAdDialog = null;
    /**
     * Dialog texts read from shared preferences in CallUserDialogUpdateOrDownload, each replaced
     * by a string resource when the stored value is empty.
     */
    private String UserDialogUpdateTextFinal = "", UserDialogTextFinal = "", UserDialogBtn = "";
    /**
     * Becomes true when the package named in the promotion URL is found among installed packages,
     * which keeps the promotion dialog from showing.
     */
    private boolean isFound = false;
    private CustomBoldTextView textNoappAvilable;
    /**
     * Last URL handed over by the adapter through click; read by funcMoveAppFromPlayStoreAdapter.
     */
    private String str_AppUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this activity's window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        activity = MainActivity.this;


        // Must run before the checks below, which use rcvMoreAppList and textNoappAvilable that it
        // looks up.
        initView();


        // A null or empty shared list shows the no-apps text instead of the grid; otherwise the
        // adapter gets the list and this activity registers as its click callback.
        if (Constants.HomeArrayList != null && Constants.HomeArrayList.size() > 0) {
            rcvMoreAppList.setVisibility(View.VISIBLE);
            textNoappAvilable.setVisibility(View.GONE);
            companyAppAdAdapter = new CompanyAppAdAdapter(activity, Constants.HomeArrayList);
            rcvMoreAppList.setAdapter(companyAppAdAdapter);
            companyAppAdAdapter.RegisterInterface(MainActivity.this);
            textNoappAvilable.setVisibility(View.GONE);
            rcvMoreAppList.setVisibility(View.VISIBLE);

        } else {
            textNoappAvilable.setVisibility(View.VISIBLE);
            rcvMoreAppList.setVisibility(View.GONE);
        }

        // The check only runs when the stored IS_USER_DIALOG flag is true. onCreate already runs
        // on the main thread, so runOnUiThread here runs the check at once instead of queuing it.
        if (SharedPrefrencesData.getBoolenValue(Constants.IS_USER_DIALOG)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CallUserDialogUpdateOrDownload();

                }
            });
        }


    }

    /**
     * Looks up the screen's views, gives the grid a three-column GridLayoutManager and wires the
     * four home buttons.
     */
    private void initView() {
        ivStartApps = (ImageView) findViewById(R.id.ivStartApps);
        ivRateThisApp = (ImageView) findViewById(R.id.ivRateThisApp);
        ivMoreApps = (ImageView) findViewById(R.id.ivMoreApps);
        ivShareThisApps = (ImageView) findViewById(R.id.ivShareThisApps);
        llBanner = (LinearLayout) findViewById(R.id.llBanner);
        rcvMoreAppList = (RecyclerView) findViewById(R.id.rvMoreAppList);
        textNoappAvilable = (CustomBoldTextView) findViewById(R.id.tvNoappAvilable);

        rcvMoreAppList.setLayoutManager(new GridLayoutManager(activity, 3));
        rcvMoreAppList.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // relaying out itself when items change.
        rcvMoreAppList.setHasFixedSize(true);

        ivStartApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_next = new Intent(activity, SelectionApssMenuActivity.class);
                // Started for a result so that a RESULT_OK return under IS_BACK_REQUEST_CODE can
                // trigger the rating popup in onActivityResult.
                startActivityForResult(i_next, IS_BACK_REQUEST_CODE);
            }
        });
        ivRateThisApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Store page URL is Constants.PLAYSTORE_URL followed by the package literal.
                    // If no app handles the VIEW intent, the exception is only printed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_URL + "com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab")));
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        ivShareThisApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain-text share through the system chooser; the body is the share message, a
                // blank line, then Constants.ShareAppsSortLink.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.message_to_share) + "\n\n" + Constants.ShareAppsSortLink);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject_awesome_app_share_link));
                startActivity(Intent.createChooser(intent, getString(R.string.lbl_share_app)));
            }
        });
        ivMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Steps the static Constants.IndexMore through ArrayDeveloper and wraps it. With
                // three entries and IndexMore at -1, clicks pick entries 0, 1 and 2; picking the
                // last sets IndexMore back to -1, so the fourth click picks 0 again. If IndexMore
                // was already at or past the end, the else branch restarts at 0. An empty list
                // leaves DEVELOPER_NAME unchanged.
                if (Constants.ArrayDeveloper.size() > 0) {
                    Constants.IndexMore++;
                    if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                        Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                        if (Constants.IndexMore >= Constants.ArrayDeveloper.size() - 1) {
                            Constants.IndexMore = -1;
                        }
                    } else {
                        Constants.IndexMore = -1;
                        Constants.IndexMore++;
                        if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                            Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                        }
                    }

                }

                // The literal placeholder developer_name is swapped for the string resource of
                // that name before the URL is built.
                if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                    Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                }

                try {
                    // Developer page URL is PLAYSTORE_DEVELOPER_URL followed directly by the
                    // chosen name; any failure to start it is only printed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Called by CompanyAppAdAdapter when a grid item is tapped; the URL is stored in str_AppUrl
     * and opened right away.
     */
    @Override
    public void click(String str_AppUrl) {
        this.str_AppUrl = str_AppUrl;
        funcMoveAppFromPlayStoreAdapter();
    }

    /**
     * Opens str_AppUrl with a VIEW intent; only ActivityNotFoundException is caught here.
     */
    private void funcMoveAppFromPlayStoreAdapter() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str_AppUrl)));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }


    /**
     * Reads the dialog settings from shared preferences and decides which dialog, if any, to show.
     * The stored App_VERSION_CODE is compared with the fixed value 3, and any other value,
     * including null since TextUtils.equals accepts it, shows the update dialog for this app's own
     * store page. When the versions match and IS_PLAY_STORE is "0", any non-empty URL is shown;
     * otherwise the dialog appears only when the package in the URL is not installed.
     */
    private void CallUserDialogUpdateOrDownload() {

        // Fixed version string; a stored value other than "3" counts as an update being available.
        String app_versionCode = String.valueOf(3);

        String versionCode = SharedPrefrencesData.getStringName(Constants.App_VERSION_CODE);
        UserDialogTextFinal = SharedPrefrencesData.getStringName(Constants.USER_DIALOG_TEXT);
        UserDialogUpdateTextFinal = SharedPrefrencesData.getStringName(Constants.USER_DIALOG_UPDATE_TEXT);
        String ImageUserDialgo = SharedPrefrencesData.getStringName(Constants.USER_DIALOG_IMG);
        String isPlayStore = SharedPrefrencesData.getStringName(Constants.IS_PLAY_STORE);
        String PlayStoreeUrl = SharedPrefrencesData.getStringName(Constants.USER_DIALOG_URL);
        UserDialogBtn = SharedPrefrencesData.getStringName(Constants.USER_DIALOG_BTN);

        // Empty stored texts fall back to string resources, so neither the description nor the
        // button label is blank.
        if (UserDialogUpdateTextFinal.equalsIgnoreCase("")) {
            UserDialogUpdateTextFinal = getString(R.string.An_update);
        }

        if (UserDialogTextFinal.equalsIgnoreCase("")) {
            UserDialogTextFinal = getString(R.string.app_name);
        }
        if (UserDialogBtn.equalsIgnoreCase("")) {
            UserDialogBtn = getString(R.string.download);
        }

        if (!TextUtils.equals(versionCode, app_versionCode)) {

            Log.e("chkUpdates--->", "new updated avilable");


            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The update dialog passes an empty image URL, so no image is loaded, and
                    // always uses the update string as its button label.
                    ShowPlayStoreLinkOrUrlUserDialog("IsUpdate", UserDialogUpdateTextFinal, "", getString(R.string.update), Constants.PLAYSTORE_URL + getPackageName());
                }
            });

        } else {
            // With "0" the URL is opened as given, without checking installed packages; an empty
            // URL shows nothing.
            if (isPlayStore.equals("0")) {
                Log.e("chkUpdates--->", "Is Open Youtube or Link");
                if (!PlayStoreeUrl.equalsIgnoreCase("")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowPlayStoreLinkOrUrlUserDialog("IsNotUpdate", UserDialogTextFinal, ImageUserDialgo, UserDialogBtn, PlayStoreeUrl);
                        }
                    });

                }
            } else {
                if (!PlayStoreeUrl.equalsIgnoreCase("")) {
                    PackageManager packageManager = getPackageManager();
                    // Flag 0 asks for no extra package details; only packageName is read from each
                    // entry.
                    List<PackageInfo> list = packageManager.getInstalledPackages(0);
                    Log.e("chkUpdates--->", "is upto date");

                    // package id that follows the Play Store details URL prefix
                    String packageName = PlayStoreeUrl.substring(Constants.PLAYSTORE_URL.length());
                    // Linear scan that stops at the first exact match. Example: a URL of
                    // PLAYSTORE_URL plus a.b.c yields a.b.c, and the dialog is skipped when a.b.c
                    // is installed.
                    for (int i = 0; i < list.size(); i++) {
                        PackageInfo packageInfo = list.get(i);
                        if (packageName.equals(packageInfo.packageName)) {
                            isFound = true;
                            break;
                        }
                    }
                    if (!isFound) {
                        Log.e("chkUpdates--->", "is not install app");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ShowPlayStoreLinkOrUrlUserDialog("IsNotUpdate", UserDialogTextFinal, ImageUserDialgo, UserDialogBtn, PlayStoreeUrl);
                            }
                        });

                    }
                }
            }
        }
    }

    /**
     * Builds and shows the full-screen, untitled dialog used for both the update prompt and the
     * promotion; type appears only in the log line. Text and button label replace the layout
     * defaults only when non-empty, and the image is fetched only when a URL is given. Any
     * exception during setup is printed and the dialog is not shown, because show is the last
     * step.
     */
    private void ShowPlayStoreLinkOrUrlUserDialog(String type, String userTexts, String UserImageUrl, String userDialogBtn, String ClickUrl) {

        Log.e("Chkk===>", type + "\n User Texts ==>" + userTexts + "\n UserImageUrl  ==>" + UserImageUrl + "\n userDialogBtn  ==>" + userDialogBtn + "\n ClickUrl ==>" + ClickUrl);

        try {

            UserDialogHomeLink = new Dialog(activity, R.style.DialogTheme);
            UserDialogHomeLink.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Removes the window background so only the layout's views are drawn across the
            // full-size window.
            UserDialogHomeLink.getWindow().setBackgroundDrawable(null);
            UserDialogHomeLink.setContentView(R.layout.dialog_user_home_screen);
            UserDialogHomeLink.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            final ImageView ivUserImage = (ImageView) UserDialogHomeLink.findViewById(R.id.ivUserImage);

            TextView tvDescription, tvDownload;
            final RelativeLayout rlClose;

            tvDescription = (TextView) UserDialogHomeLink.findViewById(R.id.tvDescription);
            tvDownload = (TextView) UserDialogHomeLink.findViewById(R.id.tvDownload);
            rlClose = (RelativeLayout) UserDialogHomeLink.findViewById(R.id.rlClose);

            rlClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null and isShowing checks make repeated taps harmless; clearing the field
                    // leaves nothing for onDestroy to dismiss.
                    if (UserDialogHomeLink != null) {
                        if (UserDialogHomeLink.isShowing()) {
                            UserDialogHomeLink.dismiss();
                            UserDialogHomeLink = null;

                        }

                    }
                }
            });

            if (userTexts != null && !userTexts.equalsIgnoreCase("")) {
                tvDescription.setText(userTexts);
            }
            if (userDialogBtn != null && !userDialogBtn.equalsIgnoreCase("")) {
                tvDownload.setText(userDialogBtn);
            }

            if (UserImageUrl != null && !UserImageUrl.equalsIgnoreCase("")) {
                // Glide loads the image as a Bitmap into a SimpleTarget and sets it when ready,
                // which can be after the dialog is shown; until then the layout's own image
                // remains.
                Glide.with(activity).load(UserImageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        ivUserImage.setImageBitmap(resource);
                    }
                });
            }

            tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is opened only when this tap dismissed the dialog; a later tap finds
                    // the field null and does nothing.
                    if (UserDialogHomeLink != null) {
                        if (UserDialogHomeLink.isShowing()) {
                            UserDialogHomeLink.dismiss();
                            UserDialogHomeLink = null;
                            redirectStore(ClickUrl);
                        }

                    }
                }
            });

            UserDialogHomeLink.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /*Universal Redirecter App Link*/
    private void redirectStore(String updateUrl) {
        // Opens any URI string with a VIEW intent, so it serves store links and other links alike;
        // only a missing handler is caught.
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(updateUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {
        // The banner is requested again on every resume, so coming back from another screen
        // replaces what the container held.
        super.onResume();

        LoadBannersAd();

    }


    /**
     * Requests the home banner with the account type, size, id and count from Constants. On
     * success the container is emptied before the new view is added so banners do not stack; on
     * failure it is just emptied.
     */
    private void LoadBannersAd() {
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_bnr_main_AccountType, Constants.atl_bnr_main_AdsSize, Constants.atl_bnr_main_Id, new AllBannerAds.MyCallback() {

            @Override
            public void callbackCallSuccess(View view) {
                if (llBanner != null) {
                    llBanner.removeAllViews();
                    llBanner.addView(view);
                }
            }

            @Override
            public void callbackCallFail(String Error) {
                Log.e("Error banner", Error);
                if (llBanner != null) {
                    llBanner.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {
            }
        }, Constants.atl_bnr_main_AdsNo);
    }


    /**
     * Empties the banner container and dismisses each popup or dialog still showing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (llBanner != null) {
            llBanner.removeAllViews();
        }
        // Popups and dialogs still showing would leak their windows with this activity.
        if (PowTrandingApps != null && PowTrandingApps.isShowing()) {
            PowTrandingApps.dismiss();
        }
        if (PowRateDialog != null && PowRateDialog.isShowing()) {
            PowRateDialog.dismiss();
        }
        if (UserDialogHomeLink != null && UserDialogHomeLink.isShowing()) {
            UserDialogHomeLink.dismiss();
        }
        if (ExitAppsAdDialog != null && ExitAppsAdDialog.isShowing()) {
            ExitAppsAdDialog.dismiss();
        }

    }

    /**
     * Back presses run a staged flow and never call super.onBackPressed. While the rating popup is
     * showing they are ignored; while the trending popup is showing they open the exit dialog
     * unless it is already up; otherwise they open the trending popup. Both popups are
     * non-focusable, which is why back presses still reach this method while they are on screen.
     */
    @Override
    public void onBackPressed() {

        if (activity != null && !activity.isFinishing() && PowRateDialog != null && PowRateDialog.isShowing()) {
            // rate dialog is open: back press is ignored
        } else {
            if (PowTrandingApps != null && PowTrandingApps.isShowing()) {
                // A new exit dialog is built whether the field is null or holds one that is no
                // longer showing.
                if (ExitAppsAdDialog != null) {
                    if (ExitAppsAdDialog.isShowing()) {

                    } else {
                        ShowBackPressOnOpenAdsDialog();
                    }

                } else {
                    ShowBackPressOnOpenAdsDialog();
                }

            } else {
                ShowBackPressTrandingAppsDialog();
            }
        }
    }


    /**
     * Builds the full-screen exit dialog with Yes, Rate and No buttons and a native ad area. It is
     * not cancelable and ignores outside touches, so only its buttons close it. Three ad
     * containers are looked up inside llMainSelection and handed to the native ad helper, whose
     * callbacks only log.
     */
    private void ShowBackPressOnOpenAdsDialog() {
        try {

            ExitAppsAdDialog = new Dialog(activity, R.style.DialogTheme);
            ExitAppsAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ExitAppsAdDialog.getWindow().setBackgroundDrawable(null);
            ExitAppsAdDialog.setContentView(R.layout.dial_exit_ads_open);
            ExitAppsAdDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ExitAppsAdDialog.setCancelable(false);
            ExitAppsAdDialog.setCanceledOnTouchOutside(false);

            ImageView ivYes, ivRateApps, ivNo;
            ivYes = (ImageView) ExitAppsAdDialog.findViewById(R.id.ivYes);
            ivRateApps = (ImageView) ExitAppsAdDialog.findViewById(R.id.ivRateApps);
            ivNo = (ImageView) ExitAppsAdDialog.findViewById(R.id.ivNo);

            View llMainSelection = ExitAppsAdDialog.findViewById(R.id.llMainSelection);

            NativeAdLayout mNativeAdContainer = llMainSelection.findViewById(R.id.native_ad_container);
            FrameLayout fl_adplaceholder = llMainSelection.findViewById(R.id.fl_adplaceholder);
            NativeAdView appNextNativAds = llMainSelection.findViewById(R.id.appNextNativAds);


            ivYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the user to the home screen with a HOME intent and finishes this
                    // activity, then dismisses the exit dialog and the trending popup beneath it.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    if (ExitAppsAdDialog != null) {
                        if (ExitAppsAdDialog.isShowing()) {
                            ExitAppsAdDialog.dismiss();
                            ExitAppsAdDialog = null;

                            if (PowTrandingApps != null && PowTrandingApps.isShowing()) {
                                PowTrandingApps.dismiss();
                                PowTrandingApps = null;
                            }
                        }
                    }
                }
            });

            ivRateApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens this package's store page and leaves the dialog open.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_URL + "com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab")));
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    }
                }
            });

            ivNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes both the exit dialog and the trending popup, returning to the plain
                    // home screen, so the next back press starts the flow again with the trending
                    // popup.
                    if (ExitAppsAdDialog != null) {
                        if (ExitAppsAdDialog.isShowing()) {
                            ExitAppsAdDialog.dismiss();
                            ExitAppsAdDialog = null;

                            if (PowTrandingApps != null && PowTrandingApps.isShowing()) {
                                PowTrandingApps.dismiss();
                                PowTrandingApps = null;
                            }
                        }
                    }
                }
            });


            // Native ad request for the exit dialog, given the NativeAdLayout, the FrameLayout
            // placeholder and the NativeAdView found above.
            AllNativeAdsNew.getInstance().AllNatviAds(activity, Constants.atl_ntv_exit_AccountType, Constants.atl_ntv_exit_Id, new AllNativeAdsNew.MyCallback() {
                @Override
                public void callbackCallSuccess(String logs) {
                    Log.e("Sample Ads Lib==>", "" + logs);
                }

                @Override
                public void callbackCallFail(String logs) {
                    Log.e("Sample Ads Lib==>", "" + logs);
                }

                @Override
                public void callbackCallClose() {
                    Log.e("Sample Ads lib ==>", "Close fb Yes");
                }
            }, Constants.atl_ntv_exit_AccountNo, mNativeAdContainer, fl_adplaceholder, appNextNativAds);

            ExitAppsAdDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the trending-apps layout and shows it as a full-screen, non-focusable PopupWindow
     * centered on screen, then fills its three-column grid from Constants.ExitArrayList and loads
     * its own banner. Being non-focusable, it lets back presses reach the activity, where
     * onBackPressed checks its showing state.
     */
    private void ShowBackPressTrandingAppsDialog() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.dialog_back_press_tranding, (ViewGroup) findViewById(R.id.llopenAdsDialog));
        //instantiate popup window
        PowTrandingApps = new PopupWindow();
        PowTrandingApps.setContentView(customView);
        PowTrandingApps.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        PowTrandingApps.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        PowTrandingApps.setFocusable(false);
        PowTrandingApps.setOutsideTouchable(false);
        PowTrandingApps.setAnimationStyle(R.style.Pop_animations);

        //display the popup in the center
        PowTrandingApps.showAtLocation(customView, Gravity.CENTER, 0, 0);

        RecyclerView revMoreAppListExit;
        TextView txtNoappAvilableExit;
        LinearLayout llBannertrnd;
        revMoreAppListExit = (RecyclerView) customView.findViewById(R.id.revMoreAppListExit);
        txtNoappAvilableExit = (TextView) customView.findViewById(R.id.txtNoappAvilableExit);
        llBannertrnd = (LinearLayout) customView.findViewById(R.id.llBannertrnd);

        revMoreAppListExit.setLayoutManager(new GridLayoutManager(activity, 3));
        revMoreAppListExit.setItemAnimator(new DefaultItemAnimator());
        revMoreAppListExit.setHasFixedSize(true);

        // A null or empty ExitArrayList shows the no-apps text instead of the grid; unlike the
        // home grid, no click callback is registered here.
        if (Constants.ExitArrayList != null && Constants.ExitArrayList.size() > 0) {
            TrandingAppAdapter trandingAppAdapter = new TrandingAppAdapter(activity, Constants.ExitArrayList);
            revMoreAppListExit.setAdapter(trandingAppAdapter);
            txtNoappAvilableExit.setVisibility(View.GONE);
            revMoreAppListExit.setVisibility(View.VISIBLE);

        } else {
            txtNoappAvilableExit.setVisibility(View.VISIBLE);
            revMoreAppListExit.setVisibility(View.GONE);
        }


        // Popup banner uses the trnd settings from Constants and the same replace-on-success,
        // clear-on-failure handling as the home banner.
        AllBannerAds.getInstance().BannerAds(activity, Constants.atl_bnr_trnd_AccountType, Constants.atl_bnr_trnd_AdsSize, Constants.atl_bnr_trnd_Id, new AllBannerAds.MyCallback() {

            @Override
            public void callbackCallSuccess(View view) {
                if (llBannertrnd != null) {
                    llBannertrnd.removeAllViews();
                    llBannertrnd.addView(view);
                }
            }

            @Override
            public void callbackCallFail(String Error) {
                Log.e("Error banner", Error);
                if (llBannertrnd != null) {
                    llBannertrnd.removeAllViews();
                }
            }

            @Override
            public void callbackCallClose() {
            }
        }, Constants.atl_bnr_trnd_AdsNo);

    }


    /**
     * Acts only on a RESULT_OK return from the menu activity and only when the stored
     * IS_RAT_DIALOG flag is true; the rating popup is then posted 250 ms later on a main-thread
     * Handler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IS_BACK_REQUEST_CODE && resultCode == RESULT_OK) {

            if (SharedPrefrencesData.getBoolenValue(Constants.IS_RAT_DIALOG)) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShowSmilyRateDialogOnBackPressFromList();
                    }
                }, 250);
            }
        }
    }


    /**
     * Shows the rating popup as a full-screen, non-focusable PopupWindow holding a SmileRating
     * view and a message from preferences. No closes the popup; Yes closes it and opens the next
     * developer page, cycling Constants.IndexMore the same way as the More Apps button.
     */
    private void ShowSmilyRateDialogOnBackPressFromList() {

        try {

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View customView = layoutInflater.inflate(R.layout.dialog_rate_app_home_screen, (ViewGroup) findViewById(R.id.ll_view), false);
            //instantiate popup window
            PowRateDialog = new PopupWindow();
            PowRateDialog.setContentView(customView);
            PowRateDialog.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            PowRateDialog.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            PowRateDialog.setFocusable(false);
            PowRateDialog.setOutsideTouchable(false);
            PowRateDialog.setAnimationStyle(R.style.Pop_animations);

            //display the popup in the center
            PowRateDialog.showAtLocation(customView, Gravity.CENTER, 0, 0);

            final TextView txtNo, txtYes, txtRateMessage;
            final SmileRating smileRating;
            txtNo = (TextView) customView.findViewById(R.id.txtNo);
            txtYes = (TextView) customView.findViewById(R.id.txtYes);

            txtRateMessage = (TextView) customView.findViewById(R.id.txtRateMessage);
            smileRating = (SmileRating) customView.findViewById(R.id.ratingView);
            // Font is read from the app's assets each time the popup is built.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/raleway_regular.ttf");
            smileRating.setTypeface(typeface);

            smileRating.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
                @SuppressLint("LongLogTag")
                @Override
                public void onSmileySelected(int smiley, boolean reselected) {
                    // reselected is false when user selects different smiley that previously selected one
                    // true when the same smiley is selected.
                    // Except if it first time, then the value will be false.
                    switch (smiley) {
                        // BAD and TERRIBLE only show a thank-you toast and keep the popup open;
                        // OKAY, GOOD and GREAT dismiss it and open this package's store page, but
                        // only while the popup is still showing.
                        case SmileRating.BAD:
                            Log.i(TAG, "BAD");
                            Constants.ShowCustomToast(activity, getString(R.string.thnx_review)); // -- For Toast
                            break;
                        case SmileRating.GOOD:
                            if (PowRateDialog != null && PowRateDialog.isShowing()) {
                                PowRateDialog.dismiss();
                                PowRateDialog = null;
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_URL + "com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab")));
                                } catch (ActivityNotFoundException anfe) {
                                    anfe.printStackTrace();
                                }
                            }
                            Log.i(TAG, "GOOD");
                            break;
                        case SmileRating.GREAT:
                            Log.i(TAG, "Great");

                            if (PowRateDialog != null && PowRateDialog.isShowing()) {
                                PowRateDialog.dismiss();
                                PowRateDialog = null;
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_URL + "com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab")));
                                } catch (ActivityNotFoundException anfe) {
                                    anfe.printStackTrace();
                                }
                            }

                            break;
                        case SmileRating.OKAY:
                            Log.i(TAG, "Okay");
                            if (PowRateDialog != null && PowRateDialog.isShowing()) {
                                PowRateDialog.dismiss();
                                PowRateDialog = null;
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_URL + "com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab")));
                                } catch (ActivityNotFoundException anfe) {
                                    anfe.printStackTrace();
                                }
                            }
                            break;
                        case SmileRating.TERRIBLE:
                            Log.i(TAG, "TERRIBLE");
                            Constants.ShowCustomToast(activity, getString(R.string.thnx_review)); // -- For Toast
                            break;
                    }
                }
            });

            String RateText = SharedPrefrencesData.getStringName(Constants.RATE_TEXT_MESSAGE);
            // The stored text is used unless it is empty or equals the developer_name string
            // resource, in either case the default rate message is shown.
            if (RateText.equalsIgnoreCase(getString(R.string.developer_name)) || RateText.equalsIgnoreCase("")) {
                txtRateMessage.setText(getString(R.string.dialog_rate_message));
            } else {
                txtRateMessage.setText(RateText);
            }


            txtNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses and clears the popup without opening anything.
                    if (PowRateDialog != null && PowRateDialog.isShowing()) {
                        PowRateDialog.dismiss();
                        PowRateDialog = null;
                    }
                }
            });
            txtYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PowRateDialog != null && PowRateDialog.isShowing()) {
                        PowRateDialog.dismiss();
                        PowRateDialog = null;

                        // Same cycling as the More Apps button: with two developers and IndexMore
                        // at 0, this picks entry 1 and, since that is the last, resets IndexMore
                        // to -1.
                        if (Constants.ArrayDeveloper.size() > 0) {
                            Constants.IndexMore++;
                            if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                                Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                                if (Constants.IndexMore >= Constants.ArrayDeveloper.size() - 1) {
                                    Constants.IndexMore = -1;
                                }
                            } else {
                                Constants.IndexMore = -1;
                                Constants.IndexMore++;
                                if (Constants.IndexMore < Constants.ArrayDeveloper.size()) {
                                    Constants.DEVELOPER_NAME = Constants.ArrayDeveloper.get(Constants.IndexMore).getDevName();
                                }
                            }

                        }

                        if (Constants.DEVELOPER_NAME.equalsIgnoreCase("developer_name")) {
                            Constants.DEVELOPER_NAME = getString(R.string.developer_name);
                        }

                        try {
                            // Only ActivityNotFoundException is caught when opening the developer
                            // page.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_DEVELOPER_URL + Constants.DEVELOPER_NAME)));
                        } catch (ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
