/*
 * Shows a paged list of the visitors who looked at the user's profile, filled from three shared
 * flows on the view model: data, error and no-more. Pull-to-refresh calls fetchWhoSeeMeList(true)
 * and load-more calls it with false. The data collector replaces the list while the refresh layout
 * is refreshing and appends otherwise. The VIP flag is captured at each refresh and compared in
 * onChange, which resets paging and reloads when it differs. The user-info listener is added in
 * initListener and removed in onDestroyView, so the two must stay paired.
 */
package com.rallenia.obteto.business.visitor_log.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.obteto.visitor.proto.common.LookmeInfoOuterClass.LookmeInfo
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rallenia.obteto.business.R
import com.rallenia.obteto.business.databinding.FragmentVisitorLogListContainerBinding
import com.rallenia.obteto.business.visitor_log.VisitorDataWrapper
import com.rallenia.obteto.business.visitor_log.VisitorLogAnalysisHelper
import com.rallenia.obteto.business.visitor_log.provider.VisitorLogTimeLabelProvider
import com.rallenia.obteto.business.visitor_log.provider.VisitorLogWhoSeeMeMemberProvider
import com.rallenia.obteto.business.visitor_log.provider.VisitorLogWhoSeeMeNonMemberProvider
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.widget.CommonEmptyView
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.ZapTicket

