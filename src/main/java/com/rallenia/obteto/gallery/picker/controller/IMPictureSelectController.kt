/*
 * Drives a horizontal strip of photo thumbnails whose look follows membership in a shared
 * FixedOrderedQueue. The inner adapter binds each PhotoInfo from the preview list and loads its
 * image through the globally configured image loader. It then styles each cell from the queue
 * state. A tap passes the item and its adapter position to the optional ActionListener, then
 * restyles that cell so any queue change the listener made shows at once. selectByPosition scrolls
 * the strip to a row and rebinds every row.
 */
package com.rallenia.obteto.gallery.picker.controller

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
 * 图片选择控制器
 *
 */
class IMPictureSelectController(
    context: Context,
    orderQueue: FixedOrderedQueue<PhotoInfo>,
    previewList: List<PhotoInfo>,
    private val listener: ActionListener? = null
) : BaseAdapterController<PhotoInfo>(context) {

    private var selectPosition = 0

    interface ActionListener {
        fun onSelectPhoto(photoInfo: PhotoInfo, position: Int)
    }

    override var baseAdapter: BaseAdapter<PhotoInfo> = PreviewSelectAdapter(
        context,
        orderQueue = orderQueue,
        previewList = previewList
    )

    /**
     * Installs a horizontal LinearLayoutManager; the null-safe assignment means nothing is set
     * while recyclerView is still null.
     */
    override fun doSomethingBeforeAdapt() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView?.layoutManager = layoutManager
    }


    /**
     * 点击某一个视图元素的时候调用这个方法, 更新被选中的position信息
     */
    fun selectByPosition(position: Int) {
        selectPosition = position
        val layoutManager = recyclerView?.layoutManager
        val view = layoutManager?.findViewByPosition(position)
        // Scrolls when the row is not laid out, so findViewByPosition gives null, or when the
        // layout manager counts it as at least partly inside the padded bounds, with touching an
        // edge included; all rows are rebound afterwards either way.
        if (view == null) {
            smoothScrollToPosition(position)
        } else if (layoutManager.isViewPartiallyVisible(view, false, true)) {
            smoothScrollToPosition(position)
        }
        notifyDataSetChanged()
    }

    /**
     * 通知监听者某张图片被点击
     */
    private fun selectOnePhoto(itemData: PhotoInfo, position: Int) {
        // Does nothing when no listener was given; the click handler still restyles the cell
        // afterwards.
        listener?.onSelectPhoto(itemData, position)
    }

    /**
     * 预览页面适配器
     */
    inner class PreviewSelectAdapter(
        context: Context,
        itemLayoutRes: Int = R.layout.layout_gallery_im_picture_preview_item,
        private val orderQueue: FixedOrderedQueue<PhotoInfo>,
        previewList: List<PhotoInfo>
    ) : BaseAdapter<PhotoInfo>(context, itemLayoutRes, dataSource = previewList as MutableList<PhotoInfo>) {

        override fun bind(viewHolder: BaseViewHolder, itemData: PhotoInfo?, position: Int) {
            // Null items are left unbound, so the recycled view keeps whatever it last showed.
            itemData ?: return

            val shader = viewHolder.getView(R.id.view_gallery_im_select_shader) as MaterialCardView?
            val pictureShader = viewHolder.getView(R.id.selected_picture_shader) as View?
            val number = viewHolder.getView(R.id.tv_picture_selector_number) as TextView?
            val image = viewHolder.getView(R.id.iv_gallery_im_select_item) as ImageView?

            image?.let { it ->
                GlobalConfig.getGalleryOption().imageLoader.displayImage(
                    context,
                    itemData.sourceImagePath,
                    it
                )

                // All styling and the click handler sit inside this let, so a layout without the
                // image view gets neither.
                updateItem(itemData, shader, number, pictureShader)

                it.setOnSafeClickListener {
                    this@IMPictureSelectController.selectOnePhoto(
                        itemData,
                        viewHolder.adapterPosition
                    )
                    // Runs after the listener, so a queue change the listener made appears in this
                    // cell without a full rebind.
                    updateItem(itemData, shader, number, pictureShader)
                }
            }
        }


        /**
         * Styles one cell from the queue. A member gets a 1dp stroke, the overlay view and its
         * 1-based queue rank, so index 0 shows "1". A non-member gets no stroke and no number. The
         * full and not-full branches differ only in the overlay on non-members: it is shown when
         * the queue is full and hidden otherwise. Example: with a full queue [A, B, C], C shows
         * "3" with a stroke, and an unqueued D shows only the overlay.
         */
        private fun updateItem(
            itemData: PhotoInfo,
            shader: MaterialCardView?,
            number: TextView?,
            pictureShader: View?
        ) {
            val isInQueue = orderQueue.isInQueue(itemData)
            if (orderQueue.isFull()) { // 队列满了情况
                if (isInQueue) {
                    shader?.background = null
                    pictureShader?.visibility = View.VISIBLE
                    shader?.strokeWidth = getDp(1)
                    number?.also {
                        number.visibility = View.VISIBLE
                        number.text = (orderQueue.indexOf(itemData) + 1).toString()
                    }
                } else {
                    shader?.background = null
                    pictureShader?.visibility = View.VISIBLE
                    shader?.strokeWidth = 0
                    number?.visibility = View.GONE
                }
            } else { //队列未满情况
                if (isInQueue) {
                    shader?.background = null
                    pictureShader?.visibility = View.VISIBLE
                    shader?.strokeWidth = getDp(1)
                    number?.also {
                        number.visibility = View.VISIBLE
                        number.text = (orderQueue.indexOf(itemData) + 1).toString()
                    }
                } else {
                    shader?.background = null
                    pictureShader?.visibility = View.GONE
                    shader?.strokeWidth = 0
                    number?.visibility = View.GONE
                }
            }
        }
    }
}
