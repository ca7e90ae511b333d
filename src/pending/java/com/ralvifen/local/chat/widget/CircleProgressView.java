/*
 * Draws a round progress indicator: a thin outline circle, a pie wedge growing clockwise from the
 * top by sweepAngle, and, when not loading, a gray disc that hides all but a narrow outer band of
 * the wedge. setProgress sets the wedge from a percentage, while setLoading runs SpinAnimation,
 * which sweeps the wedge from 0 to 360 degrees over 2000 ms and restarts itself while loading
 * stays true.
 */
package com.ralvifen.local.chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircleProgressView extends View {

    public Paint trackPaint;
    public Paint backgroundPaint;
    public Paint progressPaint;
    public float sweepAngle;
    public SpinAnimation animation;
    public boolean loading = false;


    public CircleProgressView(Context context) {
        super(context);
        sweepAngle = 0;
        initPaints();
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sweepAngle = 0;
        initPaints();
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        sweepAngle = 0;
        initPaints();
    }


    /**
     * The animation is created here, so every constructor leaves setLoading an instance to start.
     */
    public final void initPaints() {
        animation = new SpinAnimation();
        animation.setDuration(2000);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(0xccffffff);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.GRAY);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(0xccffffff);

    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (animation != null) {
            // Clearing first stops any running spin, so setLoading(false) freezes the wedge at its
            // last angle.
            clearAnimation();
        }
        // Restarts the spin only while loading.
        if (loading) {
            startAnimation(animation);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the measured width is used for the centre and the radius, so the drawing assumes a
        // square view.
        canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredWidth() / 2f, getMeasuredWidth() / 2f, trackPaint);
        RectF oval = new RectF();
        oval.set(3, 3, getMeasuredWidth() - 3, getMeasuredWidth() - 3);
        // The 3 px inset of the oval and the 6 px smaller gray disc leave the wedge visible only
        // in the band between those two radii when not loading.
        canvas.drawArc(oval, -90, sweepAngle, true, progressPaint);
        if (!loading) {
            canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredWidth() / 2f, getMeasuredWidth() / 2f - 6, backgroundPaint);
        }
    }

    public void setProgress(int progressPercent, boolean loading) {
        this.loading = loading;
        // Example: 25 percent gives 90 degrees, a quarter wedge; 100 gives a full circle.
        sweepAngle = (float) (progressPercent * 3.6);
        // Only requests a redraw; a running spin overwrites sweepAngle again on its next frame.
        invalidate();
    }

    public class SpinAnimation extends Animation {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // At the end of each run, setLoading is called with the view's current loading flag,
            // which clears the animation and, if loading is still true, starts it again from 0.
            if (interpolatedTime < 1.0f) {
                CircleProgressView.this.sweepAngle = interpolatedTime * 360;
                CircleProgressView.this.invalidate();
            } else {
                CircleProgressView.this.setLoading(loading);
            }
        }
    }
}
