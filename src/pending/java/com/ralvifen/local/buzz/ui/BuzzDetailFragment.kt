/*
 * Shows the detail page of one buzz: a full-height image or looping video, like and comment
 * counts, author, address, time, topic and bon state, plus actions to like, comment, share,
 * report, delete and open related pages. onViewCreated registers for EventBus, starts a page trace
 * and calls initData, which reads the ids from arguments and asks BuzzViewModel for the detail.
 * The callback runs initView on the lifecycle scope, which binds the views from the BuzzModel or
 * shows an empty state when the model is null. update fetches again when the ids change and
 * renders through the same initView, while onShareItemClick receives share panel choices and state
 * events and changes the field buzzModel and the count views in place. The current CacheVideoView
 * is kept in videoView so the fragment's resume, pause and destroy callbacks drive it.
 */
package com.ralvifen.local.buzz.ui

import android.animation.Animator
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
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.common.utils.formatByThousand
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.toJson
import com.ralvifen.common.utils.tryCatch
import com.ralvifen.common.widget.PinchImageView
import com.ralvifen.local.MainApp
import com.ralvifen.local.buzz.BuzzViewModel
import com.ralvifen.local.buzz.bean.BuzzModel
import com.ralvifen.local.buzz.bean.ImageContent
import com.ralvifen.local.buzz.bean.Topic
import com.ralvifen.local.buzz.bean.VideoContent
import com.ralvifen.local.buzz.helper.BuzzAnalyticsHelper
import com.ralvifen.local.buzz.helper.BuzzEventHandler
import com.ralvifen.local.post.view.StatusVideoController
import com.ralvifen.local.post.view.StatusVideoPrepareView
import com.ralvifen.local.report.ReportActivity
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.local.unity.activity.UnityCommonContainerActivity
import com.ralvifen.local.widget.CacheVideoView
import com.ralvifen.track.LocalTrack
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentBuzzDetailBinding

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import service.routePath.PageRouterService

import unnamed.ActionService
import unnamed.BuzzHelper
import unnamed.ColorUtils
import unnamed.DensityUtil3
import unnamed.EventBusRegistrar
import unnamed.EventMessage
import unnamed.ImageLoader
import unnamed.JsonUtil
import unnamed.LikeReporter
import unnamed.PageName
import unnamed.StatusBarStyler
import unnamed.ToastUtils
import unnamed.TraceParams
import unnamed.TrackHelper
import unnamed.putParam
import unnamed.setCard
import unnamed.setPage

import utils.UserInfoServiceManager
import utils.track.PerformanceMonitorServices

/**
 * Page tracking name for this fragment; item_id and trans_info are the time params that initView
 * tries to add to the track node once a model has loaded.
 */
@PageName(
    pageName = "PageBuzzDetail",
    pageTimeParams = ["item_id", "trans_info"]
)
class BuzzDetailFragment : BaseFragment() {
    /**
     * Inflated lazily from layoutInflater and returned by onCreateView; the one binding lives as
     * long as the fragment, so views built by initView and showSensitiveTip are added to and
     * removed from this same root.
     */
    private val binding by lazy { FragmentBuzzDetailBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<BuzzViewModel>()

    /**
     * Read from arguments in initData, with an empty string when an argument is missing; update
     * compares buzzId, bonIndexId and buzzUserId with its new values to decide whether to fetch
     * again.
     */
    private var buzzId = ""
    /**
     * Topic this page was opened from; the topic chip in initView compares against it to go back
     * instead of opening the same topic again. update does not change it.
     */
    private var topicId = ""
    private var bonIndexId = ""
    private var buzzUserId = ""
    /**
     * Keeps this default unless a non-empty page_name argument replaces it; the delete and share
     * paths send their extra click tracking only when it differs from the default.
     */
    private var pageName = "PageBuzzDetail"
    private var transInfo = ""

    /**
     * Lazy, so it takes pageName as it is at first access; it also holds the trace id that
     * initListener stops after a draw.
     */
    private val analyticsHelper by lazy { BuzzAnalyticsHelper(pageName, "") }

    /**
     * The player whose state follows the fragment: onResume resumes it, onPause pauses it and
     * onDestroy releases it; it stays null while the buzz shows an image or nothing.
     */
    var videoView : CacheVideoView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //状态栏白色icon
        StatusBarStyler.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarAlpha(0f)
            statusBarDarkFont(false)
            init()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment so the @Subscribe handler onShareItemClick receives events,
        // passing the lifecycle to the registrar.
        EventBusRegistrar.register(EventBus.getDefault(), lifecycle, this)
        // An empty click listener makes the root clickable, so taps on its empty areas are
        // consumed by the root.
        binding.root.setOnSafeClickListener {}
        binding.btnClose.setOnSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // The trace starts before initData begins loading; the draw listener added in initListener
        // then stops it, so these calls keep this order.
        analyticsHelper.startPageTrace()
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release happens only here and in buildVideoView, when a newer player replaces the
        // current one.
        videoView?.release()
    }

