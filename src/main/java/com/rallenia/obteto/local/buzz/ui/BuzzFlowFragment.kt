/*
 * Shows a feed of buzz items in a RecyclerView, loading the first page from BuzzViewModel when the
 * view is created and later pages through the adapter's load-more module. The buzzType field is
 * both the query and the paging cursor: each response replaces it, and an empty last_id marks the
 * last page. A performance trace started in onCreate is stopped when the first page arrives, using
 * the traceId that the start callback stored. EventBus events remove deleted items or reload the
 * feed after a block change, and lifecycle callbacks switch nested scrolling and resume exposure
 * tracking.
 */
package com.rallenia.obteto.local.buzz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.databinding.FragmentBuzzFlowBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.safeDismiss
import com.rallenia.obteto.extend.safeShow
import com.rallenia.obteto.extend.withLifecycle
import com.rallenia.obteto.local.analysis.BuzzAnalyticsHelper
import com.rallenia.obteto.local.buzz.BuzzViewModel
import com.rallenia.obteto.local.buzz.adapter.BuzzFlowAdapter
import com.rallenia.obteto.local.buzz.bean.BuzzModel
import com.rallenia.obteto.local.buzz.bean.BuzzType
import com.rallenia.obteto.local.buzz.bean.isSupportType
import com.rallenia.obteto.local.buzz.widget.CustomLoadMoreView
import com.rallenia.obteto.local.googleMap.util.MapTitleHelper
import com.rallenia.obteto.local.view.EXPOSURE_TYPE
import com.rallenia.obteto.local.view.RVItemExposureListener
import com.rallenia.obteto.local.widget.CommonEmptyView
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.PerformanceMonitorServiceBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import utils.track.PerformanceMonitorServices

/**
 * 信息流
 */
class BuzzFlowFragment : BaseFragment(), OnLoadMoreListener {

    /**
     * Set asynchronously by the startTrace callback in onCreate. It stays null if that call fails
     * or has not answered yet, and then loadFirstPageData skips stopTrace.
     */
    private var traceId: String? = null
    /**
     * Holds the query and paging state, replaced by each response so the next onLoadMore continues
     * from the returned last_id. It is null until loadFirstPageData runs, and onLoadMore does
     * nothing while it is null.
     */
    private var buzzType: BuzzType? = null
    private lateinit var binding: FragmentBuzzFlowBinding
    private val viewModel by viewModels<BuzzViewModel>()
    internal lateinit var adapter: BuzzFlowAdapter
    /**
     * Null if the fragment has no context at first access. Being lazy, one dialog instance is
     * shown in onViewCreated and dismissed by the first-page callback or by onDestroy.
     */
    private val loadingDialog: LoadingDialog? by lazy { context?.let { LoadingDialog(it) } }

    private val gridLayoutSpanCount = 2

    private var tabType = ""

    private val helper: MapTitleHelper by lazy { MapTitleHelper() }
    /**
     * Mirrors the last onHiddenChanged value, so onResume does not re-enable nested scrolling for
     * a hidden fragment.
     */
    private var hideByUser = false

    /**
     * Lazy, so the page code is fixed from buzzType at first use. For example, a NearbyBuzz with
     * an empty selected_buzz_id gives "82".
     */
    internal val analyticsHelper by lazy {
        BuzzAnalyticsHelper(
            "PageBuzzFeed",
            when (buzzType) {
                is BuzzType.ProfileBuzz -> ""
                is BuzzType.RecommendedBuzz -> "81"
                is BuzzType.NearbyBuzz -> {
                    // The explicit cast is needed because buzzType is a mutable property, so the
                    // is-check does not smart-cast it.
                    if ((buzzType as BuzzType.NearbyBuzz).selected_buzz_id.isEmpty()) "82"
                    else "83"
                }
                else -> {
                    ""
                }
            })
    }

    /**
     * Lazy because it needs binding.recyclerView; it is first touched in onResume, after
     * onCreateView has set binding.
     */
    private val exposeListener by lazy {
        RVItemExposureListener(
            binding.recyclerView,
            object : RVItemExposureListener.IOnExposureListener {
                override fun onUpload(exposureList: List<Int>?): Boolean = true
                override fun onExposure(index: Int) {
                    if (adapter.data.size > 0) {
                        // Only indexes inside adapter.data are reported; any higher adapter
                        // position is dropped.
                        if (index < adapter.data.size) {
                            adapter.getItem(index)?.let {
                                analyticsHelper.onExposure(it)
                            }
                        }
                    }
                }
            }, EXPOSURE_TYPE.ONE_PX
        )
    }


