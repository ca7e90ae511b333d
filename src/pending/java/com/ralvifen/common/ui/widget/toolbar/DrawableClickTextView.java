/*
 * Text view that turns a finger lift over its left or right compound drawable into a callback. The
 * right drawable is tested first, then the left. A hit is only reported when more than one second
 * has passed since the last reported hit. Reported hits consume the event. Any other touch, or a
 * hit inside the one-second window, goes to normal TextView handling, so ordinary click listeners
 * still fire.
 */
package com.ralvifen.common.ui.widget.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

public class DrawableClickTextView extends AppCompatTextView {

    /**
     * One timestamp serves both drawables, so a right hit also blocks a left hit within the next
     * second, and the reverse.
     */
    public long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    public DrawableRightListener mRightListener;
    public DrawableLeftListener mLeftListener;

    public DrawableClickTextView(Context context) {
        this(context, null);
    }

    public DrawableClickTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable makes the base class accept ACTION_DOWN, which is needed for the later
        // ACTION_UP to reach this view.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mRightListener != null) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
                // drawable.
                Drawable rightDrawable = getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (rightDrawable != null) {
                    final float x = event.getX();

                    //获取控件右边实际位置
                    final int end = getWidth();
                    //点击位置x坐标 >= 右边drawable在控件中的x坐标
                    if (x >= (end - rightDrawable.getBounds().width() - getPaddingRight())) {
                        long currentClickTime = Calendar.getInstance().getTimeInMillis();
                        // A second hit within 1000 ms falls through to the left check and then to
                        // super.
                        if ((currentClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                            lastClickTime = currentClickTime;
                            mRightListener.onDrawableRightClick(this);
                            setPressed(false);
                            // Consuming the lift here stops the base class from also running a
                            // normal click.
                            return true;
                        }
                    }
                }
            }

            // This check also runs after a right-side miss or a right-side hit inside the
            // one-second window.
            if (mLeftListener != null) {
                Drawable leftDrawable = getCompoundDrawables()[0];
                //如果左边没有图片，不再处理
                if (leftDrawable != null) {
                    final float x = event.getX();
                    //获取控件左边实际位置
                    final int left = 0;
                    //点击位置x坐标 <= 左边drawable在控件中的x坐标
                    if (x <= (left + leftDrawable.getBounds().width())) {
                        long currentClickTime = Calendar.getInstance().getTimeInMillis();
                        if ((currentClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                            lastClickTime = currentClickTime;
                            mLeftListener.onDrawableLeftClick(this);
                            setPressed(false);
                            return true;
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setDrawableLeftListener(DrawableLeftListener listener) {
        mLeftListener = listener;
    }

    public void setDrawableRightListener(DrawableRightListener listener) {
        mRightListener = listener;
    }

    public interface DrawableRightListener {
        void onDrawableRightClick(View view);
    }

    public interface DrawableLeftListener {
        void onDrawableLeftClick(View view);
    }

}
