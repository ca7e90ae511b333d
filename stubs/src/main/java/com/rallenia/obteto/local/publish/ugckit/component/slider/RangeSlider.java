// Stand-in for Tencent UGCKit's RangeSlider (UGCKit is copied source no registry serves; the project keeps only
// ugckit/manager and module/BackgroundVideoGenerateKit): a plain View for the layouts that name it.
package com.rallenia.obteto.local.publish.ugckit.component.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSlider extends View {
    public RangeSlider(Context context) {
        super(context);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
