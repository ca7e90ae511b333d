/*
 * Renders one list item. The source bitmap is loaded through the adapter, then the holder renders
 * it with the adapter's current filter script and the given adjustment list.
 */
package com.rallenia.obteto.editor.image

import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.bean.PLogImage
import com.rallenia.obteto.editor.image.bean.ImageAdjustInfo
import java.util.ArrayList

/**
 * 加载源图，并按当前滤镜与调整参数渲染列表项.
 */
class ImageAdjustRenderTask(
    private val adapter: ImageListAdapter,
    private val data: PLogImage,
    private val holder: RecyclerView.ViewHolder,
    private val filterList: ArrayList<ImageAdjustInfo>
) {

    fun render() {
        // The holder is cast to ImageListViewHolder, so any other holder type throws
        // ClassCastException when the load callback runs.
        adapter.loadSourceBitmap(data) {
            (holder as ImageListViewHolder).postRenderAllowDelay(
                it, data, adapter.getCurrentFilterScript(), filterList
            )
        }
    }
}
