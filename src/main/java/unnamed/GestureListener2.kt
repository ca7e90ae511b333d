package unnamed

import android.view.MotionEvent

/**
 * What a [GestureHelper] reports: every event it sees, one-finger drags, flings and two-finger
 * scales.
 */
interface GestureListener2 {
    fun onDrag(dx: Float, dy: Float, e1: MotionEvent?, e2: MotionEvent?)

    fun onMotionEvent(event: MotionEvent)

    fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float)

    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float, e: MotionEvent)

    /** A double tap at (x, y); TextureViewGestureHelper zooms onto what it hits. */
    fun onDoubleTap(x: Float, y: Float) {}
}
