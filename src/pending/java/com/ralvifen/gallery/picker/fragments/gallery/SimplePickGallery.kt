/*
 * Shows a gallery with no camera entry whose items, when tapped, hand their source image path to
 * onItemClickListener instead of opening a preview. Images are filtered by aspect ratio in the
 * source loader. The adapter is an inner class, so its click handlers read the fragment's current
 * listener at tap time, and a listener set after binding still applies.
 */
package com.ralvifen.gallery.picker.fragments.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.adapter.GalleryPickerAdapter
import com.ralvifen.gallery.picker.global.GalleryConst
import com.ralvifen.gallery.picker.util.GallerySourceLoader
import unnamed.ToastHelper
import kotlin.math.max
import kotlin.math.min

@Deprecated("Deprecated")
class SimplePickGallery : BaseGallery() {
    // 相册选择点击事件
    var onItemClickListener: OnItemClickListener? = null

    //资源管理器
    override val sourceLoader: GallerySourceLoader =
        GallerySourceLoader(object : GallerySourceLoader.AlbumProvider {
            override val albumTitle: String
                get() = resources.getString(R.string.content_shoting_album_top_recently)

            // Keeps images whose longer side divided by the shorter side is under 2.2. For
            // example, 1080x1920 gives about 1.78 and is kept, while 1080x2400 gives about 2.22
            // and is dropped. A zero or negative dimension skips the check and keeps the item.
            override fun accept(info: PhotoInfo, width: Int, height: Int): Boolean {
                if (width > 0 && height > 0) {
                    return max(
                        width,
                        height
                    ).toFloat() / min(width, height) < 2.2f
                }
                return true
            }
        })

    override fun createAdapter(): BaseAdapter<PhotoInfo> {
        // requireContext throws if the fragment is not attached, so this must only run while it is
        // attached.
        var context = requireContext()
        return SimplePickAdapter(context)
    }

    override fun onGalleryReady() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_gallery_normal, container, false)
    }

    override fun getSourceType(): Int {
        return 3
    }

    override fun getCameraMode(): GalleryConst.CameraMode {
        return GalleryConst.CameraMode.NONE
    }

    /**
     * 相册 item 点击事件接口
     */
    interface OnItemClickListener {
        /**
         * 点击
         *
         * @param uri 图片路径
         */
        fun onItemClick(uri: String?)
    }

    inner class SimplePickAdapter(context: Context) :
        GalleryPickerAdapter(context) {
        /**
         * Runs super.bind first so that the changes below apply on top of the base binding. t may
         * be null, and then a null path is passed on.
         */
        override fun bind(holder: BaseViewHolder, t: PhotoInfo?, position: Int) {
            super.bind(holder, t, position)
            //预览按钮不可见
            holder.getView<ImageView>(R.id.iv_gallery_preview_enter)?.setVisibility(View.GONE)

            //设置item点击事件
            val itemView = holder.itemView
            itemView.setOnSafeClickListener {
                ToastHelper.show(t?.sourceImagePath, context) {
                    onItemClickListener?.onItemClick(
                        t?.sourceImagePath
                    )
                }
            }
        }
    }
}
