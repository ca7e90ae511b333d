/*
 * Fills a horizontal strip with up to 50 photos taken from the gallery loader's folder whose path
 * is "yd_all_picture". refresh runs once at construction and again each time loading finishes. It
 * rebuilds dataList in place, and the adapter holds that same list, so each rebuild reaches the
 * screen through notifyDataSetChanged. The first photo's path is reported through the callback.
 * The inner adapter loads each thumbnail with Glide, forces a fixed translucent alpha on it,
 * forwards taps to the callback, and lets the controller show or hide header and footer views.
 */
package com.rallenia.obteto.main.im.camera

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.recycleview.BaseWrapAdapter
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.controller.SourceLoaderController
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.main.R
import java.security.MessageDigest
import kotlin.math.min

class QuickPictureListController(
    context: Context,
    sourceLoader: GallerySourceLoader,
    selectedQueue: FixedOrderedQueue<PhotoInfo>,
    private var callback: Callback? = null,
) : SourceLoaderController<PhotoInfo?>(context, sourceLoader) {
    /**
     * This is the same list instance given to the adapter, so it must be changed in place and
     * never replaced.
     */
    val dataList: ArrayList<PhotoInfo?> = ArrayList()

    override var baseAdapter: BaseAdapter<PhotoInfo?> = MediaMenuListAdapter(
        context,
        R.layout.main_layout_quick_picture_item,
        dataList,
        selectedQueue
    )

    init {
        // Uses whatever folders the loader already holds. onLoadDataFinished repeats the refresh
        // once loading completes.
        refresh()
    }

    private fun refresh() {
        for (folderInfo in sourceLoader.getFolderList()) {
            // Only the first matching folder is used. If no folder matches, dataList keeps its old
            // contents and the adapter is not notified.
            if (folderInfo.folderPath == "yd_all_picture") {
                dataList.clear()
                // 120 photos give 50 and 30 give 30. A null list gives 0, so the list is cleared
                // and notified with nothing added.
                val min = min(
                    50, folderInfo.photoInfoList
                        ?.size ?: 0
                )
                for (i in 0 until min) {
                    val photoInfo =
                        folderInfo.photoInfoList?.get(i)
                    // Null entries are skipped, so dataList can hold fewer than min items. The
                    // callback fires only when entry 0 is non-null.
                    photoInfo?.let {
                        dataList.add(it)
                        if (i == 0) {
                            callback?.onGetFirstImagePath(it.sourceImagePath)
                        }
                    }
                }
                notifyDataSetChanged()
                break
            }
        }
    }

    override fun doSomethingBeforeAdapt() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView?.layoutManager = linearLayoutManager
    }

    override fun onLoadDataFinished() {
        super.onLoadDataFinished()
        refresh()
    }

    /**
     * Relies on baseAdapter still being a MediaMenuListAdapter, because the cast fails for any
     * other type.
     */
    fun setHeaderFooterVisibility(view: View?, isHeader: Boolean, visibility: Int) {
        (baseAdapter as MediaMenuListAdapter).setHeaderFooterVisibility(
            view,
            isHeader,
            visibility
        )
    }

    interface Callback {
        fun onItemClick(photoInfo: PhotoInfo)
        fun onGetFirstImagePath(path: String)
    }

    inner class MediaMenuListAdapter(
        context: Context,
        @LayoutRes layoutResId: Int,
        dataList: MutableList<PhotoInfo?>,
        private val selectedQueue: FixedOrderedQueue<PhotoInfo>,
    ) : BaseWrapAdapter<PhotoInfo?>(context, layoutResId, null, dataList) {
        init {
            // Ids come from getItemId below, which uses each photo's adapterId for data rows.
            setHasStableIds(true)
            recyclerView?.setHasFixedSize(true)
        }

        override fun bind(viewHolder: BaseViewHolder, itemData: PhotoInfo?, position: Int) {
            // Null rows get no click listener and no image load.
            if (itemData == null) {
                return
            }
            viewHolder.itemView.setOnSafeClickListener {
                callback?.onItemClick(itemData)
            }
            val imageView = viewHolder.getView<ImageView>(R.id.iv_media_menu_item)
            if (null != imageView) {
                // Loading uses the application context, skips the disk cache, and shows the smile
                // drawable when loading fails.
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(itemData.sourceImagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(
                        RequestOptions()
                            .error(com.rallenia.obteto.gallery.R.drawable.ic_common_default_image_smile)
                    )
                    .transform(object : BitmapTransformation() {
                        override fun transform(
                            pool: BitmapPool,
                            source: Bitmap,
                            outWidth: Int,
                            outHeight: Int,
                        ): Bitmap {
                            // Holds one ARGB int per pixel, so a 100×200 source needs 20,000
                            // entries.
                            val pixels = IntArray(source.width * source.height)

                            source.getPixels(
                                pixels,
                                0,
                                source.width,
                                0,
                                0,
                                source.width,
                                source.height
                            )

                            // Keep the RGB channels and force a fixed alpha of 0x66
                            for (i in pixels.indices) {
                                val color = pixels[i]
                                // For example, 0xFF336699 becomes 0x66336699, which is alpha 102
                                // out of 255.
                                pixels[i] = color and 0x00FFFFFF or 0x66000000
                            }

                            // The pool and requested size are not used, so the output has the same
                            // dimensions and config as the source.
                            return Bitmap.createBitmap(pixels, source.width, source.height, source.config)
                        }

                        // Nothing is written to the digest, so this transformation adds nothing to
                        // Glide's cache key.
                        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                        }
                    })
                    .into(imageView)
            }
        }

        override fun getItemId(position: Int): Long {
            // Only data rows use adapterId. With one header and 10 items, positions 1 to 10 map to
            // indexes 0 to 9, and every other position falls back to the base id.
            return if (position >= headerCount() && position < (headerCount() + currentDataList.size)) {
                currentDataList[position - headerCount()]?.adapterId!!.toLong()
            } else {
                super.getItemId(position)
            }
        }

        fun setHeaderFooterVisibility(view: View?, isHeader: Boolean, visibility: Int) {
            if (view == null) return

            // Showing a view that is already listed does nothing, so the same view is never added
            // twice. Hiding removes it, and either change refreshes the whole list.
            val targetList = if (isHeader) headerViews else footerViews
            if (visibility == View.VISIBLE) {
                if (targetList.contains(view)) return
                targetList.add(view)
            } else {
                targetList.remove(view)
            }
            notifyDataSetChanged()
        }
    }
}
