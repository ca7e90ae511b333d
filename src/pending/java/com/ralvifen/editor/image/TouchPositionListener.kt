/*
 * Copies each touch event's x and y into the drag callback, which keeps the finger's latest
 * position.
 */
package com.ralvifen.editor.image

import android.view.MotionEvent
import com.ralvifen.common.recycleview.drag.FingerPositionProvider
import unnamed.DragItemCallback

class TouchPositionListener(private val dragCallback: DragItemCallback) : FingerPositionProvider.Callback {
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Always returns false, and a null event records no position.
        return false.also {
            event?.let {
                dragCallback.setTouchX(it.x)
                dragCallback.setTouchY(it.y)
            }
        }
    }
}
