package com.rallenia.obteto.common.utils;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Detects various screen gestures or events.
 */
public class GestureDetector implements ScaleGestureDetector.OnScaleGestureListener {

    /* ----------------------------------- Constant Field(s) ------------------------------------*/

    /**
     * Message type
     */
    private static final int MSG_SHOW_PRESS = 1;
    private static final int MSG_LONG_PRESS = 2;
    private static final int MSG_TAP = 3;

    /**
     * Touch control related values (default)
     */
    private static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    private static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    private static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    private static final int DOUBLE_TAP_MIN_TIME = 0;

    /**
     * The default sliding effective angle is 45 degrees, which can be adjusted by the user
     */
    private static final float DEFAULT_VALID_DEGREE_OF_LEFT_TO_RIGHT = 45.0f;
    private static final float DEFAULT_VALID_DEGREE_OF_RIGHT_TO_LEFT = 45.0f;
    private static final float DEFAULT_VALID_DEGREE_OF_TOP_TO_BOTTOM = 45.0f;
    private static final float DEFAULT_VALID_DEGREE_OF_BOTTOM_TO_TOP = 45.0f;

    /**
     * By default scrolling stays possible during a long press
     */
    private static final boolean DEFAULT_IS_ENABLE_FILING_AND_SCROLL_WHEN_LONG_PRESS = true;

    /**
     * The default squared distance a fling must cover
     */
    private static final float DEFAULT_FLING_SLOP_SQUARE = 2500.0f;

    /* -------------------------------------- Field(s) ------------------------------------------*/

    /**
     * General effective value (basically the system has been pre-configured in the ViewConfiguration constant)
     */
    private final int mMinimumFlingVelocity;
    private final int mMaximumFlingVelocity;
    private final int mTouchSlopSquare;
    private final int mDoubleTapTouchSlopSquare;
    private final int mDoubleTapSlopSquare;
    /**
     * Long press timeout in milliseconds
     */
    private int mLongPressTimeout = LONG_PRESS_TIMEOUT;
    /**
     * Gesture processing Handler
     */
    private final Handler mHandler;
    /**
     * The listener when the gesture occurs
     */
    private final OnGestureListener mOnGestureListener;
    /**
     * Zoom Gesture Processor
     */
    private final ScaleGestureDetector mScaleGestureDetector;
    /**
     * Indicates whether the pinch gesture is valid (default is true)
     */
    private boolean mIsPinchEnabled = true;

    /**
     * Valid angles for four available slides (0-90)
     */
    private float mValidDegreeOfLeftToRight = DEFAULT_VALID_DEGREE_OF_LEFT_TO_RIGHT;
    private float mValidDegreeOfRightToLeft = DEFAULT_VALID_DEGREE_OF_RIGHT_TO_LEFT;
    private float mValidDegreeOfTopToBottom = DEFAULT_VALID_DEGREE_OF_TOP_TO_BOTTOM;
    private float mValidDegreeOfBottomToTop = DEFAULT_VALID_DEGREE_OF_BOTTOM_TO_TOP;

    private boolean mIsLongPressEnabled;
    private boolean mIsInLongPress = false;
    private boolean mCanFling = false;
    private boolean mDeferConfirmSingleTap;

    /**
     * Whether the multi-finger movement of the fling sliding event is valid (control flag, default false)
     */
    private boolean mIsMultipleFlingEnabled = false;
    /**
     * When long pressing, whether the scroll event or a single tap is still delivered
     */
    private boolean mScrollableWhenLongPressed = DEFAULT_IS_ENABLE_FILING_AND_SCROLL_WHEN_LONG_PRESS;
    private boolean mPressableWhenLongPressed = true;

    /**
     * Effective distance for fling sliding events
     */
    private float mFlingSlopSquare = DEFAULT_FLING_SLOP_SQUARE;

    /*--The following relationship is the overall relationship between previous and current, those with Down/Up prefixed is the intermediate variable-- */
    private float mLastFocusX;
    private float mLastFocusY;
    private float mDownFocusX;
    private float mDownFocusY;
    private MotionEvent mCurrentDownEvent;
    private MotionEvent mPreviousDownEvent;
    private MotionEvent mCurrentUpEvent;
    private MotionEvent mPreviousUpEvent;
    @NonNull
    private final PointF mCurrentFocus = new PointF();
    private MotionEvent mMotionEvent;

    private boolean mStillDown;
    private boolean mInLongPress;
    private boolean mAlwaysInBiggerTapRegion;
    private boolean mAlwaysInTapRegion;

    /**
     * Pointer count of the latest event and the velocity calculator (mainly used to classify fling slide events)
     */
    private int mPointerCount;
    private VelocityTracker mVelocityTracker;

    /* ------------------------------------- Construction(s) ------------------------------------*/

