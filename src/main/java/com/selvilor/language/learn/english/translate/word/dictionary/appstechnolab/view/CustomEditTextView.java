/*
 * An EditText that sets the font named by Constants.ralewayRegular through Utills.SetCustomFont in
 * each constructor. It can also reset an attached view when Back is pressed while the keyboard is
 * up: callers pass that view to setScrollView, and onKeyPreIme then scrolls it to (0,0) and clears
 * its focus.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;

public class CustomEditTextView extends EditText {
    String typeFace = Constants.ralewayRegular;
    /**
     * Any View may be attached here; while this is null, which is the default, onKeyPreIme adds
     * nothing.
     */
    private View scrollView = null;

    public CustomEditTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            if (!TextUtils.isEmpty(typeFace)) {
                setFont();
            }
        }
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            if (!TextUtils.isEmpty(typeFace)) {
                setFont();
            }
        }
    }

    public CustomEditTextView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            if (!TextUtils.isEmpty(typeFace)) {
                setFont();
            }
        }
    }

    private void setFont() {
        setTypeface(Utills.SetCustomFont(typeFace, getContext()));
    }

    public void setScrollView(View scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back key while the keyboard is shown: reset and unfocus the attached scroll view
        if (scrollView != null) {
            if (event != null) {
                // There is no action check, so both the down event and the up event of one Back
                // press trigger the reset.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    scrollView.scrollTo(0, 0);
                    scrollView.clearFocus();
                }
            }
        }
        // The key is not consumed here; the base result is returned, so the key continues to its
        // usual handling.
        return super.onKeyPreIme(keyCode, event);
    }
}
