/*
 * Does a full refresh and count report, with refreshAllFilter deferred through the view's message
 * queue.
 */
package com.rallenia.obteto.editor.image

internal fun ImageListAdapter.refreshNotifyWithPost() {
    notifyDataSetChanged()
    uiFunctions.onAdapterItemCountChanged(plogImages.size)
    recyclerView.post {
        refreshAllFilter()
    }
}