    /**
     * Constructor of {@link GestureDetector} with {@link Context} and {@link OnGestureListener}
     *
     * @param context           The context
     * @param onGestureListener The listener to listen for gestures (Note: Zoom gesture needs to implement {@link OnGestureListener#onPinch(GestureDetector)} method)
     */
    public GestureDetector(Context context, OnGestureListener onGestureListener) {
        if (context == null) {
            throw new RuntimeException("Invoke GestureDetectorPro(Context, OnGestureListener) with null Context.");
        }
        if (onGestureListener == null) {
            throw new RuntimeException("Invoke GestureDetectorPro(Context, OnGestureListener) with null OnGestureListener.");
        }
        mHandler = new GestureHandler(this);
        mScaleGestureDetector = new ScaleGestureDetector(context, this);
        mOnGestureListener = onGestureListener;
        mIsLongPressEnabled = true;

        // Access to value
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        final int touchSlop = configuration.getScaledTouchSlop();
        final int doubleTapTouchSlop = configuration.getScaledTouchSlop();
        final int doubleTapSlop = configuration.getScaledDoubleTapSlop();
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Slops are stored squared so that distances can be compared without a square root.
        mTouchSlopSquare = touchSlop * touchSlop;
        mDoubleTapTouchSlopSquare = doubleTapTouchSlop * doubleTapTouchSlop;
        mDoubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
    }

    /* ---------------------------------------- Method(s) ---------------------------------------*/

    // Begin private method(s)
    @NonNull
    private PointF calculateFocus(final int actionCode, @NonNull final MotionEvent motionEvent) {
        final PointF focus = new PointF();

        float sumX = 0, sumY = 0;
        final boolean isPointerUp = (actionCode & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP;
        // Multi-finger lifted then find out which finger to exclude
        final int skipIndex = isPointerUp ? motionEvent.getActionIndex() : -1;

        // Calculate the sum of the X and Y coordinates of each touch point
        final int count = motionEvent.getPointerCount();
        for (int i = 0; i < count; i++) {
            if (skipIndex != i) {
                sumX += motionEvent.getX(i);
                sumY += motionEvent.getY(i);
            }
        }

        // Calculate the average and treat it as the focus
        final int div = isPointerUp ? count - 1 : count;
        focus.set(sumX / div, sumY / div);

        return focus;
    }

    /**
     * Returns the direction of the move from (x1,y1) to (x2,y2) in degrees within [-180, 180],
     * measured clockwise from straight up; screen Y grows downwards. Examples: up (0,-10) gives 0,
     * right (10,0) gives 90, left (-10,0) gives -90, down-right (10,10) gives 135, straight down
     * (0,10) gives -180.
     */
    private float calculateDegree(float x1, float y1, float x2, float y2) {
        float degree;

        float dx = x2 - x1;
        float dy = y2 - y1;
        double distance = Math.sqrt(dx * dx + dy * dy);
        // asin only covers [-90, 90], so it cannot by itself tell an upward move from a downward
        // one; the sign of dy settles that below.
        degree = (float) (Math.asin(dx / distance) * 180 / Math.PI);

        if (!Float.isNaN(degree)) {
            // dy <= 0 means the finger moved up or stayed level, where the arcsine already is the
            // angle.
            if ((dx >= 0 && dy <= 0) || (dx <= 0 && dy <= 0)) {
                // Movement upwards: the arcsine is already the angle
            } else {
                // Movement downwards: mirror the angle
                degree = (dx <= 0 ? -180 : 180) - degree;
            }
        } else { // Deal with case of denominator being zero
            // A zero-length move divides 0 by 0 and gives NaN; it is reported as 0, which counts
            // as an upward direction.
            degree = 0;
        }

        return degree;
    }

    /**
     * <p>
     * Recycles the previous intermediate {@link MotionEvent} and returns a copy of the source event.
     * </p>
     * <p>
     * @see #onActionDown(PointF, MotionEvent)
     * @see #onActionUp(PointF, MotionEvent)
     * </p>
     * @param motionEventDst
     *            The previous intermediate value, recycled before copying
     * @param motionEventSrc
     *            Source of data copied
     * @return A copy of the source event (not the source object itself)
     */
    @Nullable
    private MotionEvent copyMotionEvent(@Nullable final MotionEvent motionEventDst, final MotionEvent motionEventSrc) {
        // Release the previous copy before taking a new one
        if (motionEventDst != null) {
            motionEventDst.recycle();
        }
        return MotionEvent.obtain(motionEventSrc);
    }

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
        mIsInLongPress = false;
    }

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
     * Dispatches the direction-specific fling callbacks. The direction check is loose, so a diagonal
     * fling may trigger more than one of them.
     * @param downEvent The down event that started the fling
     * @param upEvent The up event that ended the fling
     * @param velocityX The velocity along the X axis
     * @param velocityY The velocity along the Y axis
     * @return true if any of the direction callbacks consumed the event
     */
    private boolean dispatchDirectionFling(@NonNull MotionEvent downEvent, @NonNull MotionEvent upEvent, float velocityX, float velocityY) {
        float degree = calculateDegree(downEvent.getX(), downEvent.getY(), upEvent.getX(), upEvent.getY()); // Degree angle
        boolean isPerformed = false;

        // 1. From left to right
        if (degree <= (90 + mValidDegreeOfLeftToRight) && degree >= (90 - mValidDegreeOfLeftToRight)) {
            isPerformed = mOnGestureListener.onFlingFromLeftToRight(downEvent, upEvent, velocityX, velocityY);
        }

        // 2. From right to left
        if (degree <= (-90 + mValidDegreeOfRightToLeft) && degree >= (-90 - mValidDegreeOfRightToLeft)) {
            isPerformed |= mOnGestureListener.onFlingFromRightToLeft(downEvent, upEvent, velocityX, velocityY);
        }

        // 3. From top to bottom
        if (degree <= (-180 + mValidDegreeOfTopToBottom) || degree >= (180 - mValidDegreeOfTopToBottom)) {
            isPerformed |= mOnGestureListener.onFlingFromTopToBottom(downEvent, upEvent, velocityX, velocityY);
        }

        // 4. From bottom to top
        if (degree <= (mValidDegreeOfBottomToTop) && degree >= (-mValidDegreeOfBottomToTop)) {
            isPerformed |= mOnGestureListener.onFlingFromBottomToTop(downEvent, upEvent, velocityX, velocityY);
        }

        return isPerformed;
    }

