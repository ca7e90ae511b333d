/*
 * Forwards each touch event's coordinates to an item-move callback as the current finger position,
 * and returns false for every event.
 */
package com.rallenia.obteto.editor.image

import android.view.MotionEvent
import com.rallenia.obteto.common.recycleview.drag.FingerPositionProvider

class FingerTrackingCallback(
    private val callback: ItemMoveCallback
) : FingerPositionProvider.Callback {

    /**
     * 当 [dispatchTouchEvent] 方法被调用时，这个方法返回 `false`。
     */
    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        // A null event leaves the stored finger position unchanged.
        e?.let {
            callback.setCurrentFingerX(it.x)
            callback.setCurrentFingerY(it.y)
        }

        return false
    }
}
