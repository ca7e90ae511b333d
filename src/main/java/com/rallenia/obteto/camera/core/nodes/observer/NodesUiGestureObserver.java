/*
 * Declares the callbacks that a camera UI gesture observer receives for touch input: show-press,
 * tap, single tap, double tap, pinch begin, update and end, cancel, generic and per-direction
 * flings, scrolls, finger down and up, long press and the raw touch event. It extends both
 * NodesObserver and CrossCameraNodes, so every implementation is also a Nodes. Most callbacks
 * return a boolean; onShowPress, onSingleTap, onPinch, onPinchEnd and onCancel are void.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.rallenia.obteto.camera.core.nodes.observer.core.CrossCameraNodes;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

public interface NodesUiGestureObserver extends NodesObserver, CrossCameraNodes {

    void onShowPress(MotionEvent e);

    boolean onTap(MotionEvent n, MotionEvent e, boolean quickTap);
    void onSingleTap(MotionEvent n, MotionEvent e, boolean quickTap);
    boolean onDoubleTap(MotionEvent n, MotionEvent e, MotionEvent m);

    boolean onPinchBegin();
    void onPinch(float scale);
    void onPinchEnd();
    void onCancel(PointF focusPoint, MotionEvent primaryMotionEvent);

    boolean onFling(MotionEvent n, MotionEvent e, float velocityX, float velocityY);
    /**
     * The four direction-specific fling callbacks take the same arguments as onFling.
     */
    boolean onFlingFromRightToLeft(MotionEvent n, MotionEvent e, float velocityX, float velocityY);
    boolean onFlingFromLeftToRight(MotionEvent n, MotionEvent e, float velocityX, float velocityY);
    boolean onFlingFromBottomToTop(MotionEvent n, MotionEvent e, float velocityX, float velocityY);
    boolean onFlingFromTopToBottom(MotionEvent n, MotionEvent e, float velocityX, float velocityY);

    boolean onScroll(MotionEvent n, MotionEvent e, float distanceX, float distanceY);


    boolean onMajorScroll(MotionEvent n, MotionEvent e, float distanceX, float distanceY);

    boolean onDown(MotionEvent touchDownPosition);
    boolean onMajorFingerDown(MotionEvent touchDownPosition);
    boolean onMajorFingerUp(MotionEvent touchUpPosition);
    boolean onMinorFingerDown(MotionEvent e);
    boolean onMinorFingerUp(MotionEvent e);
    boolean onLongPress(MotionEvent e);
    boolean onLongPressUp(MotionEvent e);

    boolean onTouchEvent(MotionEvent event);
}
