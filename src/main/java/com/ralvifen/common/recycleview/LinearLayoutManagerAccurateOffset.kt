/*
 * Keeps a scroll offset that stays accurate when rows differ in height by caching the height each
 * adapter position had when it was last laid out. After each layout pass, onLayoutCompleted
 * records the height of every attached child. computeVerticalScrollOffset then adds the cached
 * heights of all positions above the first attached child and subtracts that child's y.
 */
package com.ralvifen.common.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * this class implement the method to compute the accurate offset to scroll when the views' sizes
 * of RecyclerView changed, though the views are not currently visible
 */
class LinearLayoutManagerAccurateOffset : LinearLayoutManager {
    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Maps an adapter position to its last measured height; entries stay after a view is recycled
     * and are never removed.
     */
    private val childSizesMap = mutableMapOf<Int, Int>()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (getChildCount() == 0) return 0
        var scrollOffset = super.computeVerticalScrollOffset(state)
        val firstChild = getChildAt(0)
        if (null != firstChild) {
            val firstChildPos = getPosition(firstChild)
            // Example: first child at position 3 with y -20 and cached heights 100, 120 and 80
            // gives 20 + 300 = 320; a position never laid out counts as 0.
            scrollOffset = -firstChild.y.toInt()
            for (i in 0 until firstChildPos) {
                scrollOffset += childSizesMap[i] ?: 0
            }
        }
        return scrollOffset
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val childCount = getChildCount()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (null != child) {
                val currPos = getPosition(child)
                val currH = child.height
                childSizesMap[currPos] = currH
            }
        }
    }
}
