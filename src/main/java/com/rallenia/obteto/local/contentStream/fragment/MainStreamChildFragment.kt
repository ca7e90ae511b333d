/*
 * Shows one tab of a content feed in a pull-to-refresh list. Tab type 0 is the main feed; tab type
 * 1 refreshes itself when the follow badge reports unread items. Requests go through the tab's
 * options object from the activity-scoped StreamViewModel, and the adapter is filled only by
 * collecting that object's streamFlow. The refresh, load-more and first-load callbacks only settle
 * the loading UI. onCreate must set pageName and tabOptions before initView and initListener use
 * them, and event-bus events change items through the view model.
 */
package com.rallenia.obteto.local.contentStream.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.FragmentStreamListBinding
import com.rallenia.obteto.local.contentStream.DataCallback
import com.rallenia.obteto.local.contentStream.StreamViewModel
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.contentStream.bean.FeedStreamList
import com.rallenia.obteto.local.contentStream.bean.OnlineStatus
import com.rallenia.obteto.local.contentStream.item.BoopItemProvider
import com.rallenia.obteto.local.contentStream.item.PostItemProvider
import com.rallenia.obteto.local.contentStream.item.PostVideoItemProvider
import com.rallenia.obteto.local.contentStream.item.SubjectItemProvider
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.helper.RedBadgeHelper
import com.rallenia.obteto.local.post.viewmodel.CommentLikeViewModel
import com.rallenia.obteto.local.publish.provider.GlobalViewModelProvider
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.view.ListDataEmptyLayout
import com.rallenia.obteto.local.view.StreamRefreshHeaderView
import com.rallenia.obteto.local.viewmodel.MainPageViewModel
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel
import com.rallenia.obteto.push.permission.PushPermissionHint
import com.rallenia.obteto.track.bean.NodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.StreamGuideManager
import utils.StreamSingleVideoManager
import utils.myInfo

class MainStreamChildFragment : BaseBindFragment<FragmentStreamListBinding>() {

    /**
     * Activity-scoped, so every tab fragment in the same activity shares one StreamViewModel and
     * gets its per-tab state from initTabOption.
     */
    private val viewModel by activityViewModels<StreamViewModel>()
    private val userCenterViewModel by viewModels<UserCenterViewModel>()
    private val commentLikeViewModel by activityViewModels<CommentLikeViewModel>()
    private val mainPageViewModel by activityViewModels<MainPageViewModel>()
    /** 外部传入的内容id，请求内容流时带上 */
    var enterContentId: String? = null
    /**
     * 0 gives page name "PageNewsFlow", accepts locally published posts and refreshes after 10
     * minutes away; 1 reacts to the follow unread badge.
     */
    private var tabType = 0
    /**
     * Set in onCreate by onInitPageTrack; the guide manager and every item provider read it, so
     * they must be built after onCreate.
     */
    private lateinit var pageName: String
    private lateinit var tabOptions: StreamViewModel.PageOption
    private var adapter: StreamListProviderAdatper? = null
    /**
     * Latest follow unread count, kept only for tab 1; while it is above zero, each onResume
     * triggers refreshData.
     */
    private var hasFollowUnreadCount = 0
    /**
     * Starts at 0, so for tab 0 the first onResume is always more than 10 minutes later and calls
     * refreshData.
     */
    private var lastRefreshTime: Long = 0
    private var streamGuideManager: StreamGuideManager? = null
    private var streamSingleVideoManager: StreamSingleVideoManager? = null

