/*
 * Shows one feed post with its author, text, images or video, and a comments tab and a likes tab
 * under it. onViewCreated binds the layout, runs initListener to build the adapter and start the
 * flow collectors, then runs initData, which reads the arguments, emits the passed bean and
 * fetches a fresh copy from the server. Every page-level condition lives in one FeedPageState
 * value: each change copies it and re-emits it through feedPageStateFlow, and a single collector
 * turns it into the adapter's list, its loading, empty or error view, and the load-more switch.
 * Comment and like actions change the local lists and counts first, then push a new state so the
 * list redraws without refetching.
 */
package com.rallenia.obteto.local.contentStream.fragment

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.ui.bean.SystemDialogBean
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemListDialog
import com.rallenia.obteto.common.utils.ClipboardHelper
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.utils.tryGet
import com.rallenia.obteto.databinding.FagLayoutFeedDetailsBinding
import com.rallenia.obteto.databinding.ItemFeedDetailsHeaderBinding
import com.rallenia.obteto.databinding.ItemFeedVideoDetailsHeaderBinding
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.formatter.DateFormatter
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.fragment.PreviewVideoFragment
import com.rallenia.obteto.local.fragment.SubpageFragment
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.post.action.CommonLikeAction
import com.rallenia.obteto.local.post.adapter.CommentLikeItemAdapter
import com.rallenia.obteto.local.post.bean.ComentLisBean
import com.rallenia.obteto.local.post.bean.CommentBean
import com.rallenia.obteto.local.post.bean.CommentContentBean
import com.rallenia.obteto.local.post.bean.CommentLiveBean
import com.rallenia.obteto.local.post.bean.LiveBean
import com.rallenia.obteto.local.post.bean.LiveListBean
import com.rallenia.obteto.local.post.bean.OperateLikeBean
import com.rallenia.obteto.local.post.util.ContentPopUtils
import com.rallenia.obteto.local.post.viewmodel.CommentLikeViewModel
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.local.view.ListDataEmptyLayout
import com.rallenia.obteto.local.widget.BetterExpandableTextView
import com.rallenia.obteto.local.widget.GridImageBean
import com.rallenia.obteto.local.widget.NineGridImageView
import com.rallenia.obteto.local.widget.StreamVideoBean
import com.rallenia.obteto.local.widget.StreamVideoView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.push.permission.PushPermissionHint
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import service.friend.friendRelationManager
import utils.NextStep
import utils.PostReportHelper
import utils.StreamSingleVideoManager
import utils.UserInfoServiceManager
import utils.myInfo
import zap.ZapTicket

/**
 * 内容详情页
 */
@TrackNodeConfig(
    pageName = "PagePostDetails",
    isExpose = true,
    exposeOnline = true,
    exposeParams = ["post_id", "friend_id", "previous_page"]
)
/**
 * Serves as the comment adapter's click callback (reply, like, long-press, avatar) and as the
 * shared click listener for the toolbar, tab titles and input bar.
 */
