/*
 * Render callback that, outside realtime mode, refreshes the item through notifyItemChanged,
 * passing the bitmap as payload. It does so only if the position lay in the visible range captured
 * at creation and the bitmap is usable.
 */
package com.ralvifen.editor.image

import android.graphics.Bitmap

class NotifyFilterRenderCallback(private val realtimeMode: Boolean,
                                 private val firstVisiblePosition: Int, private val position: Int, private val lastVisiblePosition: Int,
                                 val adapter: ImageListAdapter
                                 ): (Bitmap?) -> Unit {
    override fun invoke(p1: Bitmap?) {
        if (!realtimeMode) {
            // For example, with first 3 and last 7, position 5 is notified but 8 is not.
            if (firstVisiblePosition <= position && position <= lastVisiblePosition) {
                if (p1 != null && !p1.isRecycled) {
                    // Posting runs the notification from the RecyclerView's message queue rather
                    // than on the caller's thread.
                    adapter.recyclerView.post {
                        adapter.notifyItemChanged(position, p1)
                    }
                }
            }
        }
    }
}
