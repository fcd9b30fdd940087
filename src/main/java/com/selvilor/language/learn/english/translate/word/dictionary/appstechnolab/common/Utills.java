/*
 * Static helpers for activities: a network check that can raise a non-cancellable alert, which may
 * finish the activity; plain alerts; showing and hiding the soft keyboard; and loading typefaces
 * from assets.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;

public class Utills {

    /**
     * Returns true only if the mobile or Wi-Fi network reports available and also connected or
     * connecting. For example, Wi-Fi available but idle with no mobile info gives false. A null
     * context returns false and shows no alert.
     */
    public static boolean isNetworkAvailable(final Context context, boolean displayAlert, final boolean isFinish) {
        boolean isAvailable = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); //3g
                NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                boolean isMbAvailable = false;
                boolean isWifiAvailable;
                boolean isMbConnected;
                boolean isWifiConnected = false;
                if (mobileNetwork != null) {
                    isMbAvailable = mobileNetwork.isAvailable();
                }
                if (wifiNetwork != null) {
                    isWifiAvailable = wifiNetwork.isAvailable();
                } else {
                    isWifiAvailable = false;
                }
                // Connection state is checked only if at least one network type reports available.
                if (isWifiAvailable || isMbAvailable) {
                    isMbConnected = (mobileNetwork != null) ? mobileNetwork.isConnectedOrConnecting() : false;
                    isWifiConnected = (wifiNetwork != null) ? wifiNetwork.isConnectedOrConnecting() : false;
                } else {
                    isMbConnected = false;
                    isWifiConnected = false;
                }
                if (isMbConnected || isWifiConnected) {
                    isAvailable = true;
                } else {
                    isAvailable = false;
                }
            }

            // Applies AppTheme to the passed context on every call with a non-null context,
            // whatever the result.
            context.setTheme(R.style.AppTheme);
            if (!isAvailable && displayAlert) {

                Log.v("TAG", "context : " + context.toString());
                // Only an Activity gets the dialog, posted to its UI thread so this can be called
                // from a background thread. Other contexts just get false.
                if (context instanceof Activity) {
                    // Post it to the main thread
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAlertWithFinis((Activity) context, context.getString(R.string.app_name), context.getString(R.string.network_alert), isFinish);
                        }
                    });
                }

            }
        }
        return isAvailable;
    }

    /**
     * Because the dialog can't be cancelled, OK is the only way out. With isFinish true, OK also
     * finishes the activity. Nothing is shown if the activity is null or already finishing.
     */
    public static void showAlertWithFinis(final Activity activity, String title, String message, final boolean isFinish) {

        if (activity != null && !activity.isFinishing()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAppCompatAlertDialogStyle);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (dialog != null) {
                        if (isFinish) {
                            if (activity != null && !activity.isFinishing() && dialog != null) {
                                dialog.dismiss();
                                activity.finish();
                            }
                        } else {
                            if (activity != null && !activity.isFinishing() && dialog != null) {
                                dialog.dismiss();
                            }
                        }

                    }
                }
            }).show();
        }
    }

    /**
     * Treats null, "" and the literal text "null" in any case as empty, so "NULL" returns true.
     */
    public static boolean isEmpty(CharSequence string) {
        return TextUtils.isEmpty(string) || string.toString().equalsIgnoreCase("null");
    }

    /**
     * Hides the keyboard using the view's window token, with no extra flags.
     */
    public static void hideKeyBoard(View view, Activity mainActivity) {
        InputMethodManager imm = (InputMethodManager) mainActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyBoard(View view, Activity mainActivity) {
        InputMethodManager imm = (InputMethodManager) mainActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Unlike showAlertWithFinis, this alert can be cancelled, and OK just dismisses it.
     */
    public static void showAlert(Activity activity, String title, String message) {

        if (activity != null && !activity.isFinishing()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAppCompatAlertDialogStyle);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(activity.getString(R.string.ok), null);
            builder.show();


        }
    }

    /**
     * Reads a font file by its path relative to assets. A missing file makes createFromAsset
     * throw, and each call creates a new Typeface, with no caching.
     */
    public static Typeface SetCustomFontTypeface(String Fonttype, Context context) {
        return Typeface.createFromAsset(context.getAssets(), Fonttype);
    }

    /**
     * Does the same as SetCustomFontTypeface.
     */
    public static Typeface SetCustomFont(String Fonttype, Context context) {
        return Typeface.createFromAsset(context.getAssets(), Fonttype);
    }
}
