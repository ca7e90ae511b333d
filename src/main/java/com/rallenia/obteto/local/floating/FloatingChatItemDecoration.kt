package com.rallenia.obteto.local.floating

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.extend.getDpToPx

/**
 * Vertical gap between the bubbles of the floating/field chat list, so messages do not touch.
 */
class FloatingChatItemDecoration(private val spaceDp: Int = 4) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = getDpToPx(spaceDp)
    }
}
