/*
 * Base dialog that makes its window's status bar translucent as soon as it is built, and can size
 * the window to a fraction of the display. Subclasses override the two ratio methods, which
 * default to 1 (full width and height), and callers then call setAttributes after construction.
 */
package com.ralvifen.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ralvifen.common.utils.KitCommonSystemBarUtil;

public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public BaseDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        KitCommonSystemBarUtil.setStatusBarTranslucent(getWindow());
    }

    public float getWidthRatio() {
        return 1f;
    }

    public float getHeightRatio() {
        return 1f;
    }

    public BaseDialog setAttributes(Context context) {
        // The cast needs an Activity context; any other Context throws ClassCastException here.
        final Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        Point size = new Point();
        defaultDisplay.getSize(size);
        // The cast truncates: a 1080-pixel-wide display with a width ratio of 0.8 gives a width of
        // 864.
        attributes.width = (int) (size.x * getWidthRatio());
        attributes.height = (int) (size.y * getHeightRatio());
        getWindow().setAttributes(attributes);
        return this;
    }


}