    private boolean onActionDown(PointF currentFocus, @NonNull MotionEvent motionEvent) {
        mLastFocusX = currentFocus.x;
        mDownFocusX = currentFocus.x;
        mLastFocusY = currentFocus.y;
        mDownFocusY = currentFocus.y;
        // The listener callbacks below get the original event; the detector keeps only its own
        // copy.
        mCurrentDownEvent = copyMotionEvent(mCurrentDownEvent, motionEvent);

        boolean handled = mOnGestureListener.onMajorFingerDown(motionEvent);
        handled |= mOnGestureListener.onDown(motionEvent);

        // MSG_TAP is still pending only if the previous down was less than DOUBLE_TAP_TIMEOUT ago,
        // so its presence is the first condition for a double tap. It is removed either way so the
        // first tap is not confirmed as a single tap later.
        final boolean hadTapMessage = mHandler.hasMessages(MSG_TAP);
        if (hadTapMessage) {
            mHandler.removeMessages(MSG_TAP);
        }
        if ((mCurrentDownEvent != null) && (mPreviousUpEvent != null) && hadTapMessage
                && isConsideredDoubleTap(mPreviousDownEvent, mPreviousUpEvent, motionEvent)) {
            // This is a second tap
            handled |= mOnGestureListener.onDoubleTap(mPreviousDownEvent, mPreviousUpEvent, mCurrentDownEvent);
        } else {
            // This is a first tap
            mHandler.sendEmptyMessageDelayed(MSG_TAP, DOUBLE_TAP_TIMEOUT);
        }
        // Keep a separate copy so that recycling the current down event does not affect it
        mPreviousDownEvent = copyMotionEvent(mPreviousDownEvent, mCurrentDownEvent);

        // Every new press starts inside the tap regions with fling allowed; moves and extra
        // pointers clear these flags later.
        mAlwaysInBiggerTapRegion = mAlwaysInTapRegion = true;
        mStillDown = true;
        mInLongPress = mDeferConfirmSingleTap = false;
        mCanFling = true;
        mPressableWhenLongPressed = true;

        if (mIsLongPressEnabled) {
            mHandler.removeMessages(MSG_LONG_PRESS);
            // Scheduled against the event's down time, not the current time, so a late delivery
            // does not lengthen the long press.
            mHandler.sendEmptyMessageAtTime(MSG_LONG_PRESS, mCurrentDownEvent.getDownTime()
                    + mLongPressTimeout);
        }
        if (mCurrentDownEvent != null) {
            mHandler.sendEmptyMessageAtTime(MSG_SHOW_PRESS, mCurrentDownEvent.getDownTime() + TAP_TIMEOUT);
        }

        return handled;
    }

    /**
     * scrollX and scrollY are the previous focus minus the current one, so they are positive when
     * the finger moves left or up.
     */
    private boolean onActionMove(PointF currentFocus, MotionEvent motionEvent) {
        // After onLongPress returned true, moves report no scroll until the next press.
        if (mInLongPress && !mScrollableWhenLongPressed) {
            return false;
        }

        boolean handled = false;
        int deltaX, deltaY;

        final float scrollX = mLastFocusX - currentFocus.x;
        final float scrollY = mLastFocusY - currentFocus.y;
        if (mAlwaysInTapRegion) {
            // Casting to int truncates toward zero before squaring; distances are compared as
            // squares to avoid a square root.
            deltaX = (int) (currentFocus.x - mDownFocusX);
            deltaY = (int) (currentFocus.y - mDownFocusY);
            int distance = (deltaX * deltaX) + (deltaY * deltaY);
            // The first move past the touch slop ends any tap, show press or long press that was
            // still pending.
            if (distance > mTouchSlopSquare) {
                handled = mOnGestureListener.onScroll(mCurrentDownEvent, motionEvent, scrollX, scrollY);
                if (motionEvent.getPointerCount() == 1) {
                    handled |= mOnGestureListener.onMajorScroll(mCurrentDownEvent, motionEvent, scrollX, scrollY);
                }
                mLastFocusX = currentFocus.x;
                mLastFocusY = currentFocus.y;
                mAlwaysInTapRegion = false;
                mHandler.removeMessages(MSG_TAP);
                mHandler.removeMessages(MSG_SHOW_PRESS);
                mHandler.removeMessages(MSG_LONG_PRESS);
            }
            // The larger double tap region is left independently; leaving it rules this press out
            // as the first tap of a double tap.
            if (distance > mDoubleTapTouchSlopSquare) {
                mAlwaysInBiggerTapRegion = false;
            }
        } else if ((Math.abs(scrollX) >= 1) || (Math.abs(scrollY) >= 1)) {
            if (mCurrentDownEvent != null) {
                handled = mOnGestureListener.onScroll(mCurrentDownEvent, motionEvent, scrollX, scrollY);
                if (motionEvent.getPointerCount() == 1) {
                    handled |= mOnGestureListener.onMajorScroll(mCurrentDownEvent, motionEvent, scrollX, scrollY);
                }
                mLastFocusX = currentFocus.x;
                mLastFocusY = currentFocus.y;
            }
        }

        return handled;
    }

