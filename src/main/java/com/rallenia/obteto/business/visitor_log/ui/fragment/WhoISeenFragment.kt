/*
 * Shows a paged list of seen-user entries inside a pull-to-refresh layout, fed by three view-model
 * flows: list pages, load errors and an end-of-list flag. The refresh and load-more callbacks ask
 * the view model for data. The list collector replaces or appends adapter rows, reports a one-time
 * exposure event, then stops both spinners and turns pull-to-refresh off. The click listener is
 * attached through the nullable adapter, so it only takes effect if initView has already created
 * it.
 */
package com.rallenia.obteto.business.visitor_log.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.obteto.visitor.proto.common.SeenInfoOuterClass.SeenInfo
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rallenia.obteto.business.R
import com.rallenia.obteto.business.databinding.FragmentVisitorLogListContainerBinding
import com.rallenia.obteto.business.visitor_log.VisitorDataWrapper
import com.rallenia.obteto.business.visitor_log.VisitorLogAnalysisHelper
import com.rallenia.obteto.business.visitor_log.provider.VisitorLogTimeLabelProvider
import com.rallenia.obteto.business.visitor_log.provider.VisitorLogWhoISeenProvider
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.widget.CommonEmptyView
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import service.routePath.openPage

class WhoISeenFragment : AbsVisitorListFragment<FragmentVisitorLogListContainerBinding>() {
    private var adapter: WhoISeenAdapter? = null
    /**
     * Its reportedExpose flag limits the exposure report to one per refresh cycle and is cleared
     * in onRefresh.
     */
    private val analysisHelper by lazy { VisitorLogAnalysisHelper("PageVisitorsLogLooking") }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // autoRefresh ends up in onRefresh, which requests the list with true and resets the
        // exposure flag.
        viewBind.srlLayout.autoRefresh()
    }

    override fun initListener() {
        super.initListener()
        lifecycleScope.launch {
            viewModel.visitorWhoISeenShared.collectLatest {

                // The empty view is shown only when the incoming page and the current rows are
                // both empty, so an empty later page leaves the existing rows in place.
                val seenListEmpty = (it.isEmpty()
                        && adapter?.data?.isEmpty() == true)
                if (seenListEmpty) {
                    adapter?.setEmptyView(CommonEmptyView(requireContext()).apply {
                        setEmptyImage(R.drawable.image_common_empty_style_2)
                        setText(getStrRes(R.string.global_page_content_nocontent))
                    })
                } else {
                    // The state is read before finishRefresh runs below: RefreshFinish replaces
                    // the whole list, and any other state appends the page.
                    if (viewBind.srlLayout.state == RefreshState.RefreshFinish) {
                        adapter?.setNewInstance(it.toMutableList())
                    } else {
                        adapter?.addData(it)
                    }
                }

                if (analysisHelper.reportedExpose.not()) {
                    // Passes whether the first page after a refresh was empty.
                    analysisHelper.exposeWhoISeenPage(it.isEmpty())
                    analysisHelper.reportedExpose = true
                }

                viewBind.srlLayout.apply {
                    finishRefresh()
                    finishLoadMore()
                    // After the first result, pull-to-refresh stays off; the retry overlay reloads
                    // through autoRefresh instead.
                    setEnableRefresh(false)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.visitorWhoISeenErrorShared.collectLatest {
                viewBind.srlLayout.finishRefresh()
                viewBind.srlLayout.finishLoadMore()

                // The overlay is added only when no rows are loaded; otherwise an error just stops
                // the spinners.
                if (adapter?.data.isNullOrEmpty()) {
                    viewBind.root.addView(CommonNetworkErrorView(requireContext()).apply {
                        setRetryClickListener {
                            (parent as? ViewGroup)?.removeView(this)
                            viewBind.srlLayout.autoRefresh()
                            analysisHelper.clickOnWhoISeenPage("reload", "")
                        }
                        setBackgroundColor(Color.TRANSPARENT)
                    }, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                }
            }
        }
        lifecycleScope.launch {
            viewModel.visitorWhoISeenNoMoreShared.collectLatest {
                if (it) {
                    adapter?.addFooterView(footerLoadMoreEndView)
                    // Nothing in this class turns load-more back on once the end is reached.
                    viewBind.srlLayout.setEnableLoadMore(false)
                }
            }
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // Rows whose wrapped info is not a SeenInfo ignore clicks.
            if (item is VisitorDataWrapper<*>) {
                val info = item.info
                if (info is SeenInfo) {
                    val user = info.user
                    // A null user gives the string "null" here and a null userid in the page
                    // arguments.
                    analysisHelper.clickOnWhoISeenPage("head_nickname", user?.uid.toString())
                    openPage("profile_page") {
                        put("userid", user?.uid)
                        put("previousPage", "")
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.srlLayout.apply {
            setOnRefreshListener(this@WhoISeenFragment)
            setOnLoadMoreListener(this@WhoISeenFragment)
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setFooterHeight(140f)
        }

        adapter = WhoISeenAdapter()
        viewBind.rvList.adapter = adapter

        // Hide the VIP unlock button on this tab
        viewBind.btnUnlockVip.visibility = View.GONE
    }

    // Load more
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Called without the flag, it fetches the next page.
        viewModel.fetchWhoISeenList()
    }

    // Refresh
    override fun onRefresh(refreshLayout: RefreshLayout) {
        analysisHelper.reportedExpose = false
        viewModel.fetchWhoISeenList(true)
    }

    /**
     * A multi-type adapter: each row's wrapper type picks either the seen-user provider or the
     * time-label provider registered in init.
     */
    inner class WhoISeenAdapter : BaseProviderMultiAdapter<VisitorDataWrapper<SeenInfo>>() {
        init {
            addItemProvider(VisitorLogWhoISeenProvider())
            addItemProvider(VisitorLogTimeLabelProvider())
        }

        override fun getItemType(
            data: List<VisitorDataWrapper<SeenInfo>>, position: Int
        ): Int = data[position].type
    }
}
