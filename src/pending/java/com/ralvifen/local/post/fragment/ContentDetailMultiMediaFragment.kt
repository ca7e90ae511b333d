/*
 * Shows a content item whose info is a ContentMultipleInfoBean as a grid of media with a text
 * description below it. After the view is created, setMultiMedia builds a new MediaGridAdapter for
 * the bean held by the base fragment and fills it with the item list, while handleContentDetail
 * fills in the description. Tapping a grid cell opens MediaContentDetailActivity at that cell, but
 * only while logged in. The delete icon opens the base confirm dialog for the current bean.
 */
package com.ralvifen.local.post.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.ralvifen.common.utils.refreshVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.widget.SpacingDecoration
import com.ralvifen.local.post.activity.MediaContentDetailActivity
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.post.bean.ContentMultipleInfoBean
import com.rallenia.obteto.databinding.ItemLayoutContentDetailType7Binding
import unnamed.MediaGridAdapter
import unnamed.dp
import utils.AppStateObservable

class ContentDetailMultiMediaFragment : BaseContentDetailFragment<ItemLayoutContentDetailType7Binding>() {

    override fun getScrollContent(): NestedScrollView {
        return viewBind.root
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemLayoutContentDetailType7Binding {
        return ItemLayoutContentDetailType7Binding.inflate(inflater, container, false)
    }

    override fun initListener() {
        super.initListener()
        viewBind.icTimeDelete.ivDelete.setOnSafeClickListener {
            contentBean?.let { showConfirmDeleteDialog(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBean?.let { setMultiMedia(it) }
    }

    fun setMultiMedia(detailBean: ContentItemBean) {
        val recyclerView = viewBind.rvStreamMultiMedia
        val gridAdapter = MediaGridAdapter()
        //添加分割线
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(SpacingDecoration(3.dp, 0, true))
        }
        recyclerView.adapter = gridAdapter
        // The tapped position becomes the start index and the tapped view is passed along with it;
        // taps made while logged out are ignored.
        gridAdapter.setOnItemClickListener { view, position ->
            if (AppStateObservable.isLogin) {
                MediaContentDetailActivity.start(
                    AppStateObservable.currentContext,
                    detailBean,
                    position,
                    view
                )
            }
        }
        // The safe cast means that any other info type leaves the grid empty instead of throwing.
        val contentInfo = detailBean.contentInfo as? ContentMultipleInfoBean
        contentInfo?.let { gridAdapter.setData(it.itemList) }
    }

    override fun handleContentDetail(item: ContentItemBean) {
        val contentInfo = item.contentInfo as? ContentMultipleInfoBean
        viewBind.tvDescription.text = contentInfo?.contentText ?: ""
        // The flag is false when the info is not a ContentMultipleInfoBean or its text is null or
        // empty, so "" and a missing text are treated the same way.
        viewBind.tvDescription.refreshVisible(!contentInfo?.contentText.isNullOrEmpty())
    }

}
