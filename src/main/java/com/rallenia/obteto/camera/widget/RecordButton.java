package com.rallenia.obteto.camera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The camera shutter. In photo mode a tap calls {@link RecordButtonListener#onClick} and holding longer than
 * the touch delay records ({@link RecordButtonListener#onLongClick}) until release or the record time; in
 * video mode ({@link #setOnlyClickVideo}) one tap starts recording and the next stops it. The end is reported
 * by {@link RecordButtonListener#onLongClickFinish} with the recorded milliseconds; a recording shorter than
 * the minimum record time is reported with 0. With only-click set, holding counts as a tap.
 */
public class RecordButton extends View {

    public interface RecordButtonListener {
        void onClick();

        void onLongClick();

        void onLongClickFinish(int recordTime);
    }

    private RecordButtonListener recordButtonListener;
    private long touchDelay = 300L;
    private long recordTime = 15000L;
    private long minRecordTime = 0L;
    private boolean onlyClick;
    private boolean onlyClickVideo;
    private float slideProgress;

    private boolean pressedDown;
    private boolean recording;
    private boolean capturing;
    private long recordStart;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private final Runnable startRecord = () -> {
        if (!pressedDown || onlyClick) return;
        startRecording();
    };

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setColor(Color.WHITE);
        ringPaint.setColor(Color.RED);
        ringPaint.setStyle(Paint.Style.STROKE);
        setClickable(true);
    }

    public RecordButtonListener getRecordButtonListener() { return recordButtonListener; }

    public void setRecordButtonListener(RecordButtonListener listener) { recordButtonListener = listener; }

    public long getTouchDelay() { return touchDelay; }

    public void setTouchDelay(long delay) { touchDelay = delay; }

    public long getRecordTime() { return recordTime; }

    public void setRecordTime(long time) { recordTime = time; }

    public long getMinRecordTime() { return minRecordTime; }

    public void setMinRecordTime(long time) { minRecordTime = time; }

    public void setOnlyClick(boolean only) { onlyClick = only; }

    /** Video mode: taps start and stop recording instead of taking photos. */
    public void setOnlyClickVideo(boolean onlyVideo) { onlyClickVideo = onlyVideo; }

    /**
     * Written from its caller (NowPublishCameraFragment, while the mode selector slides from photo to video):
     * the idle fill leans from white to the video red by the progress, 0 to 1.
     */
    public void setSlideProgress(float progress) {
        slideProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /** Shows the pressed (capturing) look for a photo taken by tap. */
    public void onTapStart() {
        capturing = true;
        invalidate();
        postDelayed(() -> {
            capturing = false;
            invalidate();
        }, 150L);
    }

    public void notifyClickCapture() { onTapStart(); }

    /** Back to the idle look once the caller has handled the end of a recording. */
    public void onLongPressEnd() {
        removeCallbacks(startRecord);
        pressedDown = false;
        recording = false;
        capturing = false;
        invalidate();
    }

    public void notifyRecordFinished() { onLongPressEnd(); }

    private void startRecording() {
        recording = true;
        recordStart = SystemClock.uptimeMillis();
        if (recordButtonListener != null) recordButtonListener.onLongClick();
        postOnAnimation(this::tick);
    }

    private void tick() {
        if (!recording) return;
        if (SystemClock.uptimeMillis() - recordStart >= recordTime) {
            finish();
            return;
        }
        invalidate();
        postOnAnimation(this::tick);
    }

    private void finish() {
        long held = SystemClock.uptimeMillis() - recordStart;
        recording = false;
        invalidate();
        if (recordButtonListener != null) {
            recordButtonListener.onLongClickFinish(held < minRecordTime ? 0 : (int) Math.min(held, recordTime));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedDown = true;
                if (!onlyClickVideo) postDelayed(startRecord, touchDelay);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDown = pressedDown;
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                pressedDown = false;
                removeCallbacks(startRecord);
                if (onlyClickVideo) {
                    if (wasDown && up) {
                        if (recording) finish(); else startRecording();
                    }
                } else if (recording) {
                    finish();
                } else if (wasDown && up && recordButtonListener != null) {
                    recordButtonListener.onClick();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float stroke = size / 12f;
        fillPaint.setColor(onlyClickVideo || recording ? Color.RED
                : Color.rgb(255, Math.round(255 * (1 - slideProgress)), Math.round(255 * (1 - slideProgress))));
        float inner = (pressedDown || recording || capturing) ? size * 0.32f : size * 0.4f;
        canvas.drawCircle(cx, cy, inner, fillPaint);
        if (recording && recordTime > 0) {
            float sweep = 360f * Math.min(1f, (SystemClock.uptimeMillis() - recordStart) / (float) recordTime);
            ringPaint.setStrokeWidth(stroke);
            float r = size / 2f - stroke / 2f;
            arcRect.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(arcRect, -90f, sweep, false, ringPaint);
        }
    }
}
