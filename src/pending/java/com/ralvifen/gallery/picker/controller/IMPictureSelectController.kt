/*
 * Shows a horizontal strip of preview pictures backed by a shared FixedOrderedQueue that holds the
 * selection order. Each row loads its image through the CameraManager config's image loader, and
 * it styles itself from the queue: a selected item gets a stroke and its 1-based order number. A
 * tap is forwarded to the listener first, and then that row restyles from the queue, so the
 * listener is where the queue changes. ensureItemVisible scrolls the strip toward a position and
 * then always calls refresh.
 */
package com.ralvifen.gallery.picker.controller

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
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
import unnamed.CameraManager

class IMPictureSelectController(
    context: Context,
    orderQueue: FixedOrderedQueue<PhotoInfo>,
    previewList: List<PhotoInfo>,
    var listener: OnPictureSelectListener?
) : AdapterController<PhotoInfo>(context) {

    /**
     * The adapter is built once with the given list and queue, and getAdapter always returns this
     * same instance.
     */
    private var previewAdapter: BaseAdapter<PhotoInfo> =
        PreviewSelectAdapter(context, previewList = previewList, orderQueue = orderQueue)

    /**
     * It is an inner class so its click handler can reach the controller's listener through
     * notifyPictureClicked.
     */
    inner class PreviewSelectAdapter(
        context: Context,
        @LayoutRes itemLayoutRes: Int = R.layout.layout_gallery_im_picture_preview_item,
        private val orderQueue: FixedOrderedQueue<PhotoInfo>,
        previewList: List<PhotoInfo>
    ) : BaseAdapter<PhotoInfo>(context, itemLayoutRes, data = previewList) {
        override fun bind(
            viewHolder: BaseViewHolder,
            item: PhotoInfo?,
            position: Int
        ) {
            item ?: return
            val cameraCard =
                viewHolder.getView<MaterialCardView>(R.id.view_gallery_im_select_shader)
            val shader = viewHolder.getView<View>(R.id.selected_picture_shader)
            val number = viewHolder.getView<TextView>(R.id.tv_picture_selector_number)
            val selectItem = viewHolder.getView<ImageView>(R.id.iv_gallery_im_select_item)
            // Without the image view, the row gets no image, no styling and no click handler.
            selectItem ?: return
            CameraManager.getConfig()
                .getImageLoader()
                .loadImage(context, item.sourceImagePath, selectItem)

            // When the queue is full, unselected items stay covered by the shader
            fun updateSelectionState() {
                // When an item is selected, both branches style it the same way.
                when {
                    orderQueue.isFull() -> {
                        if (orderQueue.contains(item)) {
                            cameraCard?.background = null
                            shader?.visibility = View.VISIBLE
                            cameraCard?.strokeWidth = getDp(1)
                            number?.visibility = View.VISIBLE
                            // The number is the item's queue index plus 1; for example, the item
                            // at index 0 shows "1".
                            number?.text = "${orderQueue.indexOf(item) + 1}"
                        } else {
                            cameraCard?.background = null
                            shader?.visibility = View.VISIBLE
                            cameraCard?.strokeWidth = 0
                            number?.visibility = View.GONE
                        }
                    }

                    else -> {
                        if (orderQueue.contains(item)) {
                            cameraCard?.background = null
                            shader?.visibility = View.VISIBLE
                            cameraCard?.strokeWidth = getDp(1)
                            number?.visibility = View.VISIBLE
                            number?.text = "${orderQueue.indexOf(item) + 1}"
                        } else {
                            cameraCard?.background = null
                            shader?.visibility = View.GONE
                            cameraCard?.strokeWidth = 0
                            number?.visibility = View.GONE
                        }
                    }
                }
            }

            updateSelectionState()

            // Only this row is restyled here. Other rows keep their current number and shader
            // until they are rebound.
            selectItem.setOnSafeClickListener {
                // The listener runs before updateSelectionState, so any queue change it makes
                // shows up on this row straight away.
                notifyPictureClicked(item, viewHolder.adapterPosition)
                updateSelectionState()
            }

        }


    }

    override fun getAdapter(): BaseAdapter<PhotoInfo> {
        return previewAdapter
    }

    override fun setupLayoutManager() {
        val linearLayoutManager = LinearLayoutManager(getContext())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        getRecyclerView()?.layoutManager = linearLayoutManager
    }

    fun ensureItemVisible(position: Int) {
        val layoutManager = getRecyclerView()?.layoutManager

        val itemView = layoutManager?.findViewByPosition(position)

        // The view is null when the position has no laid-out view. The second check uses the
        // layout manager's partial-visibility test with completelyVisible false and
        // acceptEndPointInclusion true.
        if (itemView == null || layoutManager?.isViewPartiallyVisible(itemView, false, true) == true) {
            scrollToPosition(position)
        }

        // This runs whether or not a scroll happened.
        refresh()
    }

    private fun notifyPictureClicked(item: PhotoInfo, position: Int) {
        listener?.onPictureSelected(item, position)
    }

    /**
     * It receives the tapped item and its adapter position, which can be RecyclerView.NO_POSITION
     * if the holder has been unbound.
     */
    interface OnPictureSelectListener {
        fun onPictureSelected(item: PhotoInfo, position: Int)
    }
}
