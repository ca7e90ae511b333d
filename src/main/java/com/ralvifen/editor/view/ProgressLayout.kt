/*
 * Frame layout that, while visible, consumes every touch reaching its own onTouchEvent so nothing
 * behind it reacts; when hidden it defers to FrameLayout.
 */
package com.ralvifen.editor.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class ProgressLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (visibility == View.VISIBLE) true else super.onTouchEvent(event)
    }
}
