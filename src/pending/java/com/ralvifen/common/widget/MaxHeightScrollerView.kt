/*
 * A ScrollView whose height is capped by the scrollviewMaxHeight attribute, read once at
 * construction and left at 0 when absent. When the cap is positive, onMeasure replaces the
 * parent's height spec with AT_MOST that cap.
 */
package com.ralvifen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

import com.ralvifen.yac.common.R

class MaxHeightScrollerView(
    context: Context,
    attributes: AttributeSet
) : ScrollView(context, attributes) {
    var maxHeight = 0
    init {
        val typedArray = context.obtainStyledAttributes(attributes , R.styleable.MaxHeightScrollerView_maxHeight)
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightScrollerView_maxHeight_scrollviewMaxHeight, maxHeight)
        typedArray.recycle()
    }

    private fun measureChildHeight(widthMeasureSpec: Int, heightMeasureSpec: Int){
        childCount

        MeasureSpec.getMode(widthMeasureSpec)
        MeasureSpec.getMode(heightMeasureSpec)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, a maxHeight of 600 keeps the view at most 600 tall even under an EXACTLY
        // 1000 spec. A maxHeight of 0, or a negative layout constant such as MATCH_PARENT, keeps
        // the parent's spec.
        super.onMeasure(widthMeasureSpec, if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec)
    }
}