    /**
     * Handles the last pointer going up. Order matters: long press release first, then a deferred
     * single tap, then fling; only one of the three runs per press.
     */
    private boolean onActionUp(PointF currentFocus, @NonNull MotionEvent motionEvent) {
        boolean handled = false;

        mCurrentUpEvent = copyMotionEvent(mCurrentUpEvent, motionEvent);
        // Ends, records status
        mStillDown = false;

        if (mInLongPress) {
            // The single tap after a long press is delivered only when onLongPress returned false.
            if (mPressableWhenLongPressed) {
                mOnGestureListener.onSingleTap(mCurrentDownEvent, mCurrentUpEvent);
            } else {
                mHandler.removeMessages(MSG_TAP);
            }
            mInLongPress = false;
        } else if (mAlwaysInTapRegion && mDeferConfirmSingleTap) {
            mOnGestureListener.onSingleTap(mCurrentDownEvent, mCurrentUpEvent);
        } else if (mCanFling) {
            // Event classification
            final int deltaX = (int) (currentFocus.x - mDownFocusX);
            final int deltaY = (int) (currentFocus.y - mDownFocusY);
            final VelocityTracker velocityTracker = mVelocityTracker; // 获取滑动速度类
            final int pointerId = motionEvent.getPointerId(0); // 获取第一根手指的id
            // 1000 gives velocities in pixels per second, clamped to the system maximum fling
            // velocity.
            velocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
            final float velocityY = velocityTracker.getYVelocity(pointerId); // 获取第一根手指Y轴滑动速度
            final float velocityX = velocityTracker.getXVelocity(pointerId); // 获取第一根手指X轴滑动速度

            // Both the distance and the speed tests must pass. Example: with the default square of
            // 2500 a move of 30 by 40 pixels (900 + 1600 = 2500) is not enough, because the test
            // is strictly greater.
            if ((deltaX * deltaX + deltaY * deltaY) > mFlingSlopSquare) {
                if ((Math.abs(velocityY) > mMinimumFlingVelocity) || (Math.abs(velocityX) > mMinimumFlingVelocity)) {
                    handled = mOnGestureListener.onFling(mCurrentDownEvent, motionEvent, velocityX, velocityY);
                    handled |= dispatchDirectionFling(mCurrentDownEvent, mCurrentUpEvent, velocityX, velocityY);
                }
            }
        }

        // Recycling
        mPreviousUpEvent = mCurrentUpEvent;
        if (mVelocityTracker != null) {
            // This may have been cleared when we called out to the
            // application above.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mDeferConfirmSingleTap = false;
        mHandler.removeMessages(MSG_SHOW_PRESS);
        mHandler.removeMessages(MSG_LONG_PRESS);

        // Click
        if (mAlwaysInTapRegion) {
            handled = mOnGestureListener.onTap(mCurrentDownEvent, mCurrentUpEvent);
        }
        // End of a long press
        if (mIsInLongPress) {
            handled |= mOnGestureListener.onLongPressUp(mCurrentUpEvent);
            mIsInLongPress = false;
        }

        handled |= mOnGestureListener.onMajorFingerUp(motionEvent);
        return handled;
    }

    /**
     * A second pointer cancels all pending taps and long press, and resets the scroll origin to
     * the new focus.
     */
    private boolean onActionPointerDown(PointF currentFocus, @NonNull MotionEvent motionEvent) {
        mLastFocusX = currentFocus.x;
        mDownFocusX = currentFocus.x;
        mLastFocusY = currentFocus.y;
        mDownFocusY = currentFocus.y;

        boolean handled = mOnGestureListener.onMinorFingerDown(motionEvent);
        handled |= mOnGestureListener.onDown(motionEvent);

        cancelTaps();
        mCanFling = mIsMultipleFlingEnabled;
        return handled;
    }

    /**
     * The scroll origin is reset to the focus of the pointers that remain, so the next move does
     * not report a jump.
     */
    private boolean onActionPointerUp(PointF currentFocus, @NonNull MotionEvent motionEvent) {
        mLastFocusX = currentFocus.x;
        mDownFocusX = currentFocus.x;
        mLastFocusY = currentFocus.y;
        mDownFocusY = currentFocus.y;

        mVelocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
        final int index = motionEvent.getActionIndex();
        final int pointerId = motionEvent.getPointerId(index);

        final float velocityX = mVelocityTracker.getXVelocity(pointerId);
        final float velocityY = mVelocityTracker.getYVelocity(pointerId);

        // Clear the velocities if another finger moves against the lifted one
        for (int i = 0; i < motionEvent.getPointerCount(); i++) {
            if (i == index) {
                continue;
            }

            final int otherPointerId = motionEvent.getPointerId(i);
            final float otherVelocity = mVelocityTracker.getXVelocity(otherPointerId)
                    * velocityX + mVelocityTracker.getYVelocity(otherPointerId)
                    * velocityY;
            if (otherVelocity < 0.0f) {
                mVelocityTracker.clear();
                break;
            }
        }

        final boolean handled = mOnGestureListener.onMinorFingerUp(motionEvent);

        return handled;
    }

    private boolean onActionMoveForPinch(MotionEvent motionEvent) {
        return mScaleGestureDetector.onTouchEvent(motionEvent);
    }

    private boolean onActionCancel(PointF currentFocus, MotionEvent motionEvent) {
        mOnGestureListener.onCancel(currentFocus, motionEvent);
        cancel();
        return false;
    }

    /**
     * A double tap needs all three: the first press never left the larger tap region, the second
     * down came within DOUBLE_TAP_TIMEOUT of the first up, and the two downs are closer than the
     * double tap slop.
     */
    private boolean isConsideredDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
        if (!mAlwaysInBiggerTapRegion) {
            return false;
        }

        final long deltaTime = secondDown.getEventTime() - firstUp.getEventTime();
        if (deltaTime > DOUBLE_TAP_TIMEOUT || deltaTime < DOUBLE_TAP_MIN_TIME) {
            return false;
        }

        // Each coordinate is truncated to int before the subtraction.
        final int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
        final int deltaY = (int) firstDown.getY() - (int) secondDown.getY();

        return (deltaX * deltaX + deltaY * deltaY < mDoubleTapSlopSquare);
    }

