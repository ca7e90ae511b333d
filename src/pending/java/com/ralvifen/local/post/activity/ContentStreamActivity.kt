/*
 * Shows a vertical, paginated feed of content cards in a RecyclerView, with pull-to-refresh,
 * load-more and video playback. The list is either fetched from the feed view model or, when
 * started through startWithData, seeded from a list the caller passed in; in that case later pages
 * come from the user-center view model for targetUid. onCreate reads the intent extras first, and
 * then the init methods must run in order, because each one uses the views, adapter or player set
 * up by the one before. Each response goes through handleRefreshResult or handleLoadMoreResult,
 * which store the server cursor in nextId for the next page. A confirmed delete posts a deletion
 * event, and onXBaseEvent, subscribed on the default EventBus, removes the card named in any such
 * event it receives.
 */
package com.ralvifen.local.post.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.GsonUtils
import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.helper.RedBadgeHelper
import com.ralvifen.local.post.adapter.ContentStreamAdapter
import com.ralvifen.local.post.bean.CommentListBean
import com.ralvifen.local.post.bean.CommentLiveBean
import com.ralvifen.local.post.bean.ContentData
import com.ralvifen.local.post.bean.ContentDeleteSuccessBean
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.post.bean.ContentVoteBean
import com.ralvifen.local.post.fragment.CommentLikeFragment
import com.ralvifen.local.post.view.CommentLikeBottomSheetDialog
import com.ralvifen.local.report.ReportActivity
import com.ralvifen.local.viewmodel.user.UserCenterViewModel
import com.ralvifen.track.LocalTrack
import com.google.gson.Gson
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityContentStreamBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import unnamed.BundleBuilder
import unnamed.ClickTracker
import unnamed.ContentDataCache
import unnamed.ContentFeedViewModel
import unnamed.ContentPageData
import unnamed.EventMessage
import unnamed.PageName
import unnamed.PageRouter2
import unnamed.ServiceInvoker
import unnamed.ToastUtils
import unnamed.w75
import unnamed.xl5
import utils.UserInfoServiceManager
import xyz.doikki.videoplayer.player.VideoView
import zap.XEventService

/**
 * The same page name string is reused below as the previousPage route parameter, as the comment
 * source and as the tracking page.
 */
