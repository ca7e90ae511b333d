/*
 * Shows a fixed list of photos in a horizontal strip. Items found in the shared order queue are
 * drawn as selected, and the item at selectedPosition gets a border stroke. The inner adapter
 * reads the queue and selectedPosition on every bind, so setSelectedPosition ends with
 * notifyDataChanged to redraw the strip. Tapping a thumbnail reports a removal through the
 * listener. Tapping the selector icon first removes video items from the queue, then works out a
 * queue index for the tapped photo and reports it as a selection.
 */
package com.ralvifen.gallery.picker.controller

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.google.android.material.card.MaterialCardView
import unnamed.AdapterController
import unnamed.CameraManager2

class IMPreviewSelectController(
    context: Context,
    private val orderQueue: FixedOrderedQueue<PhotoInfo>,
    private val previewList: List<PhotoInfo>,
    private var listener: PreviewSelectListener?
) : AdapterController<PhotoInfo>(context) {

    private val adapter = PreviewSelectAdapter(context, orderQueue = orderQueue, previewList = previewList)
    /**
     * Read by bind to decide which item gets the 2dp stroke; starts at 0, so the first item is
     * outlined until setSelectedPosition is called.
     */
    private var selectedPosition = 0

    override fun initLayoutManager() {
        getRecyclerView()?.layoutManager = LinearLayoutManager(getContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    override fun getAdapter(): BaseAdapter<PhotoInfo> {
        return adapter
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        val lm = getRecyclerView()?.layoutManager
        val itemView = lm?.findViewByPosition(position)
        // A scroll is requested when the item has no laid-out view yet, or when
        // isViewPartiallyVisible returns true for these flags; otherwise the strip stays where it
        // is.
        if (itemView == null ||
            lm!!.isViewPartiallyVisible(itemView, false, true)
        ) {
            scrollToPosition(position)
        }
        // Rebinds every visible item so the stroke moves from the old position to the new one.
        notifyDataChanged()
    }

    private fun notifyRemoved(photoInfo: PhotoInfo, position: Int) {
        listener?.onItemRemoved(photoInfo, position)
    }

    private fun notifySelected(photoInfo: PhotoInfo, position: Int) {
        // Videos are taken out of the selection queue first
        val iterator = orderQueue.queue.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isVideo == true) {
                iterator.remove()
            }
        }
        // Defaults to the queue size, meaning the photo goes after every queued item. The scan
        // below starts at the tapped item and looks for the first preview item that is already
        // queued. Example: queue [B, D], list [A, B, C, D], tap C at position 2: C is not queued
        // and D is at index 1, so itemPosition is 1. With queue [B] the scan finds nothing, so the
        // result is 1.
        var itemPosition = orderQueue.size()
        for (i in position..previewList.lastIndex) {
            val index = orderQueue.indexOf(previewList[i])
            // The check is index >= 0, so a match at any queue index, including 0, ends the
            // search.
            if (index >= 0) {
                itemPosition = index
                break
            }
        }
        listener?.onItemSelected(photoInfo, itemPosition)
    }

    interface PreviewSelectListener {
        fun onItemRemoved(photoInfo: PhotoInfo, position: Int)
        fun onItemSelected(photoInfo: PhotoInfo, position: Int)
    }

    /**
     * Declared inner so bind can read selectedPosition and call notifyRemoved and notifySelected
     * on the controller.
     */
    inner class PreviewSelectAdapter(
        context: Context,
        itemLayoutRes: Int = R.layout.layout_gallery_im_preview_select_item,
        private val orderQueue: FixedOrderedQueue<PhotoInfo>,
        previewList: List<PhotoInfo>
    ) : BaseAdapter<PhotoInfo>(
        context, itemLayoutRes, dataList = previewList
    ) {
        override fun bind(viewHolder: BaseViewHolder, item: PhotoInfo?, position: Int) {
            item ?: return
            var imageView = viewHolder.getView<ImageView>(R.id.iv_gallery_im_select_item)
            imageView?.let {
                CameraManager2.getInstance().getImageLoader().loadImage(context, item.sourceImagePath, it)
                it.setOnSafeClickListener {
                    // bindingAdapterPosition is read when the click happens, not when the item is
                    // bound, so the reported position reflects any shifts since binding.
                    notifyRemoved(item, viewHolder.bindingAdapterPosition)
                }
            }

            val shaderView = viewHolder.getView<MaterialCardView>(R.id.view_gallery_im_select_shader)
            val selectedView = viewHolder.getView<ImageView>(R.id.iv_gallery_im_selector)
            selectedView?.setOnSafeClickListener {
                notifySelected(item, viewHolder.bindingAdapterPosition)
            }
            // Queued photos show no dim layer and a selected selector icon; photos that are not
            // queued get a black_60 background over them.
            if (orderQueue.contains(item)) {
                shaderView?.background = null
                selectedView?.isSelected = true
            } else {
                shaderView?.setBackgroundColor(context.resources.getColor(R.color.black_60))
                selectedView?.isSelected = false
            }
            if (selectedPosition == viewHolder.bindingAdapterPosition) {
                shaderView?.strokeWidth = getDp(2)
            } else {
                shaderView?.strokeWidth = 0
            }
        }
    }
}
