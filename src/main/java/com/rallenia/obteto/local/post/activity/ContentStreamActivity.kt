/*
 * Shows a vertical feed of posts with inline video, in one of two modes chosen by the launching
 * intent: with no extras it fetches the signed-in user's stream through ContentStreamViewModel,
 * and with carried extras it first shows a handed-over list at a chosen position and then pages a
 * target user's stream through UserCenterViewModel. The nextId cursor is the shared paging state:
 * a refresh asks for the first page, load-more sends nextId, and the success handlers replace or
 * append rows and choose between enabling load-more and showing a no-more footer. The single
 * VideoView taken from the adapter is paused, resumed and released from lifecycle callbacks,
 * scrolling and refreshes. A confirmed delete posts a content-deleted event, and the EventBus
 * subscriber removes the matching row when such an event arrives.
 */
package com.rallenia.obteto.local.post.activity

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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.GsonUtils
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ActivityContentStreamBinding
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.helper.RedBadgeHelper
import com.rallenia.obteto.local.post.action.CommonLikeAction
import com.rallenia.obteto.local.post.adapter.ContentStreamAdapter
import com.rallenia.obteto.local.post.bean.CommentListBean
import com.rallenia.obteto.local.post.bean.CommentLiveBean
import com.rallenia.obteto.local.post.bean.ContentData
import com.rallenia.obteto.local.post.bean.ContentDeleteSuccessBean
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.bean.ContentListBean
import com.rallenia.obteto.local.post.fragment.CommentLikeFragment
import com.rallenia.obteto.local.post.util.ContentPopUtils
import com.rallenia.obteto.local.post.view.CommentLikeBottomSheetDialog
import com.rallenia.obteto.local.post.viewmodel.ContentStreamViewModel
import com.rallenia.obteto.local.profile.ProfileSerialization
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.UserInfoServiceManager
import xyz.doikki.videoplayer.player.VideoView
import zap.XEventService
import java.util.LinkedHashMap

/**
 * 帖子列表（我的帖子、个人主页帖子）
 */
@TrackNodeConfig(pageName = "PageStateFeeds")
class ContentStreamActivity : BaseActivity(), ContentStreamAdapter.Click {
    /**
     * Inflated lazily on first access, which happens in onCreate through setContentView, so every
     * later view lookup reads from this one binding.
     */
    private val binding: ActivityContentStreamBinding by lazy {
        ActivityContentStreamBinding.inflate(layoutInflater)
    }
    /**
     * These four are assigned in initView, so initView must run before initStatusList,
     * initRefresh, initListener and initData, which all touch them.
     */
    private lateinit var clRoot: ConstraintLayout
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var vsNetworkError: ViewStub
    private lateinit var rvContent: RecyclerView
    /**
     * Which of the two view models serves a request depends on isCarryData: carried mode pages
     * through userCenterViewModel, while the plain mode, likes, deletes and privacy changes use
     * contentStreamViewModel.
     */
    private val contentStreamViewModel: ContentStreamViewModel by viewModels()
    private val userCenterViewModel: UserCenterViewModel by viewModels()
    /**
     * Paging cursor for the next load-more call; a null or blank value is treated as "no more
     * pages" by initData and both success handlers.
     */
    private var nextId: String? = null
    /**
     * Only filled in carried mode; initView compares it with the signed-in user id to pick the
     * title, and carried requests fetch this user's stream.
     */
    private var targetUid = ""
    private var streamAdapter: ContentStreamAdapter? = null
    private var mVideoView: VideoView? = null
    /**
     * Row to scroll to and pre-select when carried data is shown; it stays 0 when no position was
     * passed.
     */
    private var adapterSelectPosition = 0
    private var isCarryData = false
    /**
     * List handed over at launch; it comes either from the intent extra or, when that extra is
     * missing, from ProfileSerialization.networkList.
     */
    var initdata: ArrayList<ContentItemBean>? = null
    /**
     * Cleared each time the comment button is tapped; nothing else in this class assigns it.
     */
    private var commentBean: CommentListBean? = null