    /**
     * Called when the long press timeout has passed; marks the long press and notifies the listener.
     */
    private void dispatchLongPress() {
        mDeferConfirmSingleTap = false;
        mAlwaysInTapRegion = false;
        mInLongPress = true;
        mIsInLongPress = true;

        // If the listener returns true it consumes the long press: scroll events and the single
        // tap on release are both switched off.
        mScrollableWhenLongPressed = mPressableWhenLongPressed = !mOnGestureListener.onLongPress(mCurrentDownEvent);
        if (!mPressableWhenLongPressed) {
            // Removes a pending MSG_TAP so no single tap is confirmed for a consumed long press.
            mHandler.removeMessages(MSG_TAP);
        }
    }

    /* ------------------------------------- Getter(s) ------------------------------------------*/

    public float getCurrentSpan() {
        return mScaleGestureDetector.getCurrentSpan();
    }

    public float getCurrentSpanX() {
        return mScaleGestureDetector.getCurrentSpanX();
    }

    public float getCurrentSpanY() {
        return mScaleGestureDetector.getCurrentSpanY();
    }

    public float getFocusX() {
        return mCurrentFocus.x;
    }

    public float getFocusY() {
        return mCurrentFocus.y;
    }

    public int getPointerCount() {
        return mPointerCount;
    }

    public float getPreviousSpan() {
        return mScaleGestureDetector.getPreviousSpan();
    }

    public float getPreviousSpanX() {
        return mScaleGestureDetector.getPreviousSpanX();
    }

    public float getPreviousSpanY() {
        return mScaleGestureDetector.getPreviousSpanY();
    }

    public float getScaleFactor() {
        return mScaleGestureDetector.getScaleFactor();
    }

    public boolean isPinching() {
        return mScaleGestureDetector.isInProgress();
    }

    /* ---------------------------- OnScaleGestureListener interface ----------------------------*/

    @Override
    public boolean onScale(final ScaleGestureDetector detector) {
        // Pinch callbacks are passed on only while exactly two pointers touch.
        return mPointerCount == 2 && mOnGestureListener.onPinch(this);
    }

    @Override
    public boolean onScaleBegin(final ScaleGestureDetector detector) {
        return mPointerCount == 2 && mOnGestureListener.onPinchBegin(this, mMotionEvent);
    }

    @Override
    public void onScaleEnd(final ScaleGestureDetector detector) {
        if (mPointerCount == 2) {
            mOnGestureListener.onPinchEnd(this);
        }
    }

    /* ---------------------------- public method(s) and nested class(es) -----------------------*/

