/*
 * Invalidates every row, then reports the current image count to the UI callbacks.
 */
package com.rallenia.obteto.editor.image

internal fun ImageListAdapter.refreshNotify() {
    notifyDataSetChanged()
    uiFunctions.onAdapterItemCountChanged(plogImages.size)
}
