/*
 * Grid adapter for feedback photos where each string is an image path or URL and the literal "add"
 * marks the add-photo tile. Taps on the delete icon and the add container are registered as child
 * clicks, so the host handles them through the base adapter's child click listener. Every cell is
 * a square a third of the screen width minus 32dp, with a 4dp bottom margin.
 */
package com.rallenia.obteto.local.adapter

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.local.glide.GlideModule

/**
 * Description: 意见反馈添加照片适配器
 */
class FeedbackPhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feed_back_photo) {

    init {
        addChildClickViewIds(R.id.img_photo_delete)
        addChildClickViewIds(R.id.img_add_container)
    }

     var currentSelectPosition = -1
    /**
     * Example: a 1080px screen at density 3 gives (1080 - 96) / 3 = 328px per side.
     */
    var imageSize: Int = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(32F)) / 3
    var marginBottom: Int = DensityUtil.dp2px(4F)

    override fun convert(helper: BaseViewHolder, data: String) {
        helper.apply {
            val rlRootContainer = getView<RelativeLayout>(R.id.rl_root_container)
            // "add" is a reserved value; a real photo entry equal to it would show the add tile
            // instead.
            if ("add" == data) {
                setGone(R.id.img_photo_container, true)
                setGone(R.id.img_add_container, false)
            } else {
                setGone(R.id.img_photo_container, false)
                setGone(R.id.img_add_container, true)
                val imgPhoto = getView<AppCompatImageView>(R.id.img_photo)
                val radius = ScreenUtils.dp2px(imgPhoto.context, 2F)
                val options = RequestOptions.bitmapTransform(RoundedCorners(radius))
                // Image loading is skipped when SystemUtils.isValid rejects the view's context.
                if (SystemUtils.isValid(imgPhoto.context)) {
                    GlideModule.m(imgPhoto).e(data)
                            .error(R.mipmap.user_head_placeholder)
                            .apply(options)
                            .into(imgPhoto)
                }
            }

            val params = rlRootContainer.layoutParams
            params.height = imageSize
            params.width = imageSize
            // Non-margin params are wrapped so the bottom margin can be set; assigning
            // layoutParams back applies the new size and margin.
            val margins = if (params is ViewGroup.MarginLayoutParams) params else ViewGroup.MarginLayoutParams(params)
            margins.setMargins(0, 0, 0, marginBottom)
            rlRootContainer.layoutParams = margins
        }
    }
}