    /**
     * Inflated once with no parent and reused, so showBottomView can remove this same instance
     * before adding it again.
     */
    private val bottomListView by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_comment_like_bottom, null)
        view
    }

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        // A missing tab_type argument falls back to 0, the main feed.
        this.tabType = arguments?.getInt("tab_type") ?: 0
        enterContentId = arguments?.getString("content_id")
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Starts the first request with the full-screen loading animation instead of the
        // pull-to-refresh header.
        onFirstLoadData()
    }

    override fun initListener() {
        super.initListener()
        // Needs pageName, which onCreate has already set.
        streamGuideManager = StreamGuideManager(pageName)
        streamGuideManager?.bindRecycler(viewBind.rvStreamList)

        streamSingleVideoManager = StreamSingleVideoManager()
        streamSingleVideoManager?.bindAutoPlayListener(viewBind.rvStreamList)

        // 局部监听publishViewModel的发布状态
        GlobalViewModelProvider.postPublishViewModel.startPublishingFlow.collectShareFlow(lifecycleScope) {
            // After a publish starts, the list scrolls back to the top, delayed by 100 ms on the
            // list view's own queue.
            viewBind.rvStreamList.postDelayed({ viewBind.rvStreamList.scrollToPosition(0) }, 100)
        }
        // tab页面 内容流有关注未读内容则进行刷新
        RedBadgeHelper.observerFeedFollow(this) {
            // Only the follow tab reacts. If the fragment is not resumed, the stored count makes
            // the next onResume refresh instead.
            if (tabType != 1) return@observerFeedFollow
            hasFollowUnreadCount = it.toInt()
            if (hasFollowUnreadCount > 0 && isResumed) refreshData()
        }
        // Null emissions are ignored. Each emission replaces the whole adapter list with
        // data.allList.
        tabOptions.streamFlow.collectShareFlow(lifecycleScope) { data ->
            data ?: return@collectShareFlow
            adapter?.setList(data.allList)
            // An empty result shows the empty layout in status 0 and turns off load-more; tapping
            // that layout reruns the first load.
            if (adapter?.data?.isEmpty() == true) {
                val emptyView = ListDataEmptyLayout(requireContext())
                emptyView.refreshStatus(0)
                emptyView.setEmptyTopMargin(DensityUtil.dp2px(159F))
                viewBind.smartRefresh.setEnableLoadMore(false)
                emptyView.setOnSafeClickListener {
                    onFirstLoadData()
                }
                adapter?.setEmptyView(emptyView)
            }

            // For options 0 and 1, the scroll position saved in onPause is restored once and then
            // cleared. It is applied only if the list is longer than it: a saved 5 with 10 items
            // scrolls to 5, but a saved 5 with 5 items does not. Option 1 also starts an immediate
            // auto refresh.
            if (data.option in arrayOf(1, 0)) {
                val lastScrollPosition = tabOptions.flowCache.lastScrollPosition
                if (lastScrollPosition > 0 &&
                    data.allList.size > lastScrollPosition
                ) {
                    viewBind.rvStreamList.scrollToPosition(lastScrollPosition)
                }
                tabOptions.flowCache.lastScrollPosition = 0
                if (data.option == 1) {
                    viewBind.smartRefresh.autoRefresh(0)
                }
            }
            // A non-empty lastId means another page exists. An empty lastId with items present
            // shows the end-of-list footer.
            val isHasLoadMore = !TextUtils.isEmpty(tabOptions.lastId)
            viewBind.smartRefresh.setEnableLoadMore(isHasLoadMore)
            if (!isHasLoadMore && !adapter?.data.isNullOrEmpty()) {
                showBottomView()
            }

            if (isHasLoadMore) {
                adapter?.removeFooterView(bottomListView)
            }
            // Video autoplay and the guide check run 50 ms later, and are skipped if the fragment
            // left the resumed state in the meantime.
            viewBind.rvStreamList.postDelayed({
                if (!isResumed) return@postDelayed
                streamSingleVideoManager?.autoPlayVideo(viewBind.rvStreamList)
                streamGuideManager?.checkStreamGuide(viewBind.rvStreamList)
            }, 50)
        }
        // 给rvStreamList底部加上一块高度
        if (mainPageViewModel.mainBottomHeight > 0) {
            adapter?.addFooterView(FrameLayout(requireContext()).apply {
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mainPageViewModel.mainBottomHeight))
            })
            viewBind.smartRefresh.setFooterInsetStart(mainPageViewModel.mainBottomHeight)
        }
        viewBind.smartRefresh
            .setOnRefreshListener {
                // Reports the pull-to-refresh to page tracking before requesting.
                PageTrackHelper.findTrackNode(this@MainStreamChildFragment)
                    ?.clickWidget(hashMapOf(
                        "card" to "newsflow_card",
                        "action_id" to "refresh",
                    ))
                val lastId = tabOptions.lastId
                val timestamp = tabOptions.timestamp
                // Refresh uses request option 2, continuing from the stored lastId and timestamp
                // and carrying any pending enterContentId.
                tabOptions.requestStream(
                    2,
                    lastId, timestamp, enterContentId,
                    object : DataCallback<FeedStreamList> {
                        override fun onSuccess(result: FeedStreamList) {
                            // The external content id is sent only until one request succeeds;
                            // clearing it also stops onResume from forcing refreshes.
                            enterContentId = null
                            // An empty result tags the layout "noNewData" and finishes the refresh
                            // as unsuccessful; the second finish call passes an 800 ms delay.
                            if (result.stream.isEmpty()) {
                                viewBind.smartRefresh.setTag("noNewData")
                                viewBind.smartRefresh.finishRefresh(false)
                                viewBind.smartRefresh.finishRefresh(800, false, false)
                            } else {
                                viewBind.smartRefresh.finishRefresh(true)
                            }
                        }

                        override fun onFailure(errorMessage: String?) {
                            (viewBind.smartRefresh.refreshHeader as? StreamRefreshHeaderView)?.setHintText(getString(R.string.global_toast_server_popup_error))
                            viewBind.smartRefresh.finishRefresh(false)
                        }
                    })
            }
            .setOnLoadMoreListener {
                PageTrackHelper.findTrackNode(this@MainStreamChildFragment)
                    ?.clickWidget(hashMapOf(
                        "card" to "newsflow_card",
                        "action_id" to "loadmore",
                    ))
                val lastId = tabOptions.lastId
                val timestamp = tabOptions.timestamp
                // Load-more uses request option 1 with the same cursor fields as refresh.
                tabOptions.requestStream(
                    1,
                    lastId, timestamp, enterContentId,
                    object : DataCallback<FeedStreamList> {
                        override fun onSuccess(result: FeedStreamList) {
                            enterContentId = null
                            viewBind.smartRefresh.finishLoadMore(true)
                            // An empty lastId in the result marks the last page: the end footer is
                            // shown and further load-more is disabled.
                            if (TextUtils.isEmpty(result.lastId)) {
                                showBottomView()
                                viewBind.smartRefresh.setEnableLoadMore(false)
                            }
                        }

                        override fun onFailure(errorMessage: String?) {
                            viewBind.smartRefresh.finishLoadMore(false)
                        }
                    })
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initLayoutView()
    }

    /**
     * Building the adapter constructs the item providers, which read pageName and
     * commentLikeViewModel.
     */
    private fun initLayoutView() {
        adapter = StreamListProviderAdatper()
        viewBind.rvStreamList.adapter = adapter
    }

    /**
     * Hides the refresh layout while a looping Lottie animation plays, then requests option 2.
     * Both callbacks stop the animation and show the refresh layout again.
     */
    private fun onFirstLoadData(): Unit = with(viewBind) {

        smartRefresh.makeGone()
        lottieFirstLoading.makeVisible()
        val filePath = LottiePathUtil.getAnimationPath("cloth_loading.json")
        lottieFirstLoading.apply {
            setAnimation(filePath)
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
            playAnimation()
        }
        tabOptions.requestStream(
            2,
            tabOptions.lastId, tabOptions.timestamp, enterContentId,
            object : DataCallback<FeedStreamList> {
                override fun onSuccess(result: FeedStreamList) {
                    viewBind.lottieFirstLoading.cancelAnimation()
                    viewBind.lottieFirstLoading.makeGone()
                    viewBind.smartRefresh.makeVisible()
                    // The empty layout appears only if the adapter and the returned stream are
                    // both empty, so content already shown is kept.
                    if (adapter?.data?.isEmpty() == true && result.stream.isEmpty()) {
                        val emptyView = ListDataEmptyLayout(requireContext())
                        emptyView.refreshStatus(0)
                        emptyView.setEmptyTopMargin(DensityUtil.dp2px(159F))
                        emptyView.setOnSafeClickListener {
                            onFirstLoadData()
                        }
                        viewBind.smartRefresh.setEnableLoadMore(false)
                        adapter?.setEmptyView(emptyView)
                    }
                }

                override fun onFailure(errorMessage: String?) {
                    viewBind.lottieFirstLoading.cancelAnimation()
                    viewBind.lottieFirstLoading.makeGone()
                    viewBind.smartRefresh.makeVisible()
                    if (adapter?.data?.isEmpty() == true) {
                        val emptyView = ListDataEmptyLayout(requireContext())
                        // Status 1 is used when the error text equals the network-error string;
                        // any other failure, including a null message, gets status 2.
                        if (errorMessage == getString(R.string.global_toast_network_popup_error))
                            emptyView.refreshStatus(1)
                        else
                            emptyView.refreshStatus(2)
                        emptyView.setOnSafeClickListener {
                            onFirstLoadData()
                        }
                        adapter?.setEmptyView(emptyView)
                    }
                }

            })
    }

    private fun onInitPageTrack() {
        // Any tab type other than 0 is tracked as "PageNewsFollow". The track node is keyed by
        // this fragment's toString().
        pageName = if (tabType == 0) "PageNewsFlow" else "PageNewsFollow"
        val trackNode = TrackNode(this.toString(), NodeConfig(pageName, true))
        PageTrackHelper.addTrackNode(this, trackNode)
    }

    /**
     * Delivered on the main thread. Each case reads its fields from event.body; missing string
     * fields become empty and missing ints become 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXEvent(event: XBaseEvent) {
        when (event.name) {
            "eventReportPicture" -> {
                // Reporting needs an activity. The matching card is looked up by cardId in the
                // current adapter data, and nothing happens if it is absent.
                activity ?: return
                val contentId = (event.body as? JSONObject)?.optString("content_id").orEmpty()
                val bean = adapter?.data?.find { (it as? FeedStreamBean)?.cardId == contentId } as? FeedStreamBean
                bean ?: return
                StreamViewModel.reportContent(this.requireActivity(), bean.userId, bean.cardId)
            }
            "kBuzzCommentNotification" -> {
                val contentId = (event.body as? JSONObject)?.optString("content_id").orEmpty()
                // optInt already yields 0 for a missing key; the null case, also sent as 0, occurs
                // only when the body is not a JSONObject.
                val newCount = (event.body as? JSONObject)?.optInt("new_comment_count")
                viewModel.refreshCommentCount(contentId, newCount ?: 0)
            }
            "deleteFriendNotification" -> {
                val userId = (event.body as? JSONObject)?.optString("userid").orEmpty()
                viewModel.refreshUserFollow(userId, false)
            }
            "kBuzzLikeNotification" -> {
                val contentId = (event.body as? JSONObject)?.optString("content_id").orEmpty()
                val likeCount = (event.body as? JSONObject)?.optInt("like_count")
                // Passes null instead of false when like_flag is absent, so a missing flag is
                // distinguishable from an explicit false.
                val likeFlag = (event.body as? JSONObject)?.let {
                    if (it.has("like_flag")) it.optBoolean("like_flag") else null
                }
                viewModel.refreshLikeCount(contentId, likeCount ?: 0, likeFlag)
            }
            "kAdReportNotification" -> {
                // The body is parsed again from its string form inside tryCatch, and every item
                // whose cardId matches is removed.
                tryCatch {
                    val contentId = JSONObject(event.body.toString()).optString("contentId")
                    viewModel.run {
                        deleteItemListAndNotify { data ->
                            (data as? FeedStreamBean)?.cardId == contentId
                        }
                    }
                }
            }
            "friendRelationFollowResult" -> {
                val userId = (event.body as? JSONObject)?.optString("userId").orEmpty()
                // A missing body or missing isFollow key is treated as unfollow.
                val isFollow = (event.body as? JSONObject)?.optBoolean("isFollow") == true
                viewModel.refreshUserFollow(userId, isFollow)
            }
            "blockStatusDidChangeNotification" -> {
                tryCatch {
                    val body = JSONObject(event.body.toString())
                    val userId = body.optString("userid")
                    // Only a true block_status removes that user's items; unblocking changes
                    // nothing here.
                    if (body.optBoolean("block_status")) {
                        viewModel.run {
                            deleteItemListAndNotify { data ->
                                (data as? FeedStreamBean)?.userId == userId
                            }
                        }
                    }
                }
            }
            "EventPostPublishContent" -> {
                // Only the main-feed tab inserts local posts. The copy is marked online now
                // (status 1), given the current user's vipType and flagged isLocalPublish = 1.
                if (tabType == 0) {
                    val feedStreamBean = GsonUtil.gson.fromJson(event.body.toString(), FeedStreamBean::class.java)
                    tryShowHidePushPermission(feedStreamBean)
                    viewModel.addItemListFromPublish(
                        feedStreamBean.copy(
                            onlineStatus = OnlineStatus(1, System.currentTimeMillis()),
                            vipType = myInfo.vipType,
                            isLocalPublish = 1
                        )
                    )
                }
            }
            "EventShowOff24hDetailList" -> {
                // Clears the unread show-off flag on every item belonging to that user.
                val userId = (event.body as JSONObject).optString("user_id")
                viewModel.run {
                    refreshItemListAndNotify(
                        checkRefresh = { data -> (data as? FeedStreamBean)?.userId == userId },
                        refreshed = { data -> (data as? FeedStreamBean)?.hasUnreadShowoff = 0 }
                    )
                }
            }
            "kShowOffListOpera" -> {
                val body = event.body as? JSONObject
                // Only the "delete" operation is handled; the matching item is removed by cardId
                // through deleteItemFromFocus.
                if (body?.optString("opera") == "delete") {
                    val showoffId = body.optString("show_off_id")
                    viewModel.run {
                        deleteItemFromFocus { data -> (data as? FeedStreamBean)?.cardId == showoffId }
                    }
                }
            }
        }
    }

    fun showBottomView() {
        // 可能多次调用该方法，先移除之前的不然可能加了多次
        adapter?.removeFooterView(bottomListView)
        // Index 0 places this footer before the bottom spacer footer added in initListener.
        adapter?.addFooterView(bottomListView, 0)
    }

    /**
     * Scrolls to the top first so the refresh header can show, then starts refresh and records the
     * time for the 10-minute check in onResume.
     */
    fun refreshData() {
        viewBind.rvStreamList.scrollToPosition(0)
        viewBind.smartRefresh.autoRefresh()
        lastRefreshTime = System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the adapter and listeners are built, because they read pageName. It relies
        // on tabType already being set from the arguments.
        onInitPageTrack()
        xEventManager.register(this)
        // The returned options hold this tab's stream flow, cursor and scroll cache.
        tabOptions = viewModel.initTabOption(tabType)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in onCreate, so events stop once the fragment is destroyed.
        xEventManager.unRegister(this)
    }

    override fun onPause() {
        super.onPause()
        val linearLayoutManager = viewBind.rvStreamList.layoutManager as? LinearLayoutManager
        // Saves the first visible position, or 0 without a LinearLayoutManager; streamFlow
        // restores it on its next option 0 or 1 emission.
        val lastCompletedVisibleItemPosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
        tabOptions.flowCache.lastScrollPosition = lastCompletedVisibleItemPosition
        StreamViewModel.log("MainStreamChildFragment#onPause | save lastScrollPosition = $lastCompletedVisibleItemPosition")
    }

    override fun onResume() {
        super.onResume()
        // Refreshes when any of these holds: the follow tab has unread items; the main tab was
        // last refreshed more than 600,000 ms ago (11 minutes since the last refresh qualifies);
        // or an external content id is pending.
        if ((hasFollowUnreadCount > 0 && tabType == 1) ||
            (tabType == 0 && System.currentTimeMillis() - lastRefreshTime > 10L * 60 * 1000) ||
            enterContentId != null
        ) {
            refreshData()
        }
    }

    /** 外部可调用，传入内容id后重新检查刷新 */
    fun updateContentId(enterContentId: String?) {
        this.enterContentId = enterContentId
        // Calls onResume directly, so a non-null id triggers refreshData at once.
        onResume()
    }

    private fun tryShowHidePushPermission(feedStreamBean: FeedStreamBean) {
        // Posted to the root view. It passes the first image URL, otherwise the video URL,
        // otherwise an empty string.
        viewBind.root.post {
            PushPermissionHint.checkShowHintForFeed(0, feedStreamBean.showData?.images?.firstOrNull()?.url
                ?: feedStreamBean.showData?.video?.url.orEmpty())
        }
    }

    /**
     * Inner class, so its providers can receive this fragment, its pageName and
     * commentLikeViewModel.
     */
    inner class StreamListProviderAdatper : BaseProviderMultiAdapter<MultiItemEntity>() {

        override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
            // Each entity supplies its own itemType, which selects the matching registered
            // provider.
            return data[position].itemType
        }

        init {
            addItemProvider(PostItemProvider(this@MainStreamChildFragment, commentLikeViewModel, currentPage = pageName))
            addItemProvider(PostVideoItemProvider(this@MainStreamChildFragment, commentLikeViewModel, currentPage = pageName))
            addItemProvider(SubjectItemProvider(this@MainStreamChildFragment, currentPage = pageName))
            addItemProvider(BoopItemProvider(this@MainStreamChildFragment, currentPage = pageName))

        }
    }
}
