/*
 * Refreshes the adapter's filter rendering. It stops early if its job was cancelled or the
 * intercept callback returns true. Otherwise it either re-renders each visible row on the main
 * dispatcher or invalidates the whole list.
 */
package com.rallenia.obteto.editor.image

import androidx.recyclerview.widget.LinearLayoutManager
import com.rallenia.obteto.common.bean.PLogImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun ImageListAdapter.notifyAllFilterRender(
    showLoading: Boolean,
    onUpdateIntercept: () -> Boolean,
    realtimeMode: Boolean = false
) {
    if (showLoading) uiFunctions.hideProgressing()
    val job = this.job
    // A cancelled job ends the refresh before the intercept callback is called, while a null job
    // lets it continue.
    if (job != null && job.isCancelled) {
        return
    }
    var willIntercept = onUpdateIntercept()
    if (willIntercept) {
        return
    }
    if (realtimeMode) {
        // Re-render only the items that are currently visible
        val manager = recyclerView.layoutManager as LinearLayoutManager
        for (i in manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition()) {
            // Visible positions can be -1 when nothing is laid out, or past the list's end, so
            // each one is bounds-checked.
            if (i >= 0 && i < plogImages.size) {
                val itemData = plogImages[i]
                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                if (holder != null) {
                    GlobalScope.launch(Dispatchers.Main) {
                        notifyAllFilterRenderItem(itemData, holder)
                    }
                }
            }
        }
    } else {
        notifyDataSetChanged()
    }
}
