/*
 * Lets a view pass its dispatched touch events to one registered Callback.
 */
package com.rallenia.obteto.common.recycleview.drag

import android.view.MotionEvent

/**
 * 手指位置提供者
 */
interface FingerPositionProvider {

    fun setDispatchEventListener(callback: Callback)

    interface Callback {
        fun dispatchTouchEvent(e: MotionEvent?): Boolean
    }
}
