package com.rallenia.obteto.local.footprints.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.rallenia.obteto.databinding.FragmentProfileFootprintsChildListBinding
import com.rallenia.obteto.local.analysis.FootprintsListAnalysisHelper
import com.rallenia.obteto.local.footprints.adapter.ProfileFootprintsListAdapter
import com.rallenia.obteto.local.profile.viewmodel.ProfileShowoffListViewModel
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import kotlinx.coroutines.launch
import org.json.JSONObject
import zap.post

/**
 * A user's footprints as a list. The show-offs named in the "showOffIds" argument are loaded ten
 * at a time as the list scrolls; "type" Half marks the half-screen sheet opened from the map, any
 * other value the full page.
 */
class ProfileFootprintsListFragment : BaseBindFragment<FragmentProfileFootprintsChildListBinding>() {

    private val viewModel by viewModels<ProfileShowoffListViewModel>()

    private val analysisHelper by lazy {
        FootprintsListAnalysisHelper(
            "PageAllBoop",
            arguments?.getString("previousePage") ?: "",
            arguments?.getString("userId") ?: ""
        )
    }

    private val adapter by lazy { ProfileFootprintsListAdapter(analysisHelper) }

    /** True while the next page to arrive replaces the list instead of extending it. */
    private var isRefresh = true

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        viewModel.showOffIds = arguments?.getStringArrayList("showOffIds")
        viewModel.userId = arguments?.getString("userId")
        adapter.showOffType = if (arguments?.getString("type") == ProfileFootprintsShowOffType.Half.name) {
            ProfileFootprintsShowOffType.Half
        } else {
            ProfileFootprintsShowOffType.Full
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.rvList.layoutManager = LinearLayoutManager(requireContext())
        viewBind.rvList.adapter = adapter
    }

    override fun initListener() {
        super.initListener()
        viewBind.refreshLayout.setOnRefreshListener {
            isRefresh = true
            viewModel.fetchChildShowoffList(true)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.fetchChildShowoffList()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        lifecycleScope.launch {
            viewModel.showoffListFlow.collect { list ->
                viewBind.refreshLayout.finishRefresh()
                if (list == null) {
                    adapter.loadMoreModule.loadMoreFail()
                    return@collect
                }
                if (isRefresh) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list)
                }
                isRefresh = false
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        lifecycleScope.launch {
            viewModel.noMoreFlow.collect { noMore ->
                if (noMore) adapter.loadMoreModule.loadMoreEnd()
            }
        }
        viewModel.fetchChildShowoffList(true)
        analysisHelper.exposePage()
    }

    /**
     * Tells the profile that the footprints page closed, so it refreshes what it shows about them.
     */
    fun postEmptyFoot() {
        post(XBaseEvent("close_profile_footprints", JSONObject()))
    }

    companion object {
        fun newInstance(): ProfileFootprintsListFragment = ProfileFootprintsListFragment()
    }
}
