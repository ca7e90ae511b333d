/*
 * Turns a raw MotionEvent stream into taps, double taps, show-press, long press, scrolls,
 * directional flings and two-finger pinches, and reports them to one OnGestureListener.
 * onTouchEvent is the only entry point. It records the pointer count and the finger focus, feeds a
 * VelocityTracker, routes the action to one of the onAction* handlers, and then always passes the
 * event to a ScaleGestureDetector, whose callbacks come back here as pinch calls. Timed gestures
 * run through a GestureHandler: a down schedules delayed show-press, long-press and tap messages,
 * and later moves, extra fingers or the up remove them. The handlers share flags that one event
 * sets for the next, so events must arrive in order on the thread that built the detector.
 */
package com.rallenia.obteto.camera.core.util;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

@Keep
public class CAGestureDetector implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Runs the delayed show-press, long-press and tap messages on the Looper of the thread that
     * created it, so the detector must be built on a thread that has a Looper. It holds the
     * detector only weakly, and a message that arrives after the detector is gone is dropped.
     */
    public static class GestureHandler extends Handler {
        public GestureHandler(CAGestureDetector owner) {
            mReference = new WeakReference(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            CAGestureDetector target = (CAGestureDetector) mReference.get();
            if (target != null) {
                switch (msg.what) {
                    case MSG_SHOW_PRESS:
                        target.mOnGestureListener.onShowPress(target.mCurrentDownEvent);
                        return;
                    case MSG_LONG_PRESS:
                        target.dispatchLongPress();
                        return;
                    // Fires once the double-tap window opened by a down has passed with no second
                    // down. If the finger is still down, the single tap is only marked as
                    // deferred, and onActionUp then reports it when the finger lifts inside the
                    // tap region.
                    case MSG_TAP:
                        if (target.mOnGestureListener != null) {
                            if (!target.mStillDown) {
                                target.mOnGestureListener.onSingleTap(target.mCurrentDownEvent, target.mCurrentUpEvent);
                                return;
                            } else {
                                target.mDeferConfirmSingleTap = true;
                                return;
                            }
                        }
                        return;
                    default:
                        // Only the three MSG_ codes are ever posted, so any other code ends in
                        // this exception.
                        throw new RuntimeException("Unknown message " + msg);
                }
            }
        }

        public WeakReference mReference;
    }

    /**
     * Every callback here returns false or does nothing, so a subclass overrides only the gestures
     * it cares about.
     */
    @Keep
    public static class SimpleOnGestureListener implements OnGestureListener {
        @Keep
        @Override
        public void onCancel(@NonNull PointF focuses, @NonNull MotionEvent event) {
        }

        @Keep
        @Override
        public boolean onDoubleTap(@NonNull MotionEvent previous, @NonNull MotionEvent current, @NonNull MotionEvent event) {
            return false;
        }

        @Keep
        @Override
        public boolean onDown(@NonNull MotionEvent event) {
            return false;
        }

        @Keep
        @Override
        public boolean onFling(@NonNull MotionEvent start, @NonNull MotionEvent end, float velocityX, float velocityY) {
            return false;
        }

        @Keep
        @Override
        public boolean onFlingFromBottomToTop(@NonNull MotionEvent start, @NonNull MotionEvent end, float velocityX, float velocityY) {
            return false;
        }

        @Keep
        @Override
        public boolean onFlingFromLeftToRight(@NonNull MotionEvent start, @NonNull MotionEvent end, float velocityX, float velocityY) {
            return false;
        }

        @Keep
        @Override
        public boolean onFlingFromRightToLeft(@NonNull MotionEvent start, @NonNull MotionEvent end, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onFlingFromTopToBottom(@NonNull MotionEvent start, @NonNull MotionEvent end, float velocityX, float velocityY) {
            return false;
        }

        @Keep
        @Override
        public boolean onLongPress(@NonNull MotionEvent event) {
            return false;
        }

        @Keep
        @Override
        public boolean onLongPressUp(@NonNull MotionEvent event) {
            return false;
        }

        @Keep
        @Override
        public boolean onMajorFingerDown(@NonNull MotionEvent event) {
            return false;
        }

        @Keep
        @Override
        public boolean onMajorFingerUp(@NonNull MotionEvent event) {
            return false;
        }

        @Keep
        @Override
        public boolean onMajorScroll(@NonNull MotionEvent event, @NonNull MotionEvent event1, float distanceX, float distanceY) {
            return false;
        }

        @Keep
        @Override
        public boolean onMinorFingerDown(@NonNull MotionEvent event) {
            return false;
        }

        @Keep
        @Override
        public boolean onMinorFingerUp(@NonNull MotionEvent event) {
            return false;
        }

        @Keep
        @Override
        public boolean onPinch(@NonNull CAGestureDetector detector) {
            return false;
        }

        @Keep
        @Override
        public boolean onPinchBegin(@NonNull CAGestureDetector detector) {
            return false;
        }

        @Keep
        @Override
        public void onPinchEnd(@NonNull CAGestureDetector detector) {
        }

        @Keep
        @Override
        public boolean onScroll(@NonNull MotionEvent event, @NonNull MotionEvent event1, float distanceX, float distanceY) {
            return false;
        }

        @Keep
        @Override
        public void onShowPress(@NonNull MotionEvent event) {
        }

        @Keep
        @Override
        public void onSingleTap(@NonNull MotionEvent event, @NonNull MotionEvent event1) {
        }

        @Keep
        @Override
        public boolean onTap(@NonNull MotionEvent event, @NonNull MotionEvent event1) {
            return false;
        }
    }

    /**
     * Every boolean result is OR'd into the value onTouchEvent returns. onLongPress also steers
     * the detector: returning true stops later moves from scrolling and suppresses the single tap
     * on the following up. onTap fires on each up that stayed within touch slop, even the first
     * half of a double tap. onSingleTap fires only once the double-tap window has closed, or on
     * the up after a long press. onDoubleTap receives the previous down, the previous up and the
     * current down. The pinch calls come only while exactly two pointers are down.
     */
    @Keep
    public interface OnGestureListener {
        @Keep
        void onCancel(@NonNull PointF focuses, @NonNull MotionEvent event);

        @Keep
        boolean onDoubleTap(@NonNull MotionEvent previous, @NonNull MotionEvent current, @NonNull MotionEvent event);

        @Keep
        boolean onDown(@NonNull MotionEvent event);

        @Keep
        boolean onFling(@NonNull MotionEvent start, @NonNull MotionEvent end, float velocityX, float velocityY);

        @Keep
        boolean onFlingFromBottomToTop(@NonNull MotionEvent start, @NonNull MotionEvent end, float velocityX, float velocityY);

        @Keep
        boolean onFlingFromLeftToRight(@NonNull MotionEvent start, @NonNull MotionEvent end, float velocityX, float velocityY);

        @Keep
        boolean onFlingFromRightToLeft(@NonNull MotionEvent start, @NonNull MotionEvent end, float velocityX, float velocityY);

        @Keep
        boolean onFlingFromTopToBottom(@NonNull MotionEvent start, @NonNull MotionEvent end, float velocityX, float velocityY);

        @Keep
        boolean onLongPress(@NonNull MotionEvent event);

        @Keep
        boolean onLongPressUp(@NonNull MotionEvent event);

        @Keep
        boolean onMajorFingerDown(@NonNull MotionEvent event);

        @Keep
        boolean onMajorFingerUp(@NonNull MotionEvent event);

        @Keep
        boolean onMajorScroll(@NonNull MotionEvent event, @NonNull MotionEvent event1, float distanceX, float distanceY);

        @Keep
        boolean onMinorFingerDown(@NonNull MotionEvent event);

        @Keep
        boolean onMinorFingerUp(@NonNull MotionEvent event);

        @Keep
        boolean onPinch(@NonNull CAGestureDetector detector);

        @Keep
        boolean onPinchBegin(@NonNull CAGestureDetector detector);

        @Keep
        void onPinchEnd(@NonNull CAGestureDetector detector);

        @Keep
        boolean onScroll(@NonNull MotionEvent event, @NonNull MotionEvent event1, float distanceX, float distanceY);

        @Keep
        void onShowPress(@NonNull MotionEvent event);

        @Keep
        void onSingleTap(@NonNull MotionEvent event, @NonNull MotionEvent event1);

        @Keep
        boolean onTap(@NonNull MotionEvent event, @NonNull MotionEvent event1);
    }

    /**
     * These values are read once from the static ViewConfiguration defaults when the class loads,
     * so they are not scaled for the display.
     */
    private static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    private static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    private static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    private static final int MSG_SHOW_PRESS = 1;
    private static final int MSG_LONG_PRESS = 2;
    private static final int MSG_TAP = 3;
    private static final boolean DEFAULT_IS_ENABLE_FILING_AND_SCROLL_WHEN_LONG_PRESS = true;
    private static final float DEFAULT_VALID_DEGREE_OF_LEFT_TO_RIGHT = 45;
    private static final float DEFAULT_VALID_DEGREE_OF_RIGHT_TO_LEFT = 45;
    private static final float DEFAULT_VALID_DEGREE_OF_TOP_TO_BOTTOM = 45;
    private static final float DEFAULT_VALID_DEGREE_OF_BOTTOM_TO_TOP = 45;
    /**
     * This is 50 px squared (2500). It is compared with the squared travel of the focus, so no
     * square root is needed.
     */
    private static final float DEFAULT_FLING_SLOP_SQUARE = 50.0f * 50.0f;
    /**
     * A time gap below zero between the previous up and the next down is rejected as a double tap.
     */
    private static final int DOUBLE_TAP_MIN_TIME = 0;
    private final Handler mHandler;
    private ScaleGestureDetector mScaleGestureDetector;
    private int mLongPressTimeout = LONG_PRESS_TIMEOUT;
    /**
     * Cleared once the focus moves past the double-tap touch slop. The constructor gives that slop
     * the same value as the normal touch slop.
     */
    private boolean mAlwaysInBiggerTapRegion;
    private boolean mAlwaysInTapRegion;
    private boolean mDeferConfirmSingleTap;
    private MotionEvent mCurrentDownEvent;
    private MotionEvent mCurrentUpEvent;
    private MotionEvent mPreviousDownEvent;
    private MotionEvent mPreviousUpEvent;
    private OnGestureListener mOnGestureListener;
    /**
     * Cleared by cancel, cancelTaps and the up. mIsInLongPress is reset only at the next down or
     * after onLongPressUp, so onLongPressUp still fires even when a second finger cleared this
     * flag.
     */
    private boolean mInLongPress;
    private int mTouchSlopSquare;
    private int mDoubleTapTouchSlopSquare;
    private int mDoubleTapSlopSquare;
    private boolean mStillDown;
    private float mDownFocusX;
    private float mDownFocusY;
    private VelocityTracker mVelocityTracker;
    private int mMinimumFlingVelocity;
    private int mMaximumFlingVelocity;
    private float mLastFocusX;
    private float mLastFocusY;
    private float mValidDegreeOfLeftToRight = DEFAULT_VALID_DEGREE_OF_LEFT_TO_RIGHT;
    private float mValidDegreeOfRightToLeft = DEFAULT_VALID_DEGREE_OF_RIGHT_TO_LEFT;
    private float mValidDegreeOfTopToBottom = DEFAULT_VALID_DEGREE_OF_TOP_TO_BOTTOM;
    private float mValidDegreeOfBottomToTop = DEFAULT_VALID_DEGREE_OF_BOTTOM_TO_TOP;
    private boolean mIsInLongPress = false;
    private boolean mIsLongPressEnabled;
    /**
     * True from each down. A second finger sets it to mIsMultipleFlingEnabled, so once another
     * finger touches, a fling is reported only if multi-finger flings are enabled.
     */
    private boolean mCanFling = false;
    private boolean mIsMultipleFlingEnabled = false;
    private float mFlingSlopSquare = DEFAULT_FLING_SLOP_SQUARE;
    private int mPointerCount;
    /**
     * Both this flag and mPressableWhenLongPressed take the inverse of onLongPress's result. They
     * are only read while mInLongPress is set.
     */
    private boolean mScrollabledWhenLongPressed = DEFAULT_IS_ENABLE_FILING_AND_SCROLL_WHEN_LONG_PRESS;
    private boolean mPressableWhenLongPressed = DEFAULT_IS_ENABLE_FILING_AND_SCROLL_WHEN_LONG_PRESS;
    @NonNull private PointF mCurrentFocus = new PointF();

    @Keep
    public CAGestureDetector(@NonNull Context context, @NonNull OnGestureListener listener) {
        // These checks run despite the @NonNull annotations, so a caller that ignores them fails
        // at once instead of at the first event.
        if (context == null) {
            throw new RuntimeException("Invoke GestureDetector(Context, OnGestureListener) with null Context.");
        } else if (listener == null) {
            throw new RuntimeException("Invoke GestureDetector(Context, OnGestureListener) with null OnGestureListener.");
        }

        mHandler = new GestureHandler(this);
        // This class is the scale listener, so the pinch callbacks below are driven by the same
        // events that onTouchEvent forwards.
        mScaleGestureDetector = new ScaleGestureDetector(context, this);
        int touchSlop, doubleTapTouchSlop, doubleTapSlop;
        mOnGestureListener = listener;
        mIsLongPressEnabled = true;
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        doubleTapTouchSlop = config.getScaledTouchSlop();
        doubleTapSlop = config.getScaledDoubleTapSlop();
        mMinimumFlingVelocity = config.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = config.getScaledMaximumFlingVelocity();
        // Each slop is squared so it can be compared with squared distances; a slop of 8 px
        // becomes 64.
        mTouchSlopSquare = touchSlop * touchSlop;
        mDoubleTapTouchSlopSquare = doubleTapTouchSlop * doubleTapTouchSlop;
        mDoubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
    }

    // Direction of the movement in degrees: 0 is bottom to top, 90 left to right,
    // -90 right to left and +/-180 top to bottom.
    private float calculateDegree(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;

        // A zero-length move gives 0/0 here. The resulting NaN is caught below and reported as 0.
        double uint = Math.sqrt(dx * dx + dy * dy);
        double sin = dx / uint;
        double asin = Math.asin(sin);
        float degree = (float) (asin * 180 / Math.PI);

        if (Float.isNaN(degree)) return 0;
        // asin alone only covers -90..90. Moves with a downward component, where dy is positive in
        // screen coordinates, are mirrored into the ±90..±180 range. For example, dx=10 and dy=10
        // gives asin 45, which becomes 180-45=135, and dx=-10 and dy=10 gives -45, which becomes
        // -135.
        if (dx >= 0 && dy <= 0) {
            return degree;
        } else if (dx <= 0 && dy <= 0) {
            return degree;
        } else if (dx <= 0 && dy >= 0) {
            degree = -180 - degree;
            return degree;
        } else if (dx >= 0 && dy >= 0) {
            degree = 180 - degree;
            return degree;
        }
        return 0;
    }

    @NonNull
    private PointF calculateFocus(int action, @NonNull MotionEvent event) {
        // On ACTION_POINTER_UP the lifting finger is left out of the average, so the focus already
        // shows where the remaining fingers are and the next move does not jump. With pointers at
        // (0,0), (100,0) and (50,90), lifting the third gives (50,0). A pointer-up always has at
        // least two pointers, so div is at least 1.
        boolean pointerUp = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP;
        int skipIndex = pointerUp ? event.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        int div = pointerUp ? count - 1 : count;
        float focusX = sumX / div;
        float focusY = sumY / div;
        return new PointF(focusX, focusY);
    }

    /**
     * This is a full reset after ACTION_CANCEL. onTouchEvent obtains the velocity tracker before
     * dispatching, so it is non-null when this recycles it.
     */
    private void cancel() {
        mHandler.removeMessages(MSG_SHOW_PRESS);
        mHandler.removeMessages(MSG_LONG_PRESS);
        mHandler.removeMessages(MSG_TAP);
        mVelocityTracker.recycle();
        mVelocityTracker = null;
        mStillDown = false;
        mAlwaysInTapRegion = false;
        mAlwaysInBiggerTapRegion = false;
        mDeferConfirmSingleTap = false;
        if (mInLongPress) {
            mInLongPress = false;
        }
    }

    /**
     * Used when a second finger lands. Tap, show-press and long-press state is dropped, but the
     * velocity tracker and mStillDown stay, because the gesture continues.
     */
    private void cancelTaps() {
        mHandler.removeMessages(MSG_SHOW_PRESS);
        mHandler.removeMessages(MSG_LONG_PRESS);
        mHandler.removeMessages(MSG_TAP);
        mAlwaysInTapRegion = false;
        mAlwaysInBiggerTapRegion = false;
        mDeferConfirmSingleTap = false;
        if (mInLongPress) {
            mInLongPress = false;
        }
    }

    /**
     * Recycles the previous copy held in the field and returns a fresh obtain() copy. The stored
     * events are then owned by this class and not by the caller's event, which the framework may
     * reuse.
     */
    private MotionEvent copyMotionEvent(MotionEvent from, MotionEvent to) {
        if (from != null) from.recycle();
        return MotionEvent.obtain(to);
    }

    /**
     * The angle is measured between the raw positions of pointer 0 in the start and end events.
     * Each direction whose cone contains the angle is called, and the results are OR'd. With the
     * default 45 the cones are [45,135], [-135,-45], |degree|>=135 and [-45,45]. They meet at
     * their edges, so a move at exactly 45° fires both left-to-right and bottom-to-top. A move
     * with dx=30 and dy=-40 gives about 36.9°, which is bottom-to-top only.
     */
    private boolean dispatchDirectionFling(@NonNull MotionEvent start, @NonNull MotionEvent end, float velocityX, float velocityY) {
        boolean result = false;
        float degree = calculateDegree(start.getX(), start.getY(), end.getX(), end.getY());

        if (degree >= 90 - mValidDegreeOfLeftToRight && degree <= 90 + mValidDegreeOfLeftToRight) {
            result |= mOnGestureListener.onFlingFromLeftToRight(start, end, velocityX, velocityY);
        }

        if (degree <= -90 + mValidDegreeOfRightToLeft && degree >= -90 - mValidDegreeOfRightToLeft) {
            result |= mOnGestureListener.onFlingFromRightToLeft(start, end, velocityX, velocityY);
        }

        if (degree <= -180 + mValidDegreeOfTopToBottom || degree >= 180 - mValidDegreeOfTopToBottom) {
            result |= mOnGestureListener.onFlingFromTopToBottom(start, end, velocityX, velocityY);
        }

        if (degree <= mValidDegreeOfBottomToTop && degree >= -mValidDegreeOfBottomToTop) {
            result |= mOnGestureListener.onFlingFromBottomToTop(start, end, velocityX, velocityY);
        }

        return result;
    }

    private void dispatchLongPress() {
        // Clearing the tap-region flag means the up after a long press does not also report onTap.
        mDeferConfirmSingleTap = false;
        mAlwaysInTapRegion = false;
        mInLongPress = true;
        mIsInLongPress = true;
        mPressableWhenLongPressed = mScrollabledWhenLongPressed = !mOnGestureListener.onLongPress(mCurrentDownEvent);
        // If the listener consumed the long press, the pending double-tap timer is dropped as
        // well, so no delayed single tap follows.
        if (!mScrollabledWhenLongPressed) {
            mHandler.removeMessages(MSG_TAP);
        }
    }

    private boolean isConsideredDoubleTap(@NonNull MotionEvent previousDownEvent, @NonNull MotionEvent previousUpEvent, @NonNull MotionEvent currentDownEvent) {
        // Called from onActionDown before that method resets this flag. It therefore still tells
        // whether the previous gesture stayed within the double-tap touch slop.
        if (!mAlwaysInBiggerTapRegion) {
            return false;
        }

        // The gap is measured from the previous up to the new down, not between the two downs.
        long deltaTime = currentDownEvent.getEventTime() - previousUpEvent.getEventTime();
        if (deltaTime > DOUBLE_TAP_TIMEOUT || deltaTime < DOUBLE_TAP_MIN_TIME) {
            return false;
        }


        // Coordinates are truncated to int before subtracting. A previous down at (100,200) and a
        // new one at (110,205) give 100+25=125, which counts if that is below the squared
        // double-tap slop.
        int deltaX = (int) previousDownEvent.getX() - (int) currentDownEvent.getX();
        int deltaY = (int) previousDownEvent.getY() - (int) currentDownEvent.getY();
        return deltaX * deltaX + deltaY * deltaY < mDoubleTapSlopSquare;
    }

    private boolean onActionDown(@NonNull PointF focus, @NonNull MotionEvent event) {
        mLastFocusX = focus.x;
        mLastFocusY = focus.y;
        mDownFocusX = focus.x;
        mDownFocusY = focus.y;
        boolean handled = false;
        mCurrentDownEvent = copyMotionEvent(mCurrentDownEvent, event);
        handled |= mOnGestureListener.onMajorFingerDown(event);
        handled |= mOnGestureListener.onDown(event);
        // A pending MSG_TAP means the previous tap's window is still open. That is one of the
        // conditions for a double tap, and it is removed either way so the old timer cannot also
        // fire a single tap.
        boolean hadTapMessage = mHandler.hasMessages(MSG_TAP);
        if (hadTapMessage) {
            mHandler.removeMessages(MSG_TAP);
        }
        if (mCurrentDownEvent != null && mPreviousUpEvent != null && hadTapMessage && isConsideredDoubleTap(mPreviousDownEvent, mPreviousUpEvent, event)) {
            handled |= mOnGestureListener.onDoubleTap(mPreviousDownEvent, mPreviousUpEvent, mCurrentDownEvent);
        } else {
            // When this down is not the second half of a double tap, it opens its own window.
            // After a double tap no window is opened, so a third tap starts afresh.
            mHandler.sendEmptyMessageDelayed(MSG_TAP, DOUBLE_TAP_TIMEOUT);
        }
        // The previous-down copy is taken only after the double-tap test, so the next down is
        // compared with this one.
        mPreviousDownEvent = copyMotionEvent(mPreviousDownEvent, mCurrentDownEvent);
        mAlwaysInTapRegion = true;
        mAlwaysInBiggerTapRegion = true;
        mStillDown = true;
        mInLongPress = false;
        mIsInLongPress = false;
        mDeferConfirmSingleTap = false;
        mCanFling = true;
        mPressableWhenLongPressed = true;
        if (mIsLongPressEnabled) {
            mHandler.removeMessages(MSG_LONG_PRESS);
            // Scheduled at an absolute uptime taken from the event's down time. A delay already
            // spent before dispatch therefore counts toward the timeout. A change to
            // mLongPressTimeout only applies from the next down.
            mHandler.sendEmptyMessageAtTime(MSG_LONG_PRESS, mCurrentDownEvent.getDownTime() + mLongPressTimeout);
        }
        if (mCurrentDownEvent != null) {
            mHandler.sendEmptyMessageAtTime(MSG_SHOW_PRESS, mCurrentDownEvent.getDownTime() + TAP_TIMEOUT);
        }
        return handled;
    }

    private boolean onActionMove(@NonNull PointF focus, @NonNull MotionEvent event) {
        // After the listener consumed a long press, moves are ignored until the next down.
        if (mInLongPress && !mScrollabledWhenLongPressed) {
            return false;
        }

        // The distances are the last focus minus the current focus, so they are positive when the
        // fingers move left or up.
        float scrollX = mLastFocusX - focus.x;
        float scrollY = mLastFocusY - focus.y;
        boolean handled = false;

        if (mAlwaysInTapRegion) {
            int deltaX = (int) (focus.x - mDownFocusX);
            int deltaY = (int) (focus.y - mDownFocusY);
            int distance = (deltaX * deltaX) + (deltaY * deltaY);
            // The first move past the touch slop scrolls by the whole travel from the down focus,
            // because mLastFocus has not moved since the down. A down at (100,100) and a move to
            // (100,112) with a slop of 64 gives 144>64, and onScroll gets scrollY=-12. From then
            // on, tap, show-press and long-press are off for this gesture.
            if (distance > mTouchSlopSquare) {
                handled = mOnGestureListener.onScroll(mCurrentDownEvent, event, scrollX, scrollY);
                if (event.getPointerCount() == 1) {
                    handled |= mOnGestureListener.onMajorScroll(mCurrentDownEvent, event, scrollX, scrollY);
                }
                mLastFocusX = focus.x;
                mLastFocusY = focus.y;
                mAlwaysInTapRegion = false;
                mHandler.removeMessages(MSG_TAP);
                mHandler.removeMessages(MSG_SHOW_PRESS);
                mHandler.removeMessages(MSG_LONG_PRESS);
            }
            if (distance > mDoubleTapTouchSlopSquare) {
                mAlwaysInBiggerTapRegion = false;
            }
        } else if ((Math.abs(scrollX) >= 1) || (Math.abs(scrollY) >= 1)) {
            handled = mOnGestureListener.onScroll(mCurrentDownEvent, event, scrollX, scrollY);
            if (event.getPointerCount() == 1) {
                handled |= mOnGestureListener.onMajorScroll(mCurrentDownEvent, event, scrollX, scrollY);
            }
            mLastFocusX = focus.x;
            mLastFocusY = focus.y;
        }
        return handled;
    }

    private boolean onActionPointerDown(@NonNull PointF focus, @NonNull MotionEvent event) {
        // The centroid shifts when a finger is added, so both focus baselines are moved to the new
        // focus. Otherwise the next move would report the jump as a scroll.
        mLastFocusX = focus.x;
        mLastFocusY = focus.y;
        mDownFocusX = focus.x;
        mDownFocusY = focus.y;
        boolean handled = false;
        handled |= mOnGestureListener.onMinorFingerDown(event);
        handled |= mOnGestureListener.onDown(event);
        cancelTaps();
        mCanFling = mIsMultipleFlingEnabled;
        return handled;
    }

    private boolean onActionPointerUp(@NonNull PointF focus, @NonNull MotionEvent event) {
        mLastFocusX = focus.x;
        mLastFocusY = focus.y;
        mDownFocusX = focus.x;
        mDownFocusY = focus.y;
        // Velocities are in px per second, capped at the maximum fling velocity. Any remaining
        // finger whose velocity points against the lifting one's (negative dot product), as in a
        // pinch, clears the whole tracker. A later fling then uses only the motion that follows.
        mVelocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
        int upIndex = event.getActionIndex();
        int id1 = event.getPointerId(upIndex);
        float x1 = mVelocityTracker.getXVelocity(id1);
        float y1 = mVelocityTracker.getYVelocity(id1);

        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == upIndex) continue;
            int id2 = event.getPointerId(i);
            float x2 = mVelocityTracker.getXVelocity(id2);
            float y2 = mVelocityTracker.getYVelocity(id2);
            float dot = (x1 * x2) + (y1 * y2);

            if (dot < 0) {
                mVelocityTracker.clear();
                break;
            }
        }

        return mOnGestureListener.onMinorFingerUp(event);
    }

    private boolean onActionUp(@NonNull PointF focus, @NonNull MotionEvent event) {
        boolean handled = false;
        mCurrentUpEvent = copyMotionEvent(mCurrentUpEvent, event);
        mStillDown = false;
        // A long press ends here. If the listener did not consume it, the up confirms it as a
        // single tap and the pending double-tap timer is dropped.
        if (mInLongPress) {
            if (mPressableWhenLongPressed) {
                mOnGestureListener.onSingleTap(mCurrentDownEvent, mCurrentUpEvent);
                mHandler.removeMessages(MSG_TAP);
            } else {
                mHandler.removeMessages(MSG_TAP);
            }
            mInLongPress = false;
        } else if (mAlwaysInTapRegion && mDeferConfirmSingleTap) {
            mOnGestureListener.onSingleTap(mCurrentDownEvent, mCurrentUpEvent);
        } else if (mCanFling) {
            // Travel is measured from mDownFocus, which each pointer down or up moves to the new
            // focus, while velocity is taken for the one pointer left at ACTION_UP. A travel of
            // (60,10) gives 3700, which passes the default 2500, and a speed above the minimum on
            // either axis then reports the fling.
            int deltaX = (int) (focus.x - mDownFocusX);
            int deltaY = (int) (focus.y - mDownFocusY);
            int id = event.getPointerId(0);
            VelocityTracker tracker = mVelocityTracker;
            tracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
            float velocityY = tracker.getYVelocity(id);
            float velocityX = tracker.getXVelocity(id);

            if (((deltaX * deltaX) + (deltaY * deltaY) > mFlingSlopSquare) && ((Math.abs(velocityY) > mMinimumFlingVelocity) || (Math.abs(velocityX) > mMinimumFlingVelocity))) {
                handled |= mOnGestureListener.onFling(mCurrentDownEvent, event, velocityX, velocityY);
                handled |= dispatchDirectionFling(mCurrentDownEvent, mCurrentUpEvent, velocityX, velocityY);
            }
        }
        // Kept so the next down can test for a double tap against this up.
        mPreviousUpEvent = mCurrentUpEvent;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mDeferConfirmSingleTap = false;
        // MSG_TAP is left pending on purpose. A second down within its window becomes a double
        // tap; otherwise the handler reports a single tap.
        mHandler.removeMessages(MSG_SHOW_PRESS);
        mHandler.removeMessages(MSG_LONG_PRESS);

        if (mAlwaysInTapRegion) {
            handled = mOnGestureListener.onTap(mCurrentDownEvent, mCurrentUpEvent);
        }

        // Uses mIsInLongPress rather than mInLongPress. That flag survives cancelTaps, so the
        // release is still reported after a second finger touched during the long press.
        if (mIsInLongPress) {
            handled |= mOnGestureListener.onLongPressUp(mCurrentUpEvent);
            mIsInLongPress = false;
        }
        handled |= mOnGestureListener.onMajorFingerUp(event);
        return handled;
    }

    private void onCancel(@NonNull PointF focus, @NonNull MotionEvent event) {
        // The listener is told first, while the detector's state still describes the cancelled
        // gesture.
        mOnGestureListener.onCancel(focus, event);
        cancel();
    }

    @Keep
    public float getCurrentSpan() {
        return mScaleGestureDetector.getCurrentSpan();
    }

    @Keep
    public float getCurrentSpanX() {
        return mScaleGestureDetector.getCurrentSpanX();
    }

    @Keep
    public float getCurrentSpanY() {
        return mScaleGestureDetector.getCurrentSpanY();
    }

    @Keep
    public float getFocusX() {
        return mCurrentFocus.x;
    }

    @Keep
    public float getFocusY() {
        return mCurrentFocus.y;
    }

    @Keep
    public int getPointerCount() {
        return mPointerCount;
    }

    @Keep
    public float getPreviousSpan() {
        return mScaleGestureDetector.getPreviousSpan();
    }

    @Keep
    public float getPreviousSpanX() {
        return mScaleGestureDetector.getPreviousSpanX();
    }

    @Keep
    public float getPreviousSpanY() {
        return mScaleGestureDetector.getPreviousSpanY();
    }

    @Keep
    public float getScaleFactor() {
        return mScaleGestureDetector.getScaleFactor();
    }

    @Keep
    public boolean isPinching() {
        return mScaleGestureDetector.isInProgress();
    }

    @Override
    @Keep
    public boolean onScale(ScaleGestureDetector detector) {
        // mPointerCount is set from the current event before the scale detector sees it, so with
        // three or more fingers the listener is not told about scaling. Per the
        // ScaleGestureDetector contract, returning false here lets the scale factor keep building
        // until an event is handled.
        if (mPointerCount == 2) {
            return mOnGestureListener.onPinch(this);
        }
        return false;
    }

    @Override
    @Keep
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning false with other than two pointers keeps the ScaleGestureDetector from
        // starting a scale gesture.
        if (mPointerCount == 2) {
            return mOnGestureListener.onPinchBegin(this);
        }
        return false;
    }

    @Override
    @Keep
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (mPointerCount == 2) {
            mOnGestureListener.onPinchEnd(this);
        }
    }

    @Keep
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        // The pointer count and focus are stored before dispatch, so the handlers, the scale
        // callbacks and the getters all see this event's values.
        mPointerCount = event.getPointerCount();
        int action = event.getAction();
        PointF focus = calculateFocus(action, event);
        mCurrentFocus.set(focus);
        // The tracker is created lazily and fed before dispatch, so the velocities read on
        // pointer-up and up include this event. It is recycled on up and cancel, and a fresh one
        // is obtained on the next event.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);

        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {
                handled |= onActionDown(focus, event);
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                handled |= onActionPointerDown(focus, event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                handled |= onActionMove(focus, event);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                handled |= onActionPointerUp(focus, event);
                break;
            }
            case MotionEvent.ACTION_UP: {
                handled |= onActionUp(focus, event);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                onCancel(focus, event);
                break;
            }
        }
        // The scale detector receives every event, whatever the gesture handlers did, and its
        // result is OR'd in.
        handled |= mScaleGestureDetector.onTouchEvent(event);
        return handled;
    }

    @Keep
    public void setFlingSlop(float slop) {
        // A negative slop is clamped to 0, and the value is stored squared to match the check in
        // onActionUp; 40 becomes 1600.
        mFlingSlopSquare = slop < 0 ? 0 : slop * slop;
    }

    @Keep
    public void setIsLongPressEnabled(boolean enabled) {
        // Read only at the next down. A long press that is already scheduled is not removed by
        // disabling it.
        mIsLongPressEnabled = enabled;
    }

    @Keep
    public void setLongPressTimeout(int timeout) {
        // Timeouts below 150 ms are raised to 150.
        mLongPressTimeout = timeout < 150 ? 150 : timeout;
    }

    @Keep
    public void setMultipleFlingEnabled(boolean multipleFlingEnabled) {
        // Read when a second finger lands, through mCanFling.
        mIsMultipleFlingEnabled = multipleFlingEnabled;
    }

    @Keep
    public void setValidDegreeOfBottomToTop(float degree) {
        // Each of these values is the half-width of a cone around its axis. 30 for left-to-right
        // accepts 60..120. Values above 45 make neighbouring cones overlap, so one fling can call
        // two direction callbacks.
        mValidDegreeOfBottomToTop = degree;
    }

    @Keep
    public void setValidDegreeOfLeftToRight(float degree) {
        mValidDegreeOfLeftToRight = degree;
    }

    @Keep
    public void setValidDegreeOfRightToLeft(float degree) {
        mValidDegreeOfRightToLeft = degree;
    }

    @Keep
    public void setValidDegreeOfTopToBottom(float degree) {
        mValidDegreeOfTopToBottom = degree;
    }
}
