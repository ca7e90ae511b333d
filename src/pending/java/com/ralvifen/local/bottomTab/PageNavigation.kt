/*
 * Wraps the bottom tab strip so that touch handling can be switched off: while userInputEnable is
 * false, every touch is consumed before it reaches the strip or its children.
 */
package com.ralvifen.local.bottomTab

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import me.majiajie.pagerbottomtabstrip.PageNavigationView

class PageNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PageNavigationView(context, attrs, defStyleAttr) {

    /**
     * Starts as true, so touches pass through until a caller sets it to false.
     */
    var userInputEnable = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (userInputEnable) {
            super.dispatchTouchEvent(ev)
        } else {
            // touches are consumed while user input is disabled
            true
        }
    }


}
