/*
 * Gallery fragment with no camera entry that hands a tapped photo's path to an outside listener
 * instead of building a selection. Its adapter extends GalleryPickerAdapter, hides the
 * preview-enter icon on each row and replaces the row click. The path reaches onItemClickListener
 * only from inside the block given to ToastUtils.checkPhotoValid. Images are filtered by the same
 * 2.4 aspect limit as the recent gallery, with no switch to bypass it.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.adapter.GalleryPickerAdapter
import com.rallenia.obteto.gallery.picker.global.GalleryConst
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.gallery.picker.util.ToastUtils

@Deprecated("Deprecated")
class SimplePickGallery: BaseGallery() {

    override val sourceLoader: GallerySourceLoader = GallerySourceLoader(object : GallerySourceLoader.PhotoBarrier {
        override fun getDefaultFolderName(): String {
            return resources.getString(R.string.content_post_album_top_recently)
        }

        // There is no allPhotoSwitch override here, so a 1000x3000 image (ratio 3.0) is always
        // dropped and images of unknown size always pass.
        override fun isValidData(info: PhotoInfo, width: Int, height: Int): Boolean {
            return width <= 0 || height <= 0 || Math.max(width, height).toFloat() / Math.min(width, height) < 2.4f
        }
    })

    override fun instanceGalleryAdapter(): BaseAdapter<PhotoInfo> {
        return SimplePickAdapter(requireContext())
    }

    override fun onGalleryFinish() {

    }

    override val mode: Int get() {
        return 3
    }

    override val cameraMode get() = GalleryConst.CameraMode.NONE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_gallery_normal, container, false)
    }


    /**
     * Declared inner so that the click handler can read the outer fragment's onItemClickListener.
     */
    inner class SimplePickAdapter(context: Context) : GalleryPickerAdapter(context) {

        override fun bind(viewHolder: BaseViewHolder, itemData: PhotoInfo?, position: Int) {
            super.bind(viewHolder, itemData, position)
            val iv_gallery_preview_enter = viewHolder.getView<ImageView>(R.id.iv_gallery_preview_enter)
            iv_gallery_preview_enter?.visibility = View.GONE
            // The listener is read when the row is tapped, so setting it after binding still takes
            // effect; if it is null, the tap does nothing.
            viewHolder.itemView.setOnSafeClickListener {
                ToastUtils.checkPhotoValid(itemData?.sourceImagePath, context) {
                    onItemClickListener?.onItemClick(itemData?.sourceImagePath)
                }
            }
        }
    }

    interface OnItemClickListener{

        fun onItemClick(selectPath:String?)
    }

    var onItemClickListener: OnItemClickListener? = null
}
