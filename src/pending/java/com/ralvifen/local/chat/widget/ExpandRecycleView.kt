/*
 * Wraps a RecyclerView held as its first child and sizes itself from the item views that
 * RecyclerView has measured, so the container can grow or shrink around them. Each measure pass
 * runs FrameLayout's normal measuring and finds the RecyclerView lazily. It then adds up item
 * heights, margins and padding and scales the total by animPercent, in the direction that open
 * selects.
 */
package com.ralvifen.local.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ExpandRecycleView : FrameLayout {
    /**
     * First item's height with its margins plus this view's vertical padding, used as the height
     * when exactly one item view exists.
     */
    private var contentHeight = 0
    private var childrenHeight = 0
    private var open = true
    private var recycleView: RecyclerView? = null
    /**
     * Fraction applied to childrenHeight; the setter calls requestLayout so every new value reruns
     * onMeasure with the rescaled height.
     */
    private var animPercent = 1f
        set(animPercent) {
            field = animPercent
            requestLayout()
        }

    constructor(context: Context) : super(context) {
        resetOpen()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        resetOpen()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr) {
        resetOpen()
    }

    fun findRecycleView() {
        // Only the first child is checked; if it is not a RecyclerView the field stays null and
        // onMeasure keeps FrameLayout's own size.
        if (childCount >= 1 && getChildAt(0) is RecyclerView) {
            recycleView = getChildAt(0) as RecyclerView
        }
    }

    fun resetOpen() {
        open = true
    }

    /**
     * No layout is requested here, so the new direction applies from the next measure pass.
     */
    fun setOpen(open: Boolean) {
        this.open = open
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring through FrameLayout first gives the RecyclerView's item views the measured
        // heights read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (recycleView == null) {
            findRecycleView()
        }
        val recycleView2 = recycleView ?: return
        childrenHeight = 0
        contentHeight = 0
        // Counts the item views the RecyclerView currently holds, not the adapter's item count;
        // with none, the size from super.onMeasure stands.
        val childCount = recycleView2.childCount
        if (childCount > 0) {
            // Height of the first item including its margins and this view's padding
            contentHeight = recycleView2.getChildAt(0).measuredHeight + (recycleView2.getChildAt(
                0
            ).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.let { it ?: 0 } +
                    (recycleView2.getChildAt(0).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.let { it ?: 0 } + paddingTop + paddingBottom
            if (childCount == 1) {
                // A single item ignores open and animPercent.
                setMeasuredDimension(widthMeasureSpec, contentHeight)
                return
            }
            // Sum of all item heights with margins, padding added once after the last item
            for (index in 0 until childCount) {
                childrenHeight += recycleView2.getChildAt(index).measuredHeight + (recycleView2.getChildAt(
                    index
                ).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.let { it ?: 0 } + (recycleView2.getChildAt(
                    index
                ).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.let { it ?: 0 }
                if (index == childCount - 1) {
                    childrenHeight += paddingTop + paddingBottom
                }
            }
            // Example: two items 40 px tall with 4 px top and bottom margins and 8 px padding on
            // each side give 48 + 48 + 16 = 112, so open at animPercent 0.5 measures 56.
            if (open) {
                setMeasuredDimension(widthMeasureSpec, (childrenHeight * animPercent).toInt())
            } else {
                // Here the height is scaled by 1 - animPercent, so animPercent 0 yields the full
                // childrenHeight and 1 yields height 0.
                setMeasuredDimension(
                    widthMeasureSpec,
                    (childrenHeight * (1 - animPercent)).toInt()
                )
            }
        }
    }
}