    /**
     * Created once so the same instance can be added and removed as the no-more footer across
     * refreshes and load-more calls.
     */
    private val footerView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.view_status_list_no_more_footer, null)
    }

    /**
     * Footer shown when a load-more request fails; it is one screen wide and 440dp tall so it
     * fills the area below the list.
     */
    private val loadFailedFooterView: View by lazy {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.include_net_error_layout_content_stream, null)
        view.layoutParams = LinearLayout.LayoutParams(
            ScreenUtils.getScreenWidth(this),
            ScreenUtils.dp2px(this, 440f)
        )
        // Retry calls the load-more path again, so it reuses the current nextId instead of
        // restarting from the first page.
        view.findViewById<View>(R.id.request_retry).setOnSafeClickListener {
            requestStatusStream(false)
        }

        // The footer keeps its retry listener for its whole lifetime because this lazy block runs
        // only once.
        return@lazy view
    }
    /**
     * Intent extra keys shared by open and onCreate; they must stay identical on both sides.
     */
    companion object {
        private const val IS_CARRY_DATA = "is_carry_data"
        private const val NEXT_ID = "next_id"
        private const val TARGET_UID = "target_uid"
        private const val ADAPTER_DATA = "adapter_data"
        private const val ADAPTER_CLICK_POSITION = "adapter_click_position"
        const val TAG = "ContentStreamActivity"
        /**
         * Opening without extras leaves isCarryData false, so the activity fetches the signed-in
         * user's own stream.
         */
        fun open(activity: Activity) {
            val intent = Intent(activity, ContentStreamActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Carried-mode launch: sets the flag and passes the cursor, target user, tapped position
         * and list so the feed can appear without an initial request.
         */
        fun open(
            activity: Activity,
            nextId: String?,
            targeUid: String,
            data: ArrayList<ContentItemBean>?,
            position: Int?
        ) {
            val intent = Intent(activity, ContentStreamActivity::class.java)
            intent.putExtra(IS_CARRY_DATA, true)
            intent.putExtra(NEXT_ID, nextId)
            intent.putExtra(TARGET_UID, targeUid)
            // A null position is stored as a null extra, which getIntExtra in onCreate reads back
            // as 0.
            intent.putExtra(ADAPTER_CLICK_POSITION, position)
            // The list travels as a Serializable extra; when it is null, onCreate falls back to
            // ProfileSerialization.networkList.
            intent.putExtra(ADAPTER_DATA, data)
            activity.startActivity(intent)
        }
    }
    /**
     * Reads the intent extras before initView because the title and the first data shown both
     * depend on isCarryData and targetUid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The isRegistered check keeps EventBus from throwing on a duplicate registration;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        val intent = intent
        isCarryData = intent.getBooleanExtra(IS_CARRY_DATA, false)
        if (isCarryData) {
            nextId = intent.getStringExtra(NEXT_ID)
            // open always supplies a non-null String for this key, so the non-null assertion holds
            // for launches made through it.
            targetUid = intent.getStringExtra(TARGET_UID)!!
            adapterSelectPosition = intent.getIntExtra(ADAPTER_CLICK_POSITION, 0)
            // Falls back to the shared networkList when no list was put in the intent; onDestroy
            // clears that shared list.
            initdata = if (intent.getSerializableExtra(ADAPTER_DATA) == null) {
                ProfileSerialization.networkList
            } else {
                val obj = intent.getSerializableExtra(ADAPTER_DATA)
                // Unchecked cast: the extra is assumed to be the ArrayList of ContentItemBean
                // written by open.
                obj as ArrayList<ContentItemBean>
            }
        }

        // Order matters: views are bound first, then the adapter and player are created, then
        // refresh and scroll listeners are attached, and only then is data shown or requested.
        initView()
        initStatusList()
        initRefresh()
        initListener()
        initData()
    }

    /**
     * Lets the player consume the back press first; the activity finishes only when the player
     * reports it did not handle it.
     */
    override fun onBackPressed() {
        if (mVideoView != null) {
            if (mVideoView!!.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }
    /**
     * Resumes the shared player and asks the adapter to restart the item it was last playing
     * before the pause.
     */
    override fun onResume() {
        super.onResume()

        mVideoView?.resume()
        streamAdapter?.resumeLastPlay()
    }

    /**
     * Pauses the player and releases it from its row, so no video keeps playing while the activity
     * is hidden.
     */
    override fun onPause() {
        super.onPause()

        mVideoView?.pause()
        streamAdapter?.releaseVideoView()
    }

    /**
     * Clearing networkList after unregistering drops the shared handed-over list once this screen
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ProfileSerialization.networkList.clear()
    }

    /**
     * The "my posts" title is shown only in carried mode when targetUid equals the signed-in user
     * id; every other case gets the generic title.
     */
    private fun initView() {
        clRoot = binding.clRoot
        refreshLayout = binding.refreshLayout
        vsNetworkError = binding.vsNetworkError
        rvContent = binding.rvContent
        if (isCarryData) {
            if (TextUtils.equals(UserInfoServiceManager.userId, targetUid)) {
                binding.tvTitle.text = getString(R.string.mine_profile_myprofile_top_mypost)
            } else {
                binding.tvTitle.text = getString(R.string.content_view_contentstream_top_title)
            }
        } else {
            binding.tvTitle.text = getString(R.string.content_view_contentstream_top_title)
        }
    }

    /**
     * The adapter receives the activity as its Click callback and owns the VideoView, which is
     * captured in mVideoView so lifecycle and scroll code drive the same player.
     */
    private fun initStatusList() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        streamAdapter = ContentStreamAdapter(this, linearLayoutManager,this)
        mVideoView = streamAdapter!!.mVideoView
        rvContent.layoutManager = linearLayoutManager
        rvContent.adapter = streamAdapter
        // Dispatches child clicks by view id; each tapped view is first passed to
        // ViewForbidDoubleClick to block rapid repeats.
        streamAdapter?.setOnItemChildClickListener { adapter, view, position ->
            ViewForbidDoubleClick.forbidDoubleClick(view)
            val statusListBean = adapter.data[position] as ContentItemBean
            when (view.id) {
                R.id.group_user_title -> { // item顶部标题
                    NavigatorManager.push(this,"profile_page") {
                        this["userid"] = statusListBean.userId
                    }
                }
                R.id.iv_status_more -> { // 右上角更多按钮
                    // The more and like buttons only show a cannot-interact toast on this screen.
                    ToastUtils.show(R.string.mine_profile_myprofile_center_cannotinteract)
                }
                R.id.iv_status_like -> { // 点赞按钮
                    ToastUtils.show(R.string.mine_profile_myprofile_center_cannotinteract)
                }
                R.id.iv_delete -> {
                    showConfirmDeleteDialog(statusListBean, position)
                }
                // Remembers the tapped row in commentPosition, then opens a bottom sheet at ratio
                // 0.7 that hosts CommentLikeFragment with a CommentLiveBean built from the row's
                // content and user ids.
                R.id.ll_iv_status_comment -> { // 评论按钮
                    commentBean = null
                    commentPosition = position
                    val fragment: Fragment = CommentLikeFragment()
                    val statusBean = CommentLiveBean(
                        statusListBean.contentId,
                        statusListBean.userId,
                        "3",
                        true,
                        null,
                        101,
                        previousPage = "PageStateFeeds",
                        bonIndexType = "", bonIndexId = "", bonIndexUserId = "", buzzId = "", docType = "", transInfo = "", createTime = ""
                    )
                    // The fragment reads the bean back under the "Comment_Live_bean" key, so the
                    // key must match what CommentLikeFragment expects.
                    fragment.arguments = bundleOf("Comment_Live_bean" to statusBean)
                    val commentBuilder = CommentLikeBottomSheetDialog.Companion.Builder()
                    commentBuilder.childFragment = fragment
                    commentBuilder.ratio = 0.7f
                    commentBuilder.show(supportFragmentManager)
                }
                R.id.iv_status_photo -> { //相册播放
                    // Photo and both player containers all open the adapter's preview for this
                    // row.
                    openMediaDetail(statusListBean, view)
                }
                R.id.player_container_live -> { // 视频播放
                    openMediaDetail(statusListBean, view)
                }
                R.id.player_container_video -> { // 视频播放
                    openMediaDetail(statusListBean, view)
                }
                R.id.cl_card_root -> { // 点击cl_card_root
                    openFlowDetail(statusListBean, view)
                }
                else -> {}
            }
        }
        // Posted so it runs after the first layout pass, when the view for position 0 exists; it
        // hides the divider of whichever row is first at that moment.
        rvContent.post {
            val firstView = rvContent.layoutManager?.findViewByPosition(0)
            firstView?.findViewById<View>(R.id.iv_divider)?.visibility = View.INVISIBLE
        }
    }

    /**
     * Card taps show a not-supported toast for item types 201 and 202, and for 301 only when
     * contentData parses into a ContentData with a voteId; any other type shows nothing, while the
     * click is tracked for every type.
     */
    private fun openFlowDetail(statusItem: ContentItemBean, view: View) {
        if (statusItem.itemType == 301) { // 投票
            val votingCardBean =
                if (!TextUtils.isEmpty(statusItem.contentData)) {
                    Gson().fromJson(
                        statusItem.contentData.toString(),
                        ContentData::class.java
                    )
                } else null
            if (votingCardBean != null && votingCardBean.voteId != null) {
                ToastUtils.show(R.string.message_chat_features_not_supported_toast)
            }
        } else if (statusItem.itemType == 201) { // 相册
            ToastUtils.show(R.string.message_chat_features_not_supported_toast)
        } else if (statusItem.itemType == 202) { // 视频
            ToastUtils.show(R.string.message_chat_features_not_supported_toast)
        }
        LocalTrack.clickWidget {
            LocalTrack.Builder().addParams("page", "PageStateFeeds")
                .addParams("card", "view_card")
                .addParams("doc_id", statusItem.contentId)
                .addParams("doc_type", statusItem.contentType)
                .addParams("friend_id", statusItem.userId)
                .build()
        }
    }

    /**
     * Builds the profile route arguments in insertion order, with the user id and an empty
     * previous page.
     */
    private fun openHomePage(userId: String) {
        val extraMap: MutableMap<String, Any> = LinkedHashMap()
        extraMap["userid"] = userId
        extraMap["previousPage"] = ""

        NavigatorManager.push(this,"profile_page", extraMap)
    }

    /**
     * Opens the adapter's preview for the item starting at index 0, anchored on the tapped view.
     */
    private fun openMediaDetail(statusItem: ContentItemBean, view: View) {
        streamAdapter?.goPreview(
            statusItem,
            0,
            view,
            null,
            null,
        )
    }

    /**
     * Clears the new-content badge on every call, including retries from the error layout. In
     * carried mode no request is made: the handed-over list is shown and scrolled to
     * adapterSelectPosition, and a retry simply shows that list again.
     */
    private fun initData() {
        RedBadgeHelper.removeNewStatus()
        if (isCarryData) {
            refreshLayout.makeVisible()
            vsNetworkError.makeGone()
            refreshLayout.finishRefresh()
            if (initdata != null && initdata!!.isNotEmpty()) {
                streamAdapter?.setNewInstance(initdata)
                streamAdapter?.setCarryDataSelectPosition(
                    adapterSelectPosition
                )
                rvContent.scrollToPosition(adapterSelectPosition)
                // The carried cursor decides paging: for example nextId "x" enables load-more and
                // removes the no-more footer, while a null or blank nextId adds that footer and
                // disables load-more.
                if (nextId?.isNotBlank() == true) {
                    refreshLayout.resetNoMoreData()
                    refreshLayout.setEnableLoadMore(true)
                    streamAdapter?.removeFooterView(footerView)
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                    refreshLayout.setEnableLoadMore(false)
                    streamAdapter?.setFooterView(footerView)
                }
            } else {
                // An empty or missing handed-over list shows the adapter's empty state with
                // load-more switched off.
                streamAdapter?.showEmptyList()
                refreshLayout.setEnableLoadMore(false)
            }
        } else {
            requestStatusStream(true)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        binding.btnBack.setOnSafeClickListener {
            finish()
        }
        // The scroll listener releases a video that has scrolled out of view and, once scrolling
        // stops, lets the adapter pick one to autoplay.
        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Picks the row at the edge being scrolled toward: downward scrolling (dy > 0)
                // checks the first visible row, upward scrolling checks the last, and dy == 0
                // falls back to position 0.
                val firstVisiblePosition: Int = when {
                    dy > 0 -> (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    dy < 0 -> (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    else -> 0
                }
                val firstVisibleItemView = recyclerView.layoutManager?.findViewByPosition(firstVisiblePosition)
                if (firstVisibleItemView != null) {
                    val fl =
                        firstVisibleItemView.findViewById<FrameLayout>(R.id.player_container_video)
                    // Only rows whose view holder has item view type 2 are checked; if the adapter
                    // says their player container is no longer playable by its on-screen rect
                    // while the video plays, the player is released.
                    val vh = firstVisibleItemView.tag as BaseViewHolder?
                    if (vh != null && vh.itemViewType == 2) {
                        if (streamAdapter?.isCanBePlayedByRect(fl) == false) {
                            if (mVideoView != null && mVideoView!!.isPlaying) {
                                streamAdapter?.releaseVideoView()
                            }
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so autoplay runs only after scrolling
                // settles.
                if (newState == 0) {
                    streamAdapter?.autoPlayVideo(recyclerView)
                }
            }
        })
    }

    /**
     * Pull-to-refresh restarts from the first page, and load-more, including automatic load-more
     * near the bottom, continues from nextId.
     */
    private fun initRefresh() {
        refreshLayout.setNestedScrollingEnabled(false)
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshListener {
            requestStatusStream(true)
        }
        refreshLayout.setOnLoadMoreListener {
            requestStatusStream(false)
        }
    }

    /**
     * Both modes share the same success and failure handlers, split only by first page or next
     * page; carried mode queries targetUid and the plain mode queries the signed-in user.
     */
    private fun requestStatusStream(isRefresh: Boolean) {
        if (isRefresh) {
            // A playing video is released before refreshing because setNewInstance will rebind the
            // rows under it.
            if (mVideoView != null && mVideoView!!.isPlaying) {
                streamAdapter?.releaseVideoView()
            }
            // A refresh restarts paging, so the first page is requested with an empty cursor;
            // nextId keeps its value until that page arrives.
            val firstPageId = ""
            if (isCarryData) {
                userCenterViewModel.getStatusStream(
                    targetUid,
                    firstPageId,
                    0,
                    { contentListBean -> requestFirstSuccess(contentListBean) }
                ) { code, msg -> requestFirstFail(code.toInt(), msg) }
            } else {
                contentStreamViewModel.requestContentStream(
                    UserInfoServiceManager.userId,
                    firstPageId,
                    { requestFirstSuccess(it) },
                    { code, msg -> requestFirstFail(code.toInt(), msg) }
                )
            }

        } else {
            // Load-more sends the current nextId, which may be null if no page has set it yet.
            if (isCarryData) {
                userCenterViewModel.getStatusStream(
                    targetUid,
                    nextId,
                    0,
                    { contentListBean -> requestMoreSuccess(contentListBean) }
                ) { code, msg -> requestMoreFail(code.toInt(), msg) }
            } else {
                contentStreamViewModel.requestContentStream(
                    UserInfoServiceManager.userId,
                    nextId,
                    { requestMoreSuccess(it) },
                    { code, msg -> requestMoreFail(code.toInt(), msg) }
                )
            }
        }
    }

    /**
     * Replaces all rows with the first page; nextId is updated only when the page has records, so
     * a null or empty page leaves the old cursor and shows the empty state with load-more off.
     */
    private fun requestFirstSuccess(contentStreamListBean: ContentListBean?) {
        refreshLayout.makeVisible()
        vsNetworkError.makeGone()
        refreshLayout.finishRefresh()
        if (contentStreamListBean != null) {
            if (!contentStreamListBean.records.isNullOrEmpty()) {
                nextId = contentStreamListBean.nextId
                streamAdapter?.setNewInstance(contentStreamListBean.records)

                if (contentStreamListBean.nextId?.isNotBlank() == true) {
                    refreshLayout.resetNoMoreData()
                    refreshLayout.setEnableLoadMore(true)
                    // removeAllFooterView also drops a load-failed footer left by an earlier
                    // load-more, unlike initData, which removes only footerView.
                    streamAdapter?.removeAllFooterView()
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                    refreshLayout.setEnableLoadMore(false)
                    streamAdapter?.setFooterView(footerView)
                }
                return
            }
        }

        streamAdapter?.showEmptyList()
        refreshLayout.setEnableLoadMore(false)
    }

    /**
     * Shows the error toast, hides the list and swaps in the network-error layout with its content
     * pushed down 132dp and a retry that calls initData.
     */
    private fun requestFirstFail(code: Int, msg: String?) {
        refreshLayout.finishRefresh()
        ToastUtils.show(msg)
        refreshLayout.makeGone()
        // A ViewStub can be inflated only once; on a later failure inflate throws, and the catch
        // instead makes the already inflated layout visible through the stub.
        try {
            val view = vsNetworkError.inflate()
            (view.findViewById<LinearLayout>(R.id.error_layout)).gravity = Gravity.CENTER_HORIZONTAL
            (view.findViewById<LinearLayout>(R.id.error_layout)).setPadding(
                0,
                ScreenUtils.dp2px(this, 132f),
                0,
                0
            )
            view.findViewById<View>(R.id.request_retry).setOnSafeClickListener { initData() }
        } catch (e: Exception) {
            vsNetworkError.makeVisible()
        }
    }

    /**
     * Removes any footer first so a previous failure footer disappears, then appends the page; the
     * cursor advances only when records arrive.
     */
    private fun requestMoreSuccess(contentStreamListBean: ContentListBean?) {
        streamAdapter?.removeAllFooterView()
        refreshLayout.finishLoadMore()
        if (contentStreamListBean != null) {
            if (!contentStreamListBean.records.isNullOrEmpty()) {
                nextId = contentStreamListBean.nextId
                streamAdapter?.addData(contentStreamListBean.records)

                // A non-blank cursor leaves load-more enabled for the next page; a blank one ends
                // paging with the no-more footer.
                if (contentStreamListBean.nextId?.isNotBlank() == true) {
                    return
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                    refreshLayout.setEnableLoadMore(false)
                    streamAdapter?.setFooterView(footerView)
                }
                return
            }
        }

        // A null page or a page with no records also ends paging, so an empty response never
        // triggers another automatic load-more.
        refreshLayout.finishLoadMoreWithNoMoreData()
        refreshLayout.setEnableLoadMore(false)
        streamAdapter?.setFooterView(footerView)
    }

    /**
     * Ends the loading state and shows the failure footer; its retry repeats the same load-more
     * with the unchanged nextId.
     */
    private fun requestMoreFail(code: Int, msg: String?) {
        refreshLayout.finishLoadMore()
        streamAdapter?.setFooterView(loadFailedFooterView)
    }


    /**
     * Starts the like animation at once, tracks only new likes, and sends 0 to undo an existing
     * like or 1 to add one. The bean is changed only on success, so a failure just redraws the row
     * from the unchanged bean.
     */
    private fun toLike(position: Int) {
        val contentItemBean = streamAdapter!!.data[position]
        streamAdapter?.startLikeAnimation(position)
        if (!contentItemBean.likeFlag){
            LocalTrack.postLike(
                LocalTrack.Builder()
                    .addParams("page", "PageStateFeeds")
                    .addParams("card", "thumb_up_card")
                    .addParams("friend_id", contentItemBean.userId)
                    .addParams("doc_id", contentItemBean.contentId)
                    .addParams("doc_type", contentItemBean.contentType)
                    .build()
            )
        }
        contentStreamViewModel.operateLike(
            contentItemBean.contentId,
            UserInfoServiceManager.userId,
            if (contentItemBean.likeFlag) 0 else 1,
            contentItemBean.userId, "3", "","","",
            { operateLikeBean ->
                var likeCount: Int
                // Flips the flag and moves the count by one: for example a liked item with 5 likes
                // becomes unliked with 4.
                if (contentItemBean.likeFlag) { // 取消点赞
                    contentItemBean.likeFlag = false
                    contentItemBean.likeCount--
                    likeCount = contentItemBean.likeCount.toInt()
                } else { // 点赞
                    contentItemBean.likeFlag = true
                    contentItemBean.likeCount++
                    likeCount = contentItemBean.likeCount.toInt()
                }
                // The comment count is read from the adapter's current row at the same position so
                // the notification carries both counts.
                var commentCount = 0
                streamAdapter?.data?.let {
                    commentCount = it[position].commentCount.toInt()
                }
                // Broadcasts the new like and comment counts for this content, tagged with this
                // activity's TAG.
                CommonLikeAction.commentLikeCountNotification(
                    contentItemBean.contentId,
                    contentItemBean.userId,
                    commentCount,
                    likeCount,
                    TAG,
                    true,
                    contentItemBean.likeFlag
                )
                streamAdapter?.updateLike(position)
            }
        ) { code, msg ->
            ToastUtils.show(msg)
            streamAdapter?.updateLike(position)
            CommonLikeAction.addNewCommentFail(
                contentItemBean.contentId,
                contentItemBean.userId,
                code.toInt()
            )
        }
    }

    /**
     * After confirmation the item is deleted on the server; the row is removed only when the
     * content-deleted event reaches onXBaseEvent, not directly here.
     */
    private fun showConfirmDeleteDialog(statusItem: ContentItemBean, position: Int) {
        val dialog = SystemDialog.create(supportFragmentManager)
        dialog.setTitle(getString(R.string.content_view_contentstream_deletepopup_title))
            .showCancelView(false)
            .setPositive(getString(R.string.content_view_contentstream_deletepopup_confirm))
            .setNegative(getString(R.string.global_popupbutton_general_center_cancel))
            .setRequestCode(10)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    dialog.dismissAllowingStateLoss()
                    // The content id is passed for both id arguments of deleteContent.
                    contentStreamViewModel.deleteContent(
                        statusItem.contentId,
                        statusItem.contentId,
                        {
                            ToastUtils.show(getString(R.string.global_toast_content_deleted))
                            // The event body is the JSON of ContentDeleteSuccessBean, which
                            // onXBaseEvent parses back to find the row to remove.
                            XEventService.postEvent(
                                XBaseEvent("eventContentDeleteSuccessNotification", GsonUtil.gson.toJson(
                                    ContentDeleteSuccessBean(statusItem.contentId)))
                            )
                        }
                    ) { msg: String? -> ToastUtils.show(msg) }
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    dialog.dismissAllowingStateLoss()
                }
            }).show(this)
    }

    /**
     * Index of the row whose comment button was tapped last; onSend and addComment index adapter
     * data with it, so it must still point to the same row when they run.
     */
    private var commentPosition :Int = 0
    /**
     * Blank comments are ignored; otherwise a comment event is tracked with the author, content id
     * and type of the row at commentPosition.
     */
    private val onCommentSendListener = object : ContentPopUtils.CommentSendListener {
        override fun onSend(comment: String) {
            if (comment.isBlank()) return
            val statusListBean: List<ContentItemBean> = streamAdapter?.data ?: mutableListOf()
            val userId = statusListBean[commentPosition].userId
            LocalTrack.postComment(LocalTrack.Builder()
                .addParams("page", "PageStateFeeds")
                .addParams("card", "comment_card")
                .addParams("friend_id", userId)
                .addParams("doc_id", statusListBean[commentPosition].contentId)
                .addParams("doc_type", statusListBean[commentPosition].contentType)
                .build())
        }

        override fun onDismiss() {
            super.onDismiss()
        }
    }

    /**
     * Increments the row's comment count, redraws that row and broadcasts the new comment and like
     * counts; it returns early when there is no adapter.
     */
    private fun addComment(inputComment: String, commentId: String?) {
        val data = streamAdapter?.data ?: return
        val statusListBean = data[commentPosition]
        statusListBean.commentCount++
        streamAdapter?.updateComment(commentPosition)
        CommonLikeAction.commentLikeCountNotification(
            statusListBean.contentId,
            statusListBean.userId,
            statusListBean.commentCount.toInt(),
            statusListBean.likeCount.toInt(),
            TAG,
            true,
            true
        )
    }


    /**
     * Tapping a commenting user and tapping a liking user both open that user's profile.
     */
    override  fun onCommendUserClick(userId: String) {
        openHomePage(userId)
    }

    override  fun onLikeUserClick(userId: String) {
        openHomePage(userId)
    }

    override fun onCommendContentClick(view: View, position: Int, bean: CommentListBean?) {

    }

    /**
     * The local bean's privacyStatus changes only after the server call succeeds; a failure just
     * shows the error message.
     */
    fun updatePrivacyStatus(contentStreamItemBean: ContentItemBean, status : Int) {
        contentStreamViewModel.updatePrivacyStatus(contentStreamItemBean.contentId, status, {
            contentStreamItemBean.privacyStatus = status
            ToastUtils.show(R.string.content_view_viewpage_toast_changed)
        }) { msg: String? ->
            ToastUtils.show(
                msg
            )
        }
    }

    /**
     * Handles every content-deleted event delivered on EventBus, whatever screen posted it, and
     * removes the row with the matching contentId.
     */
    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onXBaseEvent(event: XBaseEvent) {
        when (event.name) {
            "eventContentDeleteSuccessNotification" -> {
                // The body is turned back into JSON text and parsed with the same bean type the
                // delete flow encodes.
                val json = event.body.toString()
                val contentDeleteSuccessBean = GsonUtils.gson.fromJson(json, ContentDeleteSuccessBean::class.java)
                streamAdapter?.deleteStatus(contentDeleteSuccessBean.contentId)
            }
        }
    }
}
