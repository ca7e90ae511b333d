package com.rallenia.obteto.local.landmark.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * One digit of a {@link MultiScrollNumber}: rolls upwards from a start digit to a target digit,
 * one step at a time, after a delay.
 */
public class ScrollNumber extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private int currentNumber;
    private int nextNumber;
    private int targetNumber;
    /** Scroll offset of the current step, from 0 (current digit shown) to 1 (next digit shown). */
    private float offset;
    private int velocity = 15;
    private int textCenterX;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            float step = (1 - interpolator.getInterpolation(offset)) * velocity / 100f;
            offset += Math.max(step, 0.01f);
            if (offset >= 1) {
                offset = 0;
                currentNumber = nextNumber;
                nextNumber = (currentNumber + 1) % 10;
            }
            invalidate();
            if (currentNumber != targetNumber || offset != 0) {
                postDelayed(this, 10);
            }
        }
    };

    public ScrollNumber(Context context) {
        this(context, null);
    }

    public ScrollNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        setNumberTextSize(30);
    }

    /** Text size in sp. */
    public void setNumberTextSize(int textSize) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setScrollVelocity(int velocity) {
        this.velocity = velocity;
    }

    /** Shows {@code from}, then after {@code delay} ms rolls digit by digit up to {@code to}. */
    public void setNumber(int from, int to, long delay) {
        removeCallbacks(scrollRunnable);
        currentNumber = from;
        nextNumber = (from + 1) % 10;
        targetNumber = to;
        offset = 0;
        invalidate();
        if (from != to) {
            postDelayed(scrollRunnable, delay);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.getTextBounds("0", 0, 1, textBounds);
        int width = textBounds.width() + getPaddingLeft() + getPaddingRight() + 4;
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        textCenterX = getMeasuredWidth() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getMeasuredHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        float shift = offset * height;
        canvas.drawText(String.valueOf(currentNumber), textCenterX, baseline - shift, paint);
        if (offset > 0) {
            canvas.drawText(String.valueOf(nextNumber), textCenterX, baseline + height - shift, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
