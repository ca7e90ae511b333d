/*
 * Wraps RecyclerView so that a gesture starting in its padding is refused, letting touches there
 * reach whatever lies beneath. Gestures that start in the content area are handled as usual.
 */
package com.rallenia.obteto.local.publish.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class NoInterceptPaddingRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :  RecyclerView(context, attrs, defStyle) {

    private val paddingRect = Rect()

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Rebuilt on each event because size and padding can change; the rectangle marks the
        // content area, not the padding.
        paddingRect.set(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        // A gesture that starts inside the padding is not taken; later events are always dispatched
        return if (paddingRect.contains(ev.x.toInt(), ev.y.toInt())) {
            super.dispatchTouchEvent(ev)
        } else {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                // Returning false for the down event means this view gets none of that gesture's
                // later events.
                false
            } else {
                super.dispatchTouchEvent(ev)
            }
        }
    }
}
