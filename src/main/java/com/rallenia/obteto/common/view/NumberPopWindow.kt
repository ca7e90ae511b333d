/*
 * Floating number label drawn in its own window. The constructor inflates and measures the view
 * once, then adds it to the WindowManager hidden. show sets the text, makes the label visible and
 * moves the window so the label sits centered above a point; dismiss hides it again. release
 * removes the window once the label is no longer needed.
 */
package com.rallenia.obteto.common.view

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.rallenia.obteto.common.R

class NumberPopWindow(context: Context) {
    private var isShowing: Boolean = false
    private val windowParams = WindowManager.LayoutParams()
    private val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val contentView: View
    private val numberText: TextView
    private var contentWidth = 0
    private var contentHeight = 0

    init {
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        windowParams.format = PixelFormat.TRANSLUCENT
        //FLAG_NOT_TOUCH_MODAL|FLAG_NOT_FOCUSABLE 此 Flag 可使窗口外的点击事件传递给后面的窗口
        windowParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // SOFT_INPUT_STATE_UNCHANGED:不改变软键盘状态
        windowParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
        windowParams.windowAnimations = 0
        windowParams.gravity = Gravity.START or Gravity.TOP
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_common_number_window, null)
        numberText = contentView.findViewById(R.id.tv_common_number)
        // Measured once with unspecified specs, so the stored width and height reflect the
        // layout's natural size and are reused for every show.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        contentWidth = contentView.measuredWidth
        contentHeight = contentView.measuredHeight
        contentView.visibility = View.GONE
        windowManager.addView(contentView, windowParams)
    }

    fun dismiss() {
        isShowing = false
        contentView.visibility = View.GONE
    }

    fun release() {
        // A view with no parent is not attached to the window manager, so there is nothing to
        // remove.
        if (null == contentView.parent) return
        windowManager.removeViewImmediate(contentView)
    }

    fun show(num: Int, x: Int, y: Int) {
        isShowing = true
        numberText.text = num.toString()
        contentView.visibility = View.VISIBLE
        val param = windowParams
        // Centers the label horizontally on x with its bottom at y: a 60×40 label at (200, 300) is
        // placed at (170, 260).
        param.x = x - contentWidth / 2
        param.y = y - contentHeight
        windowManager.updateViewLayout(contentView, param)
    }

}
