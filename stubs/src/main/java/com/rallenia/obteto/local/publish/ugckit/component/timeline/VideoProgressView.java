// Stand-in for Tencent UGCKit's VideoProgressView (UGCKit is copied source no registry serves; the project keeps only
// ugckit/manager and module/BackgroundVideoGenerateKit): a plain FrameLayout for the layouts that name it.
package com.rallenia.obteto.local.publish.ugckit.component.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoProgressView extends FrameLayout {
    public VideoProgressView(Context context) {
        super(context);
    }

    public VideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
