/*
 * While isIntercept is true, every touch event is intercepted, so children stop receiving touches
 * and this layout handles them itself; otherwise ConstraintLayout's default interception applies.
 */
package com.rallenia.obteto.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class InterceptConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var isIntercept = false
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isIntercept) true
        else super.onInterceptTouchEvent(ev)
    }
}
