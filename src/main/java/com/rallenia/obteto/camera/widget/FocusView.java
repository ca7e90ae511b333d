/*
 * Draws an autofocus ring that reacts to focus and metering callbacks. A focus start copies the
 * rect and plays a shrink-in animation followed by a small grow. Success shows the ring at full
 * brightness, then either dims it after a second or fades it out after a two-second delay,
 * depending on holdFocus. The animators write paint alpha and circleScale, and onDraw reads them.
 * Nothing shows until setPosition gives a non-empty clip.
 */
package com.rallenia.obteto.camera.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.rallenia.obteto.camera.R;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.focus.CameraFocusManager;
import com.rallenia.obteto.camera.focus.camera3a.BaseFocusExposure;

import java.util.List;

public class FocusView extends View implements CameraFocusManager.FocusView,
        BaseFocusExposure.OnFocusExposureStateListener {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Multiplies a radius of one third of the focus area width; for a 300 px wide area, 2.3 gives
     * 230 px and 1.0 gives 100 px.
     */
    public float circleScale = 0;

    public final ValueAnimator fadeAnimator = ValueAnimator.ofInt(255, 0);

    public final Rect focusArea = new Rect();
    public final Rect bounds = new Rect();

    public boolean holdFocus = false;

    /**
     * Kept in fields so removeCallbacks gets the same instance that was posted; a fresh method
     * reference would not match it.
     */
    public final Runnable dimRunnable = this::dimPaint;

    public final Runnable restartFadeRunnable = this::restartFade;

    public FocusView(Context context) {
        this(context, null);
        initAnimators();
    }

    public FocusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAnimators();
    }

    public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimators();
    }

    public void cancelFade() {
        fadeAnimator.cancel();
    }

    public final void initAnimators() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);

        ValueAnimator focusAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(240L);
        focusAnimator.addUpdateListener(this::updateFocusAnimation);

        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(160L);
        scaleAnimator.addUpdateListener(this::updateScaleAnimation);

        // The focus stage (240 ms) raises alpha from 0 to 255 while circleScale falls from 2.3 to
        // 0.75; the scale stage (160 ms) then grows it from 0.75 to 1.0.
        animatorSet.play(focusAnimator).before(scaleAnimator);

        fadeAnimator.setDuration(300L);
        // Each start() keeps the ring visible for two seconds before the 300 ms fade to alpha 0.
        fadeAnimator.setStartDelay(2000L);
        fadeAnimator.addUpdateListener(this::updateFadeAnimation);
    }

    public final void updateFocusAnimation(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        paint.setAlpha((int) (progress * 255));
        circleScale = 2.3f - progress * 1.55f;
        invalidate();
    }

    public final void updateScaleAnimation(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        circleScale = progress * 0.25f + 0.75f;
        invalidate();
    }

    public final void updateFadeAnimation(ValueAnimator animation) {
        int alpha = (int) animation.getAnimatedValue();
        paint.setAlpha(alpha);
        invalidate();
    }

    public final void dimPaint() {
        paint.setAlpha(50);
        invalidate();
    }

    public final void startFade() {
        fadeAnimator.start();
    }

    public void restartFade() {
        // A fade that is already running is left alone, so its delay and progress are kept.
        if (fadeAnimator.isRunning()) return;
        fadeAnimator.start();
    }

    @Override
    public void onAutoFocusCanceled() {
        animatorSet.cancel();
        fadeAnimator.start();
        // Cancelling the set can stop the ring mid-shrink, so the scale is reset to full size for
        // the fade.
        circleScale = 1F;
    }

    @Override
    public void onAutoFocusFailed(Rect cameraSize) {
        paint.setColor(getResources().getColor(R.color.colorFocusFailed));
        animatorSet.cancel();
        fadeAnimator.start();
        circleScale = 1F;
    }

    @Override
    public void onAutoFocusReset(Rect cameraSize, boolean isInitial) {
        Logger.logIfEnabled("FocusView", "onResetAutoFocus isFocusCenter:" + isInitial);

        // The initial reset draws nothing; other resets replay the focus animation and, 300 ms
        // later, start a fade unless one is already running.
        if (isInitial) return;
        onAutoFocusStart(cameraSize);
        removeCallbacks(restartFadeRunnable);
        postDelayed(restartFadeRunnable, 300);
    }

    @Override
    public void onAutoFocusStart(Rect cameraSize) {
        removeCallbacks(dimRunnable);
        focusArea.set(cameraSize);

        paint.setColor(getResources().getColor(R.color.colorFocusing));
        // Stops a pending or running fade from dimming the new ring.
        fadeAnimator.cancel();

        if (animatorSet.isRunning()) animatorSet.cancel();
        animatorSet.start();
    }

    @Override
    public void onAutoFocusSuccess(Rect cameraSize) {
        focusArea.set(cameraSize);

        paint.setColor(getResources().getColor(R.color.colorFocusing));
        paint.setAlpha(255);
        invalidate();

        // In hold mode the ring drops to alpha 50 after one second and stays; otherwise the usual
        // delayed fade runs.
        if (holdFocus) {
            postDelayed(dimRunnable, 1000L);
            invalidate();
        } else {
            fadeAnimator.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // bounds starts empty, so before setPosition the clip removes all drawing.
        canvas.clipRect(bounds);

        if (!focusArea.isEmpty()) {
            int radius = (int) ((focusArea.width() / 3f) * circleScale);
            canvas.drawCircle(focusArea.centerX(), focusArea.centerY(), radius, paint);
        }
    }

    @Override
    public void onFocusAreaSet(List focusAreas) {

    }

    @Override
    public void onMeteringAreaSet(List meteringAreas) {
        // Clearing the metering areas while the ring is visible drops any pending dim and queues a
        // fade on the view's message queue.
        if ((meteringAreas == null || meteringAreas.isEmpty()) && paint.getAlpha() > 0) {
            removeCallbacks(dimRunnable);
            post(this::startFade);
        }
    }

    public void setHoldFocusArea(boolean holdMode) {
        this.holdFocus = holdMode;
    }

    public void setPosition(Rect bounds) {
        this.bounds.set(bounds);
    }

}
