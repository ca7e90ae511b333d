package com.rallenia.obteto.local.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R

/**
 * RecyclerView whose height is capped at maxHeight (MaxRecycleView_maxHeight); zero or less means
 * no cap, so content shorter than the cap shrinks and taller content scrolls.
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var maxHeight: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxRecycleView)
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxRecycleView_maxHeight, maxHeight)
        typedArray.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val spec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}
