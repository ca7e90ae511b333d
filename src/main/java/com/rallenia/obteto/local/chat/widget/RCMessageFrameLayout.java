/*
 * A FrameLayout that takes a background set by resource id off itself. The drawable is kept in
 * backgroundDrawable for getBackgroundDrawable, and the view is left with no background and zero
 * padding. Only setBackgroundResource is intercepted; the other background setters behave as in
 * FrameLayout.
 */
package com.rallenia.obteto.local.chat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RCMessageFrameLayout extends FrameLayout {
    public Drawable backgroundDrawable;

    public RCMessageFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RCMessageFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RCMessageFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // The drawable is read back after super has resolved the resource id, and is then detached
        // from the view.
        backgroundDrawable = getBackground();
        setBackground(null);
        // Padding is reset after the background is removed, so any padding the drawable carried no
        // longer insets the content.
        setPadding(0,0,0,0);
    }
}