    /**
     * Analyze the touch screen event at the heart of the {@link GestureDetector} and call the
     * corresponding {@link GestureDetector.OnGestureListener} methods.
     *
     * @param motionEvent The current motion event.
     * @return <code>true</code> if the {@link GestureDetector.OnGestureListener} consumed the event,
     *              else <code>false</code>.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Feeds the event to the tap, scroll and fling logic, then to pinch detection. Returns
        // true if any listener callback consumed it.
        boolean handled = false;

        mPointerCount = motionEvent.getPointerCount();

        // Single Pointer Finger Touches are:
        // ACTION_DOWN                  0 Press
        // ACTION_MOVE                  2 Move
        // ACTION_UP                    1 Lift
        // ACTION_CANCEL                3 Cancel

        // Multi-Finger Touches are:
        // ACTION_POINTER_DOWN          5 Another touched
        // ACTION_POINTER_UP            6 Another released

        mMotionEvent = motionEvent;
        final int actionCode = motionEvent.getAction(); // 获取当前触摸事件的动作
        PointF currentFocus = calculateFocus(actionCode, motionEvent);
        mCurrentFocus.set(currentFocus);


        // Init mVelocityTracker
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        // The event is added before dispatch so that the velocity read on ACTION_UP includes the
        // final movement.
        mVelocityTracker.addMovement(motionEvent);


        switch (actionCode & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                handled = onActionDown(currentFocus, motionEvent);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                handled = onActionPointerDown(currentFocus, motionEvent);
                break;

            case MotionEvent.ACTION_CANCEL:
                handled = onActionCancel(currentFocus, motionEvent);
                break;

            case MotionEvent.ACTION_MOVE:
                handled = onActionMove(currentFocus, motionEvent);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                handled = onActionPointerUp(currentFocus, motionEvent);
                break;

            case MotionEvent.ACTION_UP:
                handled = onActionUp(currentFocus, motionEvent);
                break;
        }

        // Handle fingers pinching separately
        if (mIsPinchEnabled) {
            handled |= onActionMoveForPinch(motionEvent);
        }

        return handled;
    }

    /**
     * Set the minimum distance a fling must cover. Shorter movements do not trigger the fling events.
     *
     * @param flingSlop the minimum fling distance; negative values are treated as 0
     */
    public void setFlingSlop(float flingSlop) {
        // flingSlop也是一个距离，这里取差的平方
        this.mFlingSlopSquare = (flingSlop < 0) ? 0 : (flingSlop * flingSlop);
    }

    /**
     * Sets whether long-press is enabled. If it's disabled the user can press
     * and hold down and then later move their finger and you will get scroll
     * events. By default long-press is enabled.
     *
     * @param isLongPressEnabled whether long press should be enabled.
     */
    public void setLongPressEnabled(final boolean isLongPressEnabled) {
        mIsLongPressEnabled = isLongPressEnabled;
    }

    /**
     * Set the long press gesture event time for this gesture detector.
     *
     * @param longPressTimeout The desired long press timeout in milliseconds; values below 150ms
     * are raised to 150ms.
     */
    public void setLongPressTimeout(int longPressTimeout) {
        // Example: 100 gives 150; 800 stays 800.
        mLongPressTimeout = (longPressTimeout < 150) ? 150 : longPressTimeout;
    }

    /**
     * Sets whether fling events are still detected after more than one finger has touched.
     *
     * @param isMultipleFlingEnabled whether multi-finger flings are enabled
     */
    public void setMultipleFlingEnabled(boolean isMultipleFlingEnabled) {
        this.mIsMultipleFlingEnabled = isMultipleFlingEnabled;
    }

    /**
     * Sets whether the pinch-zoom gesture event is active (that is, only two fingers can take effect)
     * Controlled by a flag variable.
     *
     * @param isPinchEnabled the boolean value of the pinch-zoom gesture event is active
     */
    public void setPinchEnabled(boolean isPinchEnabled) {
        this.mIsPinchEnabled = isPinchEnabled;
    }

    /**
     * Set the valid angle of a fling from bottom to top
     *
     * @param mValidDegreeOfBottomToTop the valid angle
     */
    public void setValidDegreeOfBottomToTop(float mValidDegreeOfBottomToTop) {
        this.mValidDegreeOfBottomToTop = mValidDegreeOfBottomToTop;
    }

    /**
     * Set the valid angle of a fling from left to right
     *
     * @param mValidDegreeOfLeftToRight the valid angle
     */
    public void setValidDegreeOfLeftToRight(float mValidDegreeOfLeftToRight) {
        this.mValidDegreeOfLeftToRight = mValidDegreeOfLeftToRight;
    }

    /**
     * Set the valid angle of a fling from right to left
     *
     * @param mValidDegreeOfRightToLeft the valid angle
     */
    public void setValidDegreeOfRightToLeft(float mValidDegreeOfRightToLeft) {
        this.mValidDegreeOfRightToLeft = mValidDegreeOfRightToLeft;
    }

    /**
     * Set the valid angle of a fling from top to bottom
     *
     * @param mValidDegreeOfTopToBottom the valid angle
     */
    public void setValidDegreeOfTopToBottom(float mValidDegreeOfTopToBottom) {
        this.mValidDegreeOfTopToBottom = mValidDegreeOfTopToBottom;
    }

    /* ----------------------------------- Listener interface(s) --------------------------------*/

    /**
     * The listener that is used to notify when a gesture is detected.
     */
    public interface OnGestureListener {

        // ---------------- Touch and gesture event control (1) ----------------

        /**
         * Notified for every down event, of the first finger as well as of further fingers.
         *
         * @param motionEvent The down motion event.
         */
        boolean onDown(final MotionEvent motionEvent);

        /**
         * Notified when the finger is lifted without having left the touch slop.
         *
         * @param motionEvent The down motion event
         * @param motionEvent1 The up motion event
         */
        boolean onTap(final MotionEvent motionEvent, final MotionEvent motionEvent1);

        /**
         * Notified when a single tap is confirmed, that is when no second tap followed
         * within the double tap timeout, or when the finger is lifted after a long press.
         *
         * @param motionEvent The down motion event
         * @param motionEvent1 The up motion event
         */
        void onSingleTap(final MotionEvent motionEvent, final MotionEvent motionEvent1);

