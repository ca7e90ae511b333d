/*
 * Shows one post in a full-screen detail page and keeps its like, comment, share, delete and
 * visibility actions working. initData reads the post ids from the arguments and asks
 * BuzzViewModel for the post. The callback stores it in buzzModel, seeds the activity-scoped
 * CommentLikeViewModel through initCommentLike, and rebuilds every view in initView. The media is
 * an image or a looping video sized by calculateContainerSize. Like and comment counts come back
 * through the shared view model's flows, collected in initListener. Share-panel choices and other
 * app events arrive over EventBus in onShareItemClick. update reloads the page in place for a
 * different post.
 */
package com.rallenia.obteto.local.buzz.ui

import android.animation.Animator
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.common.widget.PinchImageView
import com.rallenia.obteto.databinding.FragmentBuzzDetailBinding
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.withLifecycle
import com.rallenia.obteto.formatter.DateFormatter
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.analysis.BuzzAnalyticsHelper
import com.rallenia.obteto.local.buzz.BuzzViewModel
import com.rallenia.obteto.local.buzz.bean.BuzzModel
import com.rallenia.obteto.local.buzz.bean.ImageContent
import com.rallenia.obteto.local.buzz.bean.Topic
import com.rallenia.obteto.local.buzz.bean.VideoContent
import com.rallenia.obteto.local.buzz.bean.obtainBonTypeRes
import com.rallenia.obteto.local.buzz.bean.obtainContent
import com.rallenia.obteto.local.buzz.bean.obtainLocationInfo
import com.rallenia.obteto.local.buzz.bean.obtainUserInfo
import com.rallenia.obteto.local.buzz.helper.BuzzEventHandler
import com.rallenia.obteto.local.buzz.helper.BuzzEventPoster
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.post.bean.CommentLiveBean
import com.rallenia.obteto.local.post.view.StatusVideoController
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView
import com.rallenia.obteto.local.post.viewmodel.CommentLikeViewModel
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.local.widget.CacheVideoView
import com.rallenia.obteto.news.util.JsonUtil
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.addParams
import com.rallenia.obteto.track.setCard
import com.rallenia.obteto.track.setPage
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.aninterface.PerformanceMonitorServiceBean
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.routePath.PageRouterService
import utils.UserInfoServiceManager
import utils.track.PerformanceMonitorServices
import zap.ZapTicket

/**
 * The page-tracking annotation declares item_id and trans_info as time params, and initView adds
 * both to this page's track node once a post has loaded. Per-post state lives in fields that
 * initData and update overwrite, so anything built from a post has to be rebuilt through initView.
 */
@TrackNodeConfig(pageName = "PageBuzzDetail", pageTimeParams = ["item_id", "trans_info"])
class BuzzDetailFragment : BaseFragment() {

    /**
     * Inflated lazily on first use and returned as the root by onCreateView, so every view access
     * in the class goes through this one instance.
     */
    private val binding: FragmentBuzzDetailBinding by lazy {
        FragmentBuzzDetailBinding.inflate(layoutInflater)
    }

    /**
     * The current video player. buildVideo releases the previous player before storing a new one,
     * and onPause, onResume and onDestroy forward to whatever player is held here.
     */
    private var mVideoView: CacheVideoView? = null
    /**
     * Empty-state view added straight to the root ConstraintLayout when the loaded post is null.
     * It is kept so the next non-null load can remove it.
     */
    private var mEmptyView: View? = null
    /**
     * Root children that were visible when the empty state was shown. A later successful load
     * makes only these visible again, so views that were already gone stay gone.
     */
    private val mHiddenByEmpty = mutableListOf<View>()

    /**
     * Sensitive-content label that foldContent adds to the root. It is tracked so each call can
     * remove the previous label before deciding whether to add a new one.
     */
    private var mFoldLabel: TextView? = null

    /**
     * Scoped to this fragment; it supplies queryBuzzDetail for loading and deleteTopic for
     * deletion.
     */
    private val viewModel: BuzzViewModel by viewModels()

    /**
     * Scoped to the activity, so the comment and like page opened from here reads and changes the
     * same like flag and counts. Its flows feed back into this fragment through initListener.
     */
    private val commentLikeViewModel: CommentLikeViewModel by activityViewModels()


