/*
 * Turns a stream of touch events into tap, double-tap, long-press, scroll, fling,
 * directional-fling and two-finger pinch callbacks on one listener. onTouchEvent computes the
 * focus point (the average of the pointers that are down), feeds a velocity tracker, and routes
 * the event by action to a handler method. It then passes the same event to a ScaleDetector, whose
 * callbacks come back here and are forwarded as pinch events. Timed gestures go through a Handler:
 * a first down queues show-press, long-press and single-tap-confirm messages, and later moves,
 * extra fingers, ups or a cancel remove them. Flags such as the tap-region and long-press state
 * are shared by the handlers and the delayed messages, so each event's outcome depends on the
 * events before it.
 */
package com.ralvifen.camera.core.util;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import java.lang.ref.WeakReference;

import unnamed.ScaleDetector;

/**
 * Every MotionEvent of a touch stream must go through onTouchEvent in order, on the thread that
 * built the detector, because the delayed-message callbacks read the same fields that the touch
 * handlers write.
 */
@Keep
public class CAGestureDetector implements ScaleDetector.OnScaleListener {

	/**
	 * Each boolean result is OR-ed into the value that onTouchEvent returns. The result of
	 * onLongPress also decides whether the press may still scroll and end in onSingleTap.
	 */
	@Keep
	public interface OnGestureListener {

		/**
		 * Notified when a tap occurs with the down {@link android.view.MotionEvent}
		 * that triggered it. This will be triggered immediately for
		 * every down event. All other events should be preceded by this.
		 */
		@Keep
		boolean onDown(MotionEvent e);

		/**
		 * The user has performed a down {@link android.view.MotionEvent} and not performed
		 * a move or up yet. This event is commonly used to provide visual
		 * feedback to the user to let them know that their action has been
		 * recognized i.e. highlight an element.
		 */
		@Keep
		void onShowPress(MotionEvent e);

		/**
		 * Notified when a tap occurs with the up {@link android.view.MotionEvent}
		 * that triggered it.
		 */
		@Keep
		boolean onTap(MotionEvent e1, MotionEvent e2);

		
		/**
         * Called when a pinch with exactly two fingers begins.
         * The result is returned to the scale detector.
         */
        @Keep
        boolean onPinchBegin(CAGestureDetector detector);

        /**
         * Called while a pinch with exactly two fingers continues.
         * The result is returned to the scale detector.
         */
        @Keep
        boolean onPinch(CAGestureDetector detector);

        /**
         * on stop scaling.
         */
        @Keep
        void onPinchEnd(CAGestureDetector detector);
		
		/**
		 * Notified when a scroll occurs with the initial on down {@link android.view.MotionEvent}
		 * and the current move {@link android.view.MotionEvent}. The distance in x and y
		 * is also supplied for convenience.
		 */
		@Keep
		boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

		/**
		 * Called together with onScroll() while only a single finger is on the screen,
		 * see com.ralvifen.camera.core.util.CAGestureDetector.onTouchEvent()
		 */
		@Keep
		boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
		
		/**
		 * Notified when a long press occurs with the initial on down {@link android.view.MotionEvent}
		 * that trigged it.
		 */
		@Keep
		boolean onLongPress(MotionEvent e);

		/**
		 * Notified of a fling event when it occurs with the initial on down {@link android.view.MotionEvent}
		 * and the matching up {@link android.view.MotionEvent}. The calculated velocity
		 * is supplied along the x and y axis in pixels per second.
		 */
		@Keep
		boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
		
		/**
		 * Called after onFling when the angle from the down point to the up point falls in the
		 * top-to-bottom band; see dispatchDirectionFling.
		 */
		@Keep
        boolean onFlingFromTopToBottom(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY);
		
		/**
		 * Called after onFling when the down-to-up angle falls in the bottom-to-top band, which is
		 * centred on straight up.
		 */
		@Keep
        boolean onFlingFromBottomToTop(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY);
		
		/**
		 * Called after onFling when the down-to-up angle falls in the left-to-right band, which is
		 * centred on 90 degrees.
		 */
		@Keep
        boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY);
		
