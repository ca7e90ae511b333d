// Stand-in for Android-PickerView's WheelView (com.contrarywind.view, not served): a wheel column of the
// custom time/options picker layouts. Here a plain View; nothing in the tree sets its items yet.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
