/*
 * Gives an empty implementation of every NodesUiGestureObserver callback. Because the class is
 * open, a subclass overrides only the gestures it handles. Each Boolean handler returns false,
 * each Unit handler does nothing, and no state is kept.
 */
package com.rallenia.obteto.camera.kit

import android.graphics.PointF
import android.view.MotionEvent
import com.rallenia.obteto.camera.core.nodes.NodesServer
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiGestureObserver

open class UiGestureObserver : NodesUiGestureObserver {

    /**
     * Discards the server passed in, and getNodesServer below always returns null. A subclass that
     * needs the server must override both methods.
     */
    override fun bindServer(server: NodesServer?) {
    }

    override fun getNodesServer(): NodesServer? {
        return null
    }

    override fun onCancel(focus: PointF?, eventType: MotionEvent?) {
    }

    /**
     * Every scroll, fling, tap and finger handler here takes nullable events and returns false
     * until overridden.
     */
    override fun onScroll(firstDownEvent: MotionEvent?, currentMoveEvent: MotionEvent?, dx: Float, dy: Float): Boolean {
        return false
    }

    override fun onMinorFingerDown(downEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onMajorFingerDown(downEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onMinorFingerUp(upEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onMajorFingerUp(upEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onMajorScroll(
        movingDownEvent: MotionEvent?, currentMoveEvent: MotionEvent?, dx: Float, dy: Float
    ): Boolean {
        return false
    }

    override fun onSingleTap(
        firstDownEvent: MotionEvent?,
        upEvent: MotionEvent?,
        inDisplayArea: Boolean
    ) {
    }

    override fun onDoubleTap(
        firstDownEvent: MotionEvent?, firstUpEvent: MotionEvent?, secondDownEvent: MotionEvent?
    ): Boolean {
        return false
    }

    override fun onShowPress(downEvent: MotionEvent?) {
    }

    override fun onDown(downEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onLongPress(downEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onLongPressUp(upEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onFling(firstDownEvent: MotionEvent?, upEvent: MotionEvent?, vx: Float, vy: Float): Boolean {
        return false
    }

    override fun onFlingFromTopToBottom(firstDownEvent: MotionEvent?, upEvent: MotionEvent?, vx: Float, vy: Float):
            Boolean {
        return false
    }

    override fun onFlingFromBottomToTop(firstDownEvent: MotionEvent?, upEvent: MotionEvent?, vx: Float, vy: Float): Boolean {
        return false
    }

    override fun onFlingFromRightToLeft(
        firstDownEvent: MotionEvent?,
        upEvent: MotionEvent?,
        vx: Float,
        vy: Float
    ): Boolean {
        return false
    }

    override fun onFlingFromLeftToRight(
        firstDownEvent: MotionEvent?,
        upEvent: MotionEvent?,
        vx: Float,
        vy: Float
    ): Boolean {
        return false
    }

    override fun onTap(
        firstDownEvent: MotionEvent?, upEvent: MotionEvent?, pinchStarted: Boolean
    ): Boolean {
        return false
    }

    /**
     * Receives the raw MotionEvent, which may be null by this signature, and returns false here.
     */
    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onPinch(factor: Float) {
    }

    /**
     * Returns false, whereas CameraZoomerKit returns true when zoom is allowed. A subclass that
     * wants pinch handling overrides this together with onPinch and onPinchEnd.
     */
    override fun onPinchBegin(): Boolean {
        return false
    }

    override fun onPinchEnd() {
    }

}
