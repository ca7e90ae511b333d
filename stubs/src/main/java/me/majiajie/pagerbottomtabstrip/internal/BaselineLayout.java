// Stand-in for PagerBottomTabStrip's me.majiajie.pagerbottomtabstrip.internal.BaselineLayout (the library is not
// served): a FrameLayout holding a tab's labels; no baseline alignment of the children.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaselineLayout extends FrameLayout {
    public BaselineLayout(Context context) {
        super(context);
    }

    public BaselineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaselineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
