/*
 * Lets an optional listener decide whether this ConstraintLayout takes touch events away from its
 * children, and tells the listener when a finger lifts. onInterceptTouchEvent stores the decision,
 * and onTouchEvent consumes events while that stored value is true. Without a listener, both
 * methods fall back to ConstraintLayout behaviour.
 */
package com.rallenia.obteto.editor.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class CustomTouchConstraintLayout : ConstraintLayout {

    private var intercepted: Boolean = false

    interface TouchConditionListener {
        fun onTouchReleased()
        fun shouldIntercept(ev: MotionEvent): Boolean
    }

    private var touchConditionListener: TouchConditionListener? = null

    fun setOnTouchConditionListener(listener: TouchConditionListener?) {
        touchConditionListener = listener
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The result is kept because onTouchEvent reads it. It is recomputed only when the
        // framework asks this method again, normally at the next gesture's ACTION_DOWN.
        intercepted = touchConditionListener?.shouldIntercept(ev) ?: super.onInterceptTouchEvent(ev)
        return intercepted
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Fires on ACTION_UP whether or not the gesture was intercepted; ACTION_CANCEL does not
        // call onTouchReleased.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            touchConditionListener?.onTouchReleased()
        }
        if (intercepted) {
            return true
        }
        return super.onTouchEvent(event)
    }

}
