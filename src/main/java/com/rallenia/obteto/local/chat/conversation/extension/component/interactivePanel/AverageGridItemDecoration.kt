/*
 * Spaces fixed-width items evenly across each GridLayoutManager row by giving every item a left
 * offset, and adds top padding to the first row. It does nothing for other layout managers or a
 * single span.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AverageGridItemDecoration(private val itemWidth: Int, private val firstLineTopPadding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = when (parent.layoutManager) {
            is GridLayoutManager -> parent.layoutManager as GridLayoutManager
            else -> null
        } ?: return
        val spanSize = layoutManager.spanCount
        val itemDl =
            (parent.measuredWidth - parent.paddingStart - parent.paddingEnd) / spanSize
        if (spanSize == 1) return
        val widthTotalPerRow = spanSize * itemWidth
        val horizontalDl = (parent.measuredWidth - parent.paddingStart - parent.paddingEnd - widthTotalPerRow) / (spanSize - 1)
        val spanSizeLookUp = layoutManager.spanSizeLookup
        val currPosition = parent.getChildAdapterPosition(view)
        val currColumn = spanSizeLookUp.getSpanIndex(currPosition, spanSize)

        // The offset is the item's target x, column*(itemWidth+gap), minus its cell start,
        // column*itemDl; e.g. inner width 1000, 4 spans, itemWidth 200 gives itemDl 250 and gap
        // 66, so column 2 gets 532-500 = 32.
        outRect.left = (itemWidth + horizontalDl) * currColumn - currColumn * itemDl
        if (spanSizeLookUp.getSpanGroupIndex(currPosition, spanSize) <= 0) {
            outRect.top = firstLineTopPadding
        }
    }

}
