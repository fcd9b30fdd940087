/*
 * A TextView that applies the font named by Constants.ralewayBold, loaded through
 * Utills.SetCustomFontTypeface, as soon as it is constructed. All three constructors run the same
 * guarded step, so the font is set whether the view is made in code or inflated from XML.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;

public class CustomBoldTextView extends TextView {
    /**
     * Field initializers run right after super() returns, so this name is already set when the
     * constructor bodies call setFont.
     */
    String typeFace = Constants.ralewayBold;

    public CustomBoldTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            if (!TextUtils.isEmpty(typeFace)) {
                setFont();
            }
        }
    }

    public CustomBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            if (!TextUtils.isEmpty(typeFace)) {
                setFont();
            }
        }
    }

    public CustomBoldTextView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            if (!TextUtils.isEmpty(typeFace)) {
                setFont();
            }
        }
    }

    private void setFont() {
        setTypeface(Utills.SetCustomFontTypeface(typeFace, getContext()));
    }
}
