/*
 * Draws audio-driven bars as vertical lines, easing each bar from a start height to a target
 * height over frameCount draws. The first onDraw measures the canvas and seats every bar on the
 * edge chosen by gravity. Each transition then begins at frameIndex 0: the old targets become the
 * starts, and new targets are sampled from audioData.
 */
package com.rallenia.obteto.editor.view.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.Random;

public class BarVisualizer extends BaseVisualizer {

    /**
     * minimum bar count is 3
     */
    public int barCount;
    /**
     * -1 marks an unmeasured canvas; the first onDraw replaces it with the real width.
     */
    public float barWidth;
    public float[] barHeights;
    public float[] targetHeights;

    /**
     * Draws done in the current transition; 0 means new targets are sampled before drawing.
     */
    public int frameIndex;
    public int frameCount;
    public Random random;
    public Rect clipBounds;


    public BarVisualizer(Context context) {
        super(context);
    }

    public BarVisualizer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BarVisualizer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        // Example: barScale 0.02 gives 2.4, which is truncated to 2 and then raised to 3.
        barCount = (int) (120 * barScale);
        if (barCount < 3) {
            barCount = 3;
        }
        barWidth = -1f;
        frameIndex = 0;
        setAnimationSpeed(animationSpeed);
        random = new Random();
        clipBounds = new Rect();
        barHeights = new float[barCount];
        targetHeights = new float[barCount];
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (barWidth == -1f) {
            canvas.getClipBounds(clipBounds);
            // Integer division: 1000 pixels over 120 bars gives 8, so the bars span 960 pixels.
            barWidth = canvas.getWidth() / barCount;
            for (int i = 0; i < barHeights.length; i++) {
                float position = gravity == PositionGravity.TOP
                        ? clipBounds.top
                        : clipBounds.bottom;
                barHeights[i] = position;
                targetHeights[i] = position;
            }
        }
        if (animating && audioData != null) {
            if (audioData.length == 0) {
                // Returning here also skips super.onDraw for this frame.
                return;
            }
            if (frameIndex == 0) {
                // Taken before the loop overwrites targetHeights, so this is a previous target,
                // and it is reused for the last bar.
                float target = targetHeights[random.nextInt(barCount)];
                for (int i = 0; i < barHeights.length; i++) {
                    // The division happens before ceil, so 1024 samples over 120 bars step by 8:
                    // bar 0 reads index 8 and bar 119 reads 960.
                    int idx = (int) Math.ceil(audioData.length / barCount * (i + 1));
                    int downScaledData;
                    if (idx < 1024 && idx < audioData.length) {
                        int fft = (byte) (Math.abs(audioData[idx]) + 128);
                        // fft has been narrowed to -128..127, so -128 gives 0, 0 gives the canvas
                        // height, and 127 gives nearly double it.
                        downScaledData = canvas.getHeight() + fft * canvas.getHeight() / 128;
                    } else {
                        downScaledData = 0;
                    }
                    float top = gravity == PositionGravity.TOP
                            ? clipBounds.bottom - downScaledData
                            : clipBounds.top + downScaledData;
                    barHeights[i] = targetHeights[i];
                    targetHeights[i] = top;
                }
                targetHeights[barHeights.length - 1] = target;
            }
            frameIndex++;
            for (int i = 0; i < barHeights.length; i++) {
                // With frameCount 3, a bar covers 1/3, then 2/3, then all of the distance, ending
                // exactly on its target.
                float currentHeight = barHeights[i]
                        + (float) frameIndex / frameCount * (targetHeights[i] - barHeights[i]);
                float startX = barWidth * i + barWidth / 2f;
                canvas.drawLine(startX, canvas.getHeight(), startX, currentHeight, paint);
            }
            if (frameIndex == frameCount) {
                frameIndex = 0;
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void setAnimationSpeed(AnimSpeed animSpeed) {
        super.setAnimationSpeed(animSpeed);
        // SLOW gives 4 frames and FAST gives 1, so the interpolation never divides by zero.
        frameCount = 4 - animationSpeed.ordinal();
    }
}
