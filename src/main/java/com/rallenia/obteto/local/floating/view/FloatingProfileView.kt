/*
 * A LinearLayout that reports a downward drag begun near its top. dispatchTouchEvent sees each
 * event before its children do and records the press's y on down. On a move more than the touch
 * slop below that point, it calls the callback given to setOnCloseListener if the press began
 * within the top band. Every event is still passed on.
 */
package com.rallenia.obteto.local.floating.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.extend.dpToPx

class FloatingProfileView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val statusBarHeight  by lazy { ImmersionBar.getStatusBarHeight(context) }

    private val topMargin = 100.dpToPx

    private var downY = 0F

    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    private var onClose : (() -> Unit)? = null

    fun setOnCloseListener(onClose : () -> Unit) {
        this.onClose = onClose
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if(ev == null) {
            return super.dispatchTouchEvent(ev)
        }
        when(ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                if(ev.y - downY > touchSlop) {
                    // The band is 100 dp plus the status bar height, measured from the view's top.
                    // Each qualifying move fires the callback again.
                    if(downY <= topMargin + statusBarHeight) {
                        onClose?.invoke()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
