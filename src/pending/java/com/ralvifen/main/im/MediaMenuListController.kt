/*
 * Shows a horizontal strip of up to 50 photos taken from the gallery loader's "yd_all_picture"
 * page, and marks each one with its position in the shared selection queue. The controller fills
 * its own items list, which the inner adapter binds. It reloads that list at construction and
 * again whenever the loader reports new data. Taps on a photo or on its selector icon, and each
 * holder attachment, are passed out through ItemActionListener. Header and footer views can be
 * added or removed at runtime through updateExtraView.
 */
package com.ralvifen.main.im

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.recycleview.BaseWrapAdapter
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.gallery.R.drawable
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.controller.SourceLoaderController
import com.ralvifen.gallery.picker.util.GallerySourceLoader
import com.ralvifen.main.R

import kotlin.math.min

/**
 * SourceLoaderController supplies sourceLoader, recyclerView and notifyDataChanged. Every bind
 * reads selectedQueue, so the order numbers reflect what the queue holds at that moment.
 */
class MediaMenuListController(
    context: Context,
    sourceLoader: GallerySourceLoader,
    selectedQueue: FixedOrderedQueue<PhotoInfo>,
    private var listener: ItemActionListener?
) : SourceLoaderController<PhotoInfo>(context, sourceLoader) {

    /**
     * Only loadAllPictures changes this list, and it is also the data list given to the adapter.
     */
    private val items: ArrayList<PhotoInfo> = ArrayList()
    private val adapter: BaseAdapter<PhotoInfo> = MediaMenuListAdapter(
        context, R.layout.main_layout_media_menu_item,
        items, selectedQueue
    )

    /**
     * Property initializers run before this block, so items and adapter already exist when the
     * first load fills them.
     */
    init {
        loadAllPictures()
    }

    /**
     * The base class handles the change first, then the strip is rebuilt from the loader's current
     * pages.
     */
    override fun onDataChanged() {
        super.onDataChanged()
        loadAllPictures()
    }

    override fun initLayoutManager() {
        recyclerView?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    override fun getAdapter(): BaseAdapter<PhotoInfo> {
        return adapter
    }

    /**
     * Only the first page with the matching name is used, because the return stops the loop. A
     * page of 120 photos yields 50 items, and a page of 12 yields 12. A null photos list clears
     * the strip, and null entries are skipped. If no page matches, the items and the display stay
     * unchanged.
     */
    private fun loadAllPictures() {
        sourceLoader.pages.forEach {
            if (it.name == "yd_all_picture") {
                items.clear()
                val limit = min(50, it.photos?.size ?: 0)
                for (i in 0 until limit) {
                    it.photos?.get(i)?.let { p -> items.add(p) }
                }
                notifyDataChanged()
                return
            }
        }
    }

    /**
     * This cast holds because getAdapter returns the MediaMenuListAdapter built above.
     */
    fun updateExtraView(v: View?, isHeader: Boolean, type: Int) {
        (getAdapter() as MediaMenuListAdapter).toggleExtraView(v, isHeader, type)
    }

    inner class MediaMenuListAdapter(
        context: Context, layoutId: Int, dataList: MutableList<PhotoInfo>,
        private val selectedQueue: FixedOrderedQueue<PhotoInfo>
    ) : BaseWrapAdapter<PhotoInfo>(context, layoutId, dataList = dataList) {

        /**
         * Stable ids come from getItemId below, which uses each photo's adapterId.
         */
        init {
            setHasStableIds(true)
            recyclerView?.setHasFixedSize(true)
        }

        override fun getItemId(position: Int): Long {
            // Only positions inside the data range map to photos. With 2 headers and 5 photos,
            // positions 2 to 6 map to photos 0 to 4, and the header and footer positions fall back
            // to the base ids.
            if (position in (headerCount() until (headerCount() + currentDataList.size))) {
                return currentDataList[position - headerCount()].adapterId
            }
            return super.getItemId(position)
        }

        override fun bind(holder: BaseViewHolder, bean: PhotoInfo?, position: Int) {
            // A null bean leaves the holder unchanged, so it keeps whatever an earlier bind set.
            bean ?: return
            holder.itemView.setOnSafeClickListener {
                listener?.onItemClick(bean)
            }
            val imageView = holder.getView<ImageView>(R.id.iv_media_menu_item)
            imageView?.apply {
                // The load uses the application context, so the request follows the application
                // lifecycle rather than a screen's. ImageLoadTarget resizes the view once the
                // image arrives.
                Glide.with(this@MediaMenuListAdapter.context.applicationContext).load(bean.sourceImagePath)
                    .apply(RequestOptions().error(drawable.ic_common_default_image_smile))
                    .into(ImageLoadTarget(this))
            }
            val imageViewSelector = holder.getView<ImageView>(R.id.iv_media_menu_item_selector)
            imageViewSelector?.apply {
                setOnSafeClickListener {
                    listener?.onSelectorClick(bean)
                }
                // 扩大响应区域
                post {
                    // Posting delays the expansion until the selector is laid out, so its hit rect
                    // has real bounds.
                    expandTouchArea(imageViewSelector)
                }
            }
            val selectorNum = holder.getView<TextView>(R.id.tv_media_menu_selector_number)

            // Each branch sets both shaders, the selector state and the number, so a recycled
            // holder never keeps an earlier item's look. Numbers are 1-based: the bean at queue
            // index 2 shows "3".
            if (selectedQueue.contains(bean)) {
                holder.getView<View>(R.id.selected_picture_shader)?.visibility = View.VISIBLE
                holder.getView<View>(R.id.unselected_picture_shader)?.visibility = View.GONE
                imageViewSelector?.isSelected = true
                selectorNum?.visibility = View.VISIBLE
                selectorNum?.text = (selectedQueue.indexOf(bean) + 1).toString()
            } else {
                holder.getView<View>(R.id.selected_picture_shader)?.visibility = View.GONE
                // The unselected shader covers unselected photos only while the queue is full.
                holder.getView<View>(R.id.unselected_picture_shader)?.visibility =
                    if (selectedQueue.isFull()) View.VISIBLE else View.GONE
                imageViewSelector?.isSelected = false
                selectorNum?.visibility = View.GONE
            }
        }

        /**
         * The enlarged rect becomes the parent's only touch delegate, so the most recently
         * expanded child of a given parent wins.
         */
        private fun expandTouchArea(view: ImageView) {
            // 获取可被点击的View对应的Rect，methodCalled after layout()
            val bounds = Rect()
            // Retrieve the visible drawing bounds of the child in parent
            view.getHitRect(bounds)

            // This value is added on every side. If it is 30, a 48-pixel square hit rect grows to
            // 108 pixels square.
            val touchSlop = 10.getDp()
            bounds.left -= touchSlop
            bounds.right += touchSlop
            bounds.top -= touchSlop
            bounds.bottom += touchSlop
            (view.parent as View).touchDelegate = TouchDelegate(bounds, view)
        }

        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            // The listener is called every time a holder is attached, including when a recycled
            // view comes back on screen.
            listener?.onViewAttached(holder)
        }

        /**
         * The list that changes is chosen by isHeader. A null view does nothing.
         */
        fun toggleExtraView(view: View?, isHeader: Boolean, type: Int) {
            view ?: return
            val list: MutableList<View>
            if (isHeader) {
                list = headerViews
            } else {
                list = footerViews
            }
            // type 0 adds the view, any other value removes it
            if (type == 0) {
                // A view that is already present is not added again, and the early return also
                // skips the refresh.
                if (list.contains(view)) {
                    return
                }
                list.add(view)
            } else {
                list.remove(view)
            }
            // The adapter refreshes after every add or removal, even when the view to remove was
            // not in the list.
            notifyDataSetChanged()
        }

        /**
         * This target sets the drawables itself so that onResourceReady can fit the view's width
         * to the image first.
         */
        inner class ImageLoadTarget(private val imageView: ImageView) :
            CustomViewTarget<ImageView, Drawable>(imageView) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                imageView.setImageDrawable(errorDrawable)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                imageView.setImageDrawable(placeholder)
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // Width follows the image's aspect ratio, kept between 0.56x and 1x of the height
                val w = resource.run {
                    intrinsicWidth.toFloat() / intrinsicHeight
                }
                // Example with a measured height of 200: a 400 by 800 image gives a ratio of 0.5,
                // so 100 against 112 gives 112, and the width is 112. A 1600 by 900 image gives
                // 355, which is capped at 200.
                val maxWidth = maxOf(
                    (imageView.measuredHeight * w).toInt(),
                    (imageView.measuredHeight * 0.56f).toInt()
                )
                var width = minOf(maxWidth, imageView.measuredHeight)
                imageView.layoutParams.apply {
                    this.width = width
                    // Assigning the params back requests a new layout, so the width change takes
                    // effect.
                    imageView.layoutParams = this
                }
                // The width is applied before this check, so a recycled bitmap still resizes the
                // view but is never drawn.
                if (resource is BitmapDrawable && resource.bitmap.isRecycled) {
                    return
                }
                imageView.setImageDrawable(resource)
            }
        }
    }

    /**
     * Callbacks for the holder of this controller. Every call site guards the listener with a null
     * check.
     */
    interface ItemActionListener {
        fun onItemClick(info: PhotoInfo)
        fun onSelectorClick(info: PhotoInfo)
        fun onViewAttached(holder: BaseViewHolder)
    }
}
