/*
 * A RecyclerView that clips its measured size to maxHeight and maxWidth, both read from XML. The
 * superclass measures first, then each dimension is capped, and a cap of 0 means no limit.
 */
package com.ralvifen.local.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R

class MaxRecycleView : RecyclerView {
    /**
     * 最大高度
     */
    private var maxHeight = 0
    /**
     * 最大宽度
     */
    private var maxWidth = 0

    /**
     * 获取自定义属性
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // The current fields are passed as defaults, so a missing attribute leaves its cap at 0.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxRecycleView)
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxRecycleView_maxHeight, maxHeight)
        maxWidth = typedArray.getLayoutDimension(R.styleable.MaxRecycleView_maxWidth, maxWidth)
        typedArray.recycle()
    }

    /**
     * Example: the superclass measures 900px tall with maxHeight 600, so the result becomes 600
     * tall while the width stays as measured.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // 超出最大宽高时限制测量结果
        if (maxHeight != 0) {
            if (measuredHeight > maxHeight) {
                // Keeps the measured width; the width cap below keeps this capped height.
                setMeasuredDimension(measuredWidth, maxHeight)
            }
        }
        // This check runs after any height clip, and it reuses measuredHeight so the clipped
        // height survives.
        if (maxWidth != 0) {
            if (measuredWidth > maxWidth) {
                setMeasuredDimension(maxWidth, measuredHeight)
            }
        }
    }

    /**
     * This constructor reads no attributes, so both caps stay 0 and measuring is the same as in a
     * plain RecyclerView.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defaultStyle: Int) : super(context, attrs, defaultStyle) {
        initAttributes(context, attrs)
    }
}
