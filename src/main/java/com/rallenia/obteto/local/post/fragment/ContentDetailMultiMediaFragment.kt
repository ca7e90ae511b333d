/*
 * Shows the detail page for a post made of several media items in a RecyclerView, along with a
 * description and a delete button. onViewCreated passes the stored detail bean to setMultiMedia.
 * setMultiMedia installs a new adapter, fills it from the bean's item list and opens the media
 * detail page for a tapped item. commonSetting reads the description from the same bean type.
 */
package com.rallenia.obteto.local.post.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.utils.refreshVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.SpacingDecoration
import com.rallenia.obteto.databinding.ItemLayoutContentDetailType7Binding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.post.activity.MediaContentDetailActivity
import com.rallenia.obteto.local.post.adapter.StreamMultiMediaAdapter
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.bean.ContentMultipleInfoBean
import utils.AppStateObservable

class ContentDetailMultiMediaFragment : BaseContentDetailFragment<ItemLayoutContentDetailType7Binding>() {
    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemLayoutContentDetailType7Binding {
        return ItemLayoutContentDetailType7Binding.inflate(inflater, container, false)
    }

    override fun commonSetting(item: ContentItemBean) {
        // Update copy text
        val contentText: ContentMultipleInfoBean? = item.contentInfo as? ContentMultipleInfoBean
        viewBind.tvDescription.text = contentText?.contentText ?: ""
        // Missing or empty text hides the description view.
        viewBind.tvDescription.refreshVisible(!contentText?.contentText.isNullOrEmpty())
    }

    override val rootNestedScrollView: NestedScrollView get() {
        return viewBind.root
    }

    override fun initListener() {
        super.initListener()
        viewBind.icTimeDelete.ivDelete.setOnSafeClickListener {
            mDetailBean?.let { showConfirmDeleteDialog(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDetailBean?.let { setMultiMedia(it) }
    }


    fun setMultiMedia(detailBean: ContentItemBean) {
        val rvStreamMultiMedia: RecyclerView = viewBind.rvStreamMultiMedia
        val streamMultiMediaAdapter: StreamMultiMediaAdapter = StreamMultiMediaAdapter()
        // Adds the spacing only once, so a repeated call does not stack decorations and widen the
        // gaps.
        if (rvStreamMultiMedia.itemDecorationCount == 0) {
            rvStreamMultiMedia.addItemDecoration(
                SpacingDecoration(getDpToPx(3), 0, true)
            )
        }
        rvStreamMultiMedia.adapter = streamMultiMediaAdapter
        // Opens from the app's top activity, not the fragment's, and only once that activity is
        // initialized. The tapped position i is passed as an Int.
        streamMultiMediaAdapter.setOnItemClickListener { view, i ->
            if (AppStateObservable.isTopActivityInitialized()) {
                MediaContentDetailActivity.open(AppStateObservable.topActivity, detailBean, i.toInt(), view)
            }
        }
        val contentMultiple: ContentMultipleInfoBean? = detailBean.contentInfo as? ContentMultipleInfoBean
        // When the content is not multi-media, the new adapter stays empty.
        contentMultiple?.let { streamMultiMediaAdapter.setList(it.itemList) }
    }

}