@PageName(pageName = "PageStateFeeds")
class ContentStreamActivity : BaseActivity(),
    ContentStreamAdapter.ClickListener {

    /**
     * Inflated lazily and first touched by setContentView in onCreate, so every later binding
     * access gets that same instance.
     */
    private val binding by lazy { ActivityContentStreamBinding.inflate(layoutInflater) }

    /**
     * Which of the two view models serves requests depends on carryData: the feed model without
     * carried data, the user-center model with it.
     */
    private val feedViewModel: ContentFeedViewModel by viewModels()
    private val userCenterViewModel: UserCenterViewModel by viewModels()

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var vsNetworkError: ViewStub
    private lateinit var rvContent: RecyclerView

    /**
     * Stays null until initStatusList builds it, which is why most calls on it use the safe-call
     * operator.
     */
    private var adapter: ContentStreamAdapter? = null

    private var rootLayout: ConstraintLayout? = null
    /**
     * One cached instance, so that setFooterView and removeFooterView always refer to the same "no
     * more" footer.
     */
    private val footerView by lazy {
        LayoutInflater.from(this).inflate(R.layout.view_status_list_no_more_footer, null)
    }
    /**
     * Sized to the full screen width and 440dp tall. Its retry button calls
     * requestStatusStream(false), so it asks again for the page at the current nextId rather than
     * reloading the whole list.
     */
    private val loadFailedFooterView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.include_net_error_layout_content_stream, null)
            .apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        ScreenUtils.getScreenWidth(this@ContentStreamActivity),
                        ScreenUtils.dp2px(this@ContentStreamActivity, 440f)
                    )
                val requestRetry = findViewById<View>(R.id.request_retry)
                requestRetry.setOnSafeClickListener { requestStatusStream(false) }
            }
    }

    /**
     * Null or blank means there is no further page; a successful response with a non-empty list
     * overwrites it.
     */
    private var nextId: String? = null         //分页获取内容列表的参数
    private var targetUid: String = ""          //用户id
    /**
     * Index of the card the caller tapped; showData scrolls there and passes it to the adapter.
     */
    private var adapterClickPosition = 0
    /**
     * Records the position of the card whose comment sheet was opened last.
     */
    private var clickedPosition = 0

    /**
     * True only when the activity was started through startWithData, which is the only caller that
     * sets is_carry_data.
     */
    private var carryData = false

    /**
     * The adapter supplies this player, and the activity pauses, resumes and forwards back presses
     * to it.
     */
    private  var videoView: VideoView? = null

    private var commentListBean: CommentListBean? = null

    /**
     * The carried list, filled only in carry-data mode.
     */
    private var adapterData: ArrayList<ContentItemBean>? = null

    /**
     * The player gets the back press first; if it reports that it handled it, the activity stays
     * open.
     */
    override fun onBackPressed() {
        videoView?.let {
            if (it.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // EventBus throws if the same subscriber is registered twice, so registration only happens
        // when this object is not registered yet.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        w75.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
            M()
        }
        carryData = intent.getBooleanExtra("is_carry_data", false)

        if (carryData) {
            nextId = intent.getStringExtra("next_id")
            // startWithData always puts target_uid from a non-null parameter, so the non-null
            // assertion holds for that launch path.
            targetUid = intent.getStringExtra("target_uid")!!
            adapterClickPosition = intent.getIntExtra("adapter_click_position", 0)
            //接收Bundle传递的内容集合数据
            adapterData = if (intent.getSerializableExtra("adapter_data") == null) {
                // Used when the intent carries no list, for example when the caller passed null as
                // adapterData.
                ContentDataCache.getDataList()
            } else {
                intent.getSerializableExtra("adapter_data") as java.util.ArrayList<ContentItemBean>
            }
        }
            // Order matters: initStatusList needs rvContent from initViews, and showData needs
            // both the adapter and the refresh layout.
            initViews()
            initStatusList()
            initRefreshLayout()
            initListener()
            showData()
    }

    /**
     * Copies the bound views into the lateinit fields and picks the title string.
     */
    private fun initViews() {
        binding.apply {
            rootLayout = clRoot
            this@ContentStreamActivity.refreshLayout = refreshLayout
            this@ContentStreamActivity.vsNetworkError = vsNetworkError
            this@ContentStreamActivity.rvContent = rvContent
            //使用数据传递且为本人时需将顶部改为"我的"
            if (carryData) {
                // TextUtils.equals accepts nulls, so a missing current user id just leads to the
                // generic title.
                if (TextUtils.equals(UserInfoServiceManager.getUserid(), targetUid)) {
                    binding.tvTitle.text =
                        getString(R.string.mine_profile_myprofile_top_mypost)
                } else {
                    binding.tvTitle.text =
                        getString(R.string.content_view_contentstream_top_title)
                }
            } else {
                binding.tvTitle.text =
                    getString(R.string.content_view_contentstream_top_title)
            }
        }
    }

    /**
     * Builds the adapter around a vertical layout manager and passes the activity as its click
     * listener.
     */
    private fun initStatusList() {
        val manager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = ContentStreamAdapter(this, manager,
            this)
        // The player is only available from the adapter, so it is read right after the adapter is
        // created.
        videoView = adapter!!.getVideoView()
        rvContent.apply {
            layoutManager = manager
            adapter = this@ContentStreamActivity.adapter
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            ClickTracker.trackClick(view)
            // The position comes from the adapter callback, so it indexes the adapter's current
            // data, including any items appended by load-more.
            val statusItem = adapter.data[position] as ContentItemBean
            when (view.id) {
                R.id.group_user_title -> {
                    PageRouter2.open(
                        this,
                        "profile_page"
                    ) { _map -> _map["userid"] = statusItem.userId }
                }

                // Both the more and the like buttons only show a "cannot interact" toast in this
                // screen.
                R.id.iv_status_more,
                R.id.iv_status_like -> {
                    ToastUtils.showRes(R.string.mine_profile_myprofile_center_cannotinteract)
                }
                R.id.iv_delete -> {
                    showConfirmDeleteDialog(statusItem, position)
                }
                R.id.ll_iv_status_comment -> {
                    // Remembers the card and drops the previous comment list before a new comment
                    // sheet opens.
                    clickedPosition = position
                    commentListBean = null
                    val commentsFragment = CommentLikeFragment()
                    val bean = CommentLiveBean(
                        statusItem.contentId,
                        statusItem.userId,
                        "3",
                        true,
                        null,
                        statusItem.contentType,
                        "PageStateFeeds",
                        false,
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                    commentsFragment.arguments = BundleBuilder.of("Comment_Live_bean" to bean)
                    CommentLikeBottomSheetDialog.Companion.Builder().let { builder ->
                        builder.setFragment(commentsFragment)
                        // The sheet is shown at a 0.7 height ratio, above the feed.
                        builder.setHeightRatio(0.7f)
                        builder.show(supportFragmentManager)
                    }

                }
                R.id.cl_card_root -> {
                    openFlowDetail(statusItem, view)
                }
                R.id.iv_status_photo,
                R.id.player_container_live,
                R.id.player_container_video -> {
                    openMediaDetail(statusItem, view)
                }
            }
        }
        // Posted to the view queue so it runs after a layout pass; before that,
        // findViewByPosition(0) returns null and nothing would be hidden.
        rvContent.post { hideFirstDivider() }
    }

    /**
     * INVISIBLE keeps the divider's space, so the first card's height does not change.
     */
    private fun hideFirstDivider() {
        rvContent.layoutManager?.let { layoutManager ->
            val firstView = layoutManager.findViewByPosition(0)
            firstView?.findViewById<View>(R.id.iv_divider)?.visibility = View.INVISIBLE
        }
    }

    /**
     * The two callbacks at the end of this block forward to onRefreshStarted and
     * onLoadMoreStarted.
     */
    private fun initRefreshLayout() {
        refreshLayout.apply {
            setNestedScrollingEnabled(false)
            C(true)
            G(true)
            E(true)
            K { onRefreshStarted(it) }
            J { onLoadMoreStarted(it) }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        binding.btnBack.setOnSafeClickListener {
            finish()
        }
        // One listener does two jobs: it notifies the adapter when scrolling stops, and it pauses
        // the video when the player scrolls out of view.
        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter?.onScrollIdle(recyclerView)
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // The edge item that is leaving the screen is checked: when scrolling down (dy >
                // 0) it is the first visible item, when scrolling up it is the last. A dy of 0
                // falls back to position 0.
                val position = when {
                    dy > 0 -> (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    dy < 0 -> (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    else -> 0
                }
                // Returns early when that position has no laid-out view.
                val view = recyclerView.layoutManager?.findViewByPosition(position) ?: return
                val playerView = view.findViewById<FrameLayout>(R.id.player_container_video)
                val holder = view.tag as BaseViewHolder?
                //视频播放区域不可见且正在播放时暂停
                if (holder?.itemViewType == 2) {
                    adapter?.let {
                        if (!it.isPlayerVisible(playerView) && videoView?.isPlaying == true) {
                            adapter?.pauseVideo()
                        }
                    }
                }
            }
        })

    }

    /**
     * The shared cache is cleared here so that a later launch without an adapter_data extra does
     * not pick up this screen's list.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
        //清空共享的内容列表缓存
        ContentDataCache.getDataList().clear()
    }

    /**
     * Both the shared player and the adapter's own playback are paused; onResume mirrors this.
     */
    override fun onPause() {
        super.onPause()
        videoView?.pause()
        adapter?.pauseVideo()

    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
        adapter?.resumeVideo()

    }

    /**
     * Payload example: data {"contentId":"c1"} parses into a ContentDeleteSuccessBean, and the
     * adapter drops the card whose id is c1. Events with any other name are ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun onXBaseEvent(event: EventMessage) {
        if (event.name == "eventContentDeleteSuccessNotification") {
            val json = event.data.toString()
            val deleteContentBean =
                GsonUtils.gson.fromJson(json, ContentDeleteSuccessBean::class.java)
            adapter?.removeContent(deleteContentBean.contentId)
        }
    }

    /**
     * Pull-to-refresh always reloads the first page.
     */
    private fun onRefreshStarted(it: xl5) {
        requestStatusStream(true)
    }

    /**
     * Load-more asks for the page after the current nextId.
     */
    private fun onLoadMoreStarted(it: xl5) {
        requestStatusStream(false)
    }


    /**
     * Resets the unread status badge on every call, including calls from the error retry button.
     * In carry-data mode it renders the carried list without a network request; otherwise it
     * starts a first-page request.
     */
    private fun showData() {
        RedBadgeHelper.resetStatusUnread()
        if (carryData) {
            refreshLayout.makeVisible()
            vsNetworkError.makeGone()
            refreshLayout.a()
            when {
                adapterData.isNullOrEmpty() -> {
                    adapter?.showEmptyView()
                    refreshLayout.E(false)
                }
                else -> {
                    adapter?.setList(adapterData!!)
                    adapter?.setClickPosition(adapterClickPosition)
                    // Scrolls to the carried click position, so the user lands on the card they
                    // tapped on the previous screen.
                    rvContent.scrollToPosition(adapterClickPosition)
                    when {
                        // Follows the same cursor rule as a network response: a blank nextId shows
                        // the "no more" footer, otherwise that footer is removed.
                        nextId.isNullOrBlank() -> {
                            refreshLayout.q()
                            refreshLayout.E(false)
                            adapter?.setFooterView(footerView)
                        }
                        else -> {
                            refreshLayout.B()
                            refreshLayout.E(true)
                            adapter?.removeFooterView(footerView)
                        }
                    }
                }
            }
        } else {
            requestStatusStream(true)
        }
    }

    /**
     * refresh = true replaces the list from the first page; false appends the page after nextId.
     * Each mode has its own success and failure handlers.
     */
    private fun requestStatusStream(refresh: Boolean) {
        if (refresh) {
            // A playing video is paused before its card can be replaced by the new list.
            videoView?.let {
                if (it.isPlaying) {
                    adapter?.pauseVideo()
                }
            }
            // A refresh always requests the first page with an empty cursor.
            val firstPageId = ""
            if (carryData) {
                userCenterViewModel.loadFriendList(
                    targetUid,
                    firstPageId,
                    0,
                    ::handleRefreshResult,
                    ::requestFirstFail
                )
            } else {
                feedViewModel.loadContentStream(
                    UserInfoServiceManager.getUserid(),
                    firstPageId,
                    ::handleRefreshResult,
                    ::requestFirstFail
                )
            }
        } else {
            // Uses the stored cursor as-is; when it is null or blank, load-more has already been
            // set up to end in the "no more" state.
            if (carryData) {
                userCenterViewModel.loadFriendList(
                    targetUid,
                    nextId,
                    0,
                    ::handleLoadMoreResult,
                    ::handleLoadMoreError
                )
            } else {
                feedViewModel.loadContentStream(
                    UserInfoServiceManager.getUserid(),
                    nextId,
                    ::handleLoadMoreResult,
                    ::handleLoadMoreError
                )
            }
        }
    }

    /**
     * A failed first page hides the list and shows the network error view with a retry button.
     */
    private fun requestFirstFail(errorCode: Int, errorMsg: String) {
        refreshLayout.a()
        ToastUtils.showText(errorMsg)
        refreshLayout.makeGone()
        try {
            // A ViewStub can be inflated only once, because inflation removes it from its parent.
            // On a second failure inflate throws, and the catch branch calls makeVisible on the
            // stub instead.
            val inflate = vsNetworkError.inflate()
            inflate.findViewById<LinearLayout>(R.id.error_layout).gravity =
                Gravity.CENTER_HORIZONTAL
            // Centres the error content horizontally and pushes it 132dp down from the top.
            inflate.findViewById<LinearLayout>(R.id.error_layout).setPadding(
                0,
                ScreenUtils.dp2px(this, 132F),
                0,
                0
            )
            val requestRetry =
                inflate.findViewById<View>(R.id.request_retry)
            // Retry goes through showData, so in carry-data mode it re-renders the carried list
            // rather than calling the network.
            requestRetry.setOnSafeClickListener { showData() }
        } catch (e: Exception) {
            vsNetworkError.makeVisible()
        }
    }

    /**
     * A null page or an empty list shows the adapter's empty view. Otherwise the list is replaced
     * and the cursor stored; for example, nextId "n2" keeps load-more open, while a blank nextId
     * adds the "no more" footer.
     */
    private fun handleRefreshResult(pageData: ContentPageData?) {
        refreshLayout.makeVisible()
        vsNetworkError.makeGone()
        refreshLayout.a()
        if (pageData == null || pageData.list.isNullOrEmpty()) {
            adapter?.showEmptyView()
            refreshLayout.E(false)
        } else {
            nextId = pageData.nextId
            adapter?.setList(pageData.list)
            when {
                pageData.nextId.isNullOrBlank() -> {
                    refreshLayout.q()
                    refreshLayout.E(false)
                    adapter?.setFooterView(footerView)
                }
                else -> {
                    refreshLayout.B()
                    refreshLayout.E(true)
                    // Removes every footer, including a load-failed footer left by an earlier
                    // load-more attempt.
                    adapter?.removeAllFooterView()
                }
            }
        }
    }

    /**
     * Shows the load-failed footer whose retry button requests the same nextId again, since nextId
     * is not changed on error.
     */
    private fun handleLoadMoreError(errorCode: Int, errorMsg: String) {
        refreshLayout.c()
        adapter?.setFooterView(loadFailedFooterView)
    }

    private fun handleLoadMoreResult(pageData: ContentPageData?) {
        // Clears any earlier footer first, so a retry that succeeds no longer shows the failure
        // footer.
        adapter?.removeAllFooterView()
        refreshLayout.c()
        // An empty next page is treated as the end of the feed and shows the "no more" footer.
        if (pageData == null || pageData.list.isNullOrEmpty()) {
            refreshLayout.q()
            refreshLayout.E(false)
            adapter?.setFooterView(footerView)
        } else {
            nextId = pageData.nextId
            // Appends to the existing items, so positions already on screen keep their indices.
            adapter?.addData(pageData.list)
            when {
                pageData.nextId.isNullOrBlank() -> {
                    refreshLayout.q()
                    refreshLayout.E(false)
                    adapter?.setFooterView(footerView)
                }
            }
        }
    }

    /**
     * The confirm button dismisses the dialog and sends the delete request; the cancel button only
     * dismisses it. Both listeners are attached through setListener.
     */
    private fun showConfirmDeleteDialog(statusItem: ContentItemBean, position: Int) {
        val dialog = SystemDialog.create(supportFragmentManager)
        dialog.setTitle(getString(R.string.content_view_contentstream_deletepopup_title))
            .showCancelView(false)
            .setPositive(getString(R.string.content_view_contentstream_deletepopup_confirm))
            .setNegative(getString(R.string.content_view_contentstream_deletepopup_cancel))
            .setRequestCode(10)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    dialog.dismiss()
                    feedViewModel.deleteContent(
                        statusItem.contentId,
                        statusItem.contentId,
                        { handleRemoveContentSuccess(statusItem) },
                        ::handleRemoveContentError
                    )
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    dialog.dismiss()
                }
            })
            .show(this)
    }

    /**
     * Does not touch the list directly. It shows a toast and posts the deletion event, leaving the
     * card's removal to onXBaseEvent or to any other receiver of that event.
     */
    private fun handleRemoveContentSuccess(statusItem: ContentItemBean) {
        ToastUtils.showText(getString(R.string.content_view_contentstream_deletecommenttoast_deleted))
        EventMessage(
            "eventContentDeleteSuccessNotification",
            GsonUtil.gson.toJson(
                ContentDeleteSuccessBean(statusItem.contentId)
            )
        ).let { XEventService.post(it) }
    }

    private fun handleRemoveContentError(errorMsg: String) {
        ToastUtils.showText(errorMsg)
    }

    /**
     * The bean's privacyStatus changes only after the server call succeeds; the adapter is not
     * notified here, so a visible card updates only when it is bound again.
     */
    fun updatePrivacyStatus(
        contentStreamItemBean: ContentItemBean,
        status: Int
    ) {
        feedViewModel.updatePrivacy(contentStreamItemBean.contentId, status,
            {
                contentStreamItemBean.privacyStatus = status
                ToastUtils.showRes(R.string.content_view_viewpage_toast_changed)
            }, { errorMsg -> ToastUtils.showText(errorMsg) })
    }

    /**
     * Returns without opening anything when the user or content id is blank. The report text key
     * follows contentType: 201 and 301 have their own keys, and every other type shares a default
     * one.
     */
    private fun launchReport(contentStreamItemBean: ContentItemBean) {
        val userId = contentStreamItemBean.userId
        val contentId = contentStreamItemBean.contentId
        if (userId.isNullOrBlank() || contentId.isNullOrBlank()) return
        ReportActivity.LAUNCHER.open2(
            this,
            "REPORT_CONTENT",
            when (contentStreamItemBean.contentType) {
                201 -> "CreateTeam_Report_Text"
                301 -> "Vote_Report_Text"
                else -> "Dynamics_Report_Multielement"
            },
            userId,
            mutableMapOf(
                "userId" to contentStreamItemBean.userId,
                "contentId" to contentId,
                "contentType" to contentStreamItemBean.contentType,
                "associatedContentId" to contentStreamItemBean.contentId,
                "voteId" to ((contentStreamItemBean.contentInfo as? ContentVoteBean)?.voteId ?: "")
            )
        )
    }

    private fun openMediaDetail(itemBean : ContentItemBean, view: View) {
        MediaContentDetailActivity.start(
            this,
            itemBean,
            0,
            view
        )
    }

    /**
     * Opens a detail page chosen by itemType: 301 vote, 201 team-up and 202 exchange. Any other
     * type opens nothing, but the click is still tracked below.
     */
    private fun openFlowDetail(statusItem : ContentItemBean, view: View) {
        when (statusItem.itemType) {
            301 -> {
                // The vote id is not read from the bean directly; contentData is turned into a
                // string and parsed as ContentData. Empty or missing data gives a null voteId, and
                // then no page is opened.
                val voteId = statusItem.contentData?.takeIf { it.isNotEmpty() }
                    ?.let { Gson().fromJson(it.toString(), ContentData::class.java) }?.voteId
                if (voteId != null){
                    ServiceInvoker("PageRouterService").apply {
                        setMethod("openPage")
                        setParams(
                            JSONObject().apply {
                                put("routePath","vote_detail_page")
                                put("params",JSONObject().apply {
                                    put("voteId",voteId)
                                    put("previousPage", "PageStateFeeds")
                                })
                            }
                        )
                    }.call()
                }


            }

            201 -> {
                // Team-up and exchange pages both need a non-empty user id and content id; if
                // either is missing the click opens nothing.
                if (!statusItem.userId.isNullOrEmpty() && !statusItem.contentId.isNullOrEmpty()){
                    ServiceInvoker("PageRouterService").apply {
                        setMethod("openPage")
                        setParams(
                            JSONObject().apply {
                                put("routePath","teamup_detail_page")
                                put("params",JSONObject().apply {
                                    put("teamId",statusItem.contentId)
                                    put("teamUserId",statusItem.userId)
                                    put("previousPage","PageStateFeeds")
                                })
                            }
                        )
                    }.call()

                }
            }

            202 -> {
                if (!statusItem.userId.isNullOrEmpty() && !statusItem.contentId.isNullOrEmpty()){
                    ServiceInvoker("PageRouterService").apply {
                        setMethod("openPage")
                        setParams(
                            JSONObject().apply {
                                put("routePath","exchange_now_detail_page")
                                put("params",JSONObject().apply {
                                    put("exchangeUserid",statusItem.userId)
                                    put("exchangeId",statusItem.contentId)
                                    put("previousPage","PageStateFeeds")
                                })
                            }
                        )
                    }.call()
                }
            }
        }

        // Runs after the type switch, so every card click is tracked, whether or not a page
        // opened.
        LocalTrack.clickWidgetAsync {
            LocalTrack.Builder().apply {
                put("page", "PageStateFeeds")
                put("card", "view_card")
                put("doc_id", statusItem.contentId)
                put("doc_type", statusItem.contentType)
                put("friend_id", statusItem.userId)
            }.build()
        }
    }


    /**
     * Two entry points. start opens the plain feed, and startWithData opens the carry-data mode
     * that onCreate reads back.
     */
    companion object Launcher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ContentStreamActivity::class.java))
        }

        /**
         * adapterData must be serializable to travel in the intent. A null list falls back to
         * ContentDataCache in onCreate, and a null click position reads back as 0.
         */
        fun startWithData(
            activity: Activity,
            nextId: String?,
            targeUid: String,
            adapterData: ArrayList<ContentItemBean>?,
            adapterClickPosition: Int?
        ) {
            activity.startActivity(Intent(activity, ContentStreamActivity::class.java).apply {
                putExtra("is_carry_data", true)
                putExtra("next_id", nextId)
                putExtra("target_uid", targeUid)
                putExtra("adapter_click_position", adapterClickPosition)
                putExtra("adapter_data", adapterData)
            })
        }
    }
}
