/*
 * Container that closes itself on a downward drag that begins near the top of the screen.
 * dispatchTouchEvent records the press position and, on each move, invokes the close listener once
 * the drag passes the touch slop; every event is still passed on to the children.
 */
package com.ralvifen.local.floating.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout

import unnamed.DensityUtil
import com.gyf.immersionbar.ImmersionBar

class FloatingProfileView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private var onCloseListener: (() -> Unit)? = null
    private var touchDownY = 0f

    private val statusBarHeightLazy: Lazy<Int> = lazy { ImmersionBar.getStatusBarHeight(context) }
    private val statusBarHeight: Int
        get() = statusBarHeightLazy.value

    private val touchSlopLazy: Lazy<Int> = lazy { ViewConfiguration.get(context).scaledTouchSlop }
    private val touchSlop: Int
        get() = touchSlopLazy.value

    private val maxDragDistance = DensityUtil.dp2px(100)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event goes straight to the parent implementation.
        when (ev?.action ?: return super.dispatchTouchEvent(ev)) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // downward drag starting near the top closes the view
                if ((ev.y - touchDownY) > touchSlop) {
                    // ev.y is relative to this view; with a status bar of 72 and a maxDragDistance
                    // of 300, a press at y=350 qualifies and one at y=400 does not.
                    if (touchDownY <= statusBarHeight + maxDragDistance) {
                        // Fires on every qualifying move event, so the listener may run several
                        // times in one gesture.
                        onCloseListener?.invoke()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setOnCloseListener(onClose: () -> Unit) {
        onCloseListener = onClose
    }

}
