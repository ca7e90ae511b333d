package com.rallenia.obteto.editor.lightEditor.revise

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its caller (BaseRecycleReviseFragment's horizontal tool list): [start] before the
 * first item, [space] between items and [end] after the last.
 */
class NormalItemDecoration(
    private val start: Int,
    private val space: Int,
    private val end: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) start else space
        outRect.right = if (position == last) end else 0
    }
}
