/*
 * A ScrollView whose height can be capped by the scrollviewMaxHeight attribute, which is read once
 * at construction. When the cap is positive, measuring replaces the parent's height spec with an
 * AT_MOST spec of that size.
 */
package com.rallenia.obteto.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.rallenia.obteto.yac.common.R

class MaxHeightScrollerView(context: Context, attributes: AttributeSet) : ScrollView(context, attributes) {

    var maxHeight: Int = 0

    init {
        val array = context.obtainStyledAttributes(attributes, R.styleable.MaxHeightScrollerView_maxHeight)
        maxHeight =
            array.getLayoutDimension(R.styleable.MaxHeightScrollerView_maxHeight_scrollviewMaxHeight, maxHeight)
        array.recycle()
    }

    private fun measureChildHeight(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val maxHeight = if (maxHeight > 0) {
            // E.g. with a 600px cap and 1000px of content, the view measures at most 600px and the
            // rest scrolls. A cap of 0, the default when the attribute is absent, keeps the
            // parent's spec.
            MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, maxHeight)
    }
}
