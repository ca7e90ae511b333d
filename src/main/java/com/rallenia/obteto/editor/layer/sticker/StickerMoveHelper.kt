package com.rallenia.obteto.editor.layer.sticker

import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Event handling operation for moving sticker view.
 */
class StickerMoveHelper(
    var view: StickerView?,
    var stickerHelper: StickerHelper<StickerView>?
) {

    private var actionX = 0f
    private var actionY = 0f

    // Touch move type: 0 none, 1 single finger, 2 multi-finger
    private var moveType = 0

    // sticker scale, multi-finger rotation angle
    private var scale = 1.0f
    private var rotation = 0f
    private var baseMoveX = 0f
    private var baseMoveY = 0f

    // Multi-finger rotation angle, multi-finger Euclidean distance
    private var degree = 0f
    private var spacing = 0f

    // Touch recognition threshold
    private var touchSlop = lazy {
        // This is null if the view has no context when first read. The lazy keeps that null, so
        // onTouchMove is then never reported.
        val mContext = view?.context
        mContext?.let { ViewConfiguration.get(it).scaledTouchSlop }
    }
    private var canMove = true

    /**
     * Gets this point Euclidean distance
     * @param event The base space two of the x coordinate difference of square plus y
     * coordinate of difference square, then open the distance between the two points
     * @return Two points on the Euclidean distance.
     */
    private fun getSpacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt(x.toDouble() * x + y.toDouble() * y).toFloat()
    }

    /**
     * Get the rotation angle of a point
     * @param event The base line local coordinate system, calculating the angle
     * between the two finger to finger and horizontal line, then convert radians to degrees
     * @return Two point angle between horizon scope: [0 ~ 180] or [-180 ~ 0]
     */
    private fun getDegree(event: MotionEvent): Float {
        val x = event.getX(0).toDouble() - event.getX(1)
        val y = event.getY(0).toDouble() - event.getY(1)
        return Math.toDegrees(atan2(y, x)).toFloat()
    }

    fun onTouch(event: MotionEvent): Boolean {
        // Masking strips the pointer index, so any finger's POINTER_DOWN/UP matches.
        when (event.action and MotionEvent.ACTION_MASK) {
            // (First finger) press
            MotionEvent.ACTION_DOWN -> {
                moveType = 1
                // actionX/Y hold the last point for per-event deltas. baseMoveX/Y keep the down
                // point for the slop check.
                actionX = event.rawX
                actionY = event.rawY
                baseMoveX = event.rawX
                baseMoveY = event.rawY
                stickerHelper?.onTouchDown(view, event.rawX, event.rawY)
            }

            // (Second finger) press
            MotionEvent.ACTION_POINTER_DOWN -> {
                moveType = 2
                // Distance and scale are captured when the second finger goes down and later moves
                // are measured against them; the angle is taken again on each move.
                spacing = getSpacing(event)
                degree = getDegree(event)
                scale = view?.scale ?: 1.0f
                stickerHelper?.onTouchPointerDown(view, event.rawX, event.rawY)
            }

            // Move
            MotionEvent.ACTION_MOVE ->
                if (moveType == 1) {
                    if (canMove) {
                        // A tag of true blocks dragging, but onTouchMove can still be reported.
                        if (view!!.tag != true) {
                            view!!.moveX = view!!.moveX + event.rawX - actionX
                            view!!.moveY = view!!.moveY + event.rawY - actionY
                            view?.translationX = view!!.moveX
                            if (view?.isEnabled == true) {
                                // Y is applied only while the view is enabled, offset by
                                // scrollingY.
                                view?.translationY = view!!.moveY - view!!.scrollingY
                            }
                        }
                        // Moves count only once the finger leaves the slop around the down point.
                        if (touchSlop.value != null &&
                            (abs(event.rawX - baseMoveX) > touchSlop.value!!
                                    || abs(event.rawY - baseMoveY) > touchSlop.value!!)
                        ) {
                            stickerHelper?.onTouchMove(view, event.rawX, event.rawY)
                        }
                    }
                    actionX = event.rawX
                    actionY = event.rawY
                } else if (moveType == 2) {
                    val newDist = getSpacing(event)
                    // This is an absolute scale. For example, a spacing of 100 to 150 from a base
                    // scale of 2 gives 3.
                    view?.addScale(newDist / spacing * scale)

                    // Rotate processing
                    val newDegree = getDegree(event)
                    rotation = rotation + newDegree - degree
                    degree = newDegree
                    // Only one turn is removed, so the value stays roughly within ±360.
                    if (rotation > 360) {
                        rotation -= 360
                    }
                    if (rotation < -360) {
                        rotation += 360
                    }
                    view?.rotation = rotation
                }

            // Second finger up
            MotionEvent.ACTION_POINTER_UP -> {
                moveType = 1
                // Dragging pauses for 200 ms after the second finger lifts. actionX/Y still update
                // meanwhile, so dragging resumes without a jump.
                canMove = false
                view?.postDelayed({
                    canMove = true
                }, 200)
                stickerHelper?.onTouchPointerUp(view, event.rawX, event.rawY)
            }

            // Up
            MotionEvent.ACTION_UP -> {
                stickerHelper?.onTouchUp(view, event.rawX, event.rawY)
                // moveType is reset to 1 on POINTER_UP, so this also fires after a two-finger
                // gesture.
                if (moveType == 1) {
                    stickerHelper?.onSingleFingerTouchUp(view, event.rawX, event.rawY)
                }
                moveType = 0
            }
        }
        // Every event is consumed.
        return true
    }

}
