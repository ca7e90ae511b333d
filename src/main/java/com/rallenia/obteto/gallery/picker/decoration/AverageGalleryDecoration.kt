package com.rallenia.obteto.gallery.picker.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its caller (IMGallery; no copy in the tree): [space] px between neighbouring cells of
 * a [columnCount]-column grid, shared out so every column keeps the same width.
 */
class AverageGalleryDecoration(private val space: Int, private val columnCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0 || columnCount <= 0) return
        val column = position % columnCount
        outRect.left = column * space / columnCount
        outRect.right = space - (column + 1) * space / columnCount
        if (position >= columnCount) outRect.top = space
    }
}