    /**
     * Identifiers of the shown post. initData fills them from the arguments, and update compares
     * and replaces them so a repeated request for the same post reloads nothing.
     */
    private var buzzId: String = ""
    /**
     * Topic the caller came from. The topic tap handler in initView compares it to decide between
     * going back and opening a topic page, and showShareComponent sends it in the share analytics.
     */
    private var buzzTopicId = ""
    private var bonIndexId: String = ""
    private var buzzUserId: String = ""
    /**
     * Default page name. initData replaces it only with a non-empty page_name argument, and the
     * extra click tracking in remindDialog and showShareComponent runs only when the name differs
     * from this default.
     */
    private var pageName = "PageBuzzDetail"
    /**
     * Raw JSON text from the arguments; initView parses it when adding trans_info to the track
     * node.
     */
    private var transInfo = ""

    /**
     * Created on first access with whatever pageName holds at that moment.
     */
    private val analyticsHelper: BuzzAnalyticsHelper by lazy {
        BuzzAnalyticsHelper(pageName, "")
    }

    /**
     * Last loaded post, written by the query callbacks in initData and update. It is read by the
     * like-count collector, the Lottie end listener and the privacy-status event handling.
     */
    internal var buzzModel: BuzzModel? = null

    /**
     * Inflated without a parent, so callers supply layout params. The same no-content view serves
     * as the whole-page empty state and as the media fallback.
     */
    private fun buildEmpty(): View {
        val view = layoutInflater.inflate(R.layout.common_empty_view, null)
        val emptyTv: TextView = view.findViewById(R.id.tv_empty_description)
        emptyTv.text = getString(R.string.map_ar_starwatch_popup_nocontent)
        return view
    }

    /**
     * Returns null when the fragment has no context, and initView then falls back to the empty
     * view.
     */
    private fun buildVideo(mediaContent: VideoContent, refresh: Boolean): View? {
        return context?.let {
            val videoView = CacheVideoView(it)


            // Uses the same box as buildImage, so image and video posts occupy an identical area.
            val (videoWidth, videoHeight) = calculateContainerSize()

            LogUtils.d(
                "BuzzDetailFragment",
                "BuzzDetailFragment ===> buildVideo() called with: \nwidth = $videoWidth; height = $videoHeight"
            )
            val layoutParams = FrameLayout.LayoutParams(
                videoWidth, videoHeight, Gravity.CENTER
            )
            layoutParams.gravity = Gravity.CENTER
            videoView.layoutParams = layoutParams

            videoView.setScreenScaleType(3)
            // The computed box is reported as the video size, so the player is laid out for the
            // container rather than for the stream's own dimensions.
            videoView.onVideoSizeChanged(videoWidth, videoHeight)

            videoView.setUrl(mediaContent.video_url)
            // Looping playback starts right away. The controller configured below is given the
            // post's image_url as its cover.
            videoView.setLooping(true)
            videoView.start()
            videoView.replay(true)
            val statusVideoController = StatusVideoController(it)
            val statusPrepareView = StatusVideoPrepareView.Config(
                mediaContent.image_url,
                false,
                true,
                8,
                true,
                StatusVideoPrepareView.Config.Style.STYLE_TWO
            )
            statusVideoController.config(statusPrepareView)
            videoView.setVideoController(statusVideoController)
            // Releasing the old player before reassigning keeps at most one player alive when
            // initView runs again after update.
            mVideoView?.release()
            mVideoView = videoView
            videoView
        }
    }

    /**
     * The pinch-zoomable image fits inside the same box as video. On refresh from update, resource
     * id 0 is passed as the placeholder instead of the status placeholder that a first load shows
     * while Glide fetches the URL.
     */
    private fun buildImage(mediaContent: ImageContent, refresh: Boolean): View {
        val imageView = PinchImageView(requireContext())
        val (width, height) = calculateContainerSize()
        val layoutParams = FrameLayout.LayoutParams(
            width, height, Gravity.CENTER
        )
        layoutParams.gravity = Gravity.CENTER
        imageView.layoutParams = layoutParams
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        GlideModule.withView(imageView)
            .loadUrl(mediaContent.image_url)
            .fitCenter()
            .placeholder(if (refresh) 0 else R.drawable.icon_status_place_holder)
            .into(imageView)
        return imageView
    }