    fun initListener() {
        // 页面绘制后结束性能追踪
        binding.root.viewTreeObserver.addOnDrawListener {
            if (analyticsHelper.traceId.isNotEmpty()) {
                PerformanceMonitorServices.dispatch("stopTrace", TraceParams(analyticsHelper.traceId), null)
                analyticsHelper.traceId = ""
            }
        }
    }

    /**
     * 创建空视图
     */
    private fun createEmptyView(): View {
        // Inflated with no parent, so the layout's own root params are not applied; initView's
        // empty state passes constraint params, while the media container adds it with its
        // FrameLayout defaults.
        val emptyView = layoutInflater.inflate(R.layout.common_empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_empty_description)
            .text = getString(R.string.map_ar_starwatch_popup_nocontent)
        return emptyView
    }
    private fun buildImageView(imageContent: ImageContent, isBon: Boolean) : View {
        // Builds a pinch-zoomable image sized by calculateContainerSize2 and centred in the media
        // container. isBon receives initView's isSwitchTab, so loads from update use placeholder
        // id 0 and the first load uses icon_status_place_holder.
        val pinchImageView = PinchImageView(context)
        val (width, height) = calculateContainerSize2()
        pinchImageView.layoutParams = FrameLayout.LayoutParams(
            width,
            height,
            Gravity.CENTER,
        ).also {
            it.gravity = Gravity.CENTER
        }

        pinchImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        ImageLoader.with(pinchImageView)
            .load(imageContent.image_url)
            .fitCenter()
            .placeholder(if (isBon) 0 else R.drawable.icon_status_place_holder)
            .into(pinchImageView)

        return pinchImageView
    }

    private fun buildVideoView(videoContent: VideoContent, isBon: Boolean) : View? {
        // Returns null before any player is created when the fragment has no context, so videoView
        // keeps its current player in that case.
        val context = context?: return null
        val videoPlayer = CacheVideoView(context)
        
        // 设置视频播放器的宽高
        val (width, height) = calculateContainerSize2()
        
        // 打印调试信息
        LogUtils.d("BuzzDetailFragment",
            "BuzzDetailFragment ===> buildVideo() called with: \nwidth = $width; height = $height")
        
        // Uses the same container size as images, so both media types fill the same area.
        videoPlayer.layoutParams = FrameLayout.LayoutParams(
            width,
            height,
            Gravity.CENTER,
        ).also {
            it.gravity = Gravity.CENTER
        }
        
        // 设置视频缩放类型
        videoPlayer.setScreenScaleType(3)
        videoPlayer.onVideoSizeChanged(width, height)
        
        // 配置视频播放器
        videoPlayer.setUrl(videoContent.video_url)
        videoPlayer.setLooping(true) // 循环播放
        videoPlayer.start() // 开始播放
        videoPlayer.replay(true)

        // 创建控制器
        val controller = StatusVideoController(context)
        // 设置控制器样式和配置
        val config = StatusVideoPrepareView.Config(
            thumbImageUrl = videoContent.image_url,
            showPlayBtn = false,
            showNetLoadingView = true,
            loadingType = 8,
            isLowDataMode = true,
            style = StatusVideoPrepareView.Config.Style.STYLE_TWO
        )
        // The config gives the prepare view the content's image_url as thumbnail, hides the play
        // button and shows the network loading view.
        controller.applyConfig(config)
        // 将控制器设置到视频播放器
        videoPlayer.setVideoController(controller)

        // Only the most recent video is kept, and it is the one resumed, paused and released with
        // the fragment. An earlier player that has been replaced is released here.
        videoView?.release()
        videoView = videoPlayer

        return videoPlayer
    }