    // 找出数组中的最大值
    private fun getTheBiggestNumber(numbers: IntArray?): Int {
        // Starting at -1 makes a null or empty array return -1, and it stays -1 when every entry
        // is RecyclerView.NO_POSITION. For example, {3, 5} gives 5.
        var tmp = -1
        if (numbers == null || numbers.isEmpty()) {
            return tmp
        }
        for (num in numbers) {
            if (num > tmp) {
                tmp = num
            }
        }
        return tmp
    }

    private fun initRecyclerView() {
        adapter = BuzzFlowAdapter()
        // Every click is reported, but only items passing isSupportType open BuzzDetailActivity.
        adapter.setOnItemClickListener { _, _, position ->
            val buzz = adapter.getItem(position)
            analyticsHelper.clickItem(buzz)
            if (!buzz.isSupportType()) {
                return@setOnItemClickListener
            }
            BuzzDetailActivity.start(requireContext(), buzz)
        }
        adapter.loadMoreModule?.let {
            // A first page that does not fill the screen does not trigger load-more; otherwise
            // auto-load calls this fragment's onLoadMore.
            it.isEnableLoadMoreIfNotFullPage = false
            it.isAutoLoadMore = true
            it.isEnableLoadMore = true
            it.setOnLoadMoreListener(this)
            val loadMoreView = CustomLoadMoreView()
            it.loadMoreView = loadMoreView
        }

        binding.recyclerView.adapter = adapter
        setRecyclerViewScrollListener()
    }