    /**
     * Returns width to height for the media box. The height is the screen height minus a fixed
     * bottom strip. The width is either the full screen width or a 9:16 width for that height,
     * whichever keeps the box no wider than 9:16.
     */
    private fun calculateContainerSize(): Pair<Int, Int> {
        val screenWidth = ScreenUtils.getScreenWidth(MainApp.instance)
        val screenHeight = ScreenUtils.getScreenHeight(MainApp.instance)
        val statusBarHeight = ScreenUtils.getStatusBarHeight(MainApp.instance)
        val navigationbarHeight = ScreenUtils.getNavigationBarHeight(MainApp.instance)

        // 32 + 8 + 12 + 24 + 30 = 106 dp reserved below the media, converted to pixels.
        val bottomContentBarHeight = (32 + 8 + 12 + 24 + 30).dpToPx
        val containerHeight = screenHeight - bottomContentBarHeight

        val scaleRatio = (screenWidth.toFloat() / containerHeight)
        // On a 1080 x 2400 px screen at density 3, 106 dp is 318 px, so the height is 2082 and the
        // ratio is about 0.52. That is not above 0.5625, so the box is 1080 x 2082. On a 1600 x
        // 2560 px screen at density 2, the height is 2348 and the ratio is about 0.68, so the
        // width becomes 2348 * 9 / 16 = 1320.
        val size = if (scaleRatio > 9 / 16f) {
            (containerHeight * 9 / 16f).toInt() to containerHeight
        } else {
            screenWidth to containerHeight
        }

        val (width, height) = size

        LogUtils.d(
            "BuzzDetailFragment",
            """
                BuzzDetailFragment ===> calculateContainerSize() called with: 
                screenWidth = $screenWidth; 
                screenHeight = $screenHeight; 
                topBarHeight = $statusBarHeight; 
                navigationbarHeight = $navigationbarHeight
                bottomContentBarHeight = $bottomContentBarHeight
                containerHeight = $containerHeight
                width = $width;
                height = $height
            """.trimIndent()
        )
        return size
    }


    private fun changeVisible(buzz: BuzzModel?) {
        // Opens the visibility-editing page through the router service, passing the post id and
        // its current privacy status; both are null when buzz is null.
        ZapTicket("PageRouterService")
            .withAction("openPage").withServiceParams(JSONObject().apply {
                put("routePath", "alter_post_visible")
                put("params", JSONObject().apply {
                    put("contentId", buzz?.buzz_id)
                    put("privacyStatus", buzz?.privacy_status)
                })
            }).ship()
    }


    /**
     * 折叠内容（当屏蔽类型为折叠且内容不属于当前用户时）
     */
    private fun foldContent(buzz: BuzzModel?) {
        // The previous label is removed on every call, so repeated initView runs never stack
        // labels.
        mFoldLabel?.let { binding.root.removeView(it) }
        mFoldLabel = null
        // The post's owner never gets the label; only other users' views can show it.
        if (buzz?.userid == UserInfoServiceManager.userId) {
            return
        }
        // A label is added only when show_type is "1"; any other value leaves the content
        // unlabelled.
        if (buzz?.show_type == "1") {
            TextView(context).apply {
                text = context.getString(R.string.content_post_post_center_containsensitive)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    13f
                )
                setTextColor(context.getColor(R.color.color_99FFFFFF))
                // setLineHeight exists only from API 28 (P), so older devices keep the default
                // line spacing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    setLineHeight(16.dpToPx)
                }
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                // Anchored to the parent's start and placed 12 dp above the topic row
                // hsvBuzztopic. initView therefore calls this after setting that row's visibility.
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = binding.hsvBuzztopic.id
                    bottomMargin = 12.dpToPx
                    marginStart = 12.dpToPx
                    goneStartMargin = 12.dpToPx
                }

