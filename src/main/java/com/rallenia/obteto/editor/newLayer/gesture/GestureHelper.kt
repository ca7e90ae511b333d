package com.rallenia.obteto.editor.newLayer.gesture

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Turns touch events into the taps, long presses, one-finger moves and two-finger scale, rotate
 * and move of [OnGestureListener]. Once a second finger has been down, the rest of the gesture
 * makes no one-finger moves and no tap.
 */
class GestureHelper private constructor(context: Context, private val listener: OnGestureListener) {

    companion object {
        fun create(context: Context, listener: OnGestureListener): GestureHelper {
            return GestureHelper(context, listener)
        }
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val handler = Handler(Looper.getMainLooper())

    private var downEvent: MotionEvent? = null
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var isMoved = false
    private var isMultiTouch = false
    private var isLongPressed = false

    // Two-finger state, taken again whenever the fingers change
    private var needRebase = true
    private var lastSpan = 0f
    private var lastAngle = 0f
    private var lastFocusX = 0f
    private var lastFocusY = 0f

    private val longPressRunnable = Runnable {
        isLongPressed = true
        downEvent?.let { listener.onLongPress(it) }
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downEvent?.recycle()
                downEvent = MotionEvent.obtain(event)
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                isMoved = false
                isMultiTouch = false
                isLongPressed = false
                needRebase = true
                listener.onDown(event.x, event.y)
                handler.removeCallbacks(longPressRunnable)
                handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                handler.removeCallbacks(longPressRunnable)
                isMultiTouch = true
                needRebase = true
                listener.onPointerDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount >= 2) {
                    onTwoFingerMove(event)
                } else if (!isMultiTouch) {
                    if (!isMoved && hypot(event.x - downX, event.y - downY) > touchSlop) {
                        isMoved = true
                        handler.removeCallbacks(longPressRunnable)
                    }
                    if (isMoved && !isLongPressed) {
                        listener.onTranslate(event.x - lastX, event.y - lastY, downEvent, event)
                        lastX = event.x
                        lastY = event.y
                    }
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                needRebase = true
            }
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(longPressRunnable)
                if (!isMoved && !isMultiTouch && !isLongPressed) {
                    listener.onSingleTouch(event.x, event.y)
                }
                listener.onUp(event)
            }
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(longPressRunnable)
                listener.onUp(event)
            }
        }
        return true
    }

    private fun onTwoFingerMove(event: MotionEvent) {
        val x0 = event.getX(0)
        val y0 = event.getY(0)
        val x1 = event.getX(1)
        val y1 = event.getY(1)
        val focusX = (x0 + x1) / 2f
        val focusY = (y0 + y1) / 2f
        val span = hypot(x1 - x0, y1 - y0)
        val angle = Math.toDegrees(atan2((y1 - y0).toDouble(), (x1 - x0).toDouble())).toFloat()
        if (needRebase) {
            needRebase = false
        } else {
            if (listener.isScaleEnabled() && lastSpan > 0f && span > 0f) {
                listener.onScale(span / lastSpan, focusX, focusY, event)
            }
            if (listener.isRotateEnabled()) {
                var delta = angle - lastAngle
                if (delta > 180f) delta -= 360f
                if (delta < -180f) delta += 360f
                listener.onRotate(delta, focusX, focusY)
            }
            listener.onDoubleTranslate(downEvent, event, focusX - lastFocusX, focusY - lastFocusY)
        }
        lastSpan = span
        lastAngle = angle
        lastFocusX = focusX
        lastFocusY = focusY
    }
}
