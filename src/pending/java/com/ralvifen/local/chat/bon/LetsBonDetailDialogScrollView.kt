/*
 * Extends NestedScrollView to detect a downward drag that is released while the view is scrolled
 * to the top, and reports it through hideListener. DOWN records the start Y, MOVE flags a drag
 * past the touch slop, and UP decides whether to hide. All other events reach normal scrolling
 * unchanged.
 */
package com.ralvifen.local.chat.bon

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.core.widget.NestedScrollView

import kotlin.math.abs

class LetsBonDetailDialogScrollView : NestedScrollView {
    private var lastTouchY = 0f
    private var isDragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var hideListener : (() -> Unit)? = null
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.dispatchTouchEvent(ev)

        // 监听触摸事件
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Measured from the DOWN position, not from the previous MOVE, because lastTouchY
                // is set only on DOWN.
                val deltaY = ev.y - lastTouchY
                if (abs(deltaY) > touchSlop) {
                    isDragging = true
                }
            }
            MotionEvent.ACTION_UP -> {
                // With slop 8: a DOWN at y=100 and an UP at y=130 with scrollY 0 hides; an UP at
                // y=95 does not, even after passing the slop.
                if (isDragging && (ev.y - lastTouchY) > 0) {
                    // 检查 ScrollView 是否滑到顶部
                    if (scrollY == 0) {
                        // 向下滑动且滑动到顶部，触发隐藏
                        hideListener?.invoke()
                        // Passing a CANCEL instead of the UP lets the scroll view reset its drag
                        // state without also handling the release, such as a fling.
                        val cancelEvent = MotionEvent.obtain(ev)
                        cancelEvent.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(cancelEvent)
                        cancelEvent.recycle()
                        // Consumes the original UP so it is not dispatched a second time.
                        return true

                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    fun setOnHideContentListener(onHide:()-> Unit) {
        hideListener = onHide
    }
}
