/*
 * Drives a horizontal preview strip with two tap targets per cell. Tapping the image reports the
 * photo to ActionListener.onSelectPhoto. Tapping the selector removes videos from the queue and
 * then reports the photo to onCheckPhoto. Each bind reads the shared FixedOrderedQueue to dim
 * non-members and mark the selectors of members. It also compares the row with selectPosition to
 * draw a 2dp stroke. selectByPosition moves that highlight by jumping the strip to the row and
 * rebinding all rows.
 */
package com.rallenia.obteto.gallery.picker.controller

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.global.GlobalConfig

/**
 * 预览图片选择控制器
 *
 */
class IMPreviewSelectController(
    context: Context,
    private val orderQueue: FixedOrderedQueue<PhotoInfo>,
    private val previewList: List<PhotoInfo>,
    private val listener: ActionListener? = null
) : BaseAdapterController<PhotoInfo>(context) {

    interface ActionListener {
        fun onSelectPhoto(photoInfo: PhotoInfo, position: Int)
        fun onCheckPhoto(photoInfo: PhotoInfo, position: Int)
    }

    /**
     * Row drawn with the 2dp stroke; it starts at 0, so the first row is highlighted until
     * selectByPosition runs.
     */
    private var selectPosition = 0

    override var baseAdapter: BaseAdapter<PhotoInfo> = PreviewSelectAdapter(
        context,
        orderQueue = orderQueue,
        previewList = previewList
    )


    /**
     * 点击某一个视图元素的时候调用这个方法
     */
    private fun checkOnePhoto(itemData: PhotoInfo, position: Int) {
        // 每次选择图片都删除队列中的视频
        val mutableIterator = orderQueue.queue.iterator()
        // Removing through the iterator lets the queue shrink while it is walked; an isVideo of
        // null counts as not a video, so that item stays.
        while (mutableIterator.hasNext()) {
            val next = mutableIterator.next()
            if (next.isVideo == true) {
                mutableIterator.remove()
            }
        }


        // 从 position 往后找第一张在队列中的图片, 以它的下标为目标位置, 找不到则取队列大小
        var target = orderQueue.size()
        // The scan starts at the clicked row itself, so a clicked photo that is already queued
        // yields its own queue index.
        for (i in position until previewList.size) {
            val photoInfo = previewList[i]
            val targetPosition = orderQueue.indexOf(photoInfo)
            // A match at any queue index, including 0, becomes the target. Example: queue [A, B, C],
            // clicked position 2 with previewList[3] = C gives target 2.
            if (targetPosition >= 0) {
                target = targetPosition
                break
            }
        }
        // The listener receives the queue index found above, not the adapter position. When no
        // queued photo sits at or after position, it gets the queue size measured after video
        // removal.
        listener?.onCheckPhoto(itemData, target)
    }

    /**
     * 通知监听者某张图片被点击
     */
    private fun selectOnePhoto(itemData: PhotoInfo, position: Int) {
        listener?.onSelectPhoto(itemData, position)
    }

    override fun doSomethingBeforeAdapt() {
        recyclerView?.let {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerView?.layoutManager = layoutManager
        }
    }


    /**
     * 点击某一个视图元素的时候调用这个方法, 更新被选中的position信息
     */
    fun selectByPosition(position: Int) {
        selectPosition = position
        val layoutManager = recyclerView?.layoutManager
        val view = layoutManager?.findViewByPosition(position)
        if (view == null) {
            // scrollToPosition jumps without animation, unlike the smooth scroll in the picture
            // controller; the same visibility check decides when it runs.
            scrollToPosition(position)
        } else if (layoutManager.isViewPartiallyVisible(view, false, true)) {
            scrollToPosition(position)
        }
        notifyDataSetChanged()
    }

    /**
     * 预览页面适配器
     */
    inner class PreviewSelectAdapter(
        context: Context,
        itemLayoutRes: Int = R.layout.layout_gallery_im_preview_select_item,
        private val orderQueue: FixedOrderedQueue<PhotoInfo>,
        previewList: List<PhotoInfo>
    ) : BaseAdapter<PhotoInfo>(context, itemLayoutRes, dataSource = previewList as MutableList<PhotoInfo>) {

        override fun bind(viewHolder: BaseViewHolder, itemData: PhotoInfo?, position: Int) {
            itemData ?: return

            val image = viewHolder.getView(R.id.iv_gallery_im_select_item) as ImageView?

            image?.let { it ->
                GlobalConfig.getGalleryOption().imageLoader.displayImage(
                    context,
                    itemData.sourceImagePath,
                    it
                )
                it.setOnSafeClickListener {
                    // bindingAdapterPosition is read at click time, so the reported position
                    // reflects insertions or removals made since binding.
                    selectOnePhoto(itemData, viewHolder.bindingAdapterPosition)
                }
            }
            val shader = viewHolder.getView(R.id.view_gallery_im_select_shader) as MaterialCardView?
            val selector = viewHolder.getView(R.id.iv_gallery_im_selector) as ImageView?
            selector?.setOnSafeClickListener {
                checkOnePhoto(itemData, viewHolder.bindingAdapterPosition)
            }

            if (orderQueue.isInQueue(itemData)) {
                shader?.background = null
                selector?.isSelected = true
            } else {
                // Non-members are covered with the black_60 colour and get an unselected selector;
                // members are shown clear with the selector in selected state.
                shader?.setBackgroundColor(context.resources.getColor(R.color.black_60))
                selector?.isSelected = false
            }

            // Compared against the position at bind time; the notifyDataSetChanged in
            // selectByPosition is what moves this stroke to a new row.
            if (selectPosition == viewHolder.bindingAdapterPosition) {
                shader?.strokeWidth = getDp(2)
            } else {
                shader?.strokeWidth = 0
            }


        }
    }
}