        /**
         * The user pressed and held down longer than the long press timeout
         * set by {@link #setLongPressTimeout(int)}.
         *
         * Note: returning true stops scroll events and the single tap for the rest of this press.
         *
         * @param motionEvent The initial down {@link MotionEvent}.
         */
        boolean onLongPress(final MotionEvent motionEvent);

        /**
         * Notified when a second tap follows the first one closely enough to be a double tap.
         *
         * @param e1 The down motion event of the first tap.
         * @param e2 The up motion event of the first tap.
         * @param e3 The down motion event of the second tap.
         * @return true if the event is consumed, else false
         */
        boolean onDoubleTap(final MotionEvent e1, final MotionEvent e2, final MotionEvent e3);

        /**
         * A further finger went down
         *
         * @param motionEvent The pointer down motion event
         * @return true if the event is consumed, else false
         */
        boolean onMinorFingerDown(final MotionEvent motionEvent);

        /**
         * The first finger went down
         *
         * @param motionEvent The down motion event
         * @return true if the event is consumed, else false
         */
        boolean onMajorFingerDown(final MotionEvent motionEvent);

        /**
         * A finger other than the last one went up
         *
         * @param motionEvent The pointer up motion event
         * @return true if the event is consumed, else false
         */
        boolean onMinorFingerUp(final MotionEvent motionEvent);

        /**
         * The last finger went up
         *
         * @param motionEvent The up motion event
         * @return true if the event is consumed, else false
         */
        boolean onMajorFingerUp(final MotionEvent motionEvent);

        /**
         * The user drags to slide a gesture (calling ACTION_MOVE) or slides.
         * This will cause multiple callbacks
         *
         * @param motionEvent1 The starting down {@link MotionEvent}
         * @param motionEvent2 The {@link MotionEvent} when this callback occurred
         * @param x The distance of this scroll relative to the X-axis
         * @param y The distance of this scroll relative to the Y-axis
         */
        boolean onScroll(final MotionEvent motionEvent1, final MotionEvent motionEvent2, final float x, final float y);

        // ---------------- Touch and gesture event control (2) ----------------

        /**
         * Like {@link #onScroll(MotionEvent, MotionEvent, float, float)}, but only called while a single finger touches.
         *
         * @param motionEvent1 The starting down motion (ACTION_DOWN)
         * @param motionEvent2 The current move motion event
         * @param x The distance of Scroll relative to the X axis
         * @param y The distance of scroll relative to the Y axis
         */
        boolean onMajorScroll(final MotionEvent motionEvent1, final MotionEvent motionEvent2, final float x, final float y);

        /**
         * The finger stayed down longer than the tap timeout without moving.
         *
         * @param motionEvent The down motion event.
         */
        void onShowPress(final MotionEvent motionEvent);

        /**
         * Called when the gesture is cancelled (ACTION_CANCEL).
         *
         * @param pointF The current focus
         * @param motionEvent The cancel motion event.
         */
        void onCancel(final PointF pointF, final MotionEvent motionEvent);

        /**
         * Called while two fingers pinch.
         *
         * @return 双指手势事件处理结果
         */
        boolean onPinch(final GestureDetector gestureDetectorProX);

        /**
         * Called when a two-finger pinch begins.
         *
         * @return 双指手势事件开始
         */
        boolean onPinchBegin(final GestureDetector gestureDetectorProX, final MotionEvent motionEvent);

        /**
         * Called when a two-finger pinch ends.
         */
        void onPinchEnd(final GestureDetector gestureDetectorProX);

        // ---------------- Swipe gesture event control ----------------

        /**
         * Note: fling is a quick swipe of the finger.
         * Prerequisites: X or Y axis speed is greater than minimum value and flip distance is larger than 「mFlingSlopSquare」
         *
         * @param motionEvent1 The down motion event that started the fling
         * @param motionEvent2 The up motion event that ended the fling
         * @return true if the event is consumed, else false
         */
        boolean onFling(final MotionEvent motionEvent1, final MotionEvent motionEvent2, final float velocityX, final float velocityY);

        // -------- Four callbacks for directional sliding ---------
        // The valid angle of each direction is set by the user (0-90 degrees, default 45).

        /**
         * When the finger slides from left to right, the callback is performed.
         */
        boolean onFlingFromLeftToRight(final MotionEvent motionEvent1, final MotionEvent motionEvent2, final float velocityX, final float velocityY);

        /**
         * When the finger slides from top to bottom, the callback is performed.
         */
        boolean onFlingFromTopToBottom(final MotionEvent motionEvent1, final MotionEvent motionEvent2, final float velocityX, final float velocityY);

        /**
         * When the finger slides from right to left, the callback is performed.
         */
        boolean onFlingFromRightToLeft(final MotionEvent motionEvent1, final MotionEvent motionEvent2, final float velocityX, final float velocityY);

        /**
         * When the finger slides from the bottom to the top, the callback is performed.
         */
        boolean onFlingFromBottomToTop(final MotionEvent motionEvent1, final MotionEvent motionEvent2, final float velocityX, final float velocityY);

