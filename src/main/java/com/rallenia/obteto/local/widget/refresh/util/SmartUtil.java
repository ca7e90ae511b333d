package com.rallenia.obteto.local.widget.refresh.util;

import android.content.res.Resources;

/**
 * The refresh widget's size helper, in no file of the tree; written from its caller (the soulmate matching card):
 * density-independent pixels to pixels, rounded.
 */
public class SmartUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
