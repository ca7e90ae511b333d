package com.rallenia.obteto.local.post.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityPostHistoryBinding
import com.rallenia.obteto.local.post.adapter.PostHistoryAdapter
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.viewmodel.ContentStreamViewModel
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import utils.UserInfoServiceManager

/**
 * The current user's past posts ("post_history" route), paged through next_id.
 */
class PostHistoryActivity : BaseViewBindActivity<ActivityPostHistoryBinding>() {

    private val viewModel: ContentStreamViewModel by viewModels()
    private val layoutManager by lazy { GridLayoutManager(this, 2) }
    private val adapter by lazy {
        PostHistoryAdapter(layoutManager, object : PostHistoryAdapter.OnExposeTrackListener {
            override fun OnExposeTrack(item: ContentItemBean) {
            }
        })
    }
    private var nextId: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        viewBind.btnBack.setOnClickListener {
            finish()
        }
        viewBind.rvRecycler.layoutManager = layoutManager
        viewBind.rvRecycler.adapter = adapter
        viewBind.refreshLayout.setOnRefreshListener {
            requestPosts(true)
        }
        viewBind.refreshLayout.setOnLoadMoreListener {
            requestPosts(false)
        }
        requestPosts(true)
    }

    /**
     * A refresh starts again from the first page; a load-more asks for the page after nextId.
     */
    private fun requestPosts(refresh: Boolean) {
        viewModel.requestContentStream(UserInfoServiceManager.getUserId(), if (refresh) null else nextId, { result ->
            nextId = result.nextId
            if (refresh) {
                adapter.setNewInstance(result.records)
                viewBind.refreshLayout.finishRefresh()
            } else {
                adapter.addData(result.records)
                viewBind.refreshLayout.finishLoadMore()
            }
            // An empty next_id means there is no further page.
            viewBind.refreshLayout.setEnableLoadMore(result.nextId.isNotEmpty())
            if (adapter.data.isEmpty()) {
                adapter.showEmptyList()
            }
        }, { _, _ ->
            if (refresh) viewBind.refreshLayout.finishRefresh(false) else viewBind.refreshLayout.finishLoadMore(false)
        })
    }
}
