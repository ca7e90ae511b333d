/*
 * Keeps the bubble's pointer horizontally centred: after each measure it sets the look position to
 * half the measured width minus half the pointer width.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet

import com.xujiaji.happybubble.BubbleLayout

/**
 * 自定义气泡布局，三角水平居中
 */
class ObtetoBubbleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BubbleLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setLookPosition(measuredWidth / 2 - lookWidth / 2)
    }
}
