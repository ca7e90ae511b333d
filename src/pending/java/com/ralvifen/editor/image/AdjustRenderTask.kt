/*
 * Loads one image's source bitmap through the adapter as a suspending task, then binds it to a row
 * holder with the adapter's filter key and the given adjust list.
 */
package com.ralvifen.editor.image

import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.bean.PLogImage
import com.ralvifen.editor.image.bean.ImageAdjustInfo

class AdjustRenderTask(private val adapter: ImageListAdapter, private val image: PLogImage,
                       private val holder: RecyclerView.ViewHolder, private val filterList: ArrayList<ImageAdjustInfo>) {

    suspend fun run() {
        // The holder must be an ImageListViewHolder, or the cast inside the callback throws.
        adapter.loadSourceBitmap(image) {
            (holder as ImageListViewHolder)
                    .bindBitmap(it, image, adapter.getFilterKey(), filterList)
        }
    }
}
