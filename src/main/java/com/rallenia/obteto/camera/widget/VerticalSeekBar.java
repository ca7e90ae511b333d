package com.rallenia.obteto.camera.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar shown upright. Inside a {@link VerticalSeekBarGroup} the group rotates the whole
 * view by {@link #getRotationAngle()} (90: top to bottom, 270: bottom to top), so touch and
 * drawing stay those of a plain horizontal SeekBar.
 */
public class VerticalSeekBar extends AppCompatSeekBar {
    public static final int ROTATION_ANGLE_CW_90 = 90;
    public static final int ROTATION_ANGLE_CW_270 = 270;

    private int rotationAngle = ROTATION_ANGLE_CW_270;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(int angle) {
        if (angle != ROTATION_ANGLE_CW_90 && angle != ROTATION_ANGLE_CW_270) {
            throw new IllegalArgumentException("Invalid angle specified :" + angle);
        }
        if (rotationAngle == angle) {
            return;
        }
        rotationAngle = angle;
        ViewParent parent = getParent();
        if (parent instanceof VerticalSeekBarGroup) {
            ((VerticalSeekBarGroup) parent).refreshLayout();
        }
    }

    /** The bar is turned by its group's view rotation, which needs the group as its parent. */
    public boolean isRotated() {
        return getParent() instanceof VerticalSeekBarGroup;
    }

    /** The camera preview rect the bar is shown over; FocusLayout passes it with the focus view's. */
    public final Rect position = new Rect();

    public void setPosition(Rect rect) {
        position.set(rect);
    }
}
