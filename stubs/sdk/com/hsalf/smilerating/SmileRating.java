/*
 * Stand-in for the SmileRating library (com.hsalf.smilerating.SmileRating), not the real one: no
 * registry here serves it. A small working view: five faces TERRIBLE, BAD, OKAY, GOOD, GREAT in a
 * row, each a word; tapping one selects it (the others are dimmed) and calls
 * OnSmileySelectionListener.onSmileySelected(smiley, reselected), reselected being true when the
 * same face is tapped again.
 */
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileRating extends LinearLayout {

    public static final int NONE = -1;
    public static final int TERRIBLE = 0;
    public static final int BAD = 1;
    public static final int OKAY = 2;
    public static final int GOOD = 3;
    public static final int GREAT = 4;

    private static final String[] NAMES = {"Terrible", "Bad", "Okay", "Good", "Great"};

    private final TextView[] faces = new TextView[NAMES.length];
    private int selectedSmiley = NONE;
    private OnSmileySelectionListener onSmileySelectionListener;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NAMES.length; i++) {
            final int smiley = i;
            TextView face = new TextView(context);
            face.setText(NAMES[i]);
            face.setGravity(Gravity.CENTER);
            face.setPadding(8, 16, 8, 16);
            face.setClickable(true);
            face.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedSmile(smiley);
                }
            });
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            faces[i] = face;
        }
    }

    public void setTypeface(Typeface typeface) {
        for (TextView face : faces) {
            face.setTypeface(typeface);
        }
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.onSmileySelectionListener = listener;
    }

    private void setSelectedSmile(int smiley) {
        boolean reselected = smiley == selectedSmiley;
        selectedSmiley = smiley;
        for (int i = 0; i < faces.length; i++) {
            faces[i].setSelected(i == smiley);
            faces[i].setAlpha(i == smiley ? 1f : 0.4f);
        }
        if (onSmileySelectionListener != null) {
            onSmileySelectionListener.onSmileySelected(smiley, reselected);
        }
    }

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }
}
