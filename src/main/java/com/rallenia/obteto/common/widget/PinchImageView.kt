package com.rallenia.obteto.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that zooms with two fingers (1x to 4x around the focus point), pans while zoomed and
 * returns to 1x on a double tap. The zoom is applied on top of the normal scale type.
 */
class PinchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var zoom = 1f
    private var transX = 0f
    private var transY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newZoom = (zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            val factor = newZoom / zoom
            // Keep the point under the fingers in place.
            transX = detector.focusX - (detector.focusX - transX) * factor
            transY = detector.focusY - (detector.focusY - transY) * factor
            zoom = newZoom
            clampAndInvalidate()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (zoom <= MIN_ZOOM) return false
            transX -= distanceX
            transY -= distanceY
            clampAndInvalidate()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            reset()
            return true
        }
    })

    /** Back to 1x with no pan. */
    fun reset() {
        zoom = MIN_ZOOM
        transX = 0f
        transY = 0f
        invalidate()
    }

    private fun clampAndInvalidate() {
        // The zoomed content may not leave a gap at any edge.
        transX = transX.coerceIn(width * (1 - zoom), 0f)
        transY = transY.coerceIn(height * (1 - zoom), 0f)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed, keep the gesture from parents such as a pager.
        parent?.requestDisallowInterceptTouchEvent(zoom > MIN_ZOOM || event.pointerCount > 1)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.translate(transX, transY)
        canvas.scale(zoom, zoom)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }

    private companion object {
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 4f
    }
}