    /**
     * 计算 Buzz 详情页中媒体容器的宽高
     * 1. 可容纳高度 = 屏幕高度 - 底部文案高度
     * 2. 屏幕宽高比不大于 9:16 时，以屏幕宽度和可容纳高度作为尺寸
     * 3. 否则以可容纳高度为准，按 9:16 计算宽度
     */
    private fun calculateContainerSize2(): Pair<Int, Int> {
        //屏幕宽度
        val screenWidth = ScreenUtils.getScreenWidth(MainApp.startTime)
        //屏幕高度
        val screenHeight = ScreenUtils.getScreenHeight(MainApp.startTime)
        //状态栏高度
        val topBarHeight = ScreenUtils.getStatusBarHeight(MainApp.startTime)
        //底部导航栏高度
        val navigationbarHeight = ScreenUtils.getNavigationBarHeight(MainApp.startTime)

        //底部文案高度
        val bottomContentBarHeight = DensityUtil3.dp2px(56 + 50)

        //可容纳视频的高度
        val containerHeight = (screenHeight - bottomContentBarHeight)

        // Worked example, taking dp2px(106) as 318 px: a 1080 × 2340 screen leaves 2022, and 1080
        // / 2022 ≈ 0.534 is within 0.5625, so the result is (1080, 2022). A 1440 × 2560 screen
        // leaves 2242, and 1440 / 2242 ≈ 0.642 is wider, so the width becomes 2242 × 9 / 16 =
        // 1261.125, truncated to 1261, giving (1261, 2242).
        val pair = if (screenWidth / containerHeight.toFloat() <= 0.5625f) {
            Pair(screenWidth, containerHeight)
        } else {
            Pair((containerHeight * 9 / 16f).toInt(), containerHeight)
        }

        // The status bar and navigation bar heights only appear in this log; they do not enter the
        // returned size.
        LogUtils.d("BuzzDetailFragment", """
                BuzzDetailFragment ===> calculateContainerSize() called with: 
                screenWidth = $screenWidth; 
                screenHeight = $screenHeight; 
                topBarHeight = $topBarHeight; 
                navigationbarHeight = $navigationbarHeight
                bottomContentBarHeight = $bottomContentBarHeight
                containerHeight = $containerHeight
                width = ${pair.first};
                height = ${pair.second}
            """.trimIndent())
        return pair
    }

    /**
     * 点赞
     */
    private fun handleThumbUpClick(buzzModel: BuzzModel?) {
        // Tracking comes before the request, so the tap is recorded whatever the result.
        analyticsHelper.trackThumbUp(buzzModel)
        // On success the flag is flipped before updateLikeCount, which picks +1 or −1 from the new
        // value: false to true with 10 likes gives 11. On failure only the message is shown as a
        // toast.
        viewModel.updateLikeStatus(buzzModel, success = {
            buzzModel?.like_flag = !buzzModel?.like_flag!!
            updateLikeCount(buzzModel)
        }, failed = { code, msg ->
            ToastUtils.show(msg)
        })
    }
    private fun initData() {
        // Each id falls back to an empty string when the argument is missing or the fragment has
        // no arguments.
        buzzId = arguments?.getString("buzz_id")?: ""
        bonIndexId = arguments?.getString("bon_index_id")?: ""
        buzzUserId = arguments?.getString("buzz_userid")?: ""
        topicId = arguments?.getString("buzz_topic_id")?: ""
        transInfo = arguments?.getString("trans_info")?: ""

        val pageNameFromNavigation = arguments?.getString("page_name")
        // Only a non-empty page_name replaces the default; pageName is then sent as previousPage
        // by the comment, share and profile navigation.
        if (isNotNullOrEmpty(pageNameFromNavigation)) {
            pageName = pageNameFromNavigation!!
        }

        // The callback is moved onto lifecycleScope and skipped once the fragment is detached.
        // Unlike update, a null result is passed on, so initView shows the empty state. The field
        // buzzModel is assigned after initView returns, so listeners that read the field see the
        // new model only from then on.
        viewModel.fetchBuzzDetail(bonIndexId, buzzId, buzzUserId) {
            lifecycleScope.launch {
                if (this@BuzzDetailFragment.isDetached) {
                    return@launch
                }
                initView(it, false)
                buzzModel = it
            }

        }

    }