class WhoSeeMeFragment : AbsVisitorListFragment<FragmentVisitorLogListContainerBinding>(),
    UserInfoServiceManager.IUserInfoListener {

    /**
     * Snapshot of the VIP state taken at the last refresh; onChange compares it with the live
     * value to decide whether to reload.
     */
    private var isVip = false
    private var adapter: WhoSeeMeAdapter? = null
    private val analysisHelper by lazy { VisitorLogAnalysisHelper("PageVisitorsLogLooked") }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewBind.srlLayout.autoRefresh()
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        isVip = UserInfoServiceManager.isVip
        // Cleared so that the first batch delivered after this refresh reports the page exposure
        // exactly once.
        analysisHelper.reportedExpose = false
        viewModel.fetchWhoSeeMeList(true)
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.fetchWhoSeeMeList(false)
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.srlLayout.apply {
            setOnRefreshListener(this@WhoSeeMeFragment)
            setOnLoadMoreListener(this@WhoSeeMeFragment)
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setFooterHeight(140f)
        }
        // Sharing analysisHelper with the item providers routes their clicks through the same page
        // name as this fragment's own events.
        adapter = WhoSeeMeAdapter(analysisHelper)
        viewBind.rvList.adapter = adapter
        viewBind.rvList.addItemDecoration(
            VisitorLogItemDecoration(requireContext(), 1, 0)
        )
    }


    override fun initListener() {
        super.initListener()
        UserInfoServiceManager.addUserInfoListener(this)
        viewBind.btnUnlockVip.setOnSafeClickListener {
            analysisHelper.clickOnWhoSeeMePage("unlock_obteto+", "", "", "")
            val params = JSONObject().apply {
                put("benefitType", "visitorsRecord")
                put("previousPage", analysisHelper.page)
                put("show_toolbar", false)
            }
            ZapTicket("purse_service")
                .withAction("vip_purchase_page")
                .withServiceParams(params)
                .ship()
        }
        lifecycleScope.launch {
            viewModel.visitorWhoSeeMeShared.collectLatest { data ->
                val isNocontent = data.isEmpty() && adapter?.data?.isEmpty() == true
                // The empty view is set only when both the incoming batch and the current list are
                // empty; an empty load-more batch on a non-empty list falls through to addData and
                // changes nothing.
                if (isNocontent) {
                    adapter?.setEmptyView(CommonEmptyView(requireContext()).apply {
                        setEmptyImage(R.drawable.image_common_empty_style_2)
                        setText(getStrRes(R.string.global_page_content_nocontent))
                    })
                } else {
                    // Replace or append is chosen from the refresh layout's state, not from the
                    // fetch flag. A batch of 10 arriving while Refreshing replaces 30 shown rows
                    // with 10; after a load-more it makes 40.
                    if (viewBind.srlLayout.state == RefreshState.Refreshing) {
                        adapter?.setNewInstance(data.toMutableList())
                    } else {
                        adapter?.addData(data)
                    }
                }
                if (!analysisHelper.reportedExpose) {
                    // Counts only the items in this batch whose info.status is 1, not the whole
                    // list.
                    analysisHelper.exposeWhoSeeMePage(
                        data.isEmpty(),
                        data.count { it.info?.status == 1 }
                    )
                    analysisHelper.reportedExpose = true
                }
                // The unlock button appears only for non-VIP users who have at least one row.
                viewBind.btnUnlockVip.isVisible =
                    !UserInfoServiceManager.isVip && adapter?.data?.isNotEmpty() == true
                viewBind.srlLayout.apply {
                    finishRefresh()
                    finishLoadMore()
                    // Refresh stays disabled after the first result, and only onChange turns it
                    // back on.
                    setEnableRefresh(false)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.visitorWhoSeeMeErrorShared.collectLatest {
                viewBind.srlLayout.apply { finishRefresh();finishLoadMore() }
                // When rows are already shown, a failure only stops the spinners and keeps the
                // list instead of covering it.
                if (adapter?.data?.isNotEmpty() == true) return@collectLatest
                val errView = CommonNetworkErrorView(requireContext()).apply {
                    // Retry removes this error view from its parent before refreshing, so repeated
                    // failures do not stack overlays.
                    setRetryClickListener {
                        (parent as? ViewGroup)?.removeView(this)
                        viewBind.srlLayout.autoRefresh()
                        analysisHelper.clickOnWhoSeeMePage("reload", "", "", "")
                    }
                    setBackgroundColor(Color.TRANSPARENT)
                }
                // Both -1 values mean MATCH_PARENT, so the error view covers the whole root
                // layout.
                viewBind.root.addView(errView, ConstraintLayout.LayoutParams(-1, -1))
            }
        }
        lifecycleScope.launch {
            viewModel.visitorWhoSeeMeNoMoreShared.collectLatest { isNoMore ->
                if (!isNoMore) return@collectLatest
                // Footers are cleared first so that repeated no-more emissions do not add
                // duplicate end footers.
                adapter?.removeAllFooterView()
                (footerLoadMoreEndView.parent as? ViewGroup)?.removeView(footerLoadMoreEndView)
                // The shared end view is detached from any previous parent first, because a view
                // cannot be added while it still has one.
                adapter?.addFooterView(footerLoadMoreEndView)
                if (!UserInfoServiceManager.isVip) {
                    // Non-VIP lists end with an extra blank 70dp footer after the end view.
                    adapter?.addFooterView(FrameLayout(requireContext()).apply {
                        layoutParams = FrameLayout.LayoutParams(-1, getDpToPx(70))
                    })
                }
                viewBind.srlLayout.apply {
                    finishLoadMoreWithNoMoreData()
                    setEnableLoadMore(false)
                }
            }
        }
    }


    override fun onPreChange(userInfo: UserInfo) {
    }


    override fun onDestroyView() {
        UserInfoServiceManager.removeUserInfoListener(this)
        super.onDestroyView()
    }


    override fun onChange(userInfo: UserInfo) {
        //  Reload when the VIP status differs from the one seen at the last refresh
        if (isVip != UserInfoServiceManager.isVip) {
            // Footers and the no-more flag are reset so the reload pages from scratch; autoRefresh
            // triggers onRefresh, which stores the new VIP value.
            adapter?.removeAllFooterView()
            viewBind.srlLayout.setNoMoreData(false)
            viewBind.srlLayout.setEnableLoadMore(true)
            viewBind.srlLayout.setEnableRefresh(true)
            viewBind.srlLayout.autoRefresh()
        }
    }


    /**
     * An inner class so it can reach the fragment; rows go to one of three providers by their
     * type.
     */
    inner class WhoSeeMeAdapter(
        analysisHelper: VisitorLogAnalysisHelper
    ) : BaseProviderMultiAdapter<VisitorDataWrapper<LookmeInfo>>() {
        init {
            addItemProvider(VisitorLogWhoSeeMeMemberProvider(analysisHelper))
            addItemProvider(VisitorLogWhoSeeMeNonMemberProvider(analysisHelper))
            addItemProvider(VisitorLogTimeLabelProvider())
        }

        override fun getItemType(data: List<VisitorDataWrapper<LookmeInfo>>, position: Int): Int {
            // The wrapper's type value picks the provider: member, non-member or time label, each
            // matched by the item type it declares.
            return data[position].type
        }
    }
}
