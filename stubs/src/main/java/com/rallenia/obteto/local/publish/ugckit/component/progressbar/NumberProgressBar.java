// Stand-in for Tencent UGCKit's NumberProgressBar (UGCKit is copied source no registry serves; the project keeps only
// ugckit/manager and module/BackgroundVideoGenerateKit): a plain View for the layouts that name it.
package com.rallenia.obteto.local.publish.ugckit.component.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    public NumberProgressBar(Context context) {
        super(context);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