    /**
     * Latest loaded model, read by the like animation's end listener and changed in place by
     * onShareItemClick's event bindings; initView's own click listeners keep the model they were
     * built with.
     */
    private var buzzModel: BuzzModel? = null
    /**
     * Empty-state view now on the root, or null; kept so a later call removes exactly that view.
     */
    private var emptyStateView: View? = null
    /**
     * Root children that were visible when the empty state hid them; a loaded model makes only
     * these visible again, so children that were already gone stay gone.
     */
    private val hiddenByEmptyState = mutableListOf<View>()
    private fun initView(buzzModel: BuzzModel?, isSwitchTab: Boolean) {
        // Skips rendering, including the expose tracking below, when the fragment is not added.
        if (!isAdded) {
            return
        }
        analyticsHelper.trackExposeBuzzDetail(buzzModel)
        if (buzzModel == null) {
            // The old empty view is removed before the loop, so it is never recorded in
            // hiddenByEmptyState and repeated null results leave a single empty view.
            emptyStateView?.let { binding.root.removeView(it) }
            binding.root.children.forEach {
                if (it.isVisible) hiddenByEmptyState.add(it)
                it.makeGone()
            }
            val emptyView = createEmptyView()
            emptyStateView = emptyView
            // Centred horizontally and pinned to the top of the root ConstraintLayout.
            binding.root.addView(emptyView, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            })
            
            // The loop above hid the close button too, so it is shown again and the empty page can
            // still be closed.
            binding.btnClose.makeVisible()
            return
        }
        // Undoes an earlier empty state before binding: the recorded views are restored and the
        // empty view is removed.
        hiddenByEmptyState.forEach { it.makeVisible() }
        hiddenByEmptyState.clear()
        emptyStateView?.let { binding.root.removeView(it) }
        emptyStateView = null
        binding.tvCommentCount.text = formatByThousand(buzzModel.comment_count) // 评论计数
        binding.tvLikeCount.text = formatByThousand(buzzModel.like_count) // 点赞计数
        // A null like_flag leaves the icon as it is; see updateLikeIcon.
        updateLikeIcon(buzzModel.like_flag)
        binding.llCommentContainer.makeVisible() // 评论区域
        binding.groupBonDetail.makeVisible()
        // Nickname and profile come from BuzzHelper.getUserInfo; a null profile is passed as an
        // empty string, so setProfile receives a one-item list.
        binding.tvTopicContentOwner.text = BuzzHelper.getUserInfo(buzzModel)?.nickname
        binding.profileView.setProfile(listOf(BuzzHelper.getUserInfo(buzzModel)?.profile ?: ""))
        // assigning click event
        binding.profileView.setOnClickListener { binding.tvTopicContentOwner.performClick() } // 用户头像
        // The lambda keeps this call's model, so a later tap acts on the model that this render
        // received.
        binding.ivStatusLike.setOnSafeClickListener { handleThumbUpClick(buzzModel) } // 点赞按钮
        // When a like or cancel animation ends, the Lottie view is hidden and the static icon is
        // rebuilt from the field buzzModel's flag, which the likeFlag binding in onShareItemClick
        // sets before it plays the animation.
        binding.ivStatusLikeLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // 动画结束后隐藏动态图
                binding.ivStatusLikeLottie.makeGone()
                updateLikeIcon(this@BuzzDetailFragment.buzzModel?.like_flag == true)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })


        // Clearing first leaves a single media view in the container; a replaced video player is
        // released inside buildVideoView, not here.
        binding.flMediaContainer.removeAllViews()
        binding.flMediaContainer.addView(
            when (val mediaContent = BuzzHelper.getMediaContent(buzzModel)) {
                is ImageContent -> buildImageView(mediaContent, isSwitchTab)
                is VideoContent -> buildVideoView(mediaContent, isSwitchTab)
                else -> createEmptyView()
            }
        ) // 背景或者视频
        ImageLoader.with(binding.acivBonStateShortcut)
            .load(buzzModel.state_image_url)
            .placeholder(R.drawable.icon_status_place_holder)
            .into(binding.acivBonStateShortcut)

        // getBonStateType chooses the layout: -2 shows the bon image block, -1 hides both state
        // views, and any other value is used as a drawable resource for the state icon, with null
        // mapped to 0.
        val stateCode = BuzzHelper.getBonStateType(buzzModel)
        when (stateCode) {
            -2 -> {
                binding.acivBonStateType.makeGone()
                binding.clBonStateType.makeVisible()
                ImageLoader.with(binding.acivBonImage)
                    .load(buzzModel.bon_image_url)
                    .placeholder(R.drawable.icon_status_place_holder)
                    .into(binding.acivBonImage)
            }
            -1 -> {
                binding.acivBonStateType.makeGone()
                binding.clBonStateType.makeGone()
            }
            else -> {
                binding.acivBonStateType.makeVisible()
                binding.clBonStateType.makeGone()
                binding.acivBonStateType.setImageResource(stateCode?:0)
            }
        }

        // Opens the Unity bon detail scene for this render's model; the state icon forwards its
        // click here, so both views share one action.
        binding.acivBonStateShortcut.setOnSafeClickListener {
            toUnityBonDetail(buzzModel)
        }
        // performClick runs the shortcut's listener, so tracking and navigation stay in
        // toUnityBonDetail only.
        binding.acivBonStateType.setOnSafeClickListener { // 状态图标
            binding.acivBonStateShortcut.performClick()
        }
        binding.llCommentContainer.setOnSafeClickListener { // 评论按钮
            openCommentPage(buzzModel)
        }
        binding.btnMore.setOnSafeClickListener { showShareComponent(buzzModel) } // 分享按钮
        binding.tvTopicContentOwner.setOnSafeClickListener {
            analyticsHelper.trackClickProfileWidget()
            openProfilePage(buzzModel)
        }
        // The address is hidden when missing or empty; the time text below reads that visibility,
        // so it is set first.
        val location = BuzzHelper.getLocationInfo(buzzModel)?.obtainAddress()
        binding.tvAddress.visibility = if (location.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvAddress.text = location // 地区文本框

        // The time is relative to GlobalSettingService's server time; with the address shown the
        // text is " · " plus that time, otherwise the time alone. A null create_time leaves the
        // text null.
        val createTimeMs = buzzModel?.create_time?.let {
            String.format(
                if (binding.tvAddress.isVisible) " · %s" else "%s",
                TimeUtils.getCommentTime(MainApp.startTime, it.toLong(), GlobalSettingService.instance.serverTime))
        }

        binding.tvCreateTime.text = createTimeMs // 创建时间文本框
        // buzz_topic_info is a JSON string parsed into Topic; the topic row is shown only when
        // both the topic and its title are non-null.
        val topicJsonString = buzzModel?.buzz_topic_info
        val topic = topicJsonString?.let {
            JsonUtil.fromJson(it, Topic::class.java)
        }
        val topicTitle = topic?.topicTitle
        if (topic != null && topicTitle != null) {
            binding.hsvBuzztopic.makeVisible()
            binding.tvBuzztopic.text = topicTitle

            // Each tap is tracked first, then either goes back or opens the topic page.
            binding.tvBuzztopic.setOnSafeClickListener {
                LocalTrack.instance.clickWidgetAsync {
                    LocalTrack.PageParams().apply {
                        withPage("PageBuzzDetail")
                        withCard("buzz_topic")
                        withParam("buzz_topic_id", topic.topicId)
                        withParam("buzz_topic_title", topic.topicTitle)
                    }.toJson()
                }
                val previousId = topicId
                val nextId = topic.topicId
                // Same id as the topic this page came from: go back rather than open that topic
                // again on top of it.
                if (previousId == nextId) {
                    // 返回
                    activity?.onBackPressedDispatcher?.onBackPressed()
                } else {
                    // 跳转
                    val params = JSONObject().apply {
                        put("topic_id", nextId)
                        put("previousPage", "BuzzDetailFragment")
                    }
                    val jsonObject = JSONObject().apply {
                        put("routePath", "buzz_topic_detail")
                        put("params", params)
                    }

                    // 添加参数topic_title
                    params.put("is_show_list", true)
                    // params was already placed inside jsonObject; org.json keeps the object
                    // itself, so these later puts still reach the router.
                    params.put("topic_title", topicTitle)
                    val actionService = ActionService("PageRouterService")
                    actionService.setAction("openPage")
                    actionService.setParams(jsonObject)
                    actionService.execute()
                }

            }

        } else {
            binding.hsvBuzztopic.makeGone()
        }
        // Adds the time params declared in @PageName; trans_info is parsed inside tryCatch, so a
        // malformed string only skips that param while item_id is still set.
        TrackHelper.instance.getTrackNode(this)?.apply {
            addParam("item_id", buzzModel.buzz_id)
            tryCatch {
                addParam("trans_info", JSONObject(transInfo))
            }
        }

        // Runs last, so each render replaces or removes the previous sensitive-content tip.
        showSensitiveTip(buzzModel)
    }

    /**
     * Makes the static icon invisible, keeping its space, and plays the like or cancel Lottie; the
     * end listener set in initView hides the Lottie and restores the icon. Called only from the
     * likeFlag event binding.
     */
    private fun playLikeAnimation(isLike: Boolean) {
        binding.ivStatusLike.setImageResource(0) // 移除点赞按钮的图片
        binding.ivStatusLike.makeInVisible() // 使用invisible隐藏视图，保留其布局宽高
        if (isLike) {
            binding.ivStatusLikeLottie.setAnimation(LottiePathUtil.getAnimationPath("new_like/like/zandata.json"))
            binding.ivStatusLikeLottie.imageAssetsFolder = LottiePathUtil.getAnimationPath("new_like/like/images")
        } else {
            binding.ivStatusLikeLottie.setAnimation(LottiePathUtil.getAnimationPath("new_like/cancel/cancelzandata.json"))
            binding.ivStatusLikeLottie.imageAssetsFolder = LottiePathUtil.getAnimationPath("new_like/cancel/images")
        }
        binding.ivStatusLikeLottie.makeVisible()
        binding.ivStatusLikeLottie.playAnimation()
    }

    /**  ---------------------------------------------     事件处理     ------------------------------------------------ **/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareItemClick(eventBus: EventMessage) {
        // Share panel choices arrive under this action with a JSON string payload: Platform picks
        // the operation and extra carries the buzz as JSON.
        val kShareItemClickNotification = "kShareItemClickNotification"
        
        if (eventBus.action == kShareItemClickNotification) {
            val shareObject = eventBus.payload as String
            
            val shareID = JSONObject(shareObject)
            val platform = shareID.optString("Platform")
            val bodyString = shareID.optString("extra")
            // A missing extra or a Gson failure gives null instead of throwing, and each handler
            // below accepts a null model. This local model is separate from the field buzzModel.
            val buzzModel = try {
                if (bodyString.isNullOrEmpty()) {
                    null
                } else {
                    GsonUtil.getGson().fromJson<BuzzModel>(bodyString, object : TypeToken<BuzzModel>() {}.type)
                }
            }catch (e:Exception) {
                e.printStackTrace()
                null
            }

            // Any other platform value is ignored.
            when(platform) {
                "delete" -> {
                    remindDialog(buzzModel)
                }
                "report" -> {
                    openReport(buzzModel)
                }
                "visibility"-> {
                    openVisibilityPage(buzzModel)
                }
            }

        }else {
            // Other actions go to BuzzEventHandler, which calls bind with a map; each key present
            // updates the field model and, for the counts, its text.
            BuzzEventHandler.handle(lifecycleScope, eventBus, bind = {
                it["comment_count"]?.let {
                    // The value is cast to Int, so the map carries comment_count as an Int; the
                    // text and the model get the same number.
                    binding.tvCommentCount.text = formatByThousand(it as Int)
                    buzzModel?.comment_count = it
                }

                it["likeCount"]?.let {
                    // Model and text are updated together, so a later render and the screen agree.
                    buzzModel?.like_count = it as Int
                    binding.tvLikeCount.text = formatByThousand(it)
                }

                it["likeFlag"]?.let {
                    // The flag is stored before the animation starts, so the end listener restores
                    // the icon from the new value.
                    buzzModel?.like_flag = it as Boolean

                    playLikeAnimation(it as? Boolean == true)
                }

                it["privacy_status"]?.let {
                    buzzModel?.privacy_status = it.toString()
                }

                it["delete_item"]?.let {
                    // A true delete_item leaves the page by back navigation; false does nothing.
                    val delete = it as Boolean
                    if (delete) {
                        // 返回
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            })
        }
    }

    private fun openVisibilityPage(buzzModel: BuzzModel?) {
        // Opens the visibility editor with the buzz id and current privacy_status; a
        // privacy_status event later updates the field model.
        ActionService("PageRouterService").apply {
            setAction("openPage")
            setParams(
                JSONObject().apply {
                    put("routePath", "alter_post_visible")
                    put("params", JSONObject().apply {
                        put("contentId", buzzModel?.buzz_id)
                        put("privacyStatus", buzzModel?.privacy_status)
                    })
                })
        }.execute()
    }

    private fun remindDialog(b: BuzzModel?) {
        // Confirmation dialog for deleting b, with request code 22; only the positive button is
        // handled, and removeBuzz reports the result as a Boolean.
        SystemDialog.create(childFragmentManager)
            .setTitle(this@BuzzDetailFragment.getContext()?.getString(R.string.map_ar_starwatch_popup_areyousure))
            .setNegative(this@BuzzDetailFragment.getContext()?.getString(R.string.map_ar_starwatch_popup_letmethink))
            .setPositive(this@BuzzDetailFragment.getContext()?.getString(R.string.map_ar_starwatch_popup_yes))
            .setRequestCode(22)
            .setListener(object : OnDialogPositiveListener{
                override fun onPositiveButtonClicked(requestCode: Int) {
                    viewModel.removeBuzz(b) {
                        if (it) {
                            // On success the removal is reported with the buzz id, or an empty
                            // string for a null model; a page opened under a non-default name also
                            // tracks a delete click with bonIndexId.
                            LikeReporter.instance.reportRemind(b?.buzz_id ?: "")
                            if (pageName != "PageBuzzDetail") {
                                LocalTrack.instance.clickWidgetSync {
                                    setPage(this, "PageBonDetailHost")
                                    setCard(this, "delete_card")
                                    putParam(this, "bon_id", bonIndexId)
                                }
                            }
                        }
                    }
                }
            }).show(this@BuzzDetailFragment.getContext())
    }

    /**
     * 更新点赞图标
     */
    private fun updateLikeIcon(like_flag: Boolean?) {
        // Null leaves the icon and its visibility unchanged; true or false sets the liked or
        // unliked drawable and makes the button visible, undoing playLikeAnimation's invisible
        // state.
        if (like_flag != null) {
            if (like_flag) {
                binding.ivStatusLike.setImageResource(R.drawable.icon_liked)
            } else {
                binding.ivStatusLike.setImageResource(R.drawable.icon_unthumbup)
            }
            binding.ivStatusLike.makeVisible()
        }
    }

    private fun openCommentPage(buzzModel: BuzzModel?) {
        // Opens the comment tab of the comment and like page; with a null model the values are
        // null, and org.json's put removes a key whose value is null, so those keys are left out.
        PageRouterService.openPage(
            "comment_like_page",
            JSONObject().apply {
                put("previousPage", pageName)
                put("contentId", buzzModel?.buzz_id)
                put("contentUserId", buzzModel?.userid)

                put("contentType", buzzModel?.buzz_type)
                put("scene", "3")
                put("selectTab", "comment")
                put("onlyCommentEditPopwindow", false)
                put("bon_index_type", buzzModel?.bon_index_type)
                put("bon_index_id", buzzModel?.bon_index_id)
                put("bon_index_userid", buzzModel?.userid)
                put("buzz_id", buzzModel?.buzz_id)

                // bon_index_type "102" sends doc_type offline_event; any other type sends the
                // model's content_type.
                put("doc_type", if (buzzModel?.bon_index_type == "102") "offline_event" else buzzModel?.content_type)
            }
        )
    }

    /**
     * 分享 Buzz
     */
    private fun showShareComponent(buzzModel: BuzzModel?) {
        // Opens the share panel; sharedPurposeType is the host variant when the signed-in user
        // owns the buzz, otherwise the guest variant.
        ActionService("PageRouterService").apply {
            setAction("openPage")
            setParams(
                JSONObject().apply {
                    val userId = UserInfoServiceManager.instance.userId
                    val buzzUserId = buzzModel?.userid
                    val sharedPurposeType = if (userId == buzzUserId) "BuzzDetailHostShare" else "BuzzDetailGuestShare"

                    put("routePath", "share")
                    put("params", JSONObject().apply {
                        put("previousPage", pageName)
                        put("panelType", "normal")
                        // buzz_type "100" is sent as image with the image message type; any other
                        // value, including a null model, is sent as video.
                        put("contentType", if (buzzModel?.buzz_type == "100") "image" else "video")
                        put("content", JSONObject().apply {
                            val mediaContent = buzzModel?.let { BuzzHelper.getMediaContent(it) }
                            put("thumbnailPath", mediaContent?.image_url)
                            put("videoPath", (mediaContent as? VideoContent)?.video_url)
                        })

                        put("sharedPurposeType", sharedPurposeType)
                        put("messageType", if (buzzModel?.buzz_type == "100") "RC:ImgMsg" else "RC:SightMsg")
                        put("messageContent", JSONObject().apply {
                            val mediaContent = buzzModel?.let { BuzzHelper.getMediaContent(it) }
                            // filePath is the image URL for image content, the video URL for video
                            // content, and an empty string otherwise, while thumbnailPath above
                            // uses image_url for both.
                            put("filePath", when(mediaContent) {
                                is ImageContent -> mediaContent.image_url
                                is VideoContent -> mediaContent.video_url
                                else -> ""
                            })
                        })
                        // The whole model is serialized with toJson as the body.
                        put("body", buzzModel.toJson())
                    })
                })
        }.execute()
        // Extra click tracking is sent only when opened under a non-default page name, tagged with
        // bonIndexId.
        if (pageName != "PageBuzzDetail") {
            LocalTrack.instance.clickWidgetSync {
                put("card", "more_card")
                put("page", "PageBonDetailHost")
                put("bon_id", bonIndexId)
            }
        }
    }

    private fun openReport(buzzModel: BuzzModel?) {
        // Nothing opens without a context; a missing owner id is sent as an empty string.
        context?.let {
            ReportActivity.open2(
                it,
                "REPORT_CONTENT",
                "Buzz_Report",
                BuzzHelper.getUserInfo(buzzModel)?.userid ?: "",
                mapOf("contentId" to buzzModel?.buzz_id,
                    "bonId" to buzzModel?.bon_index_id,
                    "bonIndexType" to buzzModel?.bon_index_type),
                ""
            )
        }
    }

    /**
     * 打开 Unity 中的 Bon 详情场景
     */
    private fun toUnityBonDetail(buzzModel: BuzzModel?) {
        // Tracks first, then opens BuzzSituationScene with the ids; bon_index_type goes through
        // toInt, which throws for a non-numeric value, and a null type sends the string "101".
        analyticsHelper.trackClickBonCard(buzzModel)
        
        UnityCommonContainerActivity.open("BuzzSituationScene") {
            put("previousPage", "buzz_detail_page")
            put("buzz_id", buzzModel?.buzz_id ?: "")
            put("bon_index_id", buzzModel?.bon_index_id ?: "")
            put("bon_index_type", buzzModel?.bon_index_type?.toInt() ?: "101")
            put("bon_index_user_id", buzzModel?.userid ?: "")
        }
    }

    /**
     * 跳转用户主页
     */
    private fun openProfilePage(buzzModel: BuzzModel?) {
        val jsonObject = JSONObject().apply {
            this.put("routePath", "profile_page")
            val params = JSONObject().apply {
                this.put("previousPage", pageName)
                this.put("type", 1)
                // userid comes from BuzzHelper.getUserInfo; when it is null, org.json's put leaves
                // the key out.
                this.put("userid", buzzModel?.let { BuzzHelper.getUserInfo(it)?.userid })
            }
            put("params", params)
        }
        ActionService("PageRouterService").apply {
            setAction("openPage")
            setParams(jsonObject)
        }.execute()
    }

    private fun updateLikeCount(buzzModel: BuzzModel?) {
        // Runs after the flag flip in handleThumbUpClick: a true flag adds one and a false flag
        // subtracts one, so 10 likes become 11 when liked and 9 when unliked. Only the model
        // changes here; then the new count and flag are reported, with bon_index_type converted by
        // toInt.
        if (buzzModel == null)
            return
        if (buzzModel.like_flag == true) {
            buzzModel.like_count += 1
        } else {
            buzzModel.like_count -= 1
        }
        LikeReporter.instance.reportLike(
            (buzzModel.bon_index_type).toInt(),
            buzzModel.bon_index_id,
            buzzModel.userid,
            buzzModel.like_count,
            buzzModel.like_flag == true
        )
    }


    fun update(buzzId: String, bonIndexId: String, buzzUserId: String) {
        // Nothing happens when all three ids match. Otherwise the comment sheet tagged
        // commentLikeBottomSheetDialog is removed, the ids are replaced and the detail is fetched
        // again; unlike initData, a null result is ignored, so the current content stays, and a
        // model renders with isSwitchTab true.
        if (this.buzzId != buzzId || this.bonIndexId != bonIndexId || this.buzzUserId != buzzUserId) {
            // 查找评论弹窗并移除它
            val fragment = childFragmentManager.findFragmentByTag("commentLikeBottomSheetDialog")
            if (fragment != null) {
                // commit schedules the removal instead of running it at once, so the sheet goes
                // away after this call returns.
                childFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit()
            }
            // 更新 ID 并刷新内容
            this.buzzId = buzzId
            this.bonIndexId = bonIndexId
            this.buzzUserId = buzzUserId
            viewModel.fetchBuzzDetail(bonIndexId, buzzId, buzzUserId) {
                // 不是第一次加载
                lifecycleScope.launch {
                    if (this@BuzzDetailFragment.isDetached) {
                        return@launch
                    }
                    if (it != null) {
                        initView(it, true)
                        buzzModel = it
                    }
                }
            }
        }
    }
    /**
     * The tip now on the root, kept so the next render can remove it.
     */
    private var sensitiveTipView: View? = null
    private fun showSensitiveTip(buzzModel: BuzzModel?) {
        sensitiveTipView?.let { binding.root.removeView(it) }
        sensitiveTipView = null
        val userId = UserInfoServiceManager.instance.userId

        // No tip is shown for a buzz whose userid matches the signed-in user.
        if (buzzModel?.userid == userId) {
            return
        }
        // show_type "1" adds the tip; any other value leaves none.
        if (buzzModel?.show_type == "1") {
            val textView = android.widget.TextView(context).apply {
                text = context.getString(R.string.content_post_post_center_containsensitive)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setTextColor(context.getColor(R.color.color_99FFFFFF))
                // setLineHeight exists only from API 28, so older devices keep the default line
                // height.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    lineHeight = DensityUtil3.dp2px(16)
                }
                gravity = Gravity.CENTER_VERTICAL or Gravity.START
                // Anchored to the parent's start and to the top of hsvBuzztopic, 12dp in from the
                // start and 12dp above the topic row.
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = binding.hsvBuzztopic.id
                    setMarginStart(DensityUtil3.dp2px(12))
                    bottomMargin = DensityUtil3.dp2px(12)
                    goneStartMargin = DensityUtil3.dp2px(12)
                }

                val drawable = ColorUtils.getDrawable(context, R.drawable.icon_eye_fold)
                //调整 drawable 的边界
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                setCompoundDrawables(drawable, null, null, null)

                compoundDrawablePadding = DensityUtil3.dp2px(4)
            }
            // Any tip from an earlier call was removed above, so only one tip is shown at a time.
            binding.root.addView(textView)
            sensitiveTipView = textView

        }

    }
}
