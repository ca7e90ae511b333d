package com.rallenia.obteto.editor.newLayer.gesture

import android.view.MotionEvent

/**
 * Callbacks of [GestureHelper]. Distances are movements on screen (new position minus old), the
 * angle is in degrees, clockwise positive, and (px, py) is the point the gesture acts around.
 */
interface OnGestureListener {
    /** A tap: the finger went down and up without moving past the touch slop. */
    fun onSingleTouch(px: Float, py: Float) {}

    fun isRotateEnabled(): Boolean = true

    fun onRotate(deltaAngle: Float, px: Float, py: Float) {}

    fun isScaleEnabled(): Boolean = true

    /** deltaScale is the change of the distance between the first two fingers since the last move. */
    fun onScale(deltaScale: Float, px: Float, py: Float, e: MotionEvent) {}

    /** One finger moves; e1 is the down event of the gesture, e2 the current one. */
    fun onTranslate(deltaX: Float, deltaY: Float, e1: MotionEvent?, e2: MotionEvent?) {}

    /** Two fingers move; the distance is the move of the point between them. */
    fun onDoubleTranslate(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) {}

    fun onLongPress(e: MotionEvent) {}

    fun onDown(px: Float, py: Float) {}

    /** Another finger went down. */
    fun onPointerDown(event: MotionEvent) {}

    /** The last finger went up, or the gesture was cancelled. */
    fun onUp(event: MotionEvent) {}
}
