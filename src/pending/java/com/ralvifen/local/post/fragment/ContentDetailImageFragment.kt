/*
 * Shows an image post. When the view is created it reads contentBean, picks one of three fixed dp
 * boxes for the image view from the image's aspect, and loads the image through ImageLoader with a
 * placeholder. Tapping the image opens MediaContentDetailActivity with the tapped view, and the
 * delete icon asks the base class to confirm deletion. bindDetailContent binds nothing, so the
 * photo is set only from onViewCreated.
 */
package com.ralvifen.local.post.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.post.activity.MediaContentDetailActivity
import com.ralvifen.local.post.bean.ContentImageBean
import com.ralvifen.local.post.bean.ContentItemBean
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ItemLayoutContentDetailType3Binding
import unnamed.DensityUtil3
import unnamed.ImageLoader

class ContentDetailImageFragment :
    BaseContentDetailFragment<ItemLayoutContentDetailType3Binding>() {
    override val scrollView: NestedScrollView
        get() = viewBind.root

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemLayoutContentDetailType3Binding {
        return ItemLayoutContentDetailType3Binding.inflate(inflater, container, false)
    }

    override fun bindDetailContent(item: ContentItemBean) {
    }

    private fun openMediaDetail(detailBean: ContentItemBean, view: View) {
        // The bean, 0 and the tapped view are passed on as given. A detached fragment has no
        // activity, and then the tap does nothing.
        activity?.also {
            MediaContentDetailActivity.start(
                it,
                detailBean,
                0,
                view
            )
        }
    }

    private fun setPhoto(detailBean: ContentItemBean) {
        // Returns before any loading when the host activity reports it is destroyed.
        if (activity.isDestroy()) return
        // Only ContentImageBean content is drawn; any other content type leaves the view as
        // inflated.
        val imageContent =
            detailBean.contentInfo as? ContentImageBean ?: return
        val contentPhotoView = viewBind.ivStatusPhoto
        // The size is set before the load, so the placeholder already fills the final box.
        adjustImageSize(
            imageContent.imageWidth,
            imageContent.imageHeight,
            contentPhotoView
        )
        ImageLoader.with(this).load(imageContent.imageUrl)
            .placeholder(R.drawable.icon_status_place_holder_cornerless)
            .into(contentPhotoView)
        contentPhotoView.setOnSafeClickListener {
            openMediaDetail(detailBean, it)
        }
    }

    /**
     * Square images get 172x172 dp. For wider images, 1920x1080 gives 230 wide by 172 tall. For
     * taller images, 1080x1920 gives 172 wide by 230 tall. A zero dimension or a null view keeps
     * the layout's own size.
     */
    private fun adjustImageSize(picWidth: Int, picHeight: Int, leftImage: View?) {
        if (picWidth == 0 || picHeight == 0 || leftImage == null) return
        val layoutParams = leftImage.layoutParams
        if (picWidth == picHeight) {
            layoutParams.height = DensityUtil3.dp(172)
            layoutParams.width = DensityUtil3.dp(172)
        } else if (picWidth > picHeight) {
            layoutParams.height = DensityUtil3.dp(172)
            layoutParams.width = DensityUtil3.dp(230)
        } else {
            layoutParams.height = DensityUtil3.dp(230)
            layoutParams.width = DensityUtil3.dp(172)
        }
        // Assigning the params back through the setter requests a new layout; changing the object
        // in place would not.
        leftImage.layoutParams = layoutParams
    }

    override fun initListener() {
        super.initListener()
        viewBind.icTimeDelete.ivDelete.setOnSafeClickListener {
            // If there is no contentBean, the click is ignored.
            showConfirmDeleteDialog(contentBean ?: return@setOnSafeClickListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no contentBean, the page stays empty.
        contentBean?.also {
            setPhoto(it)
        }
    }
}
