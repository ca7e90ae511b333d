package com.rallenia.obteto.editor.videoclip

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps [space] free before the first and after the last of the [thumbnailsCount] thumbnails, so
 * the strip can scroll its ends under the range bar's handles.
 */
class EditSpacingItemDecoration(
    private val space: Int,
    private val thumbnailsCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left = space
            outRect.right = 0
        } else if (position == thumbnailsCount - 1) {
            outRect.left = 0
            outRect.right = space
        } else {
            outRect.left = 0
            outRect.right = 0
        }
    }
}
