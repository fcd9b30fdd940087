/*
 * An EditText whose constructors apply the font named by Constants.ralewayRegular through
 * Utills.SetCustomFont, with no other behavior added.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;

public class CustomEditView extends EditText {
    String typeFace = Constants.ralewayRegular;

    public CustomEditView(Context context) {
        super(context);
        // isInEditMode is true in the layout editor preview, so the font lookup is skipped there
        // and the view renders with the default typeface.
        if (!isInEditMode()) {
            // A null or empty font name also leaves the default typeface in place.
            if (!TextUtils.isEmpty(typeFace)) {
                setFont();
            }
        }
    }

    public CustomEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            if (!TextUtils.isEmpty(typeFace)) {
                setFont();
            }
        }
    }

    public CustomEditView(Context context, AttributeSet attrs,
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
}
