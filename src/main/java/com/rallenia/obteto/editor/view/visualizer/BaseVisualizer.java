package com.rallenia.obteto.editor.view.visualizer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A view that draws the wave form of an audio session: setAudioSessionId attaches an
 * android.media.audiofx.Visualizer whose captures land in audioData and redraw the view. The
 * subclass sets itself up in init and draws in onDraw.
 */
public abstract class BaseVisualizer extends View {

    public byte[] audioData;
    public Paint paint;
    public Visualizer visualizer;
    /** Scales the number of bars the subclass draws. */
    public float barScale = 0.5f;
    public AnimSpeed animationSpeed = AnimSpeed.MEDIUM;
    public PositionGravity gravity = PositionGravity.BOTTOM;
    /** False while paused: the last frame stays as drawn. */
    public boolean animating = true;

    public BaseVisualizer(Context context) {
        super(context);
        setUp();
    }

    public BaseVisualizer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public BaseVisualizer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.FILL);
        init();
    }

    public abstract void init();

    public void setAnimationSpeed(AnimSpeed animSpeed) {
        animationSpeed = animSpeed;
    }

    /** Captures the wave form of the given audio session, replacing any earlier one. */
    public void setAudioSessionId(int audioSessionId) {
        release();
        visualizer = new Visualizer(audioSessionId);
        visualizer.setEnabled(false);
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                audioData = bytes;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    public void start() {
        animating = true;
        setVisibility(VISIBLE);
        if (visualizer != null) {
            visualizer.setEnabled(true);
        }
    }

    public void pause() {
        animating = false;
    }

    public void hide() {
        animating = false;
        if (visualizer != null) {
            visualizer.setEnabled(false);
        }
        setVisibility(INVISIBLE);
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }
}