        /**
         * This method of calling indicates that the long press event has been completed.
         * @param motionEvent The up motion event
         * @return true if the event is consumed, else false
         */
        boolean onLongPressUp(final MotionEvent motionEvent);

    }

    /**
     * A convenience class to extend when you only want to listen for a subset
     * of all the gestures. This implements all methods in the
     * {@link GestureDetector.OnGestureListener} but does nothing and returns false.
     */
    @SuppressWarnings({"UnusedReturnValue", "unused"})
    public static class SimpleOnGestureListener implements OnGestureListener {

        @Override
        public boolean onDown(final MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onTap(final MotionEvent motionEvent, final MotionEvent motionEvent1) {
            return false;
        }

        @Override
        public void onSingleTap(final MotionEvent motionEvent, final MotionEvent motionEvent1) {
            // Do nothing.
        }

        @Override
        public boolean onLongPress(final MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onDoubleTap(final MotionEvent e1, final MotionEvent e2, final MotionEvent e3) {
            return false;
        }

        @Override
        public boolean onMinorFingerDown(final MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onMajorFingerDown(final MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onMinorFingerUp(final MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onMajorFingerUp(final MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onScroll(final MotionEvent motionEvent1, final MotionEvent motionEvent2, final float x, final float y) {
            return false;
        }

        @Override
        public boolean onMajorScroll(final MotionEvent motionEvent1, final MotionEvent motionEvent2, final float x, final float y) {
            return false;
        }

        @Override
        public void onShowPress(final MotionEvent motionEvent) {
            // Do nothing.
        }

        @Override
        public void onCancel(final PointF pointF, final MotionEvent motionEvent) {
            // Do nothing.
        }

        @Override
        public boolean onPinch(final GestureDetector gestureDetectorProX) {
            return false;
        }

        @Override
        public boolean onPinchBegin(final GestureDetector gestureDetectorProX, final MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onPinchEnd(final GestureDetector gestureDetectorProX) {
            // Do nothing.
        }

        @Override
        public boolean onFling(final MotionEvent motionEvent1, final MotionEvent motionEvent2, final float velocityX, final float velocityY) {
            return false;
        }

        @Override
        public boolean onFlingFromLeftToRight(final MotionEvent motionEvent1, final MotionEvent motionEvent2, final float velocityX, final float velocityY) {
            return false;
        }

        @Override
        public boolean onFlingFromTopToBottom(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onFlingFromRightToLeft(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onFlingFromBottomToTop(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onLongPressUp(MotionEvent motionEvent) {
            return false;
        }
    }

    /**
     * Holds the detector only weakly, so delayed messages still queued do not keep a discarded
     * detector alive; such messages are dropped.
     */
    public static class GestureHandler extends Handler {
        private final WeakReference<GestureDetector> mWeakDetector;

        public GestureHandler(GestureDetector gestureDetector) {
            super();
            mWeakDetector = new WeakReference<>(gestureDetector);
        }

        @Override
        public void handleMessage(Message msg) {
            final GestureDetector gestureDetector;
            if ((gestureDetector = mWeakDetector.get()) == null) {
                return;
            }

            switch (msg.what) {
                case MSG_SHOW_PRESS:
                    GestureDetector.getOnGestureListener(gestureDetector).onShowPress(getCurrentDownEvent(gestureDetector));
                    break;

                case MSG_LONG_PRESS:
                    // Runs only if the long press timeout passed with the finger still inside the
                    // touch slop; moving out, lifting or a second pointer removes this message.
                    GestureDetector.triggerLongPress(gestureDetector);
                    break;

                case MSG_TAP:
                    // The double tap timeout passed: confirm the single tap now,
                    // or defer it until the finger is lifted.
                    if (GestureDetector.getOnGestureListener(gestureDetector) != null) {
                        // If the finger is up the single tap is confirmed now; otherwise
                        // onActionUp confirms it on release.
                        if (!isStillDown(gestureDetector)) {
                            GestureDetector.getOnGestureListener(gestureDetector).onSingleTap(getCurrentDownEvent(gestureDetector), getCurrentUpEvent(gestureDetector));
                        } else {
                            setDeferConfirmSingleTap(gestureDetector, true);
                        }
                    }
                    break;

                default:
                    // Only the three message types above are ever sent by this detector.
                    throw new RuntimeException("Unknown message " + msg);
            }
        }
    }

    public static boolean isStillDown(GestureDetector gestureDetector) {
        return gestureDetector.mStillDown;
    }

    public static MotionEvent getCurrentDownEvent(GestureDetector gestureDetector) {
        return gestureDetector.mCurrentDownEvent;
    }

    public static MotionEvent getCurrentUpEvent(GestureDetector gestureDetector) {
        return gestureDetector.mCurrentUpEvent;
    }

    public static OnGestureListener getOnGestureListener(GestureDetector gestureDetector) {
        return gestureDetector.mOnGestureListener;
    }

    public static void setDeferConfirmSingleTap(GestureDetector gestureDetector, boolean isDeferConfirmSingleTap) {
        gestureDetector.mDeferConfirmSingleTap = isDeferConfirmSingleTap;
    }

    public static void triggerLongPress(GestureDetector gestureDetector) {
        gestureDetector.dispatchLongPress();
    }
}
