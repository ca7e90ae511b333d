/*
 * Binds photo items from the given list, each with a thumbnail, a delete button and a cover mark
 * that only the first slot shows. When a thumbnail load finishes, success or failure, the adapter
 * posts a GalleryTransitionEvent over EventBus so a shared-element transition can start. A
 * thumbnail tap becomes a BottomItemClickEvent. A delete tap calls the FixedOrderedQueue passed in
 * by the caller.
 */
package com.rallenia.obteto.gallery.picker.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.event.GalleryTransitionEvent
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.event.BottomItemClickEvent

import org.greenrobot.eventbus.EventBus

class BottomSelectAdapter(
    context: Context,
    itemLayoutRes: Int = R.layout.layout_gallery_new_arrival_bottom_item,
    private val orderedQueue: FixedOrderedQueue<PhotoInfo>,
    dataSource: MutableList<PhotoInfo>
) : BaseAdapter<PhotoInfo>(context, itemLayoutRes, null, dataSource) {

    /**
     * The listeners read viewHolder.adapterPosition only when they fire, not the bound position,
     * so each event carries the item's slot at that moment.
     */
    override fun bind(viewHolder: BaseViewHolder, itemData: PhotoInfo?, position: Int) {
        itemData ?: return
        viewHolder.getView<ImageView>(R.id.iv_pic_select)?.run {
            // The transition name comes from the item, so a shared-element transition can pair
            // this view by that name.
            ViewCompat.setTransitionName(this, itemData.transitionName)
            // The application context ties the request to the application's lifecycle rather than
            // the hosting activity's.
            Glide.with(this@BottomSelectAdapter.context.applicationContext).load(itemData.sourceImagePath)
                .apply(RequestOptions().error(R.drawable.ic_common_default_image_smile))
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Success and failure both post the transition event, so the transition
                        // starts even when the image cannot load. Returning false lets Glide still
                        // set the resource or the error drawable.
                        startEnterTransition(viewHolder.adapterPosition)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        startEnterTransition(viewHolder.adapterPosition)
                        return false
                    }
                })
                .into(this)
            // The event carries the tapped position, the whole current list and this ImageView.
            setOnClickListener {
                EventBus.getDefault().post(
                    BottomItemClickEvent(
                        viewHolder.adapterPosition,
                        this@BottomSelectAdapter.currentDataList, this
                    )
                )
            }
        }
        viewHolder.getView<ImageView>(R.id.iv_pic_delete)?.run {

            setOnClickListener {
                // This only passes the holder's current position to the queue. The adapter's own
                // list is not edited here.
                orderedQueue.remove(viewHolder.adapterPosition)
            }
        }
        // Visibility is set only at bind time: position 0 shows the mark and every other position
        // hides it.
        viewHolder.getView<TextView>(R.id.tv_front_cover)?.run {  // 置顶图的mark 显示封面图
            visibility = if (viewHolder.adapterPosition == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * The event is tagged with this class's simple name, which tells it apart from the same event
     * posted by GalleryPickerAdapter.
     */
    private fun startEnterTransition(position: Int) {
        EventBus.getDefault().post(
            GalleryTransitionEvent(
                position,
                BottomSelectAdapter::class.java.simpleName
            )
        )
    }
}
