// Stand-in for Tencent UGCKit's VideoPlayLayout (UGCKit is copied source no registry serves; the project keeps only
// ugckit/manager and module/BackgroundVideoGenerateKit): a plain FrameLayout for the layouts that name it.
package com.rallenia.obteto.local.publish.ugckit.module.cut;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoPlayLayout extends FrameLayout {
    public VideoPlayLayout(Context context) {
        super(context);
    }

    public VideoPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
