/*
 * FrameLayout that never intercepts touches itself and, on each dispatched event, asks its
 * ancestors not to intercept, so children keep gestures inside scrolling parents.
 */
package com.rallenia.obteto.local.spaceprop.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 阻止父容器拦截触摸事件
 */
class NoTouchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    /**
     * requestDisallowInterceptTouchEvent passes up the ancestor chain, reaching every enclosing
     * container.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        parent?.requestDisallowInterceptTouchEvent(true)//父容器不能消费事件
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}