                val unFold =
                    ContextCompat.getDrawable(context, R.drawable.icon_eye_fold)?.apply {
                        // Bounds must be set by hand, because setCompoundDrawables, unlike the
                        // WithIntrinsicBounds variant, draws nothing for a drawable without
                        // bounds.
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                setCompoundDrawables(unFold, null, null, null)
                compoundDrawablePadding = 4.dpToPx

                binding.root.addView(this)
                mFoldLabel = this
            }
        }
    }

    /**
     * Sends the like toggle through the shared view model, and on success updates the post object
     * and plays the matching animation. The flows in initListener then refresh the counts and the
     * static icon.
     */
    private fun handleThumbUpClick(buzz: BuzzModel?) {
        analyticsHelper.postLike(buzz)
        // The direction comes from the shared view model's flag, which the comment and like page
        // may have changed, not from the post object.
        val isLikedNow = !(commentLikeViewModel.likeFlag)
        commentLikeViewModel.operateLike(if (isLikedNow) 1 else 0, "3", null, {
            // On success the post is toggled from its own flag. For example, like_flag false with
            // like_count 10 becomes true and 11, and the like animation plays. A failure only
            // shows the returned message.
            val isLiked = buzz?.like_flag == true
            buzz?.let { buzz ->
                buzz.like_flag = !isLiked
                buzz.like_count += (if (isLiked) -1 else 1)
                playThumbUpAnimator(buzz.like_flag)
            }
        }, { _, msg ->
            ToastUtils.show(msg)
        })
    }

    /**
     * Seeds the activity-scoped view model from the post so its flows and the comment page start
     * from the same state. Missing values become empty strings, 0 or false, and a bon_index_type
     * that is not a number becomes content type 0.
     */
    internal fun initCommentLike(buzz: BuzzModel?) {
        commentLikeViewModel.commentLiveBean =
            CommentLiveBean(
                buzz?.bon_index_id ?: "",
                buzz?.userid ?: "",
                contentType = buzz?.bon_index_type?.toIntOrNull() ?: 0
            )
        commentLikeViewModel.likeTotalCount = buzz?.like_count ?: 0
        commentLikeViewModel.likeFlag = buzz?.like_flag ?: false
        commentLikeViewModel.commentTotalCount = buzz?.comment_count ?: 0
    }

    private fun initData() {
        buzzId = arguments?.getString("buzz_id") ?: ""
        bonIndexId = arguments?.getString("bon_index_id") ?: ""
        buzzUserId = arguments?.getString("buzz_userid") ?: ""
        buzzTopicId = arguments?.getString("buzz_topic_id") ?: ""
        transInfo = arguments?.getString("trans_info") ?: ""
        // A page_name argument replaces the default only when it is non-empty.
        arguments?.getString("page_name")?.let {
            if (isNotNullOrEmpty(it)) pageName = it
        }
        // The result is handed to lifecycleScope, so the view work runs on the main dispatcher and
        // is dropped once the fragment's lifecycle is destroyed. refresh is false here, so images
        // show their placeholder.
        viewModel.queryBuzzDetail(bonIndexId, buzzId, buzzUserId) {
            lifecycleScope.launch {
                buzzModel = it
                initCommentLike(it)
                initView(it, false)
            }
        }
    }

    private fun initListener() {
        // The draw listener fires on every frame. Clearing mPageTraceId after the first stopTrace
        // post means each trace is stopped only once.
        binding.root.viewTreeObserver.addOnDrawListener {
            if (analyticsHelper.mPageTraceId.isNotEmpty()) {
                PerformanceMonitorServices.postAction(
                    "stopTrace", PerformanceMonitorServiceBean(
                        analyticsHelper.mPageTraceId
                    ), null
                )
                analyticsHelper.mPageTraceId = ""
            }
        }

        // Each collector maps one shared-view-model flow onto a view. Counts are shown with
        // formatAbbreviated(2).
        collectShareFlow(commentLikeViewModel.likeFlagFlow) {
            setThumbUp(it)
        }

        collectShareFlow(commentLikeViewModel.commentTotalFlow) {
            binding.tvBuzzCommentCount.text = it.formatAbbreviated(2)
        }

        collectShareFlow(commentLikeViewModel.likeTotalFlow) {
            binding.tvBuzzLikedCount.text = it.formatAbbreviated(2)
            // After a like-count change, the post's current like_count and like_flag are re-posted
            // as a content-like event. The values are read from buzzModel, which
            // handleThumbUpClick updates on success, and nothing is posted while no post has
            // loaded.
            buzzModel?.let { buzzModel ->
                BuzzEventPoster.postContentLikeEvent(
                    buzzModel.bon_index_id,
                    buzzModel.userid, buzzModel.bon_index_type?.toIntOrNull() ?: 0,
                    buzzModel.like_count, buzzModel.like_flag
                )
            }
        }
    }

    /**
     * Rebuilds the whole page from one post: it either shows the empty state or fills in every
     * view and rebinds every click handler. Results can arrive after the fragment leaves its host,
     * so a detached fragment returns at once.
     */
    internal fun initView(buzz: BuzzModel?, refresh: Boolean) {
        if (!isAdded) return
        analyticsHelper.exposeBuzzDetail(buzz)
        // A null post hides the root's children, shows the no-content view pinned to the top
        // centre, and keeps only the close button reachable.
        if (buzz == null) {
            mEmptyView?.let { binding.root.removeView(it) }
            // Only visible children are recorded. A second null load finds them already gone, so
            // the list never gets duplicates.
            binding.root.children.forEach {
                if (it.isVisible) mHiddenByEmpty.add(it)
                it.makeGone()
            }
            mEmptyView = buildEmpty()
            binding.root.addView(mEmptyView, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            })
            binding.btnClose.makeVisible()
            return
        }
        // For a real post the empty state is undone: its view is removed and exactly the recorded
        // children are shown again.
        mEmptyView?.let { binding.root.removeView(it) }
        mEmptyView = null
        mHiddenByEmpty.forEach { it.makeVisible() }
        mHiddenByEmpty.clear()

        binding.llCommentContainer.makeVisible()
        binding.groupBonDetail.makeVisible()

        binding.tvTopicContentOwner.text = buzz.obtainUserInfo()?.nickname
        binding.cpvOwnerProfile.setProfile(listOf(buzz.obtainUserInfo()?.profile ?: ""))
        // An avatar tap is forwarded to the nickname view, so both share the profile navigation
        // and its click tracking.
        binding.cpvOwnerProfile.setOnClickListener {
            binding.tvTopicContentOwner.performClick()
        }
        binding.ivStatusLike.setOnSafeClickListener {
            handleThumbUpClick(buzz)
        }
        // When a like animation finishes, the Lottie view hides and the static icon is restored
        // from buzzModel.like_flag. The success callback has already toggled that flag.
        binding.ivStatusLikeLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                binding.ivStatusLikeLottie.makeGone()
                setThumbUp(buzzModel?.like_flag ?: false)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })

        // The media container is emptied and refilled. ImageContent goes to buildImage and
        // VideoContent to buildVideo. Any other content, or a null result from buildVideo, shows
        // the empty view.
        binding.cvContainer.removeAllViews()
        binding.cvContainer.addView(buzz?.let { buzz ->
            when (val mediaContent = buzz.obtainContent()) {
                is ImageContent -> buildImage(mediaContent, refresh)
                is VideoContent -> buildVideo(mediaContent, refresh)
                else -> buildEmpty()
            }
        } ?: buildEmpty())

        GlideModule.withView(binding.acivBonStateShortcut)
            .loadUrl(buzz.state_image_url)
            .placeholder(R.drawable.icon_status_place_holder)
            .into(binding.acivBonStateShortcut)

        // Result -2 shows the framed state type with bon_image_url loaded as its background, and
        // -1 hides both type views. Any other value is used as a drawable resource on
        // acivBonStateType, with null mapped to 0.
        when (val bonTypeRes = buzz.obtainBonTypeRes()) {
            -2 -> {
                binding.acivBonStateType.makeGone()
                binding.clBonStateType.makeVisible()
                GlideModule.withView(binding.acivBonStateTypeBg)
                    .loadUrl(buzz.bon_image_url)
                    .placeholder(R.drawable.icon_status_place_holder)
                    .into(binding.acivBonStateTypeBg)
            }

            -1 -> {
                binding.acivBonStateType.makeGone()
                binding.clBonStateType.makeGone()
            }

            else -> {
                binding.acivBonStateType.makeVisible()
                binding.clBonStateType.makeGone()
                binding.acivBonStateType.setImageResource(bonTypeRes ?: 0)
            }
        }

        binding.acivBonStateShortcut.setOnSafeClickListener {
            toUnityBonDetail(buzz)
        }

        // A type-icon tap is forwarded to the shortcut, so both open the Unity scene through one
        // path with one analytics call.
        binding.acivBonStateType.setOnSafeClickListener {
            binding.acivBonStateShortcut.performClick()
        }

        binding.llCommentContainer.setOnSafeClickListener {
            showCommonBottomSheetDialog(buzz)
        }

        binding.btnMore.setOnSafeClickListener {
            showShareComponent(buzz)
        }

        (binding.tvTopicContentOwner).setOnSafeClickListener {
            analyticsHelper.clickProfileWidget()
            toUserProfile(buzz)
        }

        // The address row shows only for a non-empty address. The time text gets a leading " · "
        // only when the address is visible, so the two read as one line; create_time is read as a
        // Long for DateFormatter.
        val locationInfo = buzz.obtainLocationInfo()
        val address = locationInfo?.obtainAddress()
        binding.tvAddress.isVisible = !address.isNullOrEmpty()
        binding.tvAddress.text = address
        binding.tvTopicContentTime.text =
            buzz.create_time?.let { timeStr ->
                String.format(
                    if (binding.tvAddress.isVisible) " · %s" else "%s",
                    DateFormatter.formatLong(timeStr.toLong())
                )
            }

        // buzz_topic_info is JSON parsed into Topic. The topic row shows only when both the topic
        // and its title are present and is hidden in every other case.
        buzz.buzz_topic_info?.let { topicInfo ->
            val topic = JsonUtil.fromJson(topicInfo, Topic::class.java)
            val topicTitle = topic?.topicTitle
            if (topic != null && topicTitle != null) {
                binding.hsvBuzztopic.makeVisible()
                binding.tvBuzztopic.text = topicTitle
                binding.tvBuzztopic.setOnSafeClickListener {
                    LocalTrack.clickWidgetSync {
                        addParams("topic_id", topic.topicId)
                    }
                    // Tapping the topic the page was opened from goes back instead of opening
                    // another page for that same topic; any other topic opens the topic detail
                    // route.
                    if (buzzTopicId == topic.topicId) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    } else {
                        ZapTicket("PageRouterService")
                            .withAction("openPage").withServiceParams(JSONObject().apply {
                                put("routePath", "buzz_topic_detail")
                                put("params", JSONObject().apply {
                                    put("topic_id", topic.topicId)
                                    put("previousPage", "BuzzDetailFragment")
                                    put("is_show_list", true)
                                    put("topic_title", topicTitle)
                                })
                            }).ship()
                    }
                }
            } else {
                binding.hsvBuzztopic.makeGone()
            }
        } ?: run {
            binding.hsvBuzztopic.makeGone()
        }

        // item_id is added whenever the page's track node is found. trans_info is parsed inside
        // tryCatch, so a string that fails to parse leaves the node with item_id only.
        PageTrackHelper.findTrackNode(this)?.addParam("item_id", buzz.buzz_id)?.let { node ->
            tryCatch {
                node.addParam("trans_info", JSONObject(transInfo))
            }
        }
        // Runs last because the label is positioned relative to the topic row configured above.
        foldContent(buzz)
    }


    /**
     * The static icon is cleared and made invisible rather than gone, so it keeps its space while
     * the Lottie view plays. The end listener set in initView brings it back.
     */
    private fun playThumbUpAnimator(isThumbUp: Boolean) {
        binding.ivStatusLike.setImageResource(0)
        binding.ivStatusLike.makeInVisible()
        if (isThumbUp) {
            binding.ivStatusLikeLottie.setAnimation(LottiePathUtil.getAnimationPath("new_like/like/zandata.json"))
            binding.ivStatusLikeLottie.setImageAssetsFolder(
                LottiePathUtil.getAnimationPath("new_like/like/images")
            )
        } else {
            binding.ivStatusLikeLottie.setAnimation(LottiePathUtil.getAnimationPath("new_like/cancel/cancelzandata.json"))
            binding.ivStatusLikeLottie.setImageAssetsFolder(
                LottiePathUtil.getAnimationPath("new_like/cancel/images")
            )
        }
        binding.ivStatusLikeLottie.makeVisible()
        binding.ivStatusLikeLottie.playAnimation()
    }

    /**
     * 二次确认
     */
    private fun remindDialog(buzz: BuzzModel?) {
        // Confirmation dialog before deletion. On confirm, deleteTopic runs, and on success a
        // delete event is posted with the post id, or an empty string when absent. Click tracking
        // follows only when pageName is not the default.
        SystemDialog.create(childFragmentManager)
            .setTitle(context?.getString(R.string.map_ar_starwatch_popup_areyousure))
            .setNegative(context?.getString(R.string.map_ar_starwatch_popup_letmethink))
            .setPositive(context?.getString(R.string.global_popupbutton_general_center_confirm))
            .setRequestCode(22).setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    viewModel.deleteTopic(buzz) { success ->
                        if (success) {
                            BuzzEventPoster.postBuzzDeleteEvent(buzz?.buzz_id ?: "")
                            if (pageName != "PageBuzzDetail") {
                                LocalTrack.clickWidgetSync {
                                    setPage("PageBonDetailHost")
                                    setCard("delete_card")
                                    addParams("bon_id", bonIndexId)
                                }
                            }
                        }
                    }
                }
            }).show(context)
    }

    /**
     * A null flag leaves the icon untouched. Otherwise the liked or unliked drawable is set and
     * the icon made visible again, undoing the hiding done by playThumbUpAnimator.
     */
    private fun setThumbUp(likeFlog: Boolean?) {
        likeFlog?.let {
            if (it) {
                binding.ivStatusLike.setImageResource(R.drawable.icon_liked)
            } else {
                binding.ivStatusLike.setImageResource(R.drawable.icon_unthumbup)
            }
            binding.ivStatusLike.makeVisible()
        }
    }

    private fun showCommonBottomSheetDialog(buzz: BuzzModel?) {
        // The topic id is parsed from the same topic JSON used for the topic row, and is an empty
        // string when the post has no topic info.
        val buzz_topic_id: String = buzz?.buzz_topic_info?.let { topicInfo ->
            JsonUtil.fromJson(topicInfo, Topic::class.java)?.topicId.toString()
        } ?: ""
        // Opens the comment and like page on its comment tab. The content identifiers are sent
        // under two sets of keys. doc_type is "offline_event" when bon_index_type is "102" and the
        // post's content_type otherwise.
        PageRouterService.openPage(
            "comment_like_page",
            JSONObject().apply {
                put("previousPage", pageName)
                put("contentId", buzz?.bon_index_id)
                put("contentUserId", buzz?.userid)
                put("contentType", buzz?.bon_index_type)
                put("scene", "3")
                put("selectTab", "comment")
                put("onlyCommentEditPopwindow", false)
                put(
                    "bon_index_type", buzz?.bon_index_type
                )
                put(
                    "bon_index_id", buzz?.bon_index_id
                )

                put(
                    "bon_index_userid", buzz?.userid
                )
                put("buzz_id", buzz?.buzz_id)
                put("buzz_topic_id", buzz_topic_id)
                put("doc_type", when {
                    buzz?.bon_index_type == "102" -> {
                        "offline_event"
                    }

                    else -> {
                        buzz?.content_type
                    }
                })

            }
        )
    }

    /**
     * 分享组件
     */
    private fun showShareComponent(buzz: BuzzModel?) {
        // Opens the share panel for this post. contentType and messageType both follow buzz_type:
        // "100" selects the image values and anything else the video values. filePath is the image
        // or video URL by content class, and body carries the whole post as JSON.
        ZapTicket("PageRouterService")
            .withAction("openPage").withServiceParams(JSONObject().apply {
                put("routePath", "share")
                put("params", JSONObject().apply {
                    put("previousPage", pageName)
                    put("panelType", "normal")
                    put("contentType",
                        if (buzz?.buzz_type == "100") "image" else "video"
                    )
                    put("content", JSONObject().apply {
                        put("thumbnailPath", buzz?.obtainContent()?.image_url)
                        put("videoPath", (buzz?.obtainContent() as? VideoContent)?.video_url)
                    })
                    put("sharedPurposeType",
                        if (UserInfoServiceManager.userId == buzz?.userid) {
                            "BuzzDetailHostShare"
                        } else {
                            "BuzzDetailGuestShare"
                        }
                    )
                    put("messageType",
                        (if (buzz?.buzz_type == "100") "RC:ImgMsg" else "RC:SightMsg")
                    )
                    put("analyticsContent", JSONObject().apply {
                        put("buzz_id", buzz?.buzz_id ?: "")
                        put("doc_id", buzz?.bon_index_id ?: "")
                        put("buzz_topic_id", buzzTopicId)
                        put("friend_id", buzz?.userid ?: "")
                        put("publish_time", buzz?.create_time ?: "")
                        put("trans_info", buzz?.trans_info ?: "")
                    })
                    put("messageContent", JSONObject().apply {
                        put("filePath", when (val content = buzz?.obtainContent()) {
                            is ImageContent -> content.image_url
                            is VideoContent -> content.video_url
                            else -> ""
                        })
                    })
                    put("body", buzz.toJson())
                })
            }).ship()
        // Extra click tracking runs only when the page was opened under a non-default page name.
        if (pageName != "PageBuzzDetail") {
            LocalTrack.clickWidgetSync {
                put("card", "more_card")
                put("page", "PageBonDetailHost")
                put("bon_id", bonIndexId)
            }
        }
    }

    private fun toReport(buzz: BuzzModel?) {
        context?.let {
            // The report targets the author's user id from the post's user info, or an empty
            // string when absent.
            val reportId = buzz.obtainUserInfo()?.userid ?: ""
            ReportActivity.open(
                it, "REPORT_CONTENT", "Buzz_Report", reportId,
                mapOf(
                    "contentId" to buzz?.buzz_id,
                    "bonId" to buzz?.bon_index_id,
                    "bonIndexType" to buzz?.bon_index_type,
                ),
                ""
            )
        }
    }

    private fun toUnityBonDetail(buzz: BuzzModel?) {
        analyticsHelper.clickBonDetail(buzz)
        UnityCommonContainerActivity.open("BuzzSituationScene") {
            put("previousPage", "buzz_detail_page")
            put("buzz_id", buzz?.buzz_id ?: "")
            put("bon_index_id", buzz?.bon_index_id ?: "")
            // Sends bon_index_type as an Int when present and the string "101" when the post or
            // its type is null.
            put("bon_index_type", buzz?.bon_index_type?.toInt() ?: "101")
            put("bon_index_user_id", buzz?.userid ?: "")
        }
    }

    private fun toUserProfile(buzz: BuzzModel?) {
        ZapTicket("PageRouterService")
            .withAction("openPage").withServiceParams(JSONObject().apply {
                put("routePath", "profile_page")
                put("params", JSONObject().apply {
                    put("previousPage", pageName)
                    put("type", 1)
                    put("userid", buzz?.obtainUserInfo()?.userid)
                })
            }).ship()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws under a transparent status bar and a fully transparent navigation bar, with light
        // status-bar icons.
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .navigationBarAlpha(0f)
            .statusBarDarkFont(false).init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * The video player follows the fragment: paused in onPause, resumed in onResume and released
     * in onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.release()
    }

    override fun onPause() {
        super.onPause()
        mVideoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        mVideoView?.resume()
    }


    /**
     * Handles app events on the main thread. A share-panel click picks delete, report or
     * visibility from its Platform field. Every other event goes to BuzzEventHandler, whose result
     * map can update the privacy status or close the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareItemClick(eventBus: XBaseEvent) {
        if (eventBus.name == "kShareItemClickNotification") {
            // The body is cast to String and parsed as JSON. extra is parsed into a local post
            // that shadows the field; if it is empty or fails to parse, the chosen action still
            // runs with null.
            val jsonObject = JSONObject(eventBus.body as String)
            val platform = jsonObject.optString("Platform")
            val extra = jsonObject.optString("extra")
            var buzzModel: BuzzModel? = null
            if (!extra.isNullOrEmpty()) {
                try {
                    buzzModel = GsonUtil.gson
                        .fromJson(extra, object : TypeToken<BuzzModel>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            when (platform) {
                "delete" -> remindDialog(buzzModel)
                "report" -> toReport(buzzModel)
                "visibility" -> changeVisible(buzzModel)
            }
        } else {
            BuzzEventHandler.handleEvent(lifecycleScope, eventBus) {
                it["privacy_status"]?.let {
                    // privacy_status from the handler is stored on the loaded post as a string.
                    buzzModel?.privacy_status = it.toString()
                }
                // A true delete_item flag closes the page through the back dispatcher.
                it["delete_item"]?.let { deleted ->
                    if (deleted as Boolean) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // EventBus registration is tied to the lifecycle, so onShareItemClick receives events only
        // while registered.
        EventBus.getDefault().withLifecycle(lifecycle, this)

        // Clicks on the root are consumed so they do not reach views beneath the page.
        binding.root.setOnSafeClickListener {
            // 防穿透
        }

        binding.btnClose.setOnSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        analyticsHelper.initFirebase()

        // The query starts before the collectors attach. buzzModel stays null until the query
        // returns, so the like-count collector posts nothing before then.
        initData()

        initListener()
    }


    /**
     * Loads a different post into the same page. A call with the same three ids does nothing.
     */
    fun update(buzzId: String, bonIndexId: String, buzzUserId: String) {
        if (this.buzzId == buzzId && this.bonIndexId == bonIndexId && this.buzzUserId == buzzUserId) {
            return
        }
        // An open comment sheet is removed with commitAllowingStateLoss, so this works even after
        // the host's state has been saved.
        val dialog =
            childFragmentManager.findFragmentByTag("commentLikeBottomSheetDialog")
        if (dialog != null) {
            childFragmentManager.beginTransaction().remove(dialog).commitAllowingStateLoss()
        }
        this.buzzId = buzzId
        this.bonIndexId = bonIndexId
        this.buzzUserId = buzzUserId
        // The query callback passes refresh true, so new images load without the status
        // placeholder.
        viewModel.queryBuzzDetail(bonIndexId, buzzId, buzzUserId) {
            lifecycleScope.launch {
                buzzModel = it
                initCommentLike(it)
                initView(it, true)
            }
        }
    }
}
