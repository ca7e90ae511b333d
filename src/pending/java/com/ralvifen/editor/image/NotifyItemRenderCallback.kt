/*
 * Render callback that passes the resulting bitmap, possibly null, and its image to
 * applyBitmapToHolder for a fixed holder, which must be an ImageListViewHolder.
 */
package com.ralvifen.editor.image

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.bean.PLogImage

class NotifyItemRenderCallback(val adapter: ImageListAdapter, val data: PLogImage, val holder: RecyclerView.ViewHolder?): (Bitmap?) -> Unit {
    override fun invoke(p1: Bitmap?) {
        adapter.applyBitmapToHolder(p1, data, (holder as ImageListViewHolder))
    }
}
