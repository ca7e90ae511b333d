package com.ralvifen.common.recycleview.drag

import android.view.MotionEvent

/**
 * Notify event state to an Interface
 */
interface FingerPositionProvider {
    /**
     * Lets a list pass its touch events to a listener; attach uses this to register the floating
     * window drag.
     */
    fun setDispatchEventListener(callback: Callback)

    interface Callback {
        fun dispatchTouchEvent(e: MotionEvent): Boolean
    }
}
