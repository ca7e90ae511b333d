// Stand-in for com.flyjingfish.openimagelib.widget.LoadingView (FlyJingFish OpenImage, not served): the
// spinner an image page shows while its image loads. Here a plain indeterminate ProgressBar.
package com.flyjingfish.openimagelib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {
    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
