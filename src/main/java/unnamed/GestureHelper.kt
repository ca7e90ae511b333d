package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * Turns a view's touch events into drags, flings and scales for a [GestureListener2]. While two
 * fingers scale, the one-finger drag and fling are not reported.
 */
class GestureHelper(context: Context, private val listener: GestureListener2) {

    companion object {
        fun create(context: Context, listener: GestureListener2): GestureHelper {
            return GestureHelper(context, listener)
        }
    }

    private var currentEvent: MotionEvent? = null

    private val scaleDetector = ScaleGestureDetector(context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scaleFactor = detector.scaleFactor
                if (scaleFactor.isNaN() || scaleFactor.isInfinite()) return false
                currentEvent?.let { listener.onScale(scaleFactor, detector.focusX, detector.focusY, it) }
                return true
            }
        })

    private val gestureDetector = GestureDetector(context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onDoubleTap(e: MotionEvent): Boolean {
                listener.onDoubleTap(e.x, e.y)
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (scaleDetector.isInProgress || e2.pointerCount > 1) return false
                listener.onDrag(-distanceX, -distanceY, e1, e2)
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (scaleDetector.isInProgress || e2.pointerCount > 1) return false
                listener.onFling(e1, e2, velocityX, velocityY)
                return true
            }
        })

    fun onTouchEvent(event: MotionEvent): Boolean {
        currentEvent = event
        listener.onMotionEvent(event)
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        currentEvent = null
        return true
    }
}
