// Stand-in for Tencent UGCKit's ShadowView (UGCKit is copied source no registry serves; the project keeps only
// ugckit/manager and module/BackgroundVideoGenerateKit): a plain View for the layouts that name it.
package com.rallenia.obteto.local.publish.ugckit.component.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShadowView extends View {
    public ShadowView(Context context) {
        super(context);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
