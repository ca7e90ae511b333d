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
 * The IM camera's shutter: a tap takes a photo ({@link RecordButtonListener#onClick}); holding it longer than
 * the touch delay starts a short video ({@link RecordButtonListener#onLongClick}) while a ring fills over
 * the record time; releasing, or reaching the record time, ends it ({@link RecordButtonListener#onLongClickFinish}
 * with {@link #FINISH_RELEASE}, {@link #FINISH_MAX_TIME} or {@link #FINISH_TOO_SHORT} when shorter than the
 * minimum). With only-click set, holding counts as a tap.
 */
public class ImRecordButton extends View {

    public interface RecordButtonListener {
        void onClick();

        void onLongClick();

        void onLongClickFinish(int result);
    }

    public static final int FINISH_RELEASE = 0;
    public static final int FINISH_MAX_TIME = 1;
    public static final int FINISH_TOO_SHORT = 2;

    private RecordButtonListener recordButtonListener;
    private long touchDelay = 300L;
    private long recordTime = 15000L;
    private long minRecordTime = 0L;
    private boolean onlyClick;

    private boolean pressedDown;
    private boolean recording;
    private long recordStart;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private final Runnable startRecord = () -> {
        if (!pressedDown || onlyClick) return;
        recording = true;
        recordStart = SystemClock.uptimeMillis();
        if (recordButtonListener != null) recordButtonListener.onLongClick();
        postOnAnimation(this::tick);
    };

    public ImRecordButton(Context context) {
        this(context, null);
    }

    public ImRecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public boolean getOnlyClick() { return onlyClick; }

    public void setOnlyClick(boolean only) { onlyClick = only; }

    /** Back to the idle look, without calling the listener. */
    public void reset() {
        removeCallbacks(startRecord);
        pressedDown = false;
        recording = false;
        invalidate();
    }

    public void resetState() { reset(); }

    private void tick() {
        if (!recording) return;
        if (SystemClock.uptimeMillis() - recordStart >= recordTime) {
            pressedDown = false;
            finish(FINISH_MAX_TIME);
            return;
        }
        invalidate();
        postOnAnimation(this::tick);
    }

    private void finish(int result) {
        recording = false;
        invalidate();
        if (recordButtonListener != null) recordButtonListener.onLongClickFinish(result);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedDown = true;
                postDelayed(startRecord, touchDelay);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDown = pressedDown;
                pressedDown = false;
                removeCallbacks(startRecord);
                if (recording) {
                    long held = SystemClock.uptimeMillis() - recordStart;
                    finish(held < minRecordTime ? FINISH_TOO_SHORT : FINISH_RELEASE);
                } else if (wasDown && event.getActionMasked() == MotionEvent.ACTION_UP && recordButtonListener != null) {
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
        // The inner disc shrinks while pressed or recording.
        float inner = (pressedDown || recording) ? size * 0.32f : size * 0.4f;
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
