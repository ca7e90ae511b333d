package com.rallenia.obteto.local.chat.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityNewInteractionBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.analysis.InteractiveAnalyticsHelper
import com.rallenia.obteto.local.chat.adapter.NewInteractiveAdapter
import com.rallenia.obteto.local.chat.viewModel.NewUserInteractiveViewModel
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.news.util.ToastUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The interaction message list (comments, replies, likes): unread items first, then history,
 * paged by NewUserInteractiveViewModel. Opened from the conversation list's interaction row and
 * the "interactive_page" route, both with the "interactive_msg_key" extra.
 */
class NewInteractiveActivity : BaseViewBindActivity<ActivityNewInteractionBinding>() {

    private val viewModel: NewUserInteractiveViewModel by viewModels()
    private val analysisHelper by lazy { InteractiveAnalyticsHelper("PageInteractiveMessage") }
    private val adapter by lazy { NewInteractiveAdapter(analysisHelper) }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.rvList.layoutManager = LinearLayoutManager(this)
        viewBind.rvList.adapter = adapter
    }

    override fun initListener() {
        super.initListener()
        viewBind.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        viewBind.srlList.setOnRefreshListener {
            viewModel.fetchNewInteractive(true)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.fetchNewInteractive()
        }
        lifecycleScope.launch {
            viewModel.userInteractiveFlow.collectLatest { (refresh, list) ->
                viewBind.srlList.finishRefresh()
                if (refresh) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list.orEmpty())
                }
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        lifecycleScope.launch {
            viewModel.emptyFlow.collectLatest {
                viewBind.srlList.finishRefresh()
                if (adapter.data.isEmpty()) {
                    adapter.setEmptyView(R.layout.layout_interactive_page_empty)
                }
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
        lifecycleScope.launch {
            viewModel.noMoreFlow.collectLatest {
                viewBind.srlList.finishRefresh()
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
        lifecycleScope.launch {
            viewModel.networkError.collectLatest {
                viewBind.srlList.finishRefresh()
                adapter.loadMoreModule.loadMoreFail()
                ToastUtils.show(R.string.global_toast_server_popup_error.getStrRes())
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        analysisHelper.exposePage()
        viewModel.fetchNewInteractive()
    }
}
