/*
 * Shows each media item of a post as an image cell, with a badge on live items, and passes taps to
 * a callback set through setOnItemClickListener, along with the photo view and position. It also
 * tells the image viewer that iv_photo holds the source image for every position.
 */
package com.rallenia.obteto.local.post.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.openimagelib.beans.OpenImageUrl
import com.flyjingfish.openimagelib.listener.SourceImageViewIdGet
import com.rallenia.obteto.R
import com.rallenia.obteto.local.post.bean.ContentMediaBean
import com.rallenia.obteto.local.storyConsume.util.loadByGlide

class StreamMultiMediaAdapter : BaseQuickAdapter<ContentMediaBean, BaseViewHolder>(R.layout.item_stream_multi_media),
                                SourceImageViewIdGet<OpenImageUrl> {
    /**
     * This stays null until setOnItemClickListener runs, so taps before that do nothing.
     */
    private var onClick: ((View, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ContentMediaBean) {
        holder.getView<ImageView>(R.id.iv_photo).loadByGlide(item.imageUrl, R.drawable.icon_status_place_holder_cornerless)

        // dataType 1 marks a live item
        val showLive = if (item.dataType == 1) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.iv_live_icon).visibility = showLive

        holder.itemView.setOnClickListener {
            // The position is read when the cell is tapped, not when it is bound, so it follows
            // later moves.
            onClick?.invoke(holder.getView(R.id.iv_photo), holder.adapterPosition)
        }
    }

    override fun getImageViewId(openImageUrl: OpenImageUrl?, position: Int): Int {
        return R.id.iv_photo
    }

    fun setOnItemClickListener(onClick: (View, Int) -> Unit) {
        this.onClick = onClick
    }

}
