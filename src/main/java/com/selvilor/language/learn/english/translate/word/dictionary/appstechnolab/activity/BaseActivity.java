package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;

/**
 * Base of the screens that show a "please wait" dialog while they load.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void ShowProgressDialog(Activity activity, String message) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(activity, R.style.CustomAppCompatAlertDialogStyle);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog is shown; Dialog.dismiss also works from a background thread.
     */
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
