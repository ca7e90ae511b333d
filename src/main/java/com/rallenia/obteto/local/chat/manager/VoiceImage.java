/*
 * Draws a centered row of small rounded vertical bars and animates them as a voice level
 * indicator. The two-argument constructor builds one bar per ratio and starts a background thread
 * whose Looper runs LineHandler. That handler changes bar heights and posts redraws, while onDraw
 * on the UI thread only reads the shared lines list. Messages pick the mode: MSG_ANIMATION repeats
 * a bounce every 16 ms, and MSG_CHANGE_VOLUME, carrying an Integer obj, chooses between a
 * volume-sized bounce and, below 30, a wave that MSG_CHANGE_VOLUME_FINISH slides leftward every
 * 100 ms.
 */
package com.rallenia.obteto.local.chat.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VoiceImage extends View {

    private static final int MSG_ANIMATION = 1;
    private static final int MSG_CHANGE_VOLUME = 3;
    private static final int MSG_CHANGE_VOLUME_FINISH = 4;
    private static final int BAR_HEIGHT = 20;
    private static final int BAR_HEIGHT_MIN = 10;
    private static final int ANIMATION_DURATION = 600;
    private static final int ANIMATION_REFRESH_RATE = 16;
    private static final float LINE_SPACING = 8f;

    public Paint paint;
    public LineHandler handler;

    @SuppressWarnings("unchecked")
    public final List lines = new ArrayList();
    public final int sampleCount = 4;
    public int index = 0;
    public final Interpolator interpolator = new BounceInterpolator();
    public final float[] normalRatios = new float[]{0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.5f, 0.3f, 0.5f, 0.8f, 1.0f, 0.8f, 0.5f, 0.3f, 0.5f, 0.7f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f};
    public final float[] clearRatios = new float[]{0.3f, 0.5f, 0.8f, 1.0f, 0.8f, 0.5f, 0.3f};
    public float[] currentRatios = normalRatios;

    public boolean enabled = true;
    /**
     * Bar heights of the low-volume wave, laid over seven adjacent bars starting at offset.
     */
    public static final int[] BAR_OFFSETS = new int[]{20, 30, 40, 50, 40, 30, 20};
    /**
     * Index of the bar where the wave's first entry lands; MSG_CHANGE_VOLUME_FINISH lowers it by
     * one per step and lets it go negative so the wave slides off the left edge.
     */
    public int offset = 0;

    /**
     * True while the low-volume wave runs; it stops repeated low readings from restarting the wave
     * and lets a loud reading halt it.
     */
    public boolean animating = false;

    public VoiceImage(Context context) {
        super(context);
    }

    public VoiceImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        new Thread(this::startLooper).start();
    }

    /**
     * Builds one bar per entry of currentRatios, scaled from BAR_HEIGHT: ratio 0.5 gives height
     * 10, bounds from -5 to 5 around a 4-pixel-wide center, and a bounce duration of 600 / 0.5 =
     * 1200 ms, so shorter bars bounce more slowly. The starting height is random below maxHeight.
     */
    public final void buildLines() {
        lines.clear();
        for (float ratio : currentRatios) {
            int height = (int) (BAR_HEIGHT * ratio);
            RectF bounds = new RectF(-2.0f, -1.0f * height / 2, 2.0f, 1.0f * height / 2);
            DrawLine drawLine = new DrawLine();
            drawLine.maxHeight = height;
            drawLine.bounds = bounds;
            drawLine.height = new Random().nextInt(height);
            drawLine.volumeScale = ratio;
            drawLine.duration = (int) (ANIMATION_DURATION * (1.0f / ratio));
            lines.add(drawLine);
        }
    }

    /**
     * Sets up a solid black fill and then rebuilds the bars, which is why the ratio setters call
     * it.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        buildLines();
    }

    /**
     * Runs on its own thread, so handler stays null until this thread has prepared its Looper;
     * Looper.loop then blocks here for the thread's lifetime.
     */
    public final void startLooper() {
        Looper.prepare();
        handler = new LineHandler(Looper.myLooper());
        Looper.loop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        // Shifts left by half the row width so the bars are centered: with 21 bars and 8-pixel
        // spacing the first bar sits at -80 and the last at +80.
        canvas.translate(-1f * LINE_SPACING * ((lines.size() - 1) * 1.0f / 2), 0);
        for (Object o : lines) {
            DrawLine line = (DrawLine) o;
            canvas.drawRoundRect(line.bounds, 5f, 5f, paint);
            canvas.translate(LINE_SPACING, 0);
        }
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Starts the bounce loop on the handler thread once the view has a size.
        handler.sendEmptyMessage(MSG_ANIMATION);
    }

    /**
     * Switches to the seven-bar set and rebuilds the bars; invalidate redraws at once, before the
     * handler next updates heights.
     */
    public void setClearRatios() {
        currentRatios = clearRatios;
        initPaint();
        invalidate();
    }

    public void setNormalRatios() {
        currentRatios = normalRatios;
        initPaint();
        invalidate();
    }

    /**
     * Per-bar state shared by buildLines, the handler and onDraw; bounds is what gets drawn, and
     * progress runs from 0 to 1 within each half cycle of duration milliseconds.
     */
    public static class DrawLine {
        public int maxHeight;
        public RectF bounds;
        public int height;
        public boolean rising = true;
        public float volumeScale = 1.0f;

        public float progress = 0.0f;
        public int duration = 0;
    }

    @SuppressLint("HandlerLeak")
    public class LineHandler extends Handler {

        public LineHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_ANIMATION: {
                    for (Object o : lines) {
                        DrawLine drawLine = (DrawLine) o;
                        // Each tick advances progress by 16 ms over the bar's duration: a 1200 ms
                        // bar moves about 0.0133 per tick and finishes a half cycle in about 75
                        // ticks.
                        float percent = ANIMATION_REFRESH_RATE * 1.0f / drawLine.duration;
                        float progress = drawLine.progress + percent;
                        float interpolation = interpolator.getInterpolation(progress);
                        // With rising set the bounce is flipped, so the bar shrinks from maxHeight
                        // toward zero; otherwise it grows from zero toward maxHeight.
                        if (drawLine.rising) {
                            interpolation = 1 - interpolation;
                        }
                        int height1 = (int) (interpolation * drawLine.maxHeight);
                        // At the end of a half cycle the direction flips and progress restarts,
                        // making the bars pulse back and forth.
                        if (progress >= 1.0f) {
                            drawLine.rising = !drawLine.rising;
                            drawLine.progress = 0.0f;
                        } else {
                            drawLine.progress = progress;
                        }
                        // Heights below 10 are raised to 10, and the drawn half height is height /
                        // 6 + 4, so a height of 10 gives bounds of about plus or minus 5.67.
                        height1 = Math.max(height1, BAR_HEIGHT_MIN);
                        drawLine.bounds.top = -1.0f * height1 / 6 - 4.0f;
                        drawLine.bounds.bottom = 1.0f * height1 / 6 + 4.0f;
                        drawLine.height = height1;
                    }
                    postInvalidate();
                    // Dropping any pending tick first keeps a single loop alive even when the loop
                    // is started again from another message.
                    removeMessages(MSG_ANIMATION);
                    sendEmptyMessageDelayed(MSG_ANIMATION, ANIMATION_REFRESH_RATE);
                    break;
                }
                case MSG_CHANGE_VOLUME: {
                    int volume = (int) msg.obj;
                    // Readings under 30 start the wave once, at the last bar, and skip the bounce
                    // update; later low readings while it runs change nothing.
                    if (volume < 30) {
                        if (!animating) {
                            animating = true;
                            offset = lines.size() - 1;
                            sendEmptyMessage(MSG_CHANGE_VOLUME_FINISH);
                        }
                        break;
                    } else {
                        // A louder reading stops the wave and restarts every bar growing from
                        // zero; maxHeight becomes volume times the bar's ratio, so volume 60 on a
                        // 0.5 bar gives 30.
                        animating = false;
                        removeMessages(MSG_CHANGE_VOLUME_FINISH);
                    }
                    for (Object o : lines) {
                        DrawLine drawLine = (DrawLine) o;
                        drawLine.progress = 0.0f;
                        drawLine.rising = false;
                        drawLine.maxHeight = (int) (volume * drawLine.volumeScale);
                    }
                    sendEmptyMessage(MSG_ANIMATION);
                    break;
                }
                case MSG_CHANGE_VOLUME_FINISH: {
                    // Low volume: moves the BAR_OFFSETS wave one bar to the left per step
                    if (!animating) {
                        break;
                    }
                    // Stops the bounce loop so it does not overwrite the wave heights.
                    removeMessages(MSG_ANIMATION);
                    final int CHANGE_VOLUME_ANIMATION_DURATION = 100;
                    for (int loop = 0; loop < lines.size(); loop++) {
                        DrawLine drawLine = (DrawLine) lines.get(loop);
                        int loopOffsetOfLeft = loop - offset;
                        int height;
                        // Bars inside the seven-wide window get the wave heights and all others
                        // the minimum: with 21 bars and offset 20, only the last bar takes height
                        // 20.
                        if (loopOffsetOfLeft >= 0 && loopOffsetOfLeft < BAR_OFFSETS.length) {
                            height = BAR_OFFSETS[loopOffsetOfLeft];
                        } else {
                            height = BAR_HEIGHT_MIN;
                        }
                        drawLine.height = height;
                        drawLine.bounds.top = -1.0f * height / 6 - 4.0f;
                        drawLine.bounds.bottom = 1.0f * height / 6 + 4.0f;
                    }
                    float offsetStep = 1;
                    float newOffset = offset - offsetStep;
                    // Once offset reaches -7 the whole wave has left the left edge, so it restarts
                    // at the last bar; with 21 bars one pass takes 27 steps, about 2.7 seconds.
                    if (newOffset == -BAR_OFFSETS.length) {
                        newOffset = lines.size() - 1;
                    }
                    offset = (int) newOffset;
                    postInvalidate();
                    // Keeps a single pending step so the wave cannot run at double speed.
                    removeMessages(MSG_CHANGE_VOLUME_FINISH);
                    sendEmptyMessageDelayed(MSG_CHANGE_VOLUME_FINISH, CHANGE_VOLUME_ANIMATION_DURATION);
                    break;
                }
            }
        }
    }
}
