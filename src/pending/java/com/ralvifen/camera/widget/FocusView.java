/*
 * Draws a circle over the camera preview that follows focus events from the focus manager. A focus
 * start sets the circle's rectangle and colour and runs a two-phase scale animation. Success
 * either fades the circle after a delay or, when holdFocus is set, dims it after one second;
 * failure recolours it and fades it. onDraw reads the paint alpha, scale and focusRect that the
 * animators and callbacks change, and clips drawing to the rectangle given by setPosition.
 */
package com.ralvifen.camera.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ralvifen.camera.R;
import com.ralvifen.camera.core.camerabase.BaseCamera;
import com.ralvifen.camera.focus.CameraFocusManager;
import com.ralvifen.camera.focus.camera3a.BaseFocusExposure;

import java.util.List;

import unnamed.DebugLog;

public class FocusView extends View implements CameraFocusManager.FocusView,
        BaseFocusExposure.OnFocusExposureStateListener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);    // 画笔
    public final AnimatorSet animatorSet = new AnimatorSet();   // 聚焦动画集
    /**
     * Starts at 0, so the circle has zero radius until an animation runs.
     */
    public float scale = 0;   // 圆圈绘制时的大小比，用于开始聚焦动画效果时的圆圈缩放
    /**
     * Alpha runs from 255 down to 0 over 300 ms, beginning 2000 ms after start.
     */
    public final ValueAnimator fadeAnimator = ValueAnimator.ofInt(0xff, 0);    // 淡出动画
    public final Rect focusRect = new Rect();  // 源聚焦区域
    public final Rect positionRect = new Rect();   // 一级聚焦区域位置
    public boolean holdFocus = false;  // 是否保持聚焦状态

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

    public final void initAnimators(){
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);

        // First phase, 240 ms: alpha rises from 0 to 255 while scale shrinks from 2.3 to 0.75.
        // Halfway through this gives alpha 127 and scale 1.525.
        ValueAnimator scaleAnimator1 = ValueAnimator.ofFloat(0f, 1f).setDuration(240);
        scaleAnimator1.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            paint.setAlpha((int) (0xFF * fraction));
            scale =  2.3f-1.55f*fraction;
            invalidate();
        });

        // Second phase, 160 ms: scale grows from 0.75 back to 1.
        ValueAnimator scaleAnimator2 = ValueAnimator.ofFloat(0f, 1f).setDuration(160);
        scaleAnimator2.addUpdateListener(valueAnimator -> {
            float fraction = (float) valueAnimator.getAnimatedValue();
            //聚焦大小在3/4~1之间
            scale =  0.75f+0.25f*fraction;
            invalidate();
        });

        animatorSet.play(scaleAnimator1).before(scaleAnimator2);

        fadeAnimator.setDuration(300);
        fadeAnimator.setStartDelay(2000);
        fadeAnimator.addUpdateListener(valueAnimator -> {
            int alpha = (int) valueAnimator.getAnimatedValue();
            paint.setAlpha(alpha);
            invalidate();
        });
    }

    public void startFade() {
        if (fadeAnimator.isRunning()) {
            return;
        }
        fadeAnimator.start();
    }

    @Override
    public void onFocusAreaSet(List<BaseCamera.Area> focusAreaList) {

    }

    @Override
    public void onAutoFocusCanceled() {
        animatorSet.cancel();
        fadeAnimator.start();
        // Cancelling stops the scale wherever it was, so it is pinned to 1 to show the full-size
        // circle while fading.
        scale = 1f;
    }

    @Override
    public void onAutoFocusFailed(Rect areaRect) {
        int focusFailedColor = getResources().getColor(R.color.colorFocusFailed);
        paint.setColor(focusFailedColor);
        animatorSet.cancel();
        fadeAnimator.start();
        scale = 1f;
    }

    @Override
    public void onAutoFocusReset(Rect focusArea, boolean isFocusCenter) {
        DebugLog.debug("FocusView", "onResetAutoFocus isFocusCenter:" + isFocusCenter);
        //是中心对焦时不更新焦点ui
        if(!isFocusCenter) {
            // Reuses the start animation, then replaces any pending fadeRunnable so that only one
            // fade is scheduled 300 ms later.
            onAutoFocusStart(focusArea);
            removeCallbacks(fadeRunnable);
            postDelayed(fadeRunnable, 300);
        }
    }

    @Override
    public void onAutoFocusStart(Rect focusArea) {
        // Drops a pending dim from an earlier held success so it cannot dim the new circle.
        removeCallbacks(dimRunnable);

        focusRect.set(focusArea);
        int focusingColor = getResources().getColor(R.color.colorFocusing);
        //设置色
        paint.setColor(focusingColor);
        //动画准备
        fadeAnimator.cancel();
        // With the old fade cancelled and a running scale animation restarted from its first
        // phase, only the new animation drives alpha and scale.
        if(animatorSet.isRunning()){
            animatorSet.cancel();
        }
        //执行动画
        animatorSet.start();
    }

    @Override
    public void onAutoFocusSuccess(Rect focusArea) {
        focusRect.set(focusArea);
        int successColor = getResources().getColor(R.color.colorFocusing);
        paint.setColor(successColor);
        // Full alpha, so the circle is solid on success even if the first phase had not finished
        // raising it.
        paint.setAlpha(0xFF);
        invalidate();

        if (holdFocus) {
            // Held focus stays visible and drops to alpha 50 after 1000 ms; otherwise the delayed
            // fade runs.
            postDelayed(dimRunnable, 1000);
            invalidate();
        } else {
            fadeAnimator.start();
        }
    }

    public final Runnable dimRunnable = () -> {
        paint.setAlpha(50);
        invalidate();
    };

    public final Runnable fadeRunnable = this::startFade;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //非聚焦区域mask
        canvas.clipRect(positionRect);

        if(!focusRect.isEmpty()){
            //画聚焦圆
            int radius = (int) (focusRect.width() / 3.0f * scale);
            canvas.drawCircle(focusRect.centerX(), focusRect.centerY(), radius, paint);
        }
    }

    @Override
    public void onMeteringAreaSet(List<BaseCamera.Area> meteringAreaList) {
        //没有测光区域时淡出聚焦圆
        if ((meteringAreaList == null || meteringAreaList.isEmpty()) && paint.getAlpha() > 0) {
            removeCallbacks(dimRunnable);
            post(() -> fadeAnimator.start());
        }
    }

    public void setHoldFocusArea(boolean hold) {
        holdFocus = hold;
    }

    /**
     * 传入view的rect
     */
    public void setPosition(Rect rect){
        positionRect.set(rect);
    }

}