class FeedDetailsFragment : SubpageFragment(R.layout.fag_layout_feed_details),
    CommentLikeItemAdapter.Click,
    View.OnClickListener {

    /**
     * Assigned in onViewCreated from rootView, so any access before that point throws.
     */
    lateinit var binding: FagLayoutFeedDetailsBinding

    /**
     * Fragment-scoped view model holding the comment and like totals, the like flag and the
     * network calls; its count flows drive the tab titles and the like bar.
     */
    val commentLikeViewModel by viewModels<CommentLikeViewModel>()
    /**
     * Created in initData and replaced by the server response on each successful page; addComment
     * and deleteCommentFromList edit its list in place.
     */
    private lateinit var commentListBean: ComentLisBean
    /**
     * Same lifecycle as commentListBean: replaced per loaded page, and edited in place by
     * updateLikeStatus.
     */
    private lateinit var likeListBean: LiveListBean
    private lateinit var adapter: CommentLikeItemAdapter<MultiItemEntity>
    /**
     * Starts as the bean passed in the arguments and is replaced by the server result in
     * requestFeedInfo; initData closes the page when the arguments carry none.
     */
    var pageFeedBean: FeedStreamBean? = null
    /**
     * Non-null while the user is replying to a tapped comment and null for a top-level comment;
     * onSend and addComment use it to fill the reply fields.
     */
    private var replyCommentBean: CommentBean? = null
    private var fromPage = ""//跳转当前页面上一个页面 用于路由透视埋点
    /**
     * Sent only with the first comment page request, never with a load-more request.
     */
    private var stickyCommentId = ""//精选评论id
    /**
     * Sent only with the first like page request; a non-empty value makes a successful first load
     * switch to the likes tab.
     */
    private var stickyLikeId = ""//精选评论点赞id
    /**
     * Sent only with the first comment page request, next to stickyCommentId.
     */
    private var marsterCommentId = ""//自己精选评论id
    /**
     * These three header views are looked up in bindHeaderView from whichever header is active, so
     * they stay null until a bean with content is bound and the ?. calls do nothing before then.
     */
    private var layoutTitle: ViewGroup? = null
    private var tvCommentTitle: TextView? = null
    private var tvLikeTitle: TextView? = null
    /**
     * One empty view shared by both tabs; the state collector rewrites its hint on every use. Its
     * config is rebuilt positionally: the second and fourth components are kept and the first,
     * third and fifth are set to 0.
     */
    private val commentLikeemptyView by lazy {
        ListDataEmptyLayout(requireContext(), null, 0, R.layout.item_comment_empty_view).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            emptyConfig = emptyConfig.let { config ->
                config.copy(0, config.emptyHint, 0, config.component4(), 0)
            }
            setEmptyTopMargin(DensityUtil.dp2px(114f))
        }
    }
    /**
     * One error view shared by both tabs; its retry listener is replaced each time the collector
     * shows it, so retry always reloads the tab currently shown.
     */
    private val commentLikeErrorView by lazy {
        ListDataEmptyLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            setEmptyTopMargin(DensityUtil.dp2px(50f))
        }
    }
    private var commentPosition: Int = -1

    /**
     * Created in initListener and bound to the recycler for auto-play; bindHeaderView asks it to
     * play once a video header is bound.
     */
    private var streamSingleVideoManager: StreamSingleVideoManager? = null
    /**
     * Has no replay buffer, so a value emitted while nothing collects is lost; onViewCreated
     * registers the collectors in initListener before initData emits the first bean.
     */
    private val pageFeedBeanFlow = MutableSharedFlow<FeedStreamBean>()
    /**
     * The current page state. Every change in this class copies it and then emits the copy, so the
     * collector always receives a whole snapshot and never a value that is changed later.
     */
    private var feedPageState = FeedPageState()
    private val feedPageStateFlow = MutableSharedFlow<FeedPageState>()

    /**
     * Snapshot consumed by the state collector. tabSelectIndex 0 shows comments and 1 shows likes.
     * A null commentRequestSuccess or likeRequestSuccess means no result yet; with loading false,
     * such a tab changes neither its list nor its empty view. An auditStatus of 2 overrides
     * everything else.
     */
    data class FeedPageState(
        var auditStatus:Int=0,
        val isPageDataOk: Boolean = false,//页面是否已经有数据
        val isRequestLoading: Boolean = true,//页面是否正在请求数据
        val isRequestSuccess: Boolean = true,//页面数据是否请求成功
        val tabSelectIndex: Int = 0,//0评论 1点赞
        val commentLoading: Boolean = true,//评论数据是否正在请求
        val commentRequestSuccess: Boolean? = null,//评论数据是否请求成功
        val likeLoading: Boolean = true,//点赞数据是否正在请求
        val likeRequestSuccess: Boolean? = null,//点赞数据是否请求成功
    )

    /**
     * initData queues an action here when ARG_SHOW_COMMENT is true; the comment-tab branches of
     * the state collector call invokeOnce after a success or failure result.
     */
    private val initNextStep = NextStep()

    /**
     * Argument keys read in initData; ARG_FEED_INFO must hold a Serializable FeedStreamBean or the
     * page closes itself.
     */
    companion object {
        const val ARG_FEED_INFO = "arg_feed_info"//入参，当前页面数据
        const val ARG_FROM_PAGE = "arg_from_page"//从哪个页面点进来 用于路由透视埋点
        const val ARG_STICKY_COMMENT_ID = "arg_sticky_comment_id"//精选评论id
        const val ARG_STICKY_LIKE_ID = "sticky_like_id"//精选评论点赞id
        const val ARG_SHOW_COMMENT = "arg_show_comment_layout"//打开页面默认弹出评论键盘
        const val ARG_MASTER_COMMENT_ID = "master_comment_id"//自己精选评论Id
    }

    /**
     * Inflated without a parent on first use; it becomes the list header only when the post is not
     * cardType 4, and it is added once because the code checks for a null parent first.
     */
    private val headerViewBinding: ItemFeedDetailsHeaderBinding by lazy {
        ItemFeedDetailsHeaderBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_feed_details_header, null)
        )
    }

    /**
     * Header used in place of headerViewBinding when cardType is 4; getHeaderViewRoot and
     * bindHeaderView apply the same rule.
     */
    private val headerVideoViewBinding: ItemFeedVideoDetailsHeaderBinding by lazy {
        ItemFeedVideoDetailsHeaderBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.item_feed_video_details_header, null)
        )
    }

    /**
     * 评论发送回调
     */
    private val onCommentSendListener: ContentPopUtils.CommentSendListener =
        object : ContentPopUtils.CommentSendListener {
            private fun isStrangerForFriendServiceManager(userId: String): Boolean {
                return friendRelationManager.getFriend(userId) == null
            }

            override fun onSend(comment: String) {
                if (comment.isBlank()) {
                    ToastUtils.show(R.string.content_post_comment_toast_null)
                } else {
                    // For a reply these are the target comment's author and id; for a top-level
                    // comment both are empty strings.
                    val replyId = replyCommentBean?.userid ?: ""
                    val masterCommentId = replyCommentBean?.commentId ?: ""
                    onTrackCommentClick(if (replyCommentBean == null) "comment_import_finish" else "reply_finish")
                    // Arguments are positional: the post id, the post owner, the current comment
                    // total, the sender, the reply target, the master comment id, the text, the
                    // fixed "4", and the biz type, which defaults to -1 when no bean is loaded.
                    commentLikeViewModel.addComment(
                        "",
                        pageFeedBean?.cardId ?: "",
                        pageFeedBean?.userId ?: "",
                        commentLikeViewModel.commentTotalCount,
                        UserInfoServiceManager.getUserId(),
                        replyId,
                        masterCommentId,
                        comment,
                        "4",
                        pageFeedBean?.contentBizType ?: -1,
                        { commentId, createTime ->
                            addComment(comment, commentId?.toString() ?: "", createTime)
                            ToastUtils.show(R.string.global_share_chat_toast_send)
                        },
                        { code, message ->
                            ToastUtils.show(message)
                        }
                    )

                }
            }

            override fun onDismiss() {
                super.onDismiss()
            }

        }

    /**
     * Builds a CommentBean for the sender from local user info and puts it at the top of the list,
     * so it appears without a refetch. The total is raised by one, a state with
     * commentRequestSuccess true is emitted so the collector redraws the comment tab, and the new
     * totals are broadcast through CommonLikeAction.
     */
    private fun addComment(inputComment: String, commentId: String, createTime: Long?) {
        val bean = CommentBean().apply {
            userid = UserInfoServiceManager.getUserId()
            profile = UserInfoServiceManager.getProfile()
            nickname = UserInfoServiceManager.getNickName()
            replyUserid = replyCommentBean?.userid ?: ""
            replyNickname = replyCommentBean?.nickname ?: ""
            this.commentId = commentId
            content = inputComment
            onlineStatus = 1
            bonIndexUserId = pageFeedBean?.userId ?: ""
            contentUserId = pageFeedBean?.userId ?: ""
            bonIndexType = "106"
            contentBizType = "106"
            contentId = pageFeedBean?.cardId ?: ""
            userType = UserInfoServiceManager.getUserType()
            vipType = UserInfoServiceManager.vipType()
            // A reply points at the comment it answers; a top-level comment points at its own new
            // id.
            masterCommentId = replyCommentBean?.commentId ?: commentId
            // The server time is moved back by 20000 before being stored as text; for example
            // 1,700,000 becomes "1680000".
            this.createTime = (createTime?.minus(20000)).toString()
            this.commentContent =
                CommentContentBean(inputComment).toJson()
        }
        commentListBean.comments.add(0, bean)
        commentLikeViewModel.commentTotalCount++
        refreshPageState {
            it.copy(
                commentRequestSuccess = true,
            )
        }
        pageFeedBean?.let {
            tryShowHidePushPermission(it)
        }
        CommonLikeAction.commentLikeCountNotification(
            pageFeedBean?.cardId ?: "",
            pageFeedBean?.userId ?: "",
            commentLikeViewModel.commentTotalCount,
            commentLikeViewModel.likeTotalCount,
        )

    }

    /**
     * Fills the active header from the bean and re-attaches its listeners; it runs on every bean
     * emission that has content, so it must tolerate being called again. It returns at once when
     * showData is null.
     */
    private fun bindHeaderView(item: FeedStreamBean) {
        val showData = item.showData ?: return
        val headerView =
            if (item.cardType == 4) headerVideoViewBinding.root else headerViewBinding.root
        val tvStreamTime = headerView.findViewById<TextView>(R.id.tvStreamTime)
        val tvStreamLocation = headerView.findViewById<TextView>(R.id.tvStreamLocation)
        val tvStreamSplit = headerView.findViewById<TextView>(R.id.tvStreamSplit)
        val ivLocationMarker = headerView.findViewById<ImageView>(R.id.ivLocationMarker)
        tvCommentTitle = headerView.findViewById(R.id.tvCommentTitle)
        tvLikeTitle = headerView.findViewById(R.id.tvLikeTitle)
        layoutTitle = headerView.findViewById(R.id.layoutTitle)
        // The text view is hidden when the text is null or empty; tapping a subject opens that
        // subject's page only for a non-empty subject.
        headerView.findViewById<BetterExpandableTextView>(R.id.tvActiveContent)?.apply {
            setMaxCollapsedLines(Int.MAX_VALUE)
            setText(showData.text ?: "")
            setSubjectClickListener { subject ->
                if (subject.isNotEmpty()) {
                    goSubjectDetailPage(subject)
                }
            }
            visibility =
                if (showData.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        //位置信息
        val locationName = showData.locationName
        val hasLocationName = !TextUtils.isEmpty(locationName)
        val formatTime = DateFormatter.formatLong(item.createTime)
        tvStreamTime?.text = formatTime.toString()
        // The location marker, label and separator are shown or hidden together, only depending on
        // whether locationName is non-empty.
        if (hasLocationName) {
            ivLocationMarker?.visibility = View.VISIBLE
            tvStreamLocation?.visibility = View.VISIBLE
            tvStreamSplit?.visibility = View.VISIBLE
            tvStreamLocation?.text = locationName
            tvStreamLocation?.requestLayout()
        } else {
            ivLocationMarker?.visibility = View.GONE
            tvStreamLocation?.visibility = View.GONE
            tvStreamSplit?.visibility = View.GONE
        }

        tvCommentTitle?.setOnClickListener(this@FeedDetailsFragment)
        tvLikeTitle?.setOnClickListener(this@FeedDetailsFragment)

        // The owner of the post gets no chat button but does see the likes tab title; anyone else
        // gets chat and no likes tab title, so they cannot switch to the likes tab by tapping it.
        if (UserInfoServiceManager.isSelf(item.userId)) {
            binding.tvChat.visibility = View.GONE
            tvLikeTitle?.visibility = View.VISIBLE
        } else {
            binding.tvChat.visibility = View.VISIBLE
            binding.tvChat.setOnClickListener(this@FeedDetailsFragment)

            tvLikeTitle?.visibility = View.GONE
        }

        if (item.cardType == 4) {
            // 视频
            val layoutVideo = headerView.findViewById<StreamVideoView>(R.id.layoutVideo)
            val video = showData.video
            // Without a video object the video view is left unset and no auto-play is scheduled.
            if (video != null) {
                layoutVideo.setVideoBean(StreamVideoBean(video.url, video.videoUrl, video.width, video.height))
                layoutVideo.setOnVideoClickListener(object : StreamVideoView.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        PreviewVideoFragment.openPage(
                            context as FragmentActivity,
                            video.url,
                            video.videoUrl,
                            video.width,
                            video.height,
                            0,
                            "",
                            "", layoutVideo
                        )
                    }
                })
                // Auto-play waits 500 ms and runs only if the fragment is still resumed at that
                // moment, so leaving the page within that window starts nothing.
                binding.rvFeedDetails.postDelayed({
                    if (isResumed) {
                        streamSingleVideoManager?.autoPlayVideo(binding.rvFeedDetails)
                    }
                }, 500L)
            }
        } else {
            // 图片
            val nineGridImageView: NineGridImageView =
                headerView.findViewById(R.id.nineGridImageView)
            val images = showData.images
            if (!images.isNullOrEmpty()) {
                // Order is kept, so the position reported by the grid indexes imageDataList
                // directly.
                val imageDataList = images.mapTo(ArrayList(images.size)) { image ->
                    GridImageBean(
                        image.originUrl,
                        image.width,
                        image.height,
                        image.type
                    )
                }
                nineGridImageView.visibility = View.VISIBLE
                nineGridImageView.setImageData(imageDataList)
                nineGridImageView.setOnItemClickListener(object : NineGridImageView.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        (view as? ImageView)?.let {
                            goPreviewImage(
                                item,
                                imageDataList[position].url,
                                it
                            )
                        }
                    }
                })
            } else {
                // With no images the grid is hidden entirely.
                nineGridImageView.visibility = View.GONE
            }
        }
    }

    /**
     * Removes every comment with the given id. The total is lowered and the list redrawn only when
     * something was removed, so deleting an id that is already gone leaves the count unchanged.
     */
    private fun deleteCommentFromList(commentId: String) {
        val comments = commentListBean.comments
        val removeIf = comments.removeIf { it.commentId == commentId }
        if (removeIf) {
            commentLikeViewModel.commentTotalCount--
            refreshPageState {
                it.copy(
                    commentRequestSuccess = true,
                )
            }
        }
    }

    /**
     * Picks the header the same way bindHeaderView does, but from pageFeedBean instead of a passed
     * bean.
     */
    private fun getHeaderViewRoot(): View {
        return if (pageFeedBean?.cardType == 4) headerVideoViewBinding.root else headerViewBinding.root
    }

    /**
     * Builds the preview list from the bean's images and marks each image whose originUrl equals
     * the tapped url. The start index is the first marked image: with urls [a, b, c] and b tapped,
     * the index is 1. If nothing matches, indexOfFirst gives -1; only a null image list gives 0.
     */
    internal fun goPreviewImage(item: FeedStreamBean, clickImageUrl: String, clickImageView: ImageView? = null) {
        val resultList = item.showData?.images?.map { image ->
            PhotoInfo(
                sourceImagePath = image.originUrl,
                isSelected = image.originUrl == clickImageUrl,
                id = image.hashCode(),
            )
        }
        val index = resultList?.indexOfFirst { photoInfo ->
            photoInfo.isSelected
        } ?: 0
        // Preview options passed as a Bundle, with the preview config serialized as a JSON string
        // under key_preview_config.
        val config = Bundle().apply {
            val config = JSONObject().apply {
                put("showType", 4)
            }
            putString("key_preview_config", config.toJson())
            putInt("position", index)
            putBoolean("isMyself", true)
            putBoolean("showTop", false)
            putBoolean("isLocalDel", true)
        }

        (zap.of("MediaAbilityService") as IMediaAbilityService?)?.goPreview(
            resultList,
            clickImageView,
            config,
            0,
            null,
            null
        )
    }

    private fun goSubjectDetailPage(subject: String) {
        // Does nothing when the context is not a FragmentActivity.
        val context = context as? FragmentActivity ?: return
        SubjectDetailsFragment.openSubjectDetailPage(context, subject, "PagePostDetails")
    }

    private fun goUserProfiler(userId: String?) {
        // Returns early while the fragment is detached; previousPage is always sent as
        // PageStreamDoc.
        if (activity == null) return
        NavigatorManager.push(requireActivity(), "profile_page", mutableMapOf<String, Any>().apply {
            put("userid", userId ?: "")
            put("previousPage", "PageStreamDoc")
        })
    }

    /**
     * itemId is the string resource id that initNormalMoreItem stored in each entry. Delete and
     * report are handled; cancel matches no branch, so it only dismisses. Every path ends by
     * dismissing the dialog.
     */
    private fun handleItemClick(itemId: Int, dialog: SystemListDialog, context: Context?) {
        when (itemId) {
            R.string.global_share_popup_operation_delete -> {
                showFeedDeleteDialog()
                onTrackClickWidget("delete")
            }

            R.string.global_sheetbutton_general_bottom_report -> {
                onTrackClickWidget("report")
                ReportActivity.open(
                    requireActivity(), "REPORT_CONTENT", "Report_Post",
                    pageFeedBean?.userId ?: "",
                    mapOf(
                        "contentId" to (pageFeedBean?.cardId ?: ""),
                        "reportedUserId" to (pageFeedBean?.userId
                            ?: "")
                    )
                )
            }
        }
        dialog.dismiss()
    }

    /**
     * Reads the arguments, closes the page when no bean was passed, then sets up tracking and the
     * comment context, emits the passed bean so the header can render at once, and starts the
     * server refresh.
     */
    private fun initData() {
        arguments?.let {
            fromPage = it.getString(ARG_FROM_PAGE) ?: ""
            stickyCommentId = it.getString(ARG_STICKY_COMMENT_ID) ?: ""
            stickyLikeId = it.getString(ARG_STICKY_LIKE_ID) ?: ""
            marsterCommentId = it.getString(ARG_MASTER_COMMENT_ID) ?: ""
            val showComment = it.getBoolean(ARG_SHOW_COMMENT, false)
            // The queued action runs 300 ms after it fires. It scrolls by the title bar's screen y
            // minus 58dp minus the status bar height, then opens the input: title at 900px, 58dp
            // as 174px and a 72px status bar give a scroll of 654px. Nothing happens if
            // layoutTitle is still null.
            if (showComment) {
                initNextStep.nextStep {
                    binding.etComment.postDelayed({
                        val intArray = IntArray(2)
                        layoutTitle?.apply {
                            getLocationOnScreen(intArray)
                            binding.rvFeedDetails.smoothScrollBy(
                                0,
                                intArray[1] - DensityUtil.dp2px(58f) - ImmersionBar.getStatusBarHeight(
                                    this@FeedDetailsFragment
                                )
                            )
                            binding.etComment.callOnClick()
                        }
                    }, 300L)
                }
            }
        }
        // A missing or non-FeedStreamBean argument closes the page and skips everything below.
        pageFeedBean = arguments?.getSerializable(ARG_FEED_INFO) as? FeedStreamBean
        pageFeedBean ?: kotlin.run {
            //页面没数据，关闭页面
            finishActivity()
            return
        }
        // 上报详情
        pageFeedBean?.cardId?.let {
            PostReportHelper.onReportPost(
                this,
                it,
                "viewed"
            )
        }

        //动态参数
        PageTrackHelper.findTrackNode(this)?.setDynamicParams { keys, params ->
            keys.forEach {
                when (it) {
                    "post_comment_num" -> {
                        params.put(it, commentLikeViewModel.commentTotalCount)
                    }

                    "post_like_num" -> {
                        params.put(it, commentLikeViewModel.likeTotalCount)
                    }

                    "friend_id" -> {
                        params.put(it, pageFeedBean?.userId ?: "")
                    }

                    "post_id" -> {
                        params.put(it, pageFeedBean?.cardId ?: "")
                    }

                    "card" -> {
                        params.put(it, "post_details_card")
                    }

                    "previouse_page" -> {
                        params.put(it, fromPage)
                    }
                }
            }
        }

        //更新评论相关的对象
        commentLikeViewModel.commentLiveBean = CommentLiveBean(
            content_id = pageFeedBean?.cardId ?: "",
            content_userid = pageFeedBean?.userId ?: "",
            contentType = pageFeedBean?.contentBizType ?: -1
        )
        // Empty holders keyed by cardId, so the first page requests and local edits have lists to
        // work on.
        commentListBean = ComentLisBean(contentId = pageFeedBean?.cardId ?: "")
        likeListBean = LiveListBean(pageFeedBean?.cardId ?: "")
        // Non-null here because of the return above.
        postData(pageFeedBeanFlow, pageFeedBean!!)
        // Runs even though the passed bean is shown first; the server result replaces it through
        // pageFeedBeanFlow.
        requestFeedInfo(pageFeedBean?.cardId ?: "")
    }

    @SuppressLint("MissingInflatedId")
    private fun initListener() {
        adapter = CommentLikeItemAdapter(this@FeedDetailsFragment)
        binding.smartRefresh.setEnableRefresh(false)
        binding.smartRefresh.setOnLoadMoreListener {
            // Load-more follows the selected tab and always asks for the next page.
            if (feedPageState.tabSelectIndex == 0) requestCommentList(true) else requestLikeList(
                true
            )
        }
        streamSingleVideoManager = StreamSingleVideoManager()
        streamSingleVideoManager?.bindAutoPlayListener(binding.rvFeedDetails)
        // Receives both the argument bean and each server bean. The header is attached, and the
        // first comment and like pages requested, only the first time a bean with content arrives
        // (while the header has no parent); later beans only rebind it.
        collectShareFlow(pageFeedBeanFlow) { bean ->
            binding.layoutProfileView.loadImage(bean.profile)
            binding.layoutProfileView.setOnlineStatus(bean.onlineStatus?.status == 1)
            //用户头像点击事件
            binding.layoutProfileView.setOnSafeClickListener {
                goUserProfiler(bean.userId)
                //点击头像埋点
                onTrackClickWidget("head")
                PostReportHelper.onReportPost(this@FeedDetailsFragment, bean.cardId, "head")

            }
            binding.tvActiveUserName.setOnClickListener {
                goUserProfiler(bean.userId)
                //点击昵称埋点
                onTrackClickWidget("head")
                PostReportHelper.onReportPost(this@FeedDetailsFragment, bean.cardId, "head")

            }
            binding.tvActiveUserName.setData(
                bean.nickname,
                bean.vipType == 1,
                bean.isBff == 1,
                bean.userType == 9
            )

            PageTrackHelper.findTrackNode(this@FeedDetailsFragment)?.apply {
                addParam("post_id", pageFeedBean?.cardId ?: "")
                addParam("friend_id", pageFeedBean?.userId ?: "")
                addParam("previouse_page", fromPage)//上一个页面
            }
            // A bean with no text, images or video is not bound, and neither list is requested for
            // it.
            if (isPageDataSuccess(bean)) {
                if (getHeaderViewRoot().parent == null) {
                    adapter.addHeaderView(getHeaderViewRoot(), 0)
                    requestCommentList(false)
                    requestLikeList(false)
                }
                //再刷新内容
                bindHeaderView(bean)
            }
        }

        // Branches are checked in priority order: auditStatus 2, then a full-page loader while
        // there is no data yet, then a full-page error with retry, and finally the selected tab's
        // content, loader, empty or error view.
        collectShareFlow(feedPageStateFlow) { state ->
            adapter.removeEmptyView()
            // Clears the list, shows the map_focuspage_center_contentdeleted hint, and disables
            // the comment bar and the more button.
            if(state.auditStatus==2){
                adapter.setList(emptyList())
                adapter.headerWithEmptyEnable = false
                val customEmptyLayout = ListDataEmptyLayout(requireContext())
                customEmptyLayout.emptyConfig = customEmptyLayout.emptyConfig.copy(
                    emptyHint = getString(R.string.map_focuspage_center_contentdeleted)
                )
                customEmptyLayout.refreshStatus(0)
                adapter.setEmptyView(customEmptyLayout)
                binding.llComment.isEnabled = false
                binding.ivMore.isEnabled = false
            } else if (!state.isPageDataOk && state.isRequestLoading) {
                adapter.setList(emptyList())
                adapter.headerWithEmptyEnable = false
                val emptyView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_loadmore_footer, null)
                emptyView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                val anim = AnimationUtils.loadAnimation(context, R.anim.refresh_loading)
                adapter.setEmptyView(emptyView)
                emptyView.post {
                    emptyView.findViewById<ImageView>(R.id.loading_view).startAnimation(anim)
                }
            } else if (!state.isPageDataOk && !state.isRequestLoading && !state.isRequestSuccess) {
                adapter.setList(emptyList())
                adapter.headerWithEmptyEnable = false
                val customEmptyLayout = ListDataEmptyLayout(requireContext())
                customEmptyLayout.refreshStatus(1)
                customEmptyLayout.setRetryListener {
                    requestFeedInfo(pageFeedBean?.cardId ?: "")
                }
                adapter.setEmptyView(customEmptyLayout)
            } else {
                // Reached whenever there is content, or the request finished without failing; the
                // header then stays visible above the empty view.
                adapter.headerWithEmptyEnable = true
                if (state.tabSelectIndex == 0) {
                    binding.llComment.visibility = View.VISIBLE
                    tvCommentTitle?.setTextColor(getColor(R.color.content_1_p100))
                    tvLikeTitle?.setTextColor(getColor(R.color.color_0b0b0b_40))
                    // Load-more starts disabled and is enabled below only when the loaded page
                    // reports a next page.
                    binding.smartRefresh.setEnableLoadMore(false)
                    // Shows a 60dp inline loader under the header in place of the comments.
                    if (state.commentLoading) {
                        adapter.setList(emptyList())
                        adapter.removeEmptyView()
                        val emptyView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_loadmore_footer, null)
                        emptyView.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            DensityUtil.dp2px(60f)
                        )
                        val anim = AnimationUtils.loadAnimation(
                            context,
                            R.anim.refresh_loading
                        )
                        adapter.setEmptyView(emptyView)
                        emptyView.post {
                            emptyView.findViewById<ImageView>(R.id.loading_view)
                                .startAnimation(anim)
                        }
                    } else if (!state.commentLoading && state.commentRequestSuccess == true) {
                        adapter.setList(commentListBean.comments)
                        if (commentListBean.comments.isEmpty()) {
                            val customEmptyLayout = commentLikeemptyView
                            if (adapter.isUseEmpty) {
                                adapter.removeEmptyView()
                            }
                            //再添加
                            adapter.setEmptyView(customEmptyLayout)
                            customEmptyLayout.emptyConfig = customEmptyLayout.emptyConfig.copy(
                                emptyHint = getString(R.string.content_view_contentstream_nocomments)
                            )
                            customEmptyLayout.refreshStatus(0)
                            adapter.setEmptyView(customEmptyLayout)
                        } else {
                            if (adapter.isUseEmpty) {
                                adapter.removeEmptyView()
                            }
                            //有下一页，开始底部加载，否则完成无更多数据
                            if (commentListBean.lastId.isEmpty()) {
                                binding.smartRefresh.setEnableLoadMore(false)
                                showBottomView()
                            } else {
                                binding.smartRefresh.setEnableLoadMore(true)
                            }
                        }
                        // Fires the queued show-comment action once the comment tab has a result.
                        initNextStep.invokeOnce()
                    } else if (!state.commentLoading && state.commentRequestSuccess == false) {
                        adapter.setList(commentListBean.comments)
                        val customEmptyLayout = commentLikeErrorView
                        if (adapter.isUseEmpty) {
                            adapter.removeEmptyView()
                        }
                        //再添加
                        adapter.setEmptyView(customEmptyLayout)
                        customEmptyLayout.refreshStatus(2)
                        customEmptyLayout.setRetryListener {
                            // Retry takes the load-more path, so it sends commentListBean.lastId
                            // and does not switch the tab back to its loader first.
                            requestCommentList(true)
                        }
                        adapter.setEmptyView(customEmptyLayout)
                        initNextStep.invokeOnce()
                    }
                } else {
                    // The likes tab hides the comment input bar.
                    binding.llComment.visibility = View.GONE
                    tvCommentTitle?.setTextColor(getColor(R.color.color_0b0b0b_40))
                    tvLikeTitle?.setTextColor(getColor(R.color.content_1_p100))
                    binding.smartRefresh.setEnableLoadMore(false)
                    if (state.likeLoading) {
                        adapter.setList(emptyList())
                        if (adapter.isUseEmpty) {
                            adapter.removeEmptyView()
                        }
                        val emptyView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_loadmore_footer, null)
                        emptyView.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            DensityUtil.dp2px(60f)
                        )
                        val anim = AnimationUtils.loadAnimation(
                            context,
                            R.anim.refresh_loading
                        )
                        adapter.setEmptyView(emptyView)
                        emptyView.post {
                            emptyView.findViewById<ImageView>(R.id.loading_view)
                                .startAnimation(anim)
                        }
                    } else if (!state.likeLoading && state.likeRequestSuccess == true) {
                        // Same rules as the comments tab, with the likes list and the no-likes
                        // hint.
                        adapter.setList(likeListBean.likes)
                        if (likeListBean.likes.isEmpty()) {
                            val customEmptyLayout = commentLikeemptyView
                            if (adapter.isUseEmpty) {
                                adapter.removeEmptyView()
                            }
                            //再添加
                            adapter.setEmptyView(customEmptyLayout)
                            customEmptyLayout.emptyConfig = customEmptyLayout.emptyConfig.copy(
                                emptyHint = getString(R.string.content_view_contentstream_nolike)
                            )
                            customEmptyLayout.refreshStatus(0)
                            adapter.setEmptyView(customEmptyLayout)
                        } else {
                            adapter.removeEmptyView()
                            //有下一页，开始底部加载，否则完成无更多数据
                            if (likeListBean.lastId.isEmpty()) {
                                binding.smartRefresh.setEnableLoadMore(false)
                                showBottomView()
                            } else {
                                binding.smartRefresh.setEnableLoadMore(true)
                            }
                        }
                    } else if (!state.likeLoading && state.likeRequestSuccess == false) {
                        adapter.setList(likeListBean.likes)
                        val customEmptyLayout = commentLikeErrorView
                        if (adapter.isUseEmpty) {
                            adapter.removeEmptyView()
                        }
                        //再添加
                        adapter.setEmptyView(customEmptyLayout)
                        customEmptyLayout.refreshStatus(2)
                        customEmptyLayout.setRetryListener {
                            // Retry reloads from the first page, which shows the likes loader
                            // again first.
                            requestLikeList(false)
                        }
                        adapter.setEmptyView(customEmptyLayout)
                    }
                }
            }
        }
        collectShareFlow(commentLikeViewModel.commentTotalFlow) {
            // A zero total falls back to the plain tab title; a positive total is abbreviated to 2
            // places in the formatted title.
            if (it > 0) {
                tvCommentTitle?.text = getString(
                    R.string.content_view_contentdetails_comment,
                    it.formatAbbreviated(2)
                )
            } else {
                tvCommentTitle?.text = getString(R.string.content_view_contentstream_comment)
            }
        }

        collectShareFlow(commentLikeViewModel.likeTotalFlow) {
            if (it > 0) {
                tvLikeTitle?.text = getString(
                    R.string.content_view_contentdetails_like,
                    it.formatAbbreviated(2)
                )
            } else {
                tvLikeTitle?.text = getString(R.string.content_view_contentstream_like)
            }
            // The bottom like count is the abbreviated total, or the like verb when the total is
            // zero.
            binding.tvLikeCount.text = if (it > 0) it.formatAbbreviated(2) else getStrRes(R.string.content_view_contentstream_like_verb)
        }
        collectShareFlow(commentLikeViewModel.likeFlagFlow) {
            if (it) {
                binding.ivLikeCount.setImageResource(R.drawable.icon_stream_like)
            } else {
                binding.ivLikeCount.setImageResource(R.drawable.icon_stream_unliked)
            }
        }
        binding.ivBack.setOnClickListener(this)
        binding.ivMore.setOnClickListener(this)
        binding.tvChat.setOnClickListener(this)
        binding.etComment.setOnClickListener(this)
        // The like button runs the animation first; onLikeItemClick sends the request only when
        // the animation ends.
        binding.layoutLike.setOnSafeClickListener {
            onLikeItemClick()
        }
        // The adapter is attached after the collectors are registered; the header is added later,
        // when the first bean with content arrives.
        binding.rvFeedDetails.layoutManager = LinearLayoutManager(context)
        binding.rvFeedDetails.adapter = adapter
    }

    /**
     * The owner of the post gets Delete, anyone else gets Report, and Cancel always comes last, so
     * the list holds exactly two entries. Each entry's id is its string resource id, which
     * handleItemClick matches on.
     */
    private fun initNormalMoreItem(context: Context): List<SystemDialogBean> {
        val dialogBeanList = ArrayList<SystemDialogBean>(3)
        val uid = pageFeedBean?.userId ?: ""
        if (UserInfoServiceManager.isSelf(uid)) {
            dialogBeanList.add(
                SystemDialogBean(
                    context.getString(R.string.global_share_popup_operation_delete),
                    R.string.global_share_popup_operation_delete,
                    1,
                    R.color.content_alert,
                )
            )
        } else {
            dialogBeanList.add(
                SystemDialogBean(
                    context.getString(R.string.global_sheetbutton_general_bottom_report),
                    R.string.global_sheetbutton_general_bottom_report,
                    1,
                    R.color.content_alert
                )
            )
        }
        dialogBeanList.add(
            SystemDialogBean(
                context.getString(R.string.global_popupbutton_general_center_cancel),
                R.string.global_popupbutton_general_center_cancel,
                0,
                R.color.color_0B0B0B_80
            )
        )
        return dialogBeanList
    }

    /**
     * True when the bean has non-empty text, at least one image, or a video. A null bean or null
     * showData gives false for all three checks.
     */
    private fun isPageDataSuccess(pageFeedBean: FeedStreamBean?): Boolean {
        return !TextUtils.isEmpty(pageFeedBean?.showData?.text)
                || !pageFeedBean?.showData?.images.isNullOrEmpty()
                || pageFeedBean?.showData?.video != null

    }

    /**
     * Sends the like toggle: type 0 removes the like when likeFlag is set, type 1 adds one
     * otherwise. On success the local likes list is updated when the response is non-null, and the
     * likes tab is marked loaded so the collector redraws it.
     */
    private fun onClickLikeTag() {
        val likeFlag = commentLikeViewModel.likeFlag
        val likeType = if (likeFlag) 0 else 1
        if (likeType == 0) {
            onTrackCommentClick("unlike")
        } else {
            onTrackCommentClick("like")
        }
        commentLikeViewModel.operateLike(likeType, "4", null,
            {
                it?.let {
                    updateLikeStatus(likeType, it)
                }
                refreshPageState {
                    it.copy(
                        likeLoading = false,
                        likeRequestSuccess = true
                    )
                }
            }, { code, msg ->
                ToastUtils.show(msg)
            })
    }

    private fun onGoConversation(item: FeedStreamBean) {
        // Opens a one-to-one chat with the post's author through the ChatService ticket;
        // conversationType 1 and isOfficial false are fixed.
        val params = JSONObject().apply {
            put("page_source", "PageStreamList")
            put("isOfficial", false)
            put("userId", item.userId)
            put("nickname", item.nickname)
            put("profile", item.profile)
            put("conversationType", 1)
        }
        ZapTicket("ChatService")
            .withAction("open_conversation")
            .withServiceParams(params)
            .ship()
    }

    /**
     * Updates the like bar before the request: the icon flips and the count shows the total plus
     * or minus one, so a total of 9 that was liked shows 8. The real request is sent only from
     * onAnimationEnd.
     */
    private fun onLikeItemClick() {
        var likeCount = commentLikeViewModel.likeTotalCount
        if (commentLikeViewModel.likeFlag) {
            binding.ivLikeCount.setImageResource(R.drawable.icon_stream_unliked)
            binding.lottieLikeAnim.setAnimation(
                LottiePathUtil.getAnimationPath(
                    "stream_unlike_n.json"
                )
            )
            likeCount -= 1
        } else {
            binding.ivLikeCount.setImageResource(R.drawable.icon_stream_like)
            binding.lottieLikeAnim.setAnimation(
                LottiePathUtil.getAnimationPath(
                    "stream_like_n.json"
                )
            )
            likeCount += 1
        }
        // A count of zero or less shows the map_map_distant_others_like text instead of a number.
        binding.tvLikeCount.text = if (likeCount > 0) likeCount.formatAbbreviated(2) else getStrRes(R.string.map_map_distant_others_like)
        binding.lottieLikeAnim.setRepeatCount(0)
        binding.ivLikeCount.makeInVisible()
        binding.lottieLikeAnim.makeVisible()
        // Clears listeners from earlier taps, so one animation end triggers only one request.
        binding.lottieLikeAnim.removeAllAnimatorListeners()
        binding.lottieLikeAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.ivLikeCount.makeVisible()
                binding.lottieLikeAnim.makeGone()
                onClickLikeTag()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        binding.lottieLikeAnim.playAnimation()
    }


    //点击埋点
    private fun onTrackClickWidget(actionId: String) {
        // Empty action ids are not tracked. The list names the node params that are sent with the
        // click.
        if (TextUtils.isEmpty(actionId))
            return
        PageTrackHelper.findTrackNode(this)?.clickWidget(
            hashMapOf(
                "card" to "post_details_card",
                "action_id" to actionId,
            ), arrayListOf("page", "post_id", "friend_id", "previouse_page")
        )
    }

    //评论区点击埋点
    private fun onTrackCommentClick(actionId: String) {
        // Same as onTrackClickWidget, but the comment and like totals are also sent, through the
        // dynamic params set in initData.
        if (TextUtils.isEmpty(actionId))
            return
        PageTrackHelper.findTrackNode(this)?.clickWidget(
            hashMapOf(
                "card" to "post_details_card",
                "action_id" to actionId,
            ),
            arrayListOf(
                "page",
                "post_like_num",
                "post_comment_num",
                "post_id",
                "friend_id",
                "previouse_page"
            )
        )
    }

    /**
     * Each call launches its own coroutine in lifecycleScope, which is cancelled when the
     * fragment's lifecycle is destroyed, so an emission still pending then is dropped.
     */
    private fun <T> postData(flow: MutableSharedFlow<T>, flowValue: T) {
        lifecycleScope.launch {
            flow.emit(flowValue)
        }
    }

    /**
     * Applies the transform to the current state, stores the result, then emits it, so later
     * updates build on this one.
     */
    private fun refreshPageState(callback: (FeedPageState) -> FeedPageState) {
        feedPageState = callback(feedPageState)
        postData(feedPageStateFlow, feedPageState)
    }

    /**
     * 评论区数据请求
     * @param isLoadMore true加载下一页 false从第一页请求
     */
    private fun requestCommentList(isLoadMore: Boolean) {
        if (!isLoadMore) {
            //如果不是下拉加载，则状态进行重置
            feedPageState = feedPageState.copy(
                commentLoading = true,
            )
            postData(feedPageStateFlow, feedPageState)
        }
        var lastId = ""
        var stickyId = ""
        var masterId = ""
        if (isLoadMore) {
            lastId = commentListBean.lastId
        } else {
            stickyId = stickyCommentId
            masterId = marsterCommentId
        }
        commentLikeViewModel.requestCommentList(pageFeedBean?.cardId ?: "",
            pageFeedBean?.userId ?: "",
            pageFeedBean?.contentBizType ?: -1,
            lastId, stickyId, masterId,
            onSuccess = {
                if (isLoadMore) {
                    binding.smartRefresh.finishLoadMore()
                }
                //已有评论放到新数据前面
                val mutableList = it.comments
                mutableList.addAll(0, commentListBean.comments)
                commentListBean = it
                commentLikeViewModel.commentTotalCount = commentListBean.total
                refreshPageState {
                    it.copy(
                        commentLoading = false,
                        commentRequestSuccess = true,
                    )
                }
            }, onFail = { code, msg ->
                if (isLoadMore) {
                    binding.smartRefresh.finishLoadMore()
                }
                if (commentListBean.comments.isEmpty()) {
                    refreshPageState {
                        it.copy(
                            commentLoading = false,
                            commentRequestSuccess = false,
                        )
                    }
                }
            })
    }

    /**
     * 请求页面信息
     */
    private fun requestFeedInfo(postId: String) {
        val commentParams = HashMap<String, String>().apply {
            put("post_id", postId)
            put("user_id", myInfo.userid ?: "")
        }

        refreshPageState {
            it.copy(
                isPageDataOk = isPageDataSuccess(pageFeedBean),
                isRequestLoading = true,
            )
        }

        NetworkManager.getThoughtInfo(commentParams, object : BaseObserver<FeedStreamBean>(this) {
            override fun onSuccess(result: FeedStreamBean?) {
                super.onSuccess(result)
                // A null result keeps the current bean, but the request is still marked
                // successful, with auditStatus 0.
                result?.let {
                    pageFeedBean = it
                    postData(pageFeedBeanFlow, it)
                }
                feedPageState = feedPageState.copy(
                    auditStatus = result?.auditStatus ?:0,
                    isRequestLoading = false,
                    isRequestSuccess = true,
                )
                postData(feedPageStateFlow, feedPageState)
            }

            // A failure only matters for display while isPageDataOk is false; otherwise the tab
            // content stays as it was.
            override fun onFailure(errorMessage: String?) {
                super.onFailure(errorMessage)
                feedPageState = feedPageState.copy(
                    isRequestLoading = false,
                    isRequestSuccess = false,
                )
                postData(feedPageStateFlow, feedPageState)

            }
        })
    }

    /**
     * 点赞数据请求
     * @param isLoadMore true加载下一页 false从第一页请求
     */
    private fun requestLikeList(isLoadMore: Boolean) {
        if (!isLoadMore) {
            refreshPageState {
                it.copy(
                    likeLoading = true
                )
            }
        }
        val lastId = if (isLoadMore) likeListBean.lastId else ""
        val stickyId = if (!isLoadMore) stickyLikeId else ""
        commentLikeViewModel.requestLiveList(pageFeedBean?.cardId ?: "",
            pageFeedBean?.userId ?: "",
            pageFeedBean?.contentBizType ?: -1,
            lastId, stickyId,
            onSuccess = {
                if (isLoadMore) {
                    binding.smartRefresh.finishLoadMore()
                }
                //已有点赞放到新数据前面
                val mutableList = it.likes
                mutableList.addAll(0, likeListBean.likes)
                likeListBean = it
                commentLikeViewModel.likeTotalCount = likeListBean.total
                commentLikeViewModel.likeFlag = it.myLike
                refreshPageState {
                    it.copy(
                        tabSelectIndex = if (TextUtils.isEmpty(stickyId)) it.tabSelectIndex else 1,
                        likeLoading = false,
                        likeRequestSuccess = true,
                    )
                }


            }, onFail = { code, msg ->
                if (isLoadMore) {
                    binding.smartRefresh.finishLoadMore()
                }
                if (likeListBean.likes.isEmpty()) {
                    refreshPageState {
                        it.copy(
                            likeLoading = false,
                            likeRequestSuccess = false,
                        )
                    }
                }
            })
    }

    /**
     * Inflates a new end-of-list footer on each call and gives it to the adapter at footer index
     * 0.
     */
    private fun showBottomView() {
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.layout_comment_like_bottom, null)
        adapter.setFooterView(emptyView, 0)
    }

    /**
     * 显示输入框
     */
    private fun showCommentInputBox(view: View, hints: String, recyclerView: RecyclerView?) {
        // Opens the popup with the current draft from etComment; when the popup's field loses
        // focus, its text is copied back, so reopening keeps the draft.
        activity?.let { activity ->
            ContentPopUtils.showInputCommentPop(
                activity,
                recyclerView,
                view,
                hints,
                onCommentSendListener,
                isBySendBtn = true,
                prevInputContent = binding.etComment.text.toString(),
                rxEditTextCallback = { hasFocus, content ->
                    if (!hasFocus) {
                        binding.etComment.setText(content)
                    }
                },
            )
        }
    }

    /**
     * 帖子删除提示框
     */
    private fun showFeedDeleteDialog() {
        // Request code 10, a positive delete button and a negative think-again button; the
        // positive listener receives this fragment and the negative one only the dialog.
        val dialog = SystemDialog.create(childFragmentManager)
        dialog.setTitle(getString(R.string.content_view_contentstream_deletepopup_title))
            .showCancelView(false)
            .setPositive(getString(R.string.global_share_popup_operation_delete))
            .setNegative(getString(R.string.global_popupbutton_general_center_think))
            .setRequestCode(10)
            .setListener(DeleteDialogPositiveListener(dialog, this@FeedDetailsFragment))
            .setListener(DeleteDialogNegativeListener(dialog))
            .show(requireContext())
    }

    /**
     * 尝试展示去推送页面
     */
    private fun tryShowHidePushPermission(feedBean: FeedStreamBean) {
        // Posted to the root view. The preview url is the first image's url, else the video's url,
        // else an empty string.
        binding.root.post {
            var url =feedBean.showData?.images?.firstOrNull()?.url
            if(url==null){
                url=feedBean.showData?.video?.url
            }
            PushPermissionHint.checkShowHintForFeed(1,url?:"")
        }
    }

    /**
     * 更新点赞数据状态
     */
    private fun updateLikeStatus(newStatus: Int, operateLikeBean: OperateLikeBean?) {
        // Adding puts the current user at the top with the current time as its id; removing drops
        // every entry with the current user's id. Counts are not touched and no state is emitted;
        // onClickLikeTag refreshes the state afterwards.
        val bean = likeListBean
        if (newStatus == 1) {
            bean.likes.add(
                0, LiveBean(
                    System.currentTimeMillis().toString(),
                    myInfo.nickname,
                    myInfo.userid,
                    myInfo.profile,
                    myInfo.vipType,
                    myInfo.userType
                )
            )
        } else {
            bean.likes.removeIf {
                it.userid == myInfo.userid
            }
        }

    }

    override fun buildCommentLongAction(
        view: View, position: Int, bean: CommentBean?, lifecycleOwner: LifecycleOwner?
    ): ArrayList<Pair<String, Int>> {
        // Passes this fragment as the lifecycle owner, whatever owner was supplied.
        return super.buildCommentLongAction(view, position, bean, this)
    }

    /**
     * 评论内容点击回调
     */
    override fun onCommendContentClick(view: View, position: Int, bean: CommentBean?) {
        //点击评论按钮展示弹窗板块 评论 - click/reply
        onTrackCommentClick("reply")
        // Sets the reply target before opening the input, so onSend treats the next send as a
        // reply to this comment.
        replyCommentBean = bean
        commentPosition = position
        showCommentInputBox(
            view, getString(R.string.content_view_contentstream_reply) + bean?.nickname, binding.rvFeedDetails
        )
    }

    /**
     * 评论点赞回调
     */
    override fun onCommentItemThumbUpClick(item: CommentBean, position: Int, failed: () -> Unit) {
        // Sends 1 when the item's likeFlag is set and 0 otherwise; success does nothing here, and
        // failed is invoked only on error.
        val likeType = if (item.likeFlag) 1 else 0
        commentLikeViewModel.operateItemLike(likeType, "4",
            item,
            {
            }, { code, msg ->
                failed.invoke()
            })
    }

    /**
     * 评论长按操作回调
     */
    override fun onCommentLongAction(
        action: String, view: View, position: Int, bean: CommentBean?
    ) {
        // A null bean is ignored for all three actions.
        bean ?: return
        when (action) {
            "comment_delete" -> {
                onTrackCommentClick("comment_delete")
                // Deletes on the server with the comment's ids and the current total; only on
                // success is it removed locally and the count lowered.
                commentLikeViewModel.deleteComment(bean.commentId ?: "",
                    bean.userid ?: "",
                    bean.bonIndexType ?: "",
                    bean.contentId ?: "",
                    bean.contentUserId ?: "",
                    bean.masterCommentId ?: "",
                    commentLikeViewModel.commentTotalCount,
                    {
                        deleteCommentFromList(
                            bean.commentId ?: ""
                        )
                        ToastUtils.show(getString(R.string.global_toast_content_deleted))
                    }, {
                        ToastUtils.show(it)
                    })
            }

            "comment_report" -> {
                val uid = bean.userid ?: ""
                // Tracks a different action for reporting your own comment than for reporting
                // someone else's; both then open the same report screen.
                if (UserInfoServiceManager.isSelf(uid)) {
                    onTrackCommentClick("comment_report_host")

                } else {
                    onTrackCommentClick("comment_report_friend")
                }

                ReportActivity.open(
                    requireActivity(), "REPORT_CONTENT", "Report_Post_Comment", uid,
                    mapOf(
                        "contentId" to (bean.commentId ?: ""),
                        "originalUserId" to (pageFeedBean?.userId ?: ""),
                        "originalContentId" to (pageFeedBean?.cardId ?: ""),
                        "masterCommentId" to (bean.masterCommentId ?: "")
                    )
                )
            }

            "comment_copy" -> {
                // commentContent holds JSON; its "text" field goes to the clipboard, and parsing
                // runs inside tryGet.
                val json = bean.commentContent?.takeIf {
                    it.isNotNullOrEmpty()
                }
                json?.let {
                    tryGet {
                        val commentContent = JSONObject(json).optString("text")
                        ClipboardHelper.setPrimaryClip(MainApp.instance, commentContent)
                        commentContent
                    }
                }
            }
        }
    }

    /**
     * 帖子更多回调
     */
    fun onMoreClick() {
        // Builds the list dialog from initNormalMoreItem and sends each choice to handleItemClick;
        // tapping outside closes it.
        val builder = SystemListDialog.Companion.Builder()
        builder.content = initNormalMoreItem(requireContext())
        builder.outsideCancel = true
        builder.itemClick = { dialog, itemId, _ ->
            handleItemClick(itemId, dialog, context)
        }
        builder.build().show(childFragmentManager, "feed_more")
        onTrackClickWidget("more")

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 评论用户头像点击回调
     */
    override fun onUserClick(userId: String) {
        goUserProfiler(userId)
    }

    override fun onClick(v: View?) {
        // Clicks that arrive after the fragment is detached are ignored.
        if (!this@FeedDetailsFragment.isAdded) {
            return
        }
        when (v) {
            binding.ivBack -> {
                finishActivity()
            }

            binding.tvChat -> {
                onTrackClickWidget("im")
                pageFeedBean?.let {
                    onGoConversation(it)
                }
            }

            binding.ivMore -> {
                onMoreClick()
            }

            // Tab switches change only tabSelectIndex. The already loaded list for that tab is
            // shown again without a new request.
            tvCommentTitle -> {
                onTrackCommentClick("comment_tab")
                feedPageState = feedPageState.copy(
                    tabSelectIndex = 0
                )
                postData(feedPageStateFlow, feedPageState)
            }

            tvLikeTitle -> {
                onTrackCommentClick("like_tab")
                feedPageState = feedPageState.copy(
                    tabSelectIndex = 1
                )
                postData(feedPageStateFlow, feedPageState)
            }

            binding.etComment -> {
                // Clears the reply target, so the next send is a top-level comment.
                replyCommentBean = null
                commentPosition = 0
                //评论框点击埋点
                onTrackCommentClick("comment_import")
                showCommentInputBox(binding.llComment,getString(R.string.content_view_comment_inputboxintro), null)
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come first, and initListener must come before initData so the collectors
        // are in place before the first emissions.
        binding = FagLayoutFeedDetailsBinding.bind(rootView)
        initListener()
        initData()
    }
}
