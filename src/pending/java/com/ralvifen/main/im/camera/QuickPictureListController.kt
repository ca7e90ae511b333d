/*
 * Shows a horizontal strip of up to 50 photos taken from the loader's bucket named
 * "yd_all_picture", and reloads them whenever onDataChanged runs. The constructor builds the
 * adapter over the shared photos list and loads right away. loadPhotos refills that list, reports
 * the first photo's path as the cover, then refreshes the adapter. Each bound item passes its
 * clicks to the listener and draws its image at a fixed 0x66 alpha.
 */
package com.ralvifen.main.im.camera

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.recycleview.BaseWrapAdapter
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.controller.SourceLoaderController
import com.ralvifen.gallery.picker.util.GallerySourceLoader
import com.ralvifen.main.R
import unnamed.PhotoBucket
import java.security.MessageDigest
import kotlin.math.min

class QuickPictureListController(
    context: Context, sourceLoader: GallerySourceLoader,
    selectedQueue: FixedOrderedQueue<PhotoInfo>, private var listener: QuickPictureListController.ItemListener?
) : SourceLoaderController<PhotoInfo>(context, sourceLoader) {

    val photos = ArrayList<PhotoInfo>()

    /**
     * Wraps the same photos list that loadPhotos refills, so clearing and adding to photos is how
     * new data reaches the adapter.
     */
    private var adapter: BaseAdapter<PhotoInfo>

    /**
     * The adapter is assigned before loadPhotos because loading ends with refreshAdapter.
     */
    init {
        adapter = MediaMenuListAdapter(
            context, R.layout.main_layout_quick_picture_item, photos, selectedQueue
        )
        loadPhotos()
    }

    override fun onDataChanged() {
        super.onDataChanged()
        loadPhotos()
    }

    override fun setupLayoutManager() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        (recyclerView as RecyclerView?)?.layoutManager = layoutManager
    }

    override fun getAdapter(): BaseAdapter<PhotoInfo> {
        return adapter
    }

    /**
     * Only the first bucket named "yd_all_picture" is used. If no such bucket exists, photos is
     * neither cleared nor refreshed, so the previous items stay on screen.
     */
    private fun loadPhotos() {
        for (bucket: PhotoBucket in sourceLoader.buckets) {
            if (bucket.name != "yd_all_picture") { //过滤其他图片
                continue
            }
            photos.clear()
            // Caps the list at 50. A bucket of 120 items yields 50, and a null items list yields
            // 0, which leaves photos empty after the clear.
            for (i in 0 until min(50, bucket.items?.size ?: 0)) {
                val info = bucket.items?.get(i)
                // Null entries are skipped but still use up an index, so the cover callback fires
                // only when entry 0 is non-null.
                info?.let {
                    photos.add(info)
                    // 初始化封面图片
                    if (i == 0) {
                        listener?.onCoverChanged(info.sourceImagePath)
                    }
                }
            }

            refreshAdapter()
            break
        }
    }

    inner class MediaMenuListAdapter(
        context: Context, layoutId: Int, dataList: List<PhotoInfo>, val selectedQueue: FixedOrderedQueue<PhotoInfo>
    ) : BaseWrapAdapter<PhotoInfo>(context, layoutId, dataList = dataList) {
        init {
            setHasStableIds(true)
            this@QuickPictureListController.recyclerView.let { it?.setHasFixedSize(true) }
        }

        /**
         * Only positions inside the data range get the photo's adapterId. With one header,
         * position 1 maps to currentDataList[0], and header or footer positions fall back to
         * super.
         */
        override fun getItemId(position: Int): Long {
            return if (position >= headerCount() && position < headerCount() + currentDataList.size){
                currentDataList[position - headerCount()].adapterId
            }else{
                super.getItemId(position)
            }
        }

        /**
         * The click listener is set again on every bind so it captures the PhotoInfo now shown in
         * this recycled holder. Images skip the disk cache and fall back to a default drawable on
         * error.
         */
        override fun bind(
            viewHolder: BaseViewHolder, info: PhotoInfo?, i: Int
        ) {
            if (info == null) return

            with(viewHolder.itemView) {
                setOnSafeClickListener {
                    listener?.onItemClick(info)
                }
            }

            (viewHolder.getView(R.id.iv_media_menu_item) as ImageView?)?.let { imageView ->
                Glide.with(context.applicationContext)
                    .asBitmap().load(info.sourceImagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions().error(com.ralvifen.gallery.R.drawable.ic_common_default_image_smile))
                    .transform(AlphaTintTransformation())
                    .into(imageView)
            }
        }

        class AlphaTintTransformation : BitmapTransformation() {

            override fun transform(
                pool: BitmapPool,
                toTransform: Bitmap,
                outWidth: Int,
                outHeight: Int
            ): Bitmap {
                // 获取图片的像素数组
                val pixels = IntArray(toTransform.width * toTransform.height)
                toTransform.getPixels(pixels, 0, toTransform.width, 0, 0, toTransform.width, toTransform.height)

                // 添加一个半透明效果，alpha 设置为 0x66 (0-255)
                for (i in pixels.indices) {
                    // Masking with 0x00FFFFFF drops the source alpha and keeps RGB, so 0xFF112233
                    // becomes 0x66112233.
                    val r = (pixels[i] and 0x00FFFFFF) // 提取RGB部分
                    pixels[i] = (0x66 shl 24) or r // 设置alpha为0x66，保留提取的RGB
                }

                // 创建一个新的Bitmap并应用处理过的像素
                return Bitmap.createBitmap(pixels, toTransform.width, toTransform.height, toTransform.config)
            }

            override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            }

        }
    }

    /**
     * Callbacks for item taps and for the cover path, which is sent with the first photo on each
     * load that finds it.
     */
    interface ItemListener {
        fun onItemClick(info: PhotoInfo)

        fun onCoverChanged(path: String)
    }
}
