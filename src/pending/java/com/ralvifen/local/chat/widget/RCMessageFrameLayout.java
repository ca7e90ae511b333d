/*
 * Keeps a background resource as a drawable that others fetch through getBackgroundDrawable,
 * instead of drawing it as the view's own background; the getter returns null until
 * setBackgroundResource is called.
 */
package com.ralvifen.local.chat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RCMessageFrameLayout extends FrameLayout {

    public Drawable backgroundDrawable;

    public RCMessageFrameLayout(Context context) {
        super(context);
    }

    public RCMessageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCMessageFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // Setting a drawable with padding, such as a nine-patch, also applies that padding to the
        // view; clearing the background and zeroing the padding undoes both, so children are not
        // inset.
        backgroundDrawable = getBackground();
        setBackground(null);
        setPadding(0, 0, 0, 0);
    }
}
