/*
 * Stand-in for the Appnext SDK (com.appnext.nativeads.NativeAdView), not the real SDK: a plain
 * FrameLayout that layouts can hold.
 */
package com.appnext.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
