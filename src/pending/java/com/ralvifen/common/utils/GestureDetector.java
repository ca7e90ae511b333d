/*
 * Turns a stream of touch events into gesture callbacks: down, tap, single and double tap,
 * show-press, long press and its release, scroll, directional fling and two-finger pinch.
 * onTouchEvent is the single entry point. It computes the focus point (the centroid of the
 * pointers) and feeds a VelocityTracker. It then routes the event by action to one of the onAction
 * handlers and finally passes it to a ScaleGestureDetector, whose callbacks come back to this
 * object. Timed gestures run as delayed messages on an inner Handler: each first-finger down
 * schedules show-press, long-press and single-tap messages, and a quick second down can cancel the
 * tap. The handlers share flags (tap region, still down, long press) and owned copies of the
 * current and previous down and up events, so events must arrive in order from one touch stream.
 */
package com.ralvifen.common.utils;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

/**
 * Registers itself as the ScaleGestureDetector listener so pinch callbacks can be gated on pointer
 * count and forwarded with this detector as the argument.
 */
public class GestureDetector implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Initial value of mScrollableWhenLongPressed; dispatchLongPress overwrites it on each long
     * press from the listener's answer.
     */
    public static final boolean DEFAULT_IS_ENABLE_FILING_AND_SCROLL_WHEN_LONG_PRESS = true;
    /**
     * Squared fling slop: a 50 pixel displacement becomes 2500, which onActionUp compares against
     * the squared down-to-up distance.
     */
    public static final float DEFAULT_FLING_SLOP_SQUARE = 50.0f*50.0f;
    /**
     * Lower bound, in milliseconds, on the gap between the previous up and the next down for a
     * double tap; 0 only rejects negative gaps.
     */
    public static final int DOUBLE_TAP_MIN_TIME = 0;

    /**
     * The message will dispatch to the OnGestureListener.onShowPress(MotionEvent).
     */
    public static final int MSG_SHOW_PRESS = 1;
    /**
     * The message will dispatch to the OnGestureListener.onLongPress(MotionEvent).
     */
    public static final int MSG_LONG_PRESS = 2;
    /**
     * The message will dispatch to the OnGestureListener.onSingleTap(MotionEvent, MotionEvent).
     */
    public static final int MSG_TAP = 3;

    /**
     * Read once from ViewConfiguration when the class loads; each instance starts with this
     * long-press delay, and setLongPressTimeout can change it per instance.
     */
    public static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();

    /**
     * Half-width in degrees of each direction window used by dispatchDirectionFling; 45 on each
     * side gives a 90 degree window around the direction's centre angle.
     */
    public static final float DEFAULT_VALID_DEGREE_OF_LEFT_TO_RIGHT = 45;
    public static final float DEFAULT_VALID_DEGREE_OF_RIGHT_TO_LEFT = 45;
    public static final float DEFAULT_VALID_DEGREE_OF_TOP_TO_BOTTOM = 45;
    public static final float DEFAULT_VALID_DEGREE_OF_BOTTOM_TO_TOP = 45;

    /**
     * True from a first-finger down until the focus moves farther than the double-tap touch slop;
     * isConsideredDoubleTap requires it.
     */
    public boolean mAlwaysInBiggerTapRegion;
    /**
     * True from a first-finger down until the focus leaves the touch slop, a long press fires or
     * another finger goes down; while it is true, the release is reported through onTap.
     */
    public boolean mAlwaysInTapRegion;
    public final OnGestureListener mOnGestureListener;
    public final int mMinimumFlingVelocity;
    public final int mMaximumFlingVelocity;
    /**
     * Squared maximum distance between the two downs of a double tap, taken from the scaled
     * double-tap slop.
     */
    public final int mDoubleTapSlopSquare;
    /**
     * Derived from the scaled touch slop, the same source as mTouchSlopSquare, so both hold the
     * same value as written.
     */
    public final int mDoubleTapTouchSlopSquare;
    public final Handler mHandler;
    public final int mTouchSlopSquare;
    /**
     * Set when the tap message fires while the finger is still down; onActionUp then reports the
     * single tap at release.
     */
    public boolean mDeferConfirmSingleTap;
    /**
     * Cleared in onActionUp as soon as the long-press branch runs, whereas mIsInLongPress lasts
     * until the end of onActionUp to trigger onLongPressUp.
     */
    public boolean mInLongPress;
    public boolean mIsLongPressEnabled;
    public float mLastFocusX;
    public float mLastFocusY;
    public float mDownFocusX;
    public float mDownFocusY;
    /**
     * Copies made with MotionEvent.obtain and owned by this detector; copyMotionEvent recycles the
     * old copy before it replaces it.
     */
    public MotionEvent mPreviousDownEvent;
    public MotionEvent mPreviousUpEvent;
    public MotionEvent mCurrentDownEvent;
    public MotionEvent mCurrentUpEvent;
    /**
     * In milliseconds, added to the down time when the long-press message is scheduled.
     */
    public int mLongPressTimeout = LONG_PRESS_TIMEOUT;
    public boolean mIsPinchEnabled = true;
    public boolean mStillDown;
    public VelocityTracker mVelocityTracker;
    public float mValidDegreeOfLeftToRight = DEFAULT_VALID_DEGREE_OF_LEFT_TO_RIGHT;
    public float mValidDegreeOfRightToLeft = DEFAULT_VALID_DEGREE_OF_RIGHT_TO_LEFT;
    public float mValidDegreeOfTopToBottom = DEFAULT_VALID_DEGREE_OF_TOP_TO_BOTTOM;
    public float mValidDegreeOfBottomToTop = DEFAULT_VALID_DEGREE_OF_BOTTOM_TO_TOP;
    public boolean mIsInLongPress = false;
    /**
     * Whether an up may produce a fling: set on each first-finger down, then set from
     * mIsMultipleFlingEnabled when another finger goes down.
     */
    public boolean mCanFling = false;
    public boolean mIsMultipleFlingEnabled = false;
    public float mFlingSlopSquare = DEFAULT_FLING_SLOP_SQUARE;
    /**
     * When false, onActionMove ignores moves for the rest of a long press.
     */
    public boolean mScrollableWhenLongPressed = DEFAULT_IS_ENABLE_FILING_AND_SCROLL_WHEN_LONG_PRESS;
    public boolean mPressableWhenLongPressed = true;
    public final ScaleGestureDetector mScaleGestureDetector;
    /**
     * Focus of the latest event, kept for getFocusX and getFocusY.
     */
    public final PointF mCurrentFocus = new PointF();
    /**
     * Latest event and its pointer count; the scale callbacks read them, and those callbacks run
     * inside onTouchEvent after both are set.
     */
    public MotionEvent mMotionEvent;
    public int mPointerCount;

    /**
     * Adapter whose callbacks do nothing and report the event as not handled, so a listener can
     * override only the gestures it needs.
     */
    public static class SimpleOnGestureListener implements OnGestureListener {

        public void onShowPress(MotionEvent motionEvent) {}

        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
            return false;
        }

        public boolean onLongPress(MotionEvent motionEvent) {
            return false;
        }

        public boolean onLongPressUp(MotionEvent motionEvent) {
            return false;
        }

        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            return false;
        }

        public boolean onFlingFromLeftToRight(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            return false;
        }

        public boolean onFlingFromRightToLeft(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            return false;
        }

        public boolean onFlingFromTopToBottom(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            return false;
        }

        public boolean onFlingFromBottomToTop(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            return false;
        }

        public void onSingleTap(MotionEvent motionEvent, MotionEvent motionEvent2) {}

        public boolean onDoubleTap(MotionEvent motionEvent, MotionEvent motionEvent2, MotionEvent motionEvent3) {
            return false;
        }

        public boolean onMajorFingerDown(MotionEvent motionEvent) {
            return false;
        }

        public boolean onMinorFingerDown(MotionEvent motionEvent) {
            return false;
        }

        public boolean onMajorFingerUp(MotionEvent motionEvent) {
            return false;
        }

        public boolean onMinorFingerUp(MotionEvent motionEvent) {
            return false;
        }

        public boolean onMajorScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
            return false;
        }

        public boolean onTap(MotionEvent motionEvent, MotionEvent motionEvent2) {
            return false;
        }

        public void onCancel(PointF pointF, MotionEvent motionEvent) {}

        public boolean onPinch(GestureDetector detector) {
            return false;
        }

        public boolean onPinchBegin(GestureDetector detector, MotionEvent event) {
            return false;
        }

        public void onPinchEnd(GestureDetector detector) {}
    }

    /**
     * Callbacks that return boolean report whether the listener handled the event; onTouchEvent
     * combines these results into its own return value.
     */
    public interface OnGestureListener {

        void onShowPress(MotionEvent motionEvent);

        boolean onDown(MotionEvent motionEvent);

        /**
         * distanceX and distanceY are the last reported focus minus the current focus, so they are
         * positive when the fingers move left or up.
         */
        boolean onScroll(MotionEvent firstMotionEvent, MotionEvent curMotionEvent, float distanceX, float distanceY);

        boolean onLongPress(MotionEvent motionEvent);

        boolean onLongPressUp(MotionEvent motionEvent);

        /**
         * Velocities are in pixels per second, capped at the scaled maximum fling velocity.
         */
        boolean onFling(MotionEvent firstMotionEvent, MotionEvent curMotionEvent, float velocityX, float velocityY);

        boolean onFlingFromLeftToRight(MotionEvent firstMotionEvent, MotionEvent curMotionEvent, float velocityX, float velocityY);

        boolean onFlingFromRightToLeft(MotionEvent firstMotionEvent, MotionEvent curMotionEvent, float velocityX, float velocityY);

        boolean onFlingFromTopToBottom(MotionEvent firstMotionEvent, MotionEvent curMotionEvent, float velocityX, float velocityY);

        boolean onFlingFromBottomToTop(MotionEvent firstMotionEvent, MotionEvent curMotionEvent, float velocityX, float velocityY);

        void onSingleTap(MotionEvent firstMotionEvent, MotionEvent curMotionEvent);

        /**
         * Receives the previous down, the previous up and the copy of the second down.
         */
        boolean onDoubleTap(MotionEvent firstMotionEvent, MotionEvent secondMotionEvent, MotionEvent curMotionEvent);

        boolean onMajorFingerDown(MotionEvent curMotionEvent);

        boolean onMinorFingerDown(MotionEvent curMotionEvent);

        boolean onMajorFingerUp(MotionEvent curMotionEvent);

        boolean onMinorFingerUp(MotionEvent curMotionEvent);

        boolean onMajorScroll(MotionEvent firstMotionEvent, MotionEvent curMotionEvent, float distanceX, float distanceY);

        boolean onTap(MotionEvent firstMotionEvent, MotionEvent curMotionEvent);

        void onCancel(PointF curFocus, MotionEvent curMotionEvent);

        /**
         * The pinch callbacks fire only while the current event has exactly two pointers.
         */
        boolean onPinch(GestureDetector detector);

        boolean onPinchBegin(GestureDetector detector, MotionEvent curMotionEvent);

        void onPinchEnd(GestureDetector detector);
    }

    /**
     * Runs the timed gestures on the Looper of the thread that built the detector. The weak
     * reference keeps queued messages from holding the detector, and messages that arrive after it
     * has been collected are dropped.
     */
    public static class GestureHandler extends Handler {

        public final WeakReference<GestureDetector> mWeakDetector;

        public GestureHandler(GestureDetector detector) {
            mWeakDetector = new WeakReference<>(detector);
        }

        @Override
        public void handleMessage(Message msg) {
            GestureDetector detector = mWeakDetector.get();
            if (detector != null) {
                switch (msg.what) {
                    case MSG_SHOW_PRESS:
                        detector.mOnGestureListener.onShowPress(detector.mCurrentDownEvent);
                        return;
                    case MSG_LONG_PRESS:
                        detector.dispatchLongPress();
                        return;
                    // Fires DOUBLE_TAP_TIMEOUT after a down that was not a double tap; if the
                    // finger is still down, the tap is deferred and onActionUp reports it.
                    case MSG_TAP:
                        if (detector.mOnGestureListener != null) {
                            if (!detector.mStillDown) {
                                detector.mOnGestureListener.onSingleTap(detector.mCurrentDownEvent, detector.mCurrentUpEvent);
                                return;
                            } else {
                                detector.mDeferConfirmSingleTap = true;
                                return;
                            }
                        }
                        return;
                    default:
                        throw new RuntimeException("Unknown message " + msg);
                }
            }
        }
    }

    /**
     * Both arguments are required. The slops are squared once here, so later checks compare
     * squared distances without square roots; for example, a touch slop of 8 pixels is stored as
     * 64.
     */
    public GestureDetector(Context context, OnGestureListener listener) {
        if (context == null) {
            throw new RuntimeException("Invoke GestureDetectorPro(Context, OnGestureListener) with null Context.");
        } else if (listener == null) {
            throw new RuntimeException("Invoke GestureDetectorPro(Context, OnGestureListener) with null OnGestureListener.");
        } else {
            this.mHandler = new GestureHandler(this);
            this.mScaleGestureDetector = new ScaleGestureDetector(context, this);
            this.mOnGestureListener = listener;
            this.mIsLongPressEnabled = true;
            ViewConfiguration configuration = ViewConfiguration.get(context);
            int touchSlop = configuration.getScaledTouchSlop();
            int doubleTapSlop = configuration.getScaledTouchSlop();
            int doubleTapSlopScale = configuration.getScaledDoubleTapSlop();
            this.mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            this.mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
            this.mTouchSlopSquare = touchSlop * touchSlop;
            this.mDoubleTapTouchSlopSquare = doubleTapSlop * doubleTapSlop;
            this.mDoubleTapSlopSquare = doubleTapSlopScale * doubleTapSlopScale;
        }
    }

    /**
     * Full reset used for ACTION_CANCEL: drops every pending timed message, releases the velocity
     * tracker and clears the press, tap and long-press flags so the next down starts fresh;
     * onTouchEvent obtains a new tracker on the next event.
     */
    private void cancel() {
        this.mHandler.removeMessages(MSG_SHOW_PRESS);
        this.mHandler.removeMessages(MSG_LONG_PRESS);
        this.mHandler.removeMessages(MSG_TAP);
        this.mVelocityTracker.recycle();
        this.mVelocityTracker = null;
        this.mStillDown = false;
        this.mIsInLongPress = false;
        this.mAlwaysInTapRegion = false;
        this.mAlwaysInBiggerTapRegion = false;
        this.mDeferConfirmSingleTap = false;
        if (this.mInLongPress) {
            this.mInLongPress = false;
        }
    }

    /**
     * Lighter reset used when another finger goes down: it cancels pending taps and presses but
     * keeps the velocity tracker and mStillDown, because the gesture is still in progress.
     */
    private void cancelTaps() {
        this.mHandler.removeMessages(MSG_SHOW_PRESS);
        this.mHandler.removeMessages(MSG_LONG_PRESS);
        this.mHandler.removeMessages(MSG_TAP);
        this.mAlwaysInTapRegion = false;
        this.mAlwaysInBiggerTapRegion = false;
        this.mDeferConfirmSingleTap = false;
        if (this.mInLongPress) {
            this.mInLongPress = false;
        }
    }

    /**
     * Recycles the first argument and returns a new copy of the second, so the caller must store
     * the result in place of the recycled event.
     */
    private MotionEvent copyMotionEvent(MotionEvent from, MotionEvent to) {
        if (from != null) {
            from.recycle();
        }
        return MotionEvent.obtain(to);
    }

    /**
     * A second down counts as a double tap only if three things hold. The first tap never left the
     * larger tap region. The gap from the first up to the second down lies between
     * DOUBLE_TAP_MIN_TIME and DOUBLE_TAP_TIMEOUT inclusive. The two downs are closer than the
     * double-tap slop.
     */
    private boolean isConsideredDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
        if (!this.mAlwaysInBiggerTapRegion) {
            return false;
        }
        long deltaTime = secondDown.getEventTime() - firstUp.getEventTime();
        if (deltaTime > DOUBLE_TAP_TIMEOUT || deltaTime < DOUBLE_TAP_MIN_TIME) {
            return false;
        }
        // Coordinates are truncated to int before subtracting; downs at (10.9, 5) and (20.2, 5)
        // give deltaX = -10 and a squared distance of 100, which must be strictly below
        // mDoubleTapSlopSquare.
        int deltaX = ((int) firstDown.getX()) - ((int) secondDown.getX());
        int deltaY = ((int) firstDown.getY()) - ((int) secondDown.getY());
        if ((deltaX * deltaX) + (deltaY * deltaY) < this.mDoubleTapSlopSquare) {
            return true;
        }
        return false;
    }

    private PointF calculateFocus(int action, MotionEvent event) {
        PointF focus = new PointF();
        int offset = 0;
        // Masked action 6 is ACTION_POINTER_UP, and the lifting pointer is left out of the average
        // so the focus already reflects the fingers that remain; pointers at x 0, 30 and 60 with
        // index 2 lifting give (0 + 30) / 2 = 15.
        boolean pointerUp = (action & MotionEvent.ACTION_MASK) == 6;
        int skipIndex = pointerUp ? event.getActionIndex() : -1;
        int pointerCount = event.getPointerCount();
        float x = 0.0f;
        float y = 0.0f;
        for (int i = 0; i < pointerCount; i++) {
            if (skipIndex != i) {
                x += event.getX(i);
                y += event.getY(i);
            }
        }
        if (pointerUp) {
            offset = 1;
        }
        float div = (float) (pointerCount - offset);
        focus.set(x / div, y / div);
        return focus;
    }

    private boolean onActionDown(PointF curFocus, MotionEvent curMotionEvent) {
        this.mLastFocusX = curFocus.x;
        this.mDownFocusX = curFocus.x;
        this.mLastFocusY = curFocus.y;
        this.mDownFocusY = curFocus.y;
        this.mCurrentDownEvent = copyMotionEvent(this.mCurrentDownEvent, curMotionEvent);
        // The non-short-circuit | calls both onMajorFingerDown and onDown even when the first
        // returns true.
        boolean handled = mOnGestureListener.onMajorFingerDown(curMotionEvent) | mOnGestureListener.onDown(curMotionEvent);
        // A pending tap message means an earlier down happened within DOUBLE_TAP_TIMEOUT; removing
        // it stops that earlier tap from being reported as a single tap, whatever this down turns
        // out to be.
        boolean hadTapMessage = this.mHandler.hasMessages(MSG_TAP);
        if (hadTapMessage) {
            this.mHandler.removeMessages(MSG_TAP);
        }
        // If this is not a double tap, this tap's own single-tap message is scheduled; a double
        // tap schedules nothing, so neither tap of the pair reaches onSingleTap through the
        // handler.
        if (this.mCurrentDownEvent == null || this.mPreviousUpEvent == null || !hadTapMessage || !isConsideredDoubleTap(this.mPreviousDownEvent, this.mPreviousUpEvent, curMotionEvent)) {
            this.mHandler.sendEmptyMessageDelayed(MSG_TAP, DOUBLE_TAP_TIMEOUT);
        } else {
            handled |= mOnGestureListener.onDoubleTap(this.mPreviousDownEvent, this.mPreviousUpEvent, this.mCurrentDownEvent);
        }
        // From here on the previous down holds its own copy of the current down.
        this.mPreviousDownEvent = copyMotionEvent(this.mPreviousDownEvent, this.mCurrentDownEvent);
        // Every first-finger gesture starts inside both tap regions, able to fling and able to
        // press after a long press.
        this.mAlwaysInTapRegion = true;
        this.mAlwaysInBiggerTapRegion = true;
        this.mStillDown = true;
        this.mInLongPress = false;
        this.mDeferConfirmSingleTap = false;
        mCanFling = true;
        this.mPressableWhenLongPressed = true;
        // Long press and show-press are scheduled against the event's down time, which uses the
        // Handler's uptime clock; a down at 10000 with a 500 ms timeout fires at 10500 unless a
        // move, up or cancel removes the message.
        if (this.mIsLongPressEnabled) {
            this.mHandler.removeMessages(MSG_LONG_PRESS);
            this.mHandler.sendEmptyMessageAtTime(MSG_LONG_PRESS, this.mCurrentDownEvent.getDownTime() + this.mLongPressTimeout);
        }
        if (this.mCurrentDownEvent != null) {
            this.mHandler.sendEmptyMessageAtTime(MSG_SHOW_PRESS, this.mCurrentDownEvent.getDownTime() + TAP_TIMEOUT);
        }
        return handled;
    }

    private boolean onActionMove(PointF curFocus, MotionEvent curMotionEvent) {
        // Moves are dropped during a long press that the listener consumed.
        if (this.mInLongPress && !this.mScrollableWhenLongPressed) {
            return false;
        }
        // Scroll deltas are measured from the last reported focus, not from the previous event, so
        // small moves add up until they are reported.
        float scrollX = this.mLastFocusX - curFocus.x;
        float scrollY = this.mLastFocusY - curFocus.y;
        boolean handled = false;
        // In the tap region, nothing is reported until the focus passes the touch slop from the
        // down point. Example: a down at (100, 100) with a touch slop of 8 (square 64) and a focus
        // at (110, 100) give a squared distance of 100 > 64, so onScroll gets distanceX = 100 -
        // 110 = -10, the whole move so far.
        if (this.mAlwaysInTapRegion) {
            int deltaX = (int) (curFocus.x - this.mDownFocusX);
            int deltaY = (int) (curFocus.y - this.mDownFocusY);
            int distance = (deltaX * deltaX) + (deltaY * deltaY);
            if (distance > this.mTouchSlopSquare) {
                handled = mOnGestureListener.onScroll(this.mCurrentDownEvent, curMotionEvent, scrollX, scrollY);
                if (curMotionEvent.getPointerCount() == 1) {
                    handled |= mOnGestureListener.onMajorScroll(this.mCurrentDownEvent, curMotionEvent, scrollX, scrollY);
                }
                this.mLastFocusX = curFocus.x;
                this.mLastFocusY = curFocus.y;
                // Leaving the tap region ends any chance of a tap, show-press or long press, so
                // their pending messages are removed.
                this.mAlwaysInTapRegion = false;
                this.mHandler.removeMessages(MSG_TAP);
                this.mHandler.removeMessages(MSG_SHOW_PRESS);
                this.mHandler.removeMessages(MSG_LONG_PRESS);
            }
            if (distance > this.mDoubleTapTouchSlopSquare) {
                this.mAlwaysInBiggerTapRegion = false;
            }
        } else if (Math.abs(scrollX) >= 1.0f || Math.abs(scrollY) >= 1.0f) {
            if (this.mCurrentDownEvent != null) {
                handled = mOnGestureListener.onScroll(this.mCurrentDownEvent, curMotionEvent, scrollX, scrollY);
                if (curMotionEvent.getPointerCount() == 1) {
                    handled |= mOnGestureListener.onMajorScroll(this.mCurrentDownEvent, curMotionEvent, scrollX, scrollY);
                }
                this.mLastFocusX = curFocus.x;
                this.mLastFocusY = curFocus.y;
            }
        }
        return handled;
    }

    /**
     * Resetting the down and last focus to the new centroid keeps the focus jump caused by the
     * added finger from being reported as a scroll.
     */
    private boolean onActionPointerDown(PointF curFocus, MotionEvent curMotionEvent) {
        this.mLastFocusX = curFocus.x;
        this.mDownFocusX = curFocus.x;
        this.mLastFocusY = curFocus.y;
        this.mDownFocusY = curFocus.y;
        boolean handled = mOnGestureListener.onMinorFingerDown(curMotionEvent) | mOnGestureListener.onDown(curMotionEvent);
        // A second finger ends any tap or long press and leaves the tap region for good, so later
        // moves take the scroll branch of onActionMove.
        cancelTaps();
        mCanFling = mIsMultipleFlingEnabled;
        return handled;
    }

    private boolean onActionPointerUp(PointF curFocus, MotionEvent curMotionEvent) {
        // The focus here already excludes the lifting finger (see calculateFocus), so resetting to
        // it prevents a jump on the next move.
        this.mLastFocusX = curFocus.x;
        this.mDownFocusX = curFocus.x;
        this.mLastFocusY = curFocus.y;
        this.mDownFocusY = curFocus.y;
        // Velocities in pixels per second, clamped to the maximum fling velocity.
        this.mVelocityTracker.computeCurrentVelocity(1000, this.mMaximumFlingVelocity);
        int liftingIndex = curMotionEvent.getActionIndex();
        int pointerId = curMotionEvent.getPointerId(liftingIndex);
        float VX = this.mVelocityTracker.getXVelocity(pointerId);
        float VY = this.mVelocityTracker.getYVelocity(pointerId);
        // If any remaining finger moves against the lifting one (negative dot product), the
        // tracker is cleared, which discards the motion so far before any later fling check; a
        // lifting (300, 0) and a remaining (-200, 0) give -60000 and clear it.
        for (int i = 0; i < curMotionEvent.getPointerCount(); i++) {
            if (i != liftingIndex) {
                int nextPointerId = curMotionEvent.getPointerId(i);
                if ((this.mVelocityTracker.getXVelocity(nextPointerId) * VX) + (this.mVelocityTracker.getYVelocity(nextPointerId) * VY) < 0.0f) {
                    this.mVelocityTracker.clear();
                    break;
                }
            }
        }
        return mOnGestureListener.onMinorFingerUp(curMotionEvent);
    }

    private boolean onActionUp(PointF curFocus, MotionEvent curMotionEvent) {
        boolean handled = false;
        this.mCurrentUpEvent = copyMotionEvent(this.mCurrentUpEvent, curMotionEvent);
        this.mStillDown = false;
        // During a long press, if the listener did not consume it, the release is reported at once
        // as a single tap; if it did, any pending tap is dropped.
        if (this.mInLongPress) {
            if (mPressableWhenLongPressed) {
                mOnGestureListener.onSingleTap(this.mCurrentDownEvent, this.mCurrentUpEvent);
            } else {
                this.mHandler.removeMessages(MSG_TAP);
            }
            this.mInLongPress = false;
        } else if (!this.mAlwaysInTapRegion || !this.mDeferConfirmSingleTap) {
            VelocityTracker velocityTracker = this.mVelocityTracker;
            if (mCanFling) {
                // Displacement is measured from the down focus, which pointer events reset, so
                // after extra fingers it counts from the last pointer change.
                int deltaX = (int) (curFocus.x - this.mDownFocusX);
                int deltaY = (int) (curFocus.y - this.mDownFocusY);
                int pointerId = curMotionEvent.getPointerId(0);
                velocityTracker.computeCurrentVelocity(1000, this.mMaximumFlingVelocity);
                float velocityY = velocityTracker.getYVelocity(pointerId);
                float velocityX = velocityTracker.getXVelocity(pointerId);
                // Both checks must pass: with the default slop the focus must have travelled more
                // than 50 pixels (squared above 2500), and the speed on either axis must exceed
                // the minimum fling velocity.
                if ((deltaX * deltaX) + (deltaY * deltaY) > this.mFlingSlopSquare && (Math.abs(velocityY) > this.mMinimumFlingVelocity || Math.abs(velocityX) > this.mMinimumFlingVelocity)) {
                    handled = mOnGestureListener.onFling(this.mCurrentDownEvent, curMotionEvent, velocityX, velocityY);
                    handled |= dispatchDirectionFling(this.mCurrentDownEvent, this.mCurrentUpEvent, velocityX, velocityY);
                }
            }
        } else {
            // Deferred tap: the tap message fired while the finger was down, so the single tap is
            // confirmed now.
            mOnGestureListener.onSingleTap(this.mCurrentDownEvent, this.mCurrentUpEvent);
        }
        // Kept as the previous up for the next down's double-tap check.
        this.mPreviousUpEvent = this.mCurrentUpEvent;
        if (this.mVelocityTracker != null) {
            this.mVelocityTracker.recycle();
            this.mVelocityTracker = null;
        }
        // The deferred tap flag and the pending show-press and long-press messages are cleared; a
        // pending tap message stays queued, so it can still report a single tap or be removed by a
        // quick second down.
        this.mDeferConfirmSingleTap = false;
        this.mHandler.removeMessages(MSG_SHOW_PRESS);
        this.mHandler.removeMessages(MSG_LONG_PRESS);
        if (this.mAlwaysInTapRegion) {
            // onTap's result replaces, rather than adds to, the handled value computed above.
            handled = mOnGestureListener.onTap(this.mCurrentDownEvent, this.mCurrentUpEvent);
        }
        // Unlike mInLongPress, mIsInLongPress is still set here, so a release after a long press
        // also gets onLongPressUp; onMajorFingerUp is reported in both cases.
        if (!this.mIsInLongPress) {
            return handled | mOnGestureListener.onMajorFingerUp(curMotionEvent);
        }
        handled |= mOnGestureListener.onLongPressUp(this.mCurrentUpEvent);
        this.mIsInLongPress = false;
        return handled | mOnGestureListener.onMajorFingerUp(curMotionEvent);
    }

    /**
     * Each of the four windows is tested on its own. With 45 degree windows, a fling along an
     * exact diagonal lands on two boundaries and fires two direction callbacks, and wider windows
     * overlap more.
     */
    private boolean dispatchDirectionFling(MotionEvent downEvent, MotionEvent upEvent, float velocityX, float velocityY) {
        boolean handled = false;

        // The angle comes from the raw first-pointer coordinates of the down and up events, not
        // from the focus.
        float degree = calculateDegree(downEvent.getX(), downEvent.getY(), upEvent.getX(), upEvent.getY());
        // In this scale, 0 is straight up the screen, 90 is right, -90 is left and ±180 is
        // straight down.
        if (degree >= 90 - mValidDegreeOfLeftToRight && degree <= 90 + mValidDegreeOfLeftToRight)
            handled |= mOnGestureListener.onFlingFromLeftToRight(downEvent, upEvent, velocityX, velocityY);

        if (-90 - mValidDegreeOfRightToLeft <= degree && degree <= -90 + mValidDegreeOfRightToLeft)
            handled |= mOnGestureListener.onFlingFromRightToLeft(downEvent, upEvent, velocityX, velocityY);

        // The downward window wraps around ±180, hence the or; with 45 it accepts degree ≤ -135 or
        // ≥ 135.
        if (-180 + mValidDegreeOfTopToBottom >= degree || degree >= 180 - mValidDegreeOfTopToBottom)
            handled |= mOnGestureListener.onFlingFromTopToBottom(downEvent, upEvent, velocityX, velocityY);

        if (-mValidDegreeOfBottomToTop <= degree && degree <= mValidDegreeOfBottomToTop)
            handled |= mOnGestureListener.onFlingFromBottomToTop(downEvent, upEvent, velocityX, velocityY);

        return handled;
    }

    /**
     * 计算两个坐标点之间的角度
     *
     * @return 角度
     */
    private float calculateDegree(float downX, float downY, float upX, float upY) {
        // Screen y grows downward, so the result is measured clockwise from straight up, from -180
        // to 180.
        float xLength = upX - downX;
        float yLength = upY - downY;
        //两点之间的距离
        double distance = Math.sqrt(xLength * xLength + yLength * yLength);
        //反正弦值
        float degree = (float) (Math.asin(xLength / distance) * 180 / Math.PI);
        // A down and up at the same point give 0/0 and a NaN angle, which is mapped to 0.
        if (Float.isNaN(degree)) {
            degree = 0;
        } else if (xLength >= 0 && yLength <= 0 || xLength <= 0 && yLength <= 0) {
        } else {
            // Both arms of the condition above reduce to yLength ≤ 0, so upward or level moves
            // keep the arcsine: (100, 0) gives 90 and (0, -100) gives 0. Downward moves are
            // mirrored here: (100, 100) has arcsine 45 and becomes 180 - 45 = 135, and (0, 100)
            // becomes -180 - 0 = -180.
            degree = (xLength <= 0 ? -180 : 180) - degree;
        }


        return degree;
    }

    /**
     * Runs from MSG_LONG_PRESS. If onLongPress returns true, the long press is consumed: later
     * moves are ignored, the release is not reported as a single tap and a pending tap message is
     * removed. If it returns false, scrolling and pressing stay enabled.
     */
    private void dispatchLongPress() {
        this.mDeferConfirmSingleTap = false;
        // The gesture can no longer be a tap, which also stops onTap on release.
        this.mAlwaysInTapRegion = false;
        this.mInLongPress = true;
        this.mIsInLongPress = true;
        if (!mOnGestureListener.onLongPress(this.mCurrentDownEvent)) {
            this.mScrollableWhenLongPressed = true;
        } else {
            this.mScrollableWhenLongPressed = false;
        }
        this.mPressableWhenLongPressed = this.mScrollableWhenLongPressed;
        if (!this.mScrollableWhenLongPressed) {
            this.mHandler.removeMessages(MSG_TAP);
        }
    }

    private void onCancel(PointF curFocus, MotionEvent curMotionEvent) {
        // The listener is told before the state is reset.
        mOnGestureListener.onCancel(curFocus, curMotionEvent);
        cancel();
    }

    /**
     * Every event, up and cancel included, is added to the velocity tracker before dispatch; the
     * tracker is obtained lazily here and released on up or cancel. Actions other than the six
     * handled below reach only the pinch detector.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        mPointerCount = motionEvent.getPointerCount();
        mMotionEvent = motionEvent;
        int action = motionEvent.getAction();
        PointF focus = this.calculateFocus(action, motionEvent);
        mCurrentFocus.set(focus);
        if (this.mVelocityTracker == null) {
            this.mVelocityTracker = VelocityTracker.obtain();
        }
        this.mVelocityTracker.addMovement(motionEvent);
        boolean handled = false;

        action &= MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handled = onActionDown(focus, motionEvent);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                handled = onActionPointerDown(focus, motionEvent);
                break;

            case MotionEvent.ACTION_MOVE:
                handled = onActionMove(focus, motionEvent);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                handled = this.onActionPointerUp(focus, motionEvent);
                break;

            case MotionEvent.ACTION_CANCEL:
                onCancel(focus, motionEvent);
                break;

            case MotionEvent.ACTION_UP:
                handled = onActionUp(focus, motionEvent);
                break;
        }

        // The scale detector sees every event after this detector's own handling, and its
        // callbacks read the mPointerCount and mMotionEvent set above.
        if (this.mIsPinchEnabled) {
            handled |= this.mScaleGestureDetector.onTouchEvent(motionEvent);
        }

        return handled;
    }

    /**
     * Takes the slop as a distance and stores its square, with negatives raised to 0;
     * setFlingSlop(30) stores 900, so a fling then needs a displacement above 30 pixels.
     */
    public void setFlingSlop(float val) {
        if (val < 0.0f) {
            val = 0.0f;
        }
        this.mFlingSlopSquare = val * val;
    }

    public void setLongPressEnabled(boolean longPressEnabled) {
        this.mIsLongPressEnabled = longPressEnabled;
    }

    /**
     * Timeout in milliseconds, raised to at least 150; it applies when the next first-finger down
     * schedules the long press.
     */
    public void setLongPressTimeout(int longPressTimeout) {
        if (longPressTimeout < 150) {
            longPressTimeout = 150;
        }
        this.mLongPressTimeout = longPressTimeout;
    }

    /**
     * Takes effect at the next extra finger down, where mCanFling is set from it.
     */
    public void setMultipleFlingEnabled(boolean isMultipleFlingEnabled) {
        this.mIsMultipleFlingEnabled = isMultipleFlingEnabled;
    }

    /**
     * When disabled, events no longer reach the scale detector, so no pinch callbacks fire.
     */
    public void setPinchEnabled(boolean isPinchEnabled) {
        this.mIsPinchEnabled = isPinchEnabled;
    }

    /**
     * The span and scale getters return the scale detector's values from the latest event it
     * processed.
     */
    public float getCurrentSpan() {
        return this.mScaleGestureDetector.getCurrentSpan();
    }

    public float getCurrentSpanX() {
        return this.mScaleGestureDetector.getCurrentSpanX();
    }

    public float getCurrentSpanY() {
        return this.mScaleGestureDetector.getCurrentSpanY();
    }

    /**
     * Focus of the latest event, with a lifting pointer already excluded.
     */
    public float getFocusX() {
        return this.mCurrentFocus.x;
    }

    public float getFocusY() {
        return this.mCurrentFocus.y;
    }

    public int getPointerCount() {
        return this.mPointerCount;
    }

    public float getPreviousSpan() {
        return this.mScaleGestureDetector.getPreviousSpan();
    }

    public float getPreviousSpanX() {
        return this.mScaleGestureDetector.getPreviousSpanX();
    }

    public float getPreviousSpanY() {
        return this.mScaleGestureDetector.getPreviousSpanY();
    }

    public float getScaleFactor() {
        return this.mScaleGestureDetector.getScaleFactor();
    }

    public boolean isPinching() {
        return this.mScaleGestureDetector.isInProgress();
    }

    /**
     * Pinch callbacks are forwarded only when the current event has exactly two pointers.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return this.mPointerCount == 2 && mOnGestureListener.onPinch(this);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return this.mPointerCount == 2 && mOnGestureListener.onPinchBegin(this, mMotionEvent);
    }

    /**
     * An ACTION_POINTER_UP still counts the lifting pointer, so a two-finger pinch ended by
     * lifting one finger still reaches onPinchEnd.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (this.mPointerCount == 2) {
            this.mOnGestureListener.onPinchEnd(this);
        }
    }

    /**
     * Half-width of the left-to-right window around 90; values above 45 overlap the neighbouring
     * windows, so one fling can fire two callbacks.
     */
    public void setValidDegreeOfLeftToRight(float validDegreeOfLeftToRight) {
        this.mValidDegreeOfLeftToRight = validDegreeOfLeftToRight;
    }

    public void setValidDegreeOfRightToLeft(float validDegreeOfRightToLeft) {
        this.mValidDegreeOfRightToLeft = validDegreeOfRightToLeft;
    }

    /**
     * Half-width of the top-to-bottom window, which is centred on ±180 and wraps across it.
     */
    public void setValidDegreeOfTopToBottom(float validDegreeOfTopToBottom) {
        this.mValidDegreeOfTopToBottom = validDegreeOfTopToBottom;
    }

    public void setValidDegreeOfBottomToTop(float validDegreeOfBottomToTop) {
        this.mValidDegreeOfBottomToTop = validDegreeOfBottomToTop;
    }
}
