/*
 * A swipe-to-refresh layout that, before dispatching each touch event it receives, asks its parent
 * not to intercept touches.
 */
package com.ralvifen.common.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class DisallowParentSwipeLayout : SwipeRefreshLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
