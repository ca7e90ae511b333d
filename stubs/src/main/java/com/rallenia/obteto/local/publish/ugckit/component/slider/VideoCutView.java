// Stand-in for Tencent UGCKit's VideoCutView (UGCKit is copied source no registry serves; the project keeps only
// ugckit/manager and module/BackgroundVideoGenerateKit): a plain FrameLayout for the layouts that name it.
package com.rallenia.obteto.local.publish.ugckit.component.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoCutView extends FrameLayout {
    public VideoCutView(Context context) {
        super(context);
    }

    public VideoCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
