/*
 * Shows a horizontal strip of up to 50 photos from the gallery loader's "yd_all_picture" folder
 * and marks which of them sit in a shared selection queue. refresh copies those photos into
 * dataList, the same list the inner adapter renders. It runs on construction and again each time
 * the loader reports that loading finished. The adapter loads each thumbnail with Glide, sizes its
 * width from the image ratio and numbers selected items by queue position. It also forwards item
 * taps, selector taps and view attachment to the optional Callback.
 */
package com.rallenia.obteto.main.im

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.recycleview.BaseWrapAdapter
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.controller.SourceLoaderController
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.main.R

import kotlin.math.max
import kotlin.math.min

class MediaMenuListController(
    context: Context,
    sourceLoader: GallerySourceLoader,
    selectedQueue: FixedOrderedQueue<PhotoInfo>,
    callback: MediaMenuListController.Callback? = null
) : SourceLoaderController<PhotoInfo>(context, sourceLoader) {

    /**
     * The controller owns this list but shares it by reference with the adapter. It must be
     * declared before baseAdapter so it is already initialized when the adapter is built.
     */
    private var dataList: ArrayList<PhotoInfo> = ArrayList()
    override var baseAdapter: BaseAdapter<PhotoInfo> =
        MediaMenuListAdapter(context, R.layout.main_layout_media_menu_item, dataList, selectedQueue)
    private var callback: Callback? = callback
    init {
        // This runs after dataList, baseAdapter and callback are all set, so the first refresh can
        // notify the adapter.
        refresh()
    }

    override fun doSomethingBeforeAdapt() {
        recyclerView?.layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    override fun onLoadDataFinished() {
        super.onLoadDataFinished()
        refresh()
    }


    fun refresh() {
        val folderList = sourceLoader.getFolderList()
        for (loaderModel in folderList) {
            // Only the first matching folder is used because of the break. If no folder matches,
            // dataList keeps its old contents and no notification is sent.
            if (loaderModel.folderPath == "yd_all_picture") {
                dataList.clear()
                // Show at most the first 50 pictures of the "all pictures" folder
                loaderModel.photoInfoList?.let {
                    // For example, 120 photos keep the first 50 and 30 photos keep all 30. Null
                    // entries in that range are skipped, so fewer may be added.
                    val minSize = minOf(50, it.size)
                    for (index in 0 until minSize) {
                        it[index]?.let { dataList.add(it) }
                    }
                }
                notifyDataSetChanged()
                break
            }
        }
    }

    inner class MediaMenuListAdapter(
        context: Context,
        @LayoutRes layoutId: Int,
        dataList: MutableList<PhotoInfo>,
        private val selectedQueue: FixedOrderedQueue<PhotoInfo>
    ) : BaseWrapAdapter<PhotoInfo>(context, layoutId, null, dataList) {

        init {
            // Stable ids come from getItemId below, which reads each PhotoInfo's adapter id.
            setHasStableIds(true)
            this@MediaMenuListController.recyclerView?.setHasFixedSize(true)
        }

        override fun bind(viewHolder: BaseViewHolder, itemData: PhotoInfo?, position: Int) {
            if (itemData == null) return
            viewHolder.itemView.setOnSafeClickListener {
                callback?.onItemClick(itemData)
            }
            viewHolder.getView<ImageView>(R.id.iv_media_menu_item)?.let { imageView ->
                Glide.with(context.applicationContext).load(itemData.sourceImagePath).apply(
                    RequestOptions().error(
                        com.rallenia.obteto.gallery.R.drawable.ic_common_default_image_smile
                    )
                ).into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // Width follows the image ratio, clamped between 0.56x and 1x of the view height
                        val widthScale = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight.toFloat()
                        // With a 200px tall view, a 1000x500 image gives 400, which is capped to
                        // 200. A 500x1000 image gives 100, which is raised to 112 (0.56 of 200).
                        val verWidth = (imageView.measuredHeight * widthScale).toInt()
                        val maxVerWidth =
                            (imageView.measuredHeight * 0.56f).toInt()
                        val realVeWidth = min(max(verWidth, maxVerWidth), imageView.measuredHeight)
                        // The width is applied even when the bitmap turns out to be recycled
                        // below; in that case only the drawable is skipped.
                        imageView.layoutParams = imageView.layoutParams.also {
                            it.width = realVeWidth
                        }
                        if (resource is BitmapDrawable &&
                            (resource as BitmapDrawable).bitmap.isRecycled) {
                            return
                        }
                        imageView.setImageDrawable(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        imageView.setImageDrawable(errorDrawable)
                    }
                    override fun onResourceCleared(placeholder: Drawable?) {
                        imageView.setImageDrawable(placeholder)
                    }
                })
            }
            viewHolder.getView<ImageView?>(R.id.iv_media_menu_item_selector)?.let { selectorView ->
                selectorView.setOnSafeClickListener {
                    callback?.onItemSelectorClick(itemData)
                }
                // Enlarge the selector's touch area by 10dp on each side
                selectorView.post {
                    // The work is posted so the hit rect is read after layout. The parent holds a
                    // single TouchDelegate, so each bind replaces whatever delegate it had before.
                    val rect = Rect()
                    selectorView.getHitRect(rect)
                    val margin = getDp(10)
                    rect.left -= margin
                    rect.right += margin
                    rect.top -= margin
                    rect.bottom += margin
                    val touchDelegate = TouchDelegate(rect, selectorView)
                    (selectorView.parent as View).touchDelegate = touchDelegate
                }
            }
            val numberText = viewHolder.getView<TextView?>(R.id.tv_media_menu_selector_number)
            if (selectedQueue.isInQueue(itemData)) {
                viewHolder.getView<View?>(R.id.selected_picture_shader)?.visibility = View.VISIBLE
                viewHolder.getView<View?>(R.id.unselected_picture_shader)?.visibility = View.GONE
                viewHolder.getView<ImageView?>(R.id.iv_media_menu_item_selector)?.isSelected = true
                numberText?.visibility = View.VISIBLE
                // Queue positions are zero-based, so the first selected photo shows "1".
                numberText?.text = (selectedQueue.indexOf(itemData) + 1).toString()
            } else {
                viewHolder.getView<View?>(R.id.selected_picture_shader)?.visibility = View.GONE
                // Unselected items get this overlay only while the queue is full.
                viewHolder.getView<View?>(R.id.unselected_picture_shader)?.visibility =
                    if (selectedQueue.isFull()) View.VISIBLE else View.GONE
                viewHolder.getView<ImageView?>(R.id.iv_media_menu_item_selector)?.isSelected = false
                numberText?.visibility = View.GONE
            }
        }

        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            callback?.onItemAttachToWindow(holder)
        }

        override fun getItemId(position: Int): Long {
            if (position >= headerCount() && position< headerCount() + getCurrentDataList().size) {
                // Positions inside the data range map to the item's id after subtracting the
                // header count, and header and footer positions use the base id. The !! relies on
                // refresh never adding null items.
                return getCurrentDataList()[position - headerCount()]!!.getAdapterId()
            }else {
                return super.getItemId(position)
            }
        }

        fun setHeaderFooterVisibility(view: View?, isHeader: Boolean, visibility: Int) {
            if (view == null) return
            val headerList = if (isHeader) headerViews else footerViews
            if (visibility == View.VISIBLE) {
                // A view already in the list is not added twice, and any visibility other than
                // VISIBLE removes it. Every change triggers a full notifyDataSetChanged.
                if (headerList.contains(view)) return
                headerList.add(view)
            } else {
                headerList.remove(view)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * This relies on baseAdapter still being a MediaMenuListAdapter; assigning another adapter
     * type makes this cast throw.
     */
    fun setHeaderFooterVisibility(view: View?, isHeader: Boolean, visibility: Int) {
        (baseAdapter as MediaMenuListAdapter).setHeaderFooterVisibility(view, isHeader, visibility)
    }

    /**
     * Receives item taps, selector taps and attach events, and all three are skipped when no
     * callback was given.
     */
    interface Callback {
        fun onItemClick(photoInfo: PhotoInfo)
        fun onItemSelectorClick(photoInfo: PhotoInfo)
        fun onItemAttachToWindow(holder: BaseViewHolder)
    }
}
