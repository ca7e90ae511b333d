/*
 * Spaces grid items of a fixed width evenly across the RecyclerView's padded width. The horizontal
 * gap is what remains after the items, split over the spaces between columns. Each item is shifted
 * left within its equal cell. The first row gets its own top padding, and every row gets the
 * bottom padding.
 */
package com.rallenia.obteto.editor.image.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 平均网格Item装饰器
 */
class AverageGridItemDecoration(
    private val itemWidth: Int,
    private val firstLineTopPadding: Int = 0,
    private val topPadding: Int = 0,
    private val bottomPadding: Int = 12
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        // Other layout managers keep the offsets that super set.
        val gridlayoutManager = if (layoutManager is GridLayoutManager) {
            layoutManager
        } else {
            //只支持GridLayoutManager
            return
        }
        // 一行列数
        val rowCount = gridlayoutManager.spanCount
        // 水平可用空间
        val horizontalSpace = parent.measuredWidth - parent.paddingStart - parent.paddingEnd
        // 水平方向每列的均分空间
        val avgSpace = horizontalSpace / rowCount
        // This check must come before the gap division, which divides by rowCount minus one.
        if (rowCount == 1) {
            // 如果只有一列，则不需要额外设置
            return
        }
        //水平方向每列item间的空白间隔,均分空间-item宽即空白宽
        val itemHorizontalSpace = (horizontalSpace - itemWidth * rowCount) / (rowCount - 1)
        // 列的索引
        val spanSizeLookup = gridlayoutManager.spanSizeLookup
        // Span and row indexes come from the lookup, so items spanning several columns shift the
        // following indexes.
        val position = parent.getChildAdapterPosition(view)
        val spanIndex = spanSizeLookup.getSpanIndex(position, rowCount)
        // The offset is spanIndex times (itemWidth + gap − cell width). For example, width 300, 3
        // columns and item 80 give a cell of 100 and a gap of 30. The offsets are 0, 10 and 20, so
        // the items sit at 0–80, 110–190 and 220–300.
        outRect.left = (itemWidth + itemHorizontalSpace) * spanIndex - avgSpace * spanIndex
        val lineIndex = spanSizeLookup.getSpanGroupIndex(position, rowCount)
        // Only the row with index zero uses firstLineTopPadding.
        if (lineIndex <= 0) {
            outRect.top = firstLineTopPadding
        } else {
            outRect.top = topPadding
        }
        //Vertical spacing between each line and the bottom line
        outRect.bottom = bottomPadding
    }
}
