// Stand-in for Tencent UGCKit's VideoCutLayout (UGCKit is copied source no registry serves; the project keeps only
// ugckit/manager and module/BackgroundVideoGenerateKit): a plain FrameLayout for the layouts that name it.
package com.rallenia.obteto.local.publish.ugckit.module.cut;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoCutLayout extends FrameLayout {
    public VideoCutLayout(Context context) {
        super(context);
    }

    public VideoCutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