		/**
		 * Called after onFling when the down-to-up angle falls in the right-to-left band, which is
		 * centred on -90 degrees.
		 */
		@Keep
        boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY);

		/**
		 * Called once a tap is confirmed as single. It comes from the delayed tap message if the
		 * finger is already up, and otherwise on the up. It also fires on the up that ends a long
		 * press the listener did not consume.
		 */
		@Keep
		void onSingleTap(MotionEvent e1, MotionEvent e2);
		
		/**
		 * Receives the first tap's down and up and the second tap's down. It is called on that
		 * second down, and no new single-tap confirmation is queued.
		 */
		@Keep
		boolean onDoubleTap(MotionEvent e1, MotionEvent e2, MotionEvent e3);
		
		/**
		 * Notified when a minor finger down occur, and will at least occur two fingers occuring. 
		 * this will be called once for each pointer after the first.
		 */
		@Keep
        boolean onMinorFingerDown(MotionEvent e);

		/**
		 * Notified when a minor finger up occur, and will at least occur two fingers occuring. 
		 * this event tells one of the minor finger is up, of course, it must of <b>the event type is ACTION_POINTER_UP</b>
		 */
		@Keep
        boolean onMinorFingerUp(MotionEvent e);

		/**
		 * Notified when a major finger down occur, i.e. the first finger touches the screen (ACTION_DOWN).
		 */
		@Keep
        boolean onMajorFingerDown(MotionEvent e);
        
        /**
         * Notified when a major finger up occur.
         * this event tells the only one finger is up, of course, it must be <b>A Single-Finger-Event of ACTION_UP</b>
         */
        @Keep
        boolean onMajorFingerUp(MotionEvent e);
		
        /**
         * Called on the final up of a touch in which a long press was dispatched, after any onTap.
         */
        @Keep
        boolean onLongPressUp(MotionEvent e);
		
		/**
		 * Receives the focus point of the cancelled event. The detector's pending messages and
		 * state are cleared right after it returns.
		 */
		@Keep
		void onCancel(PointF point, MotionEvent e);
	}

	/**
	 * Every method does nothing and returns false, so a subclass overrides only the gestures it
	 * needs.
	 */
	@Keep
	public static class SimpleOnGestureListener implements OnGestureListener {

		@Override
		@Keep
		public boolean onDown(MotionEvent e) {
			return false;
		}

		@Override
		@Keep
		public void onShowPress(MotionEvent e) {
		}
		
		@Override
		@Keep
		public boolean onTap(MotionEvent e1, MotionEvent e2) {
			return false;
		}
		
		@Override
		@Keep
		public boolean onPinchBegin(CAGestureDetector detector) {
		    return false;
        }

        @Override
        @Keep
        public boolean onPinch(CAGestureDetector detector) {
            return false;
        }

        @Override
        @Keep
        public void onPinchEnd(CAGestureDetector detector) {
        }
		
		@Override
		@Keep
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			return false;
		}

		@Override
		@Keep
		public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY) {
            return false;
        }
		
		@Override
		@Keep
		public boolean onLongPress(MotionEvent e) {
			return false;
		}

		@Override
		@Keep
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return false;
		}
		
		@Override
		public boolean onFlingFromTopToBottom(MotionEvent e1, MotionEvent e2,
                float velocityX, float velocityY) {
            return false;
        }
		
		@Override
		@Keep
		public boolean onFlingFromBottomToTop(MotionEvent e1, MotionEvent e2,
                float velocityX, float velocityY) {
            return false;
        }
		
		@Override
		@Keep
		public boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2,
                float velocityX, float velocityY) {
            return false;
        }
		
		@Override
		@Keep
		public boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2,
                float velocityX, float velocityY) {
            return false;
        }

		@Override
		@Keep
		public void onSingleTap(MotionEvent e1, MotionEvent e2) {
		}
		
		@Override
		@Keep
		public boolean onDoubleTap(MotionEvent e1, MotionEvent e2, MotionEvent e3) {
			return false;
		}

		@Override
		@Keep
		public boolean onLongPressUp(MotionEvent e) {
            return false;
        }
		
		@Override
		@Keep
        public boolean onMinorFingerDown(MotionEvent e) {
            return false;
        }

		@Override
		@Keep
        public boolean onMinorFingerUp(MotionEvent e) {
            return false;
        }

		@Override
		@Keep
        public boolean onMajorFingerDown(MotionEvent e) {
            return false;
        }
        
        @Override
        @Keep
        public boolean onMajorFingerUp(MotionEvent e) {
            return false;
        }
        
        @Override
        @Keep
		public void onCancel(PointF point, MotionEvent e) {
		}
	}
	
	/**
	 * Null arguments throw at once instead of failing on the first event. The WeakHandler uses the
	 * calling thread's Looper, so the detector must be built on a thread that has one.
	 */
	@Keep
	public CAGestureDetector(Context context, OnGestureListener listener) {
		if(context == null)
			throw new RuntimeException("Invoke GestureDetector(Context, OnGestureListener) with null Context.");
		
		if(listener == null)
			throw new RuntimeException("Invoke GestureDetector(Context, OnGestureListener) with null OnGestureListener.");
		
		mHandler = new WeakHandler(this);
		mScaleGestureDetector = new ScaleDetector(context, this);

		mOnGestureListener = listener;

		mIsLongPressEnabled = true;

		final ViewConfiguration configuration = ViewConfiguration
				.get(context);
		final int touchSlop = configuration.getScaledTouchSlop();
		final int doubleTapTouchSlop = configuration.getScaledTouchSlop();
		final int doubleTapSlop = configuration.getScaledDoubleTapSlop();
		mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
		// Slops are stored squared so that later checks compare squared distances without a square
		// root; a touch slop of 8 px gives 64.
		mTouchSlopSquare = touchSlop * touchSlop;
		mDoubleTapTouchSlopSquare = doubleTapTouchSlop * doubleTapTouchSlop;
		mDoubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
	}

	/**
	 * Default delay from a first down to the long-press message; setLongPressTimeout overrides it
	 * per instance.
	 */
	public static final int LONG_PRESS_TIMEOUT = ViewConfiguration
			.getLongPressTimeout();
	public int mLongPressTimeout = LONG_PRESS_TIMEOUT;

	/**
	 * Half-widths, in degrees, of the angle bands that dispatchDirectionFling tests. With 45 on
	 * every side the four bands meet at the diagonals.
	 */
	public static final float DEFAULT_VALID_DEGREE_OF_LEFT_TO_RIGHT = 45f;
	public static final float DEFAULT_VALID_DEGREE_OF_RIGHT_TO_LEFT = 45f;
	public static final float DEFAULT_VALID_DEGREE_OF_TOP_TO_BOTTOM = 45f;
	public static final float DEFAULT_VALID_DEGREE_OF_BOTTOM_TO_TOP = 45f;
	/**
	 * Squared minimum travel for a fling: 2500 is 50 px.
	 */
	public static final float DEFAULT_FLING_SLOP_SQUARE = 2500f;
	
	public float mValidDegreeOfLeftToRight = DEFAULT_VALID_DEGREE_OF_LEFT_TO_RIGHT;
	public float mValidDegreeOfRightToLeft = DEFAULT_VALID_DEGREE_OF_RIGHT_TO_LEFT;
	public float mValidDegreeOfTopToBottom = DEFAULT_VALID_DEGREE_OF_TOP_TO_BOTTOM;
	public float mValidDegreeOfBottomToTop = DEFAULT_VALID_DEGREE_OF_BOTTOM_TO_TOP;
	/**
	 * Unlike mInLongPress, mIsInLongPress is not cleared by cancelTaps or by the long-press branch
	 * of onActionUp, so onLongPressUp still fires at the final up.
	 */
	public boolean mIsInLongPress = false;
    /**
     * mCanFling is set on the first down and is replaced by mIsMultipleFlingEnabled when another
     * finger goes down. With the default false, a touch that ever had two fingers never flings.
     */
    public boolean mCanFling = false;
    public boolean mIsMultipleFlingEnabled = false;
    public float mFlingSlopSquare = 2500f;
	
    /**
     * dispatchLongPress overwrites both flags with the negation of onLongPress's result.
     * mPressableWhenLongPressed is reset to true on each first down.
     */
    public static final boolean DEFAULT_IS_ENABLE_FILING_AND_SCROLL_WHEN_LONG_PRESS = true;
	public boolean mScrollabledWhenLongPressed = DEFAULT_IS_ENABLE_FILING_AND_SCROLL_WHEN_LONG_PRESS;
	public boolean mPressableWhenLongPressed = DEFAULT_IS_ENABLE_FILING_AND_SCROLL_WHEN_LONG_PRESS;
	
	/**
	 * The what values of the WeakHandler's messages; any other what throws.
	 */
	public static final int MSG_SHOW_PRESS = 1;
	public static final int MSG_LONG_PRESS = 2;
	public static final int MSG_TAP = 3;
	/**
	 * TAP_TIMEOUT delays onShowPress after a down. DOUBLE_TAP_TIMEOUT both delays the single-tap
	 * confirmation and limits the gap a double tap may have. DOUBLE_TAP_MIN_TIME of 0 only rejects
	 * a second down timestamped before the first up.
	 */
	public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
	public static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration
			.getDoubleTapTimeout();
	public static final int DOUBLE_TAP_MIN_TIME = 0;

	public int mTouchSlopSquare;
	public int mDoubleTapSlopSquare;
	public int mDoubleTapTouchSlopSquare;
	public int mMinimumFlingVelocity;
	public int mMaximumFlingVelocity;
	public final Handler mHandler;
	public OnGestureListener mOnGestureListener;
	
	/**
	 * Last focus is where the previous scroll step ended, and it gives the next scroll distance.
	 * Down focus is where the current pointer set started, and it is the origin for the slop and
	 * fling-distance checks. Both are reset whenever a pointer goes down or up, so the jump in the
	 * average is not read as movement.
	 */
	public float mLastFocusX;
    public float mLastFocusY;
    public float mDownFocusX;
    public float mDownFocusY;

	/**
	 * mAlwaysInTapRegion stays true until the focus moves past the touch slop.
	 * mAlwaysInBiggerTapRegion uses the double-tap touch slop and gates isConsideredDoubleTap.
	 * mDeferConfirmSingleTap marks a tap confirmation that arrived while the finger was still
	 * down.
	 */
	public boolean mAlwaysInTapRegion;
	public boolean mAlwaysInBiggerTapRegion;
	public boolean mDeferConfirmSingleTap;
	public boolean mInLongPress;
	public boolean mStillDown;
	public boolean mIsLongPressEnabled;

	/**
	 * These hold copies obtained from the incoming events. After onActionDown, mPreviousDownEvent
	 * refers to the same object as mCurrentDownEvent until the next first down.
	 */
	public MotionEvent mCurrentDownEvent;
	public MotionEvent mCurrentUpEvent;
	public MotionEvent mPreviousDownEvent;
	public MotionEvent mPreviousUpEvent;
	public VelocityTracker mVelocityTracker;

	/**
	 * Updated on every event for getFocusX/Y and getPointerCount, which the pinch callbacks read.
	 */
	public PointF mCurrentFocus = new PointF();
    public int mPointerCount;
    public ScaleDetector mScaleGestureDetector;

	/**
	 * Returns the direction from the first point to the second in screen coordinates, where y
	 * grows downward. It is measured clockwise from straight up: 0 is up, 90 right, -90 left and
	 * ±180 down. asin only covers -90..90 from the horizontal share, so downward moves are folded
	 * out. A move of (30, 30) gives v = 45 and 180 - 45 = 135; a move of (-30, 30) gives -180 + 45
	 * = -135.
	 */
	private float calculateDegree(float x1,float y1,float x2,float y2){
		float dx = x2 - x1;
		float dy = y2 - y1;
		float v = (float) (Math.asin(dx / Math.sqrt(dx * dx + dy * dy)) * 180 / Math.PI);
		
		// Equal points make 0/0 and a NaN; they count as 0, straight up.
		if(Float.isNaN(v))
			return 0.f;
		
		if(((dx >= 0) && (dy <= 0)) ||
		   ((dx <= 0) && (dy <= 0)))
			return v;

		if((dx <= 0) && (dy >= 0)){
			return -180 - v;
		}

		if((dx >= 0) && (dy >= 0)){
			return 180 - v;
		}
		
		return 0f;
	}
	
	/**
	 * Holds the detector weakly so that queued delayed messages do not keep it alive. A message
	 * that arrives after the detector was collected is dropped.
	 */
	public static class WeakHandler extends Handler{
		public WeakReference<CAGestureDetector> detectorRef;
		
		public WeakHandler(CAGestureDetector gestureDetector) {
			detectorRef = new WeakReference<CAGestureDetector>(gestureDetector);
		}
		
		@Override
		public void handleMessage(Message msg) {
			CAGestureDetector detector = detectorRef.get();
			
			if(detector == null)
				return;

			switch (msg.what) {
                case MSG_SHOW_PRESS:
                    detector.mOnGestureListener.onShowPress(detector.mCurrentDownEvent);
                    break;
    
                case MSG_LONG_PRESS:
                    detector.dispatchLongPress();
                    break;
                
                // A confirmation that comes while the finger is still down cannot fire yet. The
                // flag lets onActionUp fire onSingleTap if the press stays in the tap region.
                case MSG_TAP:
                    if (detector.mOnGestureListener != null) {
                        if (!detector.mStillDown) {
                            detector.mOnGestureListener.onSingleTap(detector.mCurrentDownEvent, detector.mCurrentUpEvent);
                        } else {
                            detector.mDeferConfirmSingleTap = true;
                        }
                    }
                    break;
    
                default:
                    throw new RuntimeException("Unknown message " + msg);
              }
		}
	}
	
	/**
	 * Averages all pointer positions, leaving out the pointer being lifted on ACTION_POINTER_UP so
	 * the focus already reflects the remaining fingers. For example, pointers at (100, 200) and
	 * (300, 400) with a third at (500, 0) lifting give (200, 300). For a lone pointer, the focus
	 * is that pointer.
	 */
	private PointF calculateFocus(int action, MotionEvent ev) {
        PointF pointF = new PointF();
        
        boolean isPointerUp = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP;
        final int skipIndex = isPointerUp ? ev.getActionIndex() : -1;
        
        float sumX = 0.0f;
        float sumY = 0.0f;
        final int count = ev.getPointerCount();
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;
            sumX += ev.getX(i);
            sumY += ev.getY(i);
        }
        
        final int div = isPointerUp ? count - 1 : count;
        final float focusX = sumX / div;
        final float focusY = sumY / div;
        
        pointF.set(focusX, focusY);
        
        return pointF; 
    }
	
	/**
	 * A second down is a double tap only if three things hold: the first tap never left the bigger
	 * tap region, the gap from first up to second down is within 0..DOUBLE_TAP_TIMEOUT, and the
	 * two downs lie within the double-tap slop. With a squared slop of 10000, downs at (200, 300)
	 * and (260, 340) give 3600 + 1600 = 5200, which qualifies. Coordinates are truncated to int
	 * before subtracting.
	 */
	private boolean isConsideredDoubleTap(MotionEvent firstDown,
			MotionEvent firstUp, MotionEvent secondDown) {
		if (!mAlwaysInBiggerTapRegion) {
			return false;
		}

		final long deltaTime = secondDown.getEventTime()
				- firstUp.getEventTime();
		if (deltaTime > DOUBLE_TAP_TIMEOUT || deltaTime < DOUBLE_TAP_MIN_TIME) {
			return false;
		}
		
		int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
		int deltaY = (int) firstDown.getY() - (int) secondDown.getY();
		return (deltaX * deltaX + deltaY * deltaY < mDoubleTapSlopSquare);
	}

	/**
	 * Full reset used on ACTION_CANCEL. It drops pending messages, releases the velocity tracker
	 * (onTouchEvent obtains a new one on the next event) and clears the down and tap flags.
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
	 * The listener is told before the state is reset, so it can still read the detector's fields.
	 */
	private void onCancel(PointF point, MotionEvent e) {
		mOnGestureListener.onCancel(point, e);
		cancel();
	}
	
	/**
	 * Works like cancel but keeps the velocity tracker and mStillDown, so tracking continues. It
	 * is used when a second finger rules out tap, show-press and long-press.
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
	 * Runs from the long-press message. Clearing mAlwaysInTapRegion means the up will not report
	 * onTap. If onLongPress returns true, both follow-up flags become false: later moves are
	 * ignored, the pending single-tap confirmation is dropped and the up does not fire
	 * onSingleTap. If it returns false, both stay true.
	 */
	private void dispatchLongPress() {
		mDeferConfirmSingleTap = false;
		mAlwaysInTapRegion = false;
		mInLongPress = true;

		mIsInLongPress = true;
		boolean res = mPressableWhenLongPressed = mScrollabledWhenLongPressed = !mOnGestureListener
		        .onLongPress(mCurrentDownEvent);
		if(!res)
		    mHandler.removeMessages(MSG_TAP);
	}
	
	/**
	 * Recycles the old copy and returns a fresh copy of the new event, so the caller must store
	 * the result in place of the argument it passed.
	 */
	private MotionEvent copyMotionEvent(MotionEvent from, MotionEvent to) {
	    if (from != null)
	        from.recycle();
	    return MotionEvent.obtain(to);
	}
	
	/** return true if consumes this event. otherwise, return false. */
	private boolean onActionPointerUp(PointF point, MotionEvent ev) {
	    // Restarts scroll and fling measurement from the remaining fingers' focus, which
	    // calculateFocus computed without the lifted pointer.
	    mLastFocusX = mDownFocusX = point.x;
        mLastFocusY = mDownFocusY = point.y;
        
        final VelocityTracker velocityTracker = mVelocityTracker;
        // Velocities are in pixels per second, capped at the platform maximum.
        velocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);

        final int upIndex = ev.getActionIndex();
        final int id1 = ev.getPointerId(upIndex);
        final float x1 = velocityTracker.getXVelocity(id1);
        final float y1 = velocityTracker.getYVelocity(id1);
        // If any remaining finger moves against the lifted one (negative dot product of their
        // velocity vectors), the tracker is cleared so a later fling is not computed from the
        // opposing motion. For example, a lifted finger at (800, 0) px/s and a remaining one at
        // (-500, 0) give -400000, which clears it.
        for (int i = 0, count = ev.getPointerCount(); i < count; i++) {
            if (i == upIndex) continue;
            final int id2 = ev.getPointerId(i);
            final float x = x1 * velocityTracker.getXVelocity(id2);
            final float y = y1 * velocityTracker.getYVelocity(id2);
            
            final float dot = x + y;
            if (dot < 0) {
                velocityTracker.clear();
                break;
            }
        }
        
        return mOnGestureListener.onMinorFingerUp(ev);
	}
	
	/** return true if consumes this event. otherwise, return false. */
	private boolean onActionPointerDown(PointF point, MotionEvent ev) {
	    // Moves the scroll and fling origin to the new focus, so the shift of the average is not
	    // taken as movement.
	    mLastFocusX = mDownFocusX = point.x;
        mLastFocusY = mDownFocusY = point.y;
        
	    boolean consumed = mOnGestureListener.onMinorFingerDown(ev);
	    consumed |= mOnGestureListener.onDown(ev);
        
        // A second finger rules out tap, show-press and long-press for this touch. A fling on the
        // final up is then allowed only when multiple fling is enabled.
        cancelTaps();
        mCanFling = mIsMultipleFlingEnabled;
        
        return consumed;
	}
	
	/** return true if consumes this event. otherwise, return false. */
	private boolean onActionUp(PointF point, MotionEvent ev) {
	    boolean handled = false;
	    
	    mCurrentUpEvent = copyMotionEvent(mCurrentUpEvent, ev);
	    // Cleared before the branches, so a tap message that arrives after this up fires
	    // onSingleTap directly.
	    mStillDown = false;
	    
	    // A long press ends in onSingleTap unless the listener consumed onLongPress; in that case
	    // the pending confirmation is dropped as well.
	    if(mInLongPress){
            if(mPressableWhenLongPressed)
                mOnGestureListener.onSingleTap(mCurrentDownEvent, mCurrentUpEvent);
            else
                mHandler.removeMessages(MSG_TAP);
            mInLongPress = false;
	    } else if(mAlwaysInTapRegion && mDeferConfirmSingleTap){
	        mOnGestureListener.onSingleTap(mCurrentDownEvent, mCurrentUpEvent);
        } else if (mCanFling) {
            final int deltaX = (int) (point.x - mDownFocusX);
            final int deltaY = (int) (point.y - mDownFocusY);
            VelocityTracker velocityTracker = mVelocityTracker;
            // Velocity is read for the pointer at index 0, the only one left.
            final int pointerId = ev.getPointerId(0);
            velocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
            final float velocityY = velocityTracker.getYVelocity(pointerId);
            final float velocityX = velocityTracker.getXVelocity(pointerId);
            
            if (((deltaX * deltaX + deltaY * deltaY) > mFlingSlopSquare)
                    && ((Math.abs(velocityY) > mMinimumFlingVelocity) 
                    || (Math.abs(velocityX) > mMinimumFlingVelocity))) {
                handled = mOnGestureListener.onFling(mCurrentDownEvent, ev, velocityX, velocityY);
                handled |= dispatchDirectionFling(mCurrentDownEvent, mCurrentUpEvent, velocityX, velocityY);
            }
        }

        // Kept for the double-tap check on the next first down.
        mPreviousUpEvent = mCurrentUpEvent;
        if(mVelocityTracker != null){
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mDeferConfirmSingleTap = false;
        // MSG_TAP stays queued, so the single-tap confirmation can still fire or be turned into a
        // double tap by the next down.
        mHandler.removeMessages(MSG_SHOW_PRESS);
        mHandler.removeMessages(MSG_LONG_PRESS);
        // onTap requires that the whole press stayed inside the touch slop and that no long press
        // was dispatched.
        if(mAlwaysInTapRegion)
            handled = mOnGestureListener.onTap(mCurrentDownEvent, mCurrentUpEvent);
        
        if (mIsInLongPress) {
            handled |= mOnGestureListener.onLongPressUp(mCurrentUpEvent);
            mIsInLongPress = false;
        }
        
        handled |= mOnGestureListener.onMajorFingerUp(ev);
        
        return handled;
	}
	
	private boolean onActionMove(PointF point, MotionEvent ev) {
        boolean handled = false;
        // When the listener consumed the long press, moves produce no scroll until the touch ends.
        if (mInLongPress && !mScrollabledWhenLongPressed) {
            return handled;
        }
        
        // Distances are last focus minus current focus, so moving right or down gives negative
        // values.
        float scrollX = mLastFocusX - point.x;
        float scrollY = mLastFocusY - point.y;
        // While the press is still in the tap region, scrolling starts only past the touch slop,
        // measured from the down focus. A slop of 8 gives 64, and a move of (6, 6) gives 72, which
        // starts the scroll. Leaving the region also cancels the pending tap, show-press and
        // long-press messages.
        if(mAlwaysInTapRegion){
            final int deltaX = (int) (point.x - mDownFocusX);
            final int deltaY = (int) (point.y - mDownFocusY);
            int distance = (deltaX * deltaX) + (deltaY * deltaY);
            if(distance > mTouchSlopSquare)
            {
                handled = mOnGestureListener.onScroll(mCurrentDownEvent, ev, scrollX, scrollY);
                
                // onMajorScroll accompanies onScroll only while one finger is down; with more
                // fingers, the focus is their average.
                if (ev.getPointerCount() == 1) {
                    handled |= mOnGestureListener.onMajorScroll(mCurrentDownEvent, ev, scrollX, scrollY);
                }
                
                mLastFocusX = point.x;
                mLastFocusY = point.y;
                
                mAlwaysInTapRegion = false;
                 
                mHandler.removeMessages(MSG_TAP);
                mHandler.removeMessages(MSG_SHOW_PRESS);
                mHandler.removeMessages(MSG_LONG_PRESS);
            }
            // The bigger region can be left on a later move, independently of when scrolling
            // starts, and leaving it rules out a double tap.
            if(distance > mDoubleTapTouchSlopSquare){
                mAlwaysInBiggerTapRegion = false;
            }
            
        }
        else if((Math.abs(scrollX) >= 1) || (Math.abs(scrollY) >= 1)){
            // Once scrolling, each move of at least 1 px on either axis is reported. Smaller moves
            // are not reported, and because the last focus is not updated they add up until they
            // reach a pixel.
            handled = mOnGestureListener.onScroll(mCurrentDownEvent, ev, scrollX, scrollY);
            
            if (ev.getPointerCount() == 1) {
                handled |= mOnGestureListener.onMajorScroll(mCurrentDownEvent, ev, scrollX, scrollY);
            }
            
            mLastFocusX = point.x;
            mLastFocusY = point.y;
        }
        
        return handled;
	}

	private boolean onActionDown(PointF point, MotionEvent event) {
	    mDownFocusX = mLastFocusX = point.x;
        mDownFocusY = mLastFocusY = point.y;
        
        // Kept as a copy so that it stays valid for the delayed callbacks after the incoming event
        // is reused.
        mCurrentDownEvent = MotionEvent.obtain(event);
        
	    boolean handled = mOnGestureListener.onMajorFingerDown(event);
	    
	    handled |= mOnGestureListener.onDown(event);
	    // A queued tap message means the previous tap was released less than DOUBLE_TAP_TIMEOUT
	    // ago and is not yet confirmed. The message is removed in both cases, and a new
	    // confirmation is queued only when this down is not a double tap.
	    boolean hadTapMessage = mHandler.hasMessages(MSG_TAP);
	    if (hadTapMessage) {
            mHandler.removeMessages(MSG_TAP);
        }
	    if ((mCurrentDownEvent != null) && (mPreviousUpEvent != null) 
	            && hadTapMessage && isConsideredDoubleTap(mPreviousDownEvent, mPreviousUpEvent, event)) {
	        handled |= mOnGestureListener.onDoubleTap(mPreviousDownEvent, mPreviousUpEvent, mCurrentDownEvent);
	    } else {
	        mHandler.sendEmptyMessageDelayed(MSG_TAP, DOUBLE_TAP_TIMEOUT);
	    }
	    

        // The old previous down is recycled here, after the double-tap check has used it, and the
        // current down takes its place.
        if (mPreviousDownEvent != null)
            mPreviousDownEvent.recycle();
        mPreviousDownEvent = mCurrentDownEvent;
        
        mAlwaysInTapRegion = true;
        mAlwaysInBiggerTapRegion = true;
        mStillDown = true;
        mInLongPress = false;
        mDeferConfirmSingleTap = false;
        
        // enabled when major finger down.
        mCanFling = true;
        
        mPressableWhenLongPressed = true;
        
        // Message times use the event's down time, which is on the same uptime clock that the
        // handler uses. The delays therefore count from the touch itself, not from when it was
        // processed.
        if (mIsLongPressEnabled) {
            mHandler.removeMessages(MSG_LONG_PRESS);
            mHandler.sendEmptyMessageAtTime(MSG_LONG_PRESS, 
                    mCurrentDownEvent.getDownTime()
                    + mLongPressTimeout);
        }
        
        if (mCurrentDownEvent != null) {
            mHandler.sendEmptyMessageAtTime(MSG_SHOW_PRESS,
                    mCurrentDownEvent.getDownTime()
                    + TAP_TIMEOUT);
        }
	    
	    return handled;
	}
	
	/**
	 * Tests the down-to-up angle from calculateDegree against four bands. With the defaults they
	 * are 45..135 for left-to-right, -135..-45 for right-to-left, at most -135 or at least 135 for
	 * top-to-bottom, and -45..45 for bottom-to-top. Band edges are inclusive, so an exact diagonal
	 * fires two callbacks. A swipe from (100, 500) to (100, 200) gives 0, which is bottom-to-top.
	 */
	private boolean dispatchDirectionFling(MotionEvent e1,
            MotionEvent e2, float velocityX, float velocityY) {
        boolean handled = false;
        
        float degree = calculateDegree(e1.getX(), e1.getY(), e2.getX(), e2.getY());
        if((degree >= mValidDegreeOfLeftToRight)
                && (degree <= (90 + mValidDegreeOfBottomToTop)))
        {
            handled = mOnGestureListener.onFlingFromLeftToRight(e1, e2, velocityX, velocityY);
        }
    
        if((degree <= (-90 + mValidDegreeOfRightToLeft)) 
                && (degree >= (-90 - mValidDegreeOfRightToLeft)))
        {
            handled |= mOnGestureListener.onFlingFromRightToLeft(e1, e2, velocityX, velocityY);
        }
    
        if((degree <= (-180 + mValidDegreeOfTopToBottom)) 
                || (degree >= (180 - mValidDegreeOfTopToBottom)))
        {
            handled |= mOnGestureListener.onFlingFromTopToBottom(e1, e2, velocityX, velocityY);
        }
    
        if((degree <= (mValidDegreeOfBottomToTop)) 
                && (degree >= (-mValidDegreeOfBottomToTop)))
        {
            handled |= mOnGestureListener.onFlingFromBottomToTop(e1, e2, velocityX, velocityY);
        }
        
        return handled;
    }
	
	/**
	 * Span and scale values come straight from the ScaleDetector; focus and pointer count come
	 * from the last event passed to onTouchEvent.
	 */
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

    /**
     * Pinch callbacks are forwarded only while exactly two pointers are down; with any other
     * count, the scale detector gets false.
     */
    @Override
    @Keep
    public boolean onScale(ScaleDetector detector) {
        return mPointerCount == 2 ? mOnGestureListener.onPinch(this) : false;
    }

    @Override
    @Keep
    public boolean onScaleBegin(ScaleDetector detector) {
        return mPointerCount == 2 ? mOnGestureListener.onPinchBegin(this) : false;
    }

    @Override
    @Keep
    public void onScaleEnd(ScaleDetector detector) {
        // onPinchEnd is skipped when the scale ends while the last event had a pointer count other
        // than two.
        if (mPointerCount == 2) {
            mOnGestureListener.onPinchEnd(this);
        }
    }

    @Keep
	public boolean onTouchEvent(MotionEvent ev) {
	    // Stored first because the scale callbacks, triggered at the end of this method, read it.
	    mPointerCount = ev.getPointerCount();
	    
	    boolean handled = false;
	    
		final int action = ev.getAction();
		// Computed once per event and passed to the handler, which treats it as the current
		// position of the pointer set.
		final PointF focus = calculateFocus(action, ev);
		mCurrentFocus.set(focus);

		// The tracker is released after each up and cancel, so the next event, normally a down,
		// starts a new one.
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}

        // Added before dispatch, so the up and pointer-up handlers include this event's motion in
        // their velocities.
        mVelocityTracker.addMovement(ev);
        
		final int actionType = action & MotionEvent.ACTION_MASK;
		
		switch (actionType) {
        
            case MotionEvent.ACTION_POINTER_DOWN:
                handled = onActionPointerDown(focus, ev);
                break;
            
            case MotionEvent.ACTION_POINTER_UP:
                handled = onActionPointerUp(focus, ev);
                break;
            
            case MotionEvent.ACTION_DOWN:
                handled = onActionDown(focus, ev);
                break;
    
            case MotionEvent.ACTION_MOVE:
                handled = onActionMove(focus, ev);
                break;
			
			case MotionEvent.ACTION_UP:
				handled = onActionUp(focus, ev);
				break;

			case MotionEvent.ACTION_CANCEL:
				// A cancel resets state and adds nothing to the result; only the scale detector's
				// result can make it true.
				onCancel(focus, ev);
				break;
		}
		
		// Every event, cancel included, also goes to the scale detector, and its result is OR-ed
		// in.
		handled |= mScaleGestureDetector.onTouchEvent(ev);
		
		return handled;
	}

	@Keep
	public void setFlingSlop(float flingSlop) {
	    // Takes a distance in pixels and stores its square. Negative values become 0, and 50 gives
	    // the default 2500.
	    if (flingSlop < 0) {
	        flingSlop = 0;
	    }
	    mFlingSlopSquare = flingSlop * flingSlop;
	}
	
	@Keep
	public void setMultipleFlingEnabled(boolean enabled) {
	    // When true, a touch that had more than one finger can still end in a fling.
	    mIsMultipleFlingEnabled = enabled;
	}
	
	/**
	 * Band widths take effect on the next fling; no range is enforced on them.
	 */
	@Keep
	public void setValidDegreeOfBottomToTop(
			float validDegreeOfBottomToTop) {
		mValidDegreeOfBottomToTop = validDegreeOfBottomToTop;
	}

	@Keep
	public void setValidDegreeOfLeftToRight(
			float validDegreeOfLeftToRight) {
		mValidDegreeOfLeftToRight = validDegreeOfLeftToRight;
	}

	@Keep
	public void setValidDegreeOfRightToLeft(
			float validDegreeOfRightToLeft) {
		mValidDegreeOfRightToLeft = validDegreeOfRightToLeft;
	}
	
	@Keep
	public void setValidDegreeOfTopToBottom(
			float validDegreeOfTopToBottom) {
		mValidDegreeOfTopToBottom = validDegreeOfTopToBottom;
	}
	
	@Keep
    public void setIsLongPressEnabled(boolean isLongPressEnabled) {
        // Read on each first down. Turning it off stops new long-press messages but leaves one
        // that is already queued.
        mIsLongPressEnabled = isLongPressEnabled;
    }

    @Keep 
    public void setLongPressTimeout(int millisec) {
        // Values under 150 ms are raised to 150. The new timeout applies from the next first down,
        // when the message is scheduled.
        if(millisec < 150)
            millisec = 150;
        mLongPressTimeout = millisec;
    }
    
}
