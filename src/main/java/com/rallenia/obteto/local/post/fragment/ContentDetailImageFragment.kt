/*
 * Shows an image post. Once the view is created, setPhoto sizes the image view from the stored
 * width and height, loads the URL through Glide with a placeholder, and makes a tap open
 * MediaContentDetailActivity. The delete icon asks for confirmation through
 * showConfirmDeleteDialog. Nothing is shown when mDetailBean is null or its contentInfo is not a
 * ContentImageBean.
 */
package com.rallenia.obteto.local.post.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ItemLayoutContentDetailType3Binding
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.post.activity.MediaContentDetailActivity
import com.rallenia.obteto.local.post.bean.ContentImageBean
import com.rallenia.obteto.local.post.bean.ContentItemBean

/**
 * 图片贴文详情
 */
class ContentDetailImageFragment : BaseContentDetailFragment<ItemLayoutContentDetailType3Binding>() {

    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ItemLayoutContentDetailType3Binding.inflate(inflater, container, false)

    override fun commonSetting(item: ContentItemBean) {
    }

    override val rootNestedScrollView: NestedScrollView get() = viewBind.root

    override fun initListener() {
        super.initListener()
        viewBind.icTimeDelete.ivDelete.setOnSafeClickListener {
            mDetailBean?.let { item ->
                showConfirmDeleteDialog(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDetailBean?.let {
            setPhoto(it)
        }
    }

    /**
     * Does nothing when the fragment has no activity; the tapped view is passed on along with the
     * post.
     */
    private fun openMediaDetail(statusItem: ContentItemBean, targetView: View) {
        activity?.let {
            MediaContentDetailActivity.open(it, statusItem, 0, targetView)
        }
    }

    // -------------------------------------------
    // *** 图片相关 ***
    // -------------------------------------------
    private fun setPhoto(detailBean: ContentItemBean) {
        // Stops when isDestroy reports the host activity gone, so no layout change or Glide load
        // starts for it.
        if (activity.isDestroy) return
        val photoInfo = detailBean.contentInfo as? ContentImageBean ?: return

        viewBind.ivStatusPhoto.run {
            // The size is set before the load, so the placeholder already appears in the final
            // box.
            updateImageResource(photoInfo.imageWidth, photoInfo.imageHeight, viewBind.ivStatusPhoto)
            GlideModule.withFragment(this@ContentDetailImageFragment)
                .loadUrl(photoInfo.imageUrl)
                .placeholder(R.drawable.icon_status_place_holder_cornerless)
                .into(this)

            setOnSafeClickListener {
                openMediaDetail(detailBean, it)
            }
        }
    }

    private fun updateImageResource(imageWidth: Int, imageHeight: Int, view: View?) {
        // A zero dimension gives no aspect to compare, so the view keeps its layout size.
        if (imageWidth == 0 || imageHeight == 0 || view == null) return
        val params = view.layoutParams
        // Only the aspect picks the box: 1920x1080 is wider than tall, so it gets 230dp wide by
        // 172dp high; 1080x1920 gets 172 by 230; any square gets 172 by 172.
        when {
            imageWidth == imageHeight -> {
                params.height = 172.dpToPx
                params.width = 172.dpToPx
            }

            imageWidth > imageHeight -> {
                params.height = 172.dpToPx
                params.width = 230.dpToPx
            }

            else -> {
                params.height = 230.dpToPx
                params.width = 172.dpToPx
            }
        }
        // Reassigning layoutParams is what makes the view request a new layout with the changed
        // size.
        view.layoutParams = params
    }
}
