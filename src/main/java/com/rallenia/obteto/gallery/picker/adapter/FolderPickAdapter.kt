/*
 * Binds one row per folder, showing a cover image, the folder name, a picture count and a
 * selection indicator. The cover and the count each skip a first photo entry that has no usable
 * path, though they check it differently. Tapping a row moves the selection flag to that folder
 * across currentDataList, redraws every row and posts a FolderClickEvent with the folder's name
 * and path.
 */
package com.rallenia.obteto.gallery.picker.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.bean.FolderInfo
import com.rallenia.obteto.gallery.picker.event.FolderClickEvent
import com.rallenia.obteto.gallery.picker.global.GlobalConfig

import org.greenrobot.eventbus.EventBus

class FolderPickAdapter(context: Context, itemLayoutRes: Int = R.layout.layout_gallery_folder_item_dark) :
    BaseAdapter<FolderInfo>(context, itemLayoutRes) {

    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: BaseViewHolder, itemData: FolderInfo?, position: Int) {
        itemData ?: return
        // A null photo list skips this whole block and sets no cover image.
        val firstPictureInfo = itemData.photoInfoList
            firstPictureInfo?.apply {
                // An empty folder shows the small gray placeholder instead of loading a path.
                if (this.size == 0) {
                    viewHolder.getView<ImageView>(R.id.iv_folder_pick)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_common_default_image_smile_gray_small
                            ))
                } else {
                    // For example, paths ["", "a.jpg", "b.jpg"] give "a.jpg". A single-entry list
                    // uses its only path even when that path is blank.
                    val path = if (this.size > 1) {
                        if (this.first().sourceImagePath.isBlank()) {
                            this[1].sourceImagePath  // 第一张路径为空 取第二张路径
                        } else {
                            this.first().sourceImagePath  // 第一张路径不为空的时候
                        }
                    } else {
                        this.first().sourceImagePath  // 只有一张的时候
                    }
                    // The image goes through the loader configured in GlobalConfig, not through
                    // Glide directly.
                    val imageLoader = GlobalConfig.getGalleryOption().imageLoader
                    imageLoader.displayImage(context, path,
                        viewHolder.getView<View>(R.id.iv_folder_pick) as ImageView)
                }
            }
        viewHolder.getView<TextView>(R.id.tv_folder_name)?.run {
            text = itemData.folderName
        }
        // For example, 5 entries whose first path is empty or null show 4. A null or empty list
        // shows 0.
        val folderImageCount =
            if ((itemData.photoInfoList?.size ?: 0) > 0) {
                if (itemData.photoInfoList?.firstOrNull()?.sourceImagePath.isNullOrEmpty()) {
                    itemData.photoInfoList?.size!! - 1
                } else {
                    itemData.photoInfoList?.size ?: 0
                }
            } else {
                itemData.photoInfoList?.size ?: 0
            }
        viewHolder.getView<TextView>(R.id.tv_folder_count)?.run {
            text = folderImageCount.toString()
        }
        // Every folder's flag is cleared before this one is set, so only this folder stays
        // selected, and notifyDataSetChanged rebinds all rows so their indicators update.
        // folderName and folderPath must be non-null here, or !! throws.
        viewHolder.itemView.setOnClickListener {
            for (folder in currentDataList) {
                folder.isSelected = false
            }
            itemData.isSelected = true
            notifyDataSetChanged()
            EventBus.getDefault().post(
                FolderClickEvent(itemData.folderName!!, itemData.folderPath!!))
        }
        // The indicator follows isSelected on every bind, including the rebinds that a click
        // triggers.
        viewHolder.getView<ImageView>(R.id.iv_folder_indicator)?.visibility =
            if (itemData.isSelected) View.VISIBLE else View.GONE
    }
}
