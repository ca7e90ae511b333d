// Stands in for zyyoona7's LinkagePickerView (not served): two linked wheels, the second filled from the first's
// selection through an OnDoubleLoadDataListener.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zyyoona7.picker.listener.OnDoubleLoadDataListener;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class LinkagePickerView extends LinearLayout {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private OnDoubleLoadDataListener loader;

    public LinkagePickerView(Context context) {
        this(context, null);
    }

    public LinkagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        wheel1 = new WheelView(context);
        wheel2 = new WheelView(context);
        addView(wheel1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(wheel2, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        wheel1.setOnValueChangedListener((p, o, n) -> reloadSecond());
    }

    public WheelView getLinkage1WheelView() { return wheel1; }

    public WheelView getLinkage2WheelView() { return wheel2; }

    public void setData(List<?> first, OnDoubleLoadDataListener loader) {
        this.loader = loader;
        wheel1.setData(first);
        reloadSecond();
    }

    private void reloadSecond() {
        if (loader != null) wheel2.setData(loader.onLoadData2(wheel1));
    }
}
