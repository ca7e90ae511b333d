/*
 * A text view that reports taps on its right or left compound drawable to separate listeners, with
 * one shared guard against repeat taps. onTouchEvent acts only on ACTION_UP. It tests the right
 * drawable's zone first and then the left one, and each zone is measured from the view edge plus
 * padding. A handled tap clears the pressed state and consumes the event. Any other event, or a
 * tap outside both zones or inside the guard window, goes to the normal TextView handling.
 */
package com.rallenia.obteto.common.ui.widget.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

/**
 * 带图片的TextView，显示在右边或左边的图片的点击事件处理。
 */

public class DrawableClickTextView extends AppCompatTextView {

    /**
     * The minimum gap, in milliseconds, between two handled drawable taps; a tap must come
     * strictly more than this after the last handled one.
     */
    public final static int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Shared by both drawables, so a handled right tap also blocks a left tap for the next second.
     */
    private long lastClickTime;
    private DrawableRightListener mRightListener;
    private DrawableLeftListener mLeftListener;

    public DrawableClickTextView(Context context) {
        this(context, null);
    }

    public DrawableClickTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.lastClickTime = 0;
        // A non-clickable view drops the touch stream after ACTION_DOWN, so this keeps ACTION_UP
        // arriving at onTouchEvent.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // DOWN and MOVE always go to the superclass, so the normal press highlight still appears.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mRightListener != null) {
                // Index 2 of getCompoundDrawables is the right drawable; index 0 is the left one.
                Drawable drawableRight = getCompoundDrawables()[2];
                // The view-relative X is compared with the view's width, so the parent's offset
                // does not matter.
                // Example: width 1080, icon 48, padding 16 gives a hit zone from x 1016 upward.
                if (drawableRight != null && event.getX() >= getWidth() - drawableRight.getBounds().width() - getPaddingRight()) {
                    // Example: the last handled tap was at 5000 ms and this one is at 5800, so 800
                    // is not over 1000 and the tap falls through to the left check and then to the
                    // superclass. A tap at 6001 passes.
                    long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                    if ((currentTimeMillis - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTimeMillis;
                        mRightListener.onDrawableRightClick(this);
                        // Returning true skips the superclass, which would otherwise clear the
                        // pressed state set on ACTION_DOWN.
                        setPressed(false);
                        return true;
                    }
                }
            }
            if (mLeftListener != null) {
                Drawable drawableLeft = getCompoundDrawables()[0];
                // The hit zone covers the left padding plus the icon width, in view-relative X.
                if (drawableLeft != null && event.getX() <= getPaddingLeft() + drawableLeft.getBounds().width()) {
                    // Uses the same timestamp as the right drawable, so the two sides share one
                    // guard window.
                    long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                    if ((currentTimeMillis - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTimeMillis;
                        mLeftListener.onDrawableLeftClick(this);
                        setPressed(false);
                        return true;
                    }
                }
            }
        }
        // Events not consumed above, including blocked repeat taps, get the standard behavior and
        // can trigger an ordinary click listener.
        return super.onTouchEvent(event);
    }

    /**
     * 设置右边图片的点击监听。
     *
     * @param mRightListener 点击监听对象。
     */
    public void setDrawableRightListener(DrawableRightListener mRightListener) {
        // Passing null turns off right-drawable handling, and such taps then reach the superclass.
        this.mRightListener = mRightListener;
    }

    /**
     * 设置左边图片的点击监听。
     *
     * @param mLeftListener 点击监听对象。
     */
    public void setDrawableLeftListener(DrawableLeftListener mLeftListener) {
        this.mLeftListener = mLeftListener;
    }

    /**
     * 右边图片的点击监听接口。
     */
    public interface DrawableRightListener {
        /**
         * 右边图片点击事件回调。
         *
         * @param v 当前View。
         */
        void onDrawableRightClick(View v);
    }

    /**
     * 左边图片的点击监听接口。
     */
    public interface DrawableLeftListener {
        /**
         * 左边图片点击事件回调。
         *
         * @param v 当前View。
         */
        void onDrawableLeftClick(View v);
    }
}