    private fun loadFirstPageData() {
        // buzzType is rebuilt from the arguments on every call, so retry and block-change reloads
        // restart from the first page.
        val type = viewModel.createBuzzType(arguments)
        buzzType = type
        viewModel.queryBuzz(type) { wrapper ->
            if (!isAdded) {
                return@queryBuzz
            }
            traceId?.let { traceId ->
                val beanPerformance = PerformanceMonitorServiceBean(
                    traceId = traceId
                )
                PerformanceMonitorServices.postAction("stopTrace", beanPerformance, null)
            }
            loadingDialog?.safeDismiss()
            // Replaced by the response's type, which carries the cursor for onLoadMore; a null
            // wrapper also nulls buzzType.
            buzzType = wrapper?.buzzType
            val records = wrapper?.records
            // Null records mean the request failed: an error view whose retry reruns this method
            // becomes the empty view, and load-more is switched off.
            if (records == null) {
                val errorView = CommonNetworkErrorView(requireContext(), null)
                errorView.setRetryClickListener {
                    loadFirstPageData()
                }
                adapter.setEmptyView(errorView)
                adapter.loadMoreModule.isEnableLoadMore = false
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                // An empty list shows the empty view but keeps load-more enabled; setNewInstance
                // replaces any earlier data.
                if (records.isEmpty()) {
                    val errorView = CommonEmptyView(requireContext(), null)
                    errorView.setEmptyImage(R.drawable.empty_buzz_history)
                    errorView.setText(R.string.map_ar_starwatch_popup_nocontent.getStrRes())
                    adapter.setEmptyView(errorView)
                }
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.setNewInstance(records.toMutableList())
            }
            // Any item with itemLayoutType 2 turns load-more off for the whole list.
            if (adapter.data.any { it.itemLayoutType == 2 }) {
                adapter.loadMoreModule.isEnableLoadMore = false
            }
            // With no last_id the first page is also the last, and loadMoreEnd() ends loading; when a type-2
            // item is present, load-more is already off, so loadMoreEnd() is skipped.
            if (buzzType?.last_id.isNullOrEmpty()) {
                if (!adapter.data.any { it.itemLayoutType == 2 }) {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }

        }
    }

    /**
     * Calling this before onViewCreated throws, since adapter is lateinit and only set in
     * initRecyclerView.
     */
    fun isEmpty(): Boolean = adapter.itemCount == 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val beanPerformance = PerformanceMonitorServiceBean(
            "", "location", "map", "detail", "buzz"
        )
        // The success result is read as a JSON object and its traceId is kept for
        // loadFirstPageData; a failure leaves traceId null.
        PerformanceMonitorServices.postAction("startTrace", beanPerformance, object : ResultResolver {
            override fun success(result: Any?) {
                val resultObject = (result as JSONObject)
                traceId = resultObject.optString("traceId")
            }

            override fun fail(code: Int, msg: String?, tips: String?) {
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBuzzFlowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also dismissed here in case the first page never returned before the fragment was
        // destroyed.
        loadingDialog?.safeDismiss()
    }

    /**
     * Registered in onViewCreated through withLifecycle; it receives every XBaseEvent and filters
     * by name.
     */
    @Subscribe
    @Suppress("unused")
    fun onEvent(event: XBaseEvent) {
        when (event.name) {
            "kBuzzDeleteNotification" -> {
                val bodyData = event.body as JSONObject
                val buzzId = bodyData.optString("buzz_id")
                // Items are matched by buzz_id; an id that is not in the list is ignored.
                val data = adapter.data.find { it.buzz_id == buzzId }
                if (data != null) {
                    adapter.remove(data)
                    // Removing the last item adds a model with itemLayoutType 2 instead of leaving
                    // the list empty.
                    if (adapter.data.isEmpty()) {
                        adapter.addData(BuzzModel().apply { itemLayoutType = 2 })
                    }
                }
            }

            "blockStatusDidChangeNotification" -> {
                val bodyData = event.body as JSONObject
                val blockStatus = bodyData.optBoolean("block_status")

                // Only a change to blocked reloads the feed from the first page; unblocking leaves
                // the list as it is.
                if (blockStatus) {
                    loadFirstPageData()
                }
            }
        }


    }

    /**
     * Nested scrolling is turned off while hidden and turned back on only if the fragment is also
     * resumed; otherwise onResume restores it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        hideByUser=hidden
        if(hidden){
            binding.recyclerView.isNestedScrollingEnabled=false
        }else{
            if(isResumed){
                binding.recyclerView.isNestedScrollingEnabled=true
            }
        }

    }

    override fun onLoadMore() {
        analyticsHelper.report()
        buzzType?.let {
            viewModel.queryBuzz(it) { wrapper ->
                buzzType = wrapper?.buzzType
                val records = wrapper?.records
                // Records whose buzz_id is already listed are dropped, so overlapping pages add no
                // duplicates. A null response adds nothing but still completes the load.
                val all =
                    records?.filter { old -> adapter.data.find { it.buzz_id == old.buzz_id } == null }
                        ?: mutableListOf()
                adapter.addData(all)
                adapter.loadMoreModule?.loadMoreComplete()
                // A non-empty last_id means more pages follow. A failed request nulls buzzType,
                // which ends loading.
                if (!buzzType?.last_id.isNullOrEmpty()) {
                    // The 200 ms delay lets the completion from loadMoreComplete() settle before the flag is
                    // forced back on; setting it at once may be undone by that completion
                    // handling.
                    adapter.recyclerView.postDelayed({
                        // Sets the load-more module's private mNextLoadEnable field to true
                        // through reflection, looked up by name. If no such field exists, nothing
                        // changes.
                        adapter.loadMoreModule.javaClass.declaredFields?.let { fields ->
                            fields.find {
                                it.name == "mNextLoadEnable"
                            }?.let { field ->
                                field.isAccessible = true
                                field.setBoolean(adapter.loadMoreModule, true)
                                field.isAccessible = false
                            }
                        }
                    }, 200)
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Nested scrolling stays off while paused; onResume turns it back on unless the fragment
        // is hidden.
        binding.recyclerView.isNestedScrollingEnabled=false

    }

    override fun onResume() {
        super.onResume()
        if(!hideByUser){
            binding.recyclerView.isNestedScrollingEnabled=true
            binding.recyclerView.requestLayout();

        }
        // The first call creates the exposure listener; later calls resume exposure counting.
        exposeListener.resumeExpose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown before the first request and dismissed in its callback.
        loadingDialog?.safeShow()
        // 需要注册
        EventBus.getDefault().withLifecycle(lifecycle, this)
        tabType = arguments?.getString("type", "") ?: ""
        initRecyclerView()
        // initRecyclerView must run first, because the first-page callback uses adapter.
        loadFirstPageData()
        // Reading analyticsHelper here fixes its page code after loadFirstPageData has set
        // buzzType from the arguments.
        lifecycle.addObserver(analyticsHelper)
    }

    /**
     * 滚动底部加载更多
     */
    private fun setRecyclerViewScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滚动停止状态
                    if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                        val layoutManager =
                            recyclerView.layoutManager as StaggeredGridLayoutManager
                        // One slot per span; each slot gets that span's last fully visible
                        // position or NO_POSITION.
                        val positions = IntArray(layoutManager.spanCount)
                        layoutManager.findLastCompletelyVisibleItemPositions(positions)
                        val mostLeast = getTheBiggestNumber(positions)
                        // For example, with spans ending at 8 and 9 and an itemCount of 10, the
                        // largest is 9, and 9 + 1 equals 10, so the list is at its bottom.
                        if ((mostLeast + 1) == layoutManager.itemCount) { // 当前已经滑到底部
                            if (adapter.data.isNotEmpty()) {
                                // Puts load-more into its loading state by hand when a scroll
                                // stops at the very end; this is skipped while the list has no
                                // data.
                                adapter.loadMoreModule.loadMoreToLoading()
                            }
                        }
                    }
                }
            }
        })
    }

    companion object {
        fun newInstance(bundle: Bundle?): BuzzFlowFragment {
            // A null bundle becomes an empty one, so arguments is never null for createBuzzType or
            // the type lookup.
            return BuzzFlowFragment().apply { arguments = bundle ?: Bundle() }
        }
    }
}
