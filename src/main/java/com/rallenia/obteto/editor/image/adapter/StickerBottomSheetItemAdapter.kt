/*
 * Binds sticker items in a bottom-sheet list and reports an impression event when an item view is
 * attached. Each item loads either a thumbnail URL built with cdnDomain or a local sticker file,
 * depending on showThumbPath. The caller sets showThumbPath, cdnDomain and menuName; convert reads
 * the first two, and the impression report reads menuName. The empty and error helpers swap in a
 * blank FrameLayout as the list's empty view.
 */
package com.rallenia.obteto.editor.image.adapter

import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.image.FileModifiedKey
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.local.model.StickerItemBean.ItemBean
import com.rallenia.obteto.util.reportRView
import java.io.File

class StickerBottomSheetItemAdapter : BaseMultiItemQuickAdapter<ItemBean, BaseViewHolder>(null) {

    /**
     * convert reads this when an item is bound, so a change only affects items bound after it.
     */
    var showThumbPath = false // 展示缩略图
    /**
     * A null value turns the impression report off entirely, while an empty string still reports,
     * with an empty menu field.
     */
    var menuName: String? = "" // 菜单名
    var cdnDomain: String? = ""

    init {
        addChildClickViewIds(R.id.id_image)
        // Type 0 is the only layout registered, and convert handles only that type.
        addItemType(0, R.layout.layout_sticker_item)
    }

    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        when (holder.itemViewType) {
            0 -> {
                if (showThumbPath) {
                    Glide.with(context)
                        .load(item.getThumbUrl(cdnDomain))
                        .placeholder(R.drawable.icon_default_pic)
                        .error(R.drawable.icon_default_pic)
                        .into(holder.getView<ImageView>(R.id.id_image))
                } else {
                    // If the path is blank or the file is missing, no load is started for this
                    // item.
                    if (!TextUtils.isEmpty(item.pasterPath)) {
                        val pathFile = File(item.pasterPath)
                        if (pathFile.exists()) {
                            try {
                                Glide.with(context)
                                    .load(item.pasterPath?:"")
                                    //设置文件修改的日期戳，实现文件本身更新但路径名不变导致图片缓存读取的原图是老图的问题
                                    .signature(FileModifiedKey(pathFile))
                                    .placeholder(R.drawable.icon_default_pic)
                                    .error(R.drawable.icon_default_pic)
                                    .into(holder.getView<ImageView>(R.id.id_image))
                            } catch (ignore: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A layoutPosition of -1, for a holder with no position, and position 0 both fail this
        // check, so neither is reported; the size check skips positions past the current data.
        if (holder.layoutPosition > 0) {
            if (data.size> holder.layoutPosition) {
                // The item's photoId is sent as the sticker_name value.
                reportStickerItemStatisticRView(data[holder.layoutPosition].photoId)
            }
        }
        LogUtils.i("StickerBottomSheetItemAdapter onViewAttachedToWindow ","${holder.layoutPosition}")
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.layoutPosition
    }

    private fun reportStickerItemStatisticRView(
        sticker_name: String? = null,
    ) {
        if (menuName != null) {
            reportRView(
                "page" to "PageEditPhoto",
                "card" to "sticker_card",
                "menu" to (menuName ?: ""),
                "sticker_name" to (sticker_name ?: ""),
            )
        }
    }

    fun dismissEmptyOrErrorView() {
        removeEmptyView()
    }

    fun showEmptyList() {
        // Both helpers set a blank FrameLayout, so an empty list and an error look the same;
        // dismissEmptyOrErrorView removes it.
        setEmptyView(FrameLayout(context))
    }

    fun showErrorList() {
        setEmptyView(FrameLayout(context))
    }

}
