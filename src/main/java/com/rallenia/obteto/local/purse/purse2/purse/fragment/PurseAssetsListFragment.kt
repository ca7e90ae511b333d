/*
 * Shows one asset menu as a two-column grid, loaded page by page through the activity-scoped
 * PurseHomeViewModel. initView reads the menu id and category from the arguments, then loadData
 * sends them with the lastId cursor and stores the returned lastId as the next cursor. A returned
 * lastId of -1 ends load-more. Pull-up loading, the error retry and the present-friend event all
 * call loadData again. The event first resets the cursor to 0 and sets refresh for the adapter.
 */
package com.rallenia.obteto.local.purse.purse2.purse.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.databinding.PurseFragmentAssetsClothingBinding
import com.rallenia.obteto.local.purse.purse2.purse.adapter.PurseAssetsListAdapter
import com.rallenia.obteto.local.purse.purse2.purse.tracker.PurseAssetsTracker
import com.rallenia.obteto.local.purse.purse2.purse.viewmodel.PurseHomeViewModel
import com.rallenia.obteto.local.view.BusinessFooterView
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.core.zap.ZapTicket

import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

internal class PurseAssetsListFragment : PurseAssetsBaseFragment() {
    /**
     * Inflated on first access in onCreateView and reused for the fragment's lifetime.
     */
    private val binding by lazy { PurseFragmentAssetsClothingBinding.inflate(layoutInflater) }

    private val viewModel: PurseHomeViewModel by activityViewModels()

    /**
     * Read by the lazy adapter when it is created, so it must be set before the adapter is first
     * touched.
     */
    private var menuId = -1

    private val adapter by lazy { PurseAssetsListAdapter(menuId) }

    private var menuCategoryId = ""


    /**
     * Paging cursor: 0 asks for the first page, and -1 from the response means no more pages.
     */
    private var lastId: Long = 0

    /**
     * True only for the first load after the present-friend event; the success callback clears it,
     * but the error callback does not.
     */
    private var refresh = false

    /**
     * The menu id is sent both to the commodity details action and, as
     * commodityFromMyAssetsMenuId, in the JSON params.
     */
    private fun evokeCommodity(skuId: String, goodsId: String, menuId: Int) {
        JSONObject().apply {
            put("commoditySkuId", skuId)
            put("commodityGoodsId", goodsId)
            put("commodityIsFullScreen", true)
            put("commodityIsFromMyAssets", true)
            put("commodityIsHasGive", true)
            put("commodityFromMyAssetsMenuId", menuId)
        }.let {
            ZapTicket("purse_service")
                .withAction("CommodityDetails")
                .withServiceParams(it)
                .ship()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData()
        setClickListener()
        registerEventBusWithLifecycle(this)
    }

    private fun initView() {

        val activity = requireContext()
        ScreenUtils.getScreenWidth(activity)
        56.getDpToPx()

        menuId = mParams?.getInt(assetsMenuId) ?: -1
        binding.rv.layoutManager = GridLayoutManager(context, 2)
        binding.rv.adapter = adapter
        menuCategoryId = mParams?.getString(assetsMenuCategoryId, "").orEmpty()
        // Pull-to-refresh is off, so the list only resets through the present-friend event.
        binding.srl.setEnableRefresh(false)
        binding.srl.setEnableLoadMore(true)
    }

    private fun loadData() {
        // Example: the first call sends lastId 0, and a response with lastId 1234 makes the next
        // pull send 1234. A response of -1 stops paging.
        viewModel.queryAssetsList(
            lastId, menuId, menuCategoryId,
            success = { it ->
                lastId = it.lastId
                adapter.loadMore(refresh, it.cdnDomain, it.assetsList)

                if (lastId == -1L) {
                    // 加载更多时到最后一条数据之后 不在显示加载更多页面
                    if (menuId == 3 && adapter.itemCount != 0) {
                        // The type check swaps in the business footer only once, not on every
                        // final page.
                        if (binding.srl.getRefreshFooter() !is BusinessFooterView) {
                            binding.srl.setRefreshFooter(BusinessFooterView(binding.srl.context))
                        }
                    }
                    // With an empty list the no-more-data state is not set, and the empty view is
                    // shown instead.
                    if (adapter.itemCount != 0) {
                        binding.srl.finishLoadMoreWithNoMoreData()
                        binding.srl.setEnableFooterFollowWhenNoMoreData(true)
                    }
                }

                binding.vEmpty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                binding.vEmpty.setText(getStrRes(R.string.global_page_content_nocontent))
                val viewCommonNetworkError = binding.root.findViewById<View>(R.id.view_common_network_error)
                viewCommonNetworkError.makeGone()

                refresh = false
            },
            error = { msg ->
                binding.srl.finishLoadMore()
                val viewCommonNetworkError = binding.root.findViewById<CommonNetworkErrorView>(R.id.view_common_network_error)
                viewCommonNetworkError.makeVisible()
                viewCommonNetworkError.setRetryClickListener {
                    // Retries with the unchanged lastId and refresh flag.
                    loadData()
                }
            }
        )
    }

    private fun setClickListener() {
        // 加载更多
        binding.srl.setOnLoadMoreListener {
            // Ends the load-more animation right away rather than waiting for the response.
            it.finishLoadMore()
            loadData()
        }
        adapter.itemClickResult { assets, i ->
            // 详情
            evokeCommodity(assets.skuId, assets.goodsId, i.toInt())
            // The tracker gets goodsId when skuId is empty.
            PurseAssetsTracker.clickAssetsCard(assets.skuId.ifEmpty { assets.goodsId }, i.toInt())
        }
    }


    @Subscribe
    fun onEvent(event: XBaseEvent) {
        when (event.name) {
            "eventPresentFriendSuccessAction" -> {
                // Reloads the list from the first page.
                this@PurseAssetsListFragment.run {
                    //刷新列表
                    lastId = 0
                    refresh = true
                    // Clears the no-more-data state left by the previous last page, so load-more
                    // works again.
                    binding.srl.setNoMoreData(false)
                    loadData()
                }
            }
        }
    }


}
