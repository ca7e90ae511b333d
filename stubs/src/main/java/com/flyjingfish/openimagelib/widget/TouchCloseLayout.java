// Stand-in for OpenImage's TouchCloseLayout (com.flyjingfish.openimagelib, not served): the preview
// screen's root layout, which OpenImage uses to drag the preview down to close. Here a plain FrameLayout.
package com.flyjingfish.openimagelib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TouchCloseLayout extends FrameLayout {
    public TouchCloseLayout(Context context) {
        super(context);
    }

    public TouchCloseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchCloseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
