/*
 * Debounces touches on an edit field and calls onEditTouch when the finger is lifted.
 */
package com.rallenia.obteto.local.chat.conversation.extension

import android.view.MotionEvent
import android.view.View

abstract class EditTextTouchListener : View.OnTouchListener{
    private var mLastTouchTime: Long = 0

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val touchTime: Long = System.currentTimeMillis()
        val duration = touchTime - mLastTouchTime
        // Fires only when more than 300 ms have passed since the last fired touch, so releases at
        // 1000 and 1200 ms fire once. Returning false leaves the event to the view.
        if (event.getAction() == MotionEvent.ACTION_UP && duration > TOUCH_SKIP_DURATION) {
            onEditTouch()
            mLastTouchTime = touchTime
        }
        return false
    }

    abstract fun onEditTouch()

    companion object {
        private const val TOUCH_SKIP_DURATION = 300L
    }

}
