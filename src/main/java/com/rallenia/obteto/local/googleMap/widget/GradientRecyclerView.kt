/*
 * A RecyclerView that keeps its parent from taking over a gesture that starts on it. It turns off
 * the fading edge on the left side only.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class GradientRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // Sent only on ACTION_DOWN, after normal dispatch, so the parent cannot intercept the
            // rest of the gesture.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return dispatchTouchEvent
    }

    override fun getLeftFadingEdgeStrength(): Float {
        // Zero strength removes the left fade, while the right edge keeps the default.
        return 0f
    }

    override fun getRightFadingEdgeStrength(): Float {
        return super.getRightFadingEdgeStrength()
    }
}
