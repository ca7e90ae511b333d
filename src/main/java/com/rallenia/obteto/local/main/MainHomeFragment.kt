/*
 * Drives the home tab: a nested scroll view holding a header with Lottie entry cards, a hint
 * flipper and a grid of rooms fed by HomeViewModel. initLayoutView runs from onViewCreated and
 * wires the adapter, click targets and scroll handling, while initListener collects the view
 * model's shared flows plus config and channel-state flows and pushes each value into the views.
 * Room refreshes are requested with a reason code: 0 for the first load or a retry, 1 for a resume
 * after a long pause, 2 for the refresh button and 3 for a tab double tap. The room collector
 * scrolls only for reasons 2 and 3. Events received after registration in onCreate deliver
 * nearby-avatar hints, floating snapshot URLs and game download progress, and the download
 * progress drives the Ludo card through downloadStatus and ludoDownloadProgress.
 */
package com.rallenia.obteto.local.main

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.md.im.MDLog
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.RouterSafeClickListener
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.FragmentTabHomeNewBinding
import com.rallenia.obteto.databinding.ItemFlipperHintInfoBinding
import com.rallenia.obteto.databinding.ItemFlipperRecommendInfoBinding
import com.rallenia.obteto.databinding.ItemHomeGameTitleLayoutBinding
import com.rallenia.obteto.databinding.ItemHomeUnityLayoutBinding
import com.rallenia.obteto.databinding.ItemMainHomeFooterBinding
import com.rallenia.obteto.event.LiveIntoErrorEvent
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.glide.transformation.ColorBgTransformation
import com.rallenia.obteto.local.glide.transformation.MaskBitmapTransformation
import com.rallenia.obteto.local.inappreviews.InAppReviewsManager
import com.rallenia.obteto.local.main.item.MainGameRoomItemProvider
import com.rallenia.obteto.local.main.item.MainGameTitleItemProvider
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.view.ListDataEmptyLayout
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import com.rallenia.obteto.yac.core.zap.ZapTicket
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import service.DynamicConfigManager
import service.banner.GameDownloadBannerHelper
import service.live.LiveConfig
import service.routePath.openPage
import zap.UnityHoldMsgHelper
import java.io.File
import kotlin.math.max

@TrackNodeConfig(pageName = "PageHomeAggregate")
class MainHomeFragment : BaseBindFragment<FragmentTabHomeNewBinding>(), View.OnClickListener,
    ITabAction {
    /**
     * Scoped to the host activity through activityViewModels, so its flows and cached values
     * outlive this fragment's view.
     */
    val viewModel: HomeViewModel by activityViewModels()
    /**
     * Built on first access, so the empty height uses the scroll view and pinned title heights as
     * measured at that moment; retry asks again with reason 0.
     */
    val emptyLiveView : ListDataEmptyLayout by lazy {
        ListDataEmptyLayout(requireContext()).apply {
            refreshStatus(0)
            setEmptyHeight(viewBind.nestedScrollView.height - viewBind.llGameLiveTitle.root.height)
            setRetryListener {
                viewModel.requestHomeRoomInfo(0)
            }
        }
    }
    private fun initLayoutView() {
        viewBind.rvMainHomeRecycler.layoutManager = HomeGridLayoutManager(
            this@MainHomeFragment,
            requireContext()
        )

        adapter = MainHomeProviderAdatper().apply {
            footerWithEmptyEnable = true
        }
        viewBind.rvMainHomeRecycler.adapter = adapter
        viewBind.rvMainHomeRecycler.setHasFixedSize(true)
        viewBind.rvMainHomeRecycler.isFocusableInTouchMode = false

        // The list stays empty until homeRoomFlow delivers rooms; the same empty list is restored
        // when authRoomList turns false.
        adapter?.setList(emptyList())
        initMainHeader()

        // Reassigning the same layout params after 50 ms makes the mask container request a fresh
        // layout once the first pass has run.
        val unityContainer = viewBind.viewUnityMask
        val params = unityContainer.layoutParams as LinearLayout.LayoutParams
        unityContainer.postDelayed(Runnable {
            unityContainer.layoutParams = params
        },50)

        // Each scroll feeds both the parallax offset and the pinned-title check; listScrolY is
        // kept so onResume can restore the offset.
        viewBind.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY: Int, _, _ ->
            listScrolY = scrollY.toFloat()
            adjustUnityContainerTranslationY(listScrolY)

            // 是否展示顶部游戏房间标题
            val position = IntArray(2)
            // The in-list title's on-screen Y is compared with the top bar height, e.g. with a 150
            // px bar a Y of 140 means the title has slid under the bar, so the pinned copy and
            // refresh button appear, but only while authRoomList allows the list.
            viewBind.layoutHomeTitleContainer.root.getLocationOnScreen(position)
            if(position[1] <= viewBind.llMainHomeTitle.height && authRoomList){
                viewBind.llGameLiveTitle.root.visibility = View.VISIBLE
                viewBind.llGameLiveTitle.root.translationY = 0f
                viewBind.ivMainHomeRefresh.visibility = View.VISIBLE
            }else{
                viewBind.llGameLiveTitle.root.visibility = View.INVISIBLE
                viewBind.ivMainHomeRefresh.visibility = View.GONE
            }
        })

        // The hold animation loops until the unityChannelStateFlow collector in initListener sees
        // a ready channel and hides it.
        tryCatch {
            homeHeaderBinding.lottieHomeHoldLayer.setAnimation(LottiePathUtil.getAnimationPath("unity_launch_hold_main.json"))
            homeHeaderBinding.lottieHomeHoldLayer.repeatCount = LottieDrawable.INFINITE
            homeHeaderBinding.lottieHomeHoldLayer.playAnimation()
        }
    }

    private fun initMainHeader(){
        // The switch is visible only while checkLocationPermission finds no location permission;
        // tapping it posts XEventClickLocationEnableBtn with an empty body through ZapTicket.
        homeHeaderBinding.layoutLocationSwitch.setOnClickListener { view ->
            onTrackClick("open_position")
            ZapTicket("xevent")
                .withAction("postEvent")
                .withServiceParams(
                    JSONObject().apply {
                        put("name", "XEventClickLocationEnableBtn")
                        put("body", JSONObject())
                    }
                )
                .ship()
        }
        viewBind.layoutHomeActionContainer.layoutFloating.setOnClickListener(RouterSafeClickListener { view ->
            viewModel.floatingDisplayInfoFlow.replayCache.firstOrNull()?.let {
                if (!TextUtils.isEmpty(it.campaignName)) {
                    LocalTrack.clickWidget(JSONObject().apply {
                        put("page", "PageHomeAggregate")
                        put("card", it.campaignName)
                    })
                } else {
                    onTrackClick("floating")
                }
            } ?: run {
                onTrackClick("floating")
            }
            openPage("unityContainerPage") {
                this.put("previousPage", "MapScene")
                this.put("sceneName", "FloatingScene")
                this.put("sceneData", JSONObject())
            }
        })
        viewBind.layoutHomeActionContainer.layoutQupid.setOnClickListener(RouterSafeClickListener { view ->
            onTrackClick("qupid")
            // Opens the conversation with a fixed target id and business type 2, then records the
            // time from GlobalSettingService under MMKV_KEY_QUPID_IN_TIME.
            openPage("open_conversation") {
                this.put("previousPage", "MapScene")
                this.put("targetId", "8krolRjjgqOHW5c")
                this.put("businessType", 2)
            }
            MMKVHelper.putValue(
                "MMKV_KEY_QUPID_IN_TIME",
                GlobalSettingService.getServiceMillisecond()
            )
        })
        viewBind.layoutHomeActionContainer.layoutBonbongo.setOnClickListener(RouterSafeClickListener { view ->
            // status 1: resources still downloading
            if (downloadStatus == 1
                && ludoDownloadProgress in 1..99
            ) {
                // Reached only for status 1 with progress 1..99, the same condition that shows the
                // loading views in updateLudoDownload; status 1 at 100 or any other status falls
                // through and opens the Ludo scene.
                ToastUtils.show(getString(R.string.global_loading_downloading_resource))
                return@RouterSafeClickListener
            }
            onTrackClick("bonbongo_card")
            openPage("unityContainerPage") {
                this.put("previousPage", "MapScene")
                this.put("sceneName", "LudoGameScene")
                this.put("sceneData", JSONObject())
            }
        })
        // The dynamic config result is handled by CheckBonbongoItemCallback, which is given this
        // card view and the fragment.
        checkBonbongoItem(viewBind.layoutHomeActionContainer.layoutBonbongo)

        viewBind.layoutHomeTitleContainer.btnCreateRoom.setOnClickListener { view ->
            onTrackClick("create_room")
            openPage("create_voiceroom_page", JSONObject())
        }
        // Tapping the unity layer goes through onJumpMap, which posts the map event with
        // needToFocus false.
        homeHeaderBinding.unityMainLayerContainer.setOnClickListener(RouterSafeClickListener { view ->
            onJumpMap()
        })

        viewBind.layoutHomeActionContainer.lottieBonbongo.run {
            makeVisible()
            // The isAnimating guard keeps an already running animation from being reloaded and
            // restarted.
            if (!this.isAnimating) {
                this.setImageAssetsFolder(LottiePathUtil.getAnimationPath("main_bonbongo_item/images"))
                this.setAnimation(LottiePathUtil.getAnimationPath("main_bonbongo_item/data.json"))
                this.repeatCount = LottieDrawable.INFINITE
                this.playAnimation()
            }
        }

        // Requests a snapshot with no URL; XEventFloatingSnapShotUrl later calls the same method
        // with the URL from its event.
        viewModel.refreshFloatingSnapshot(null)
    }

    /**
     * Stores progress and status for the Bonbongo click guard, then swaps the normal and loading
     * views: status 1 with progress 1..99 shows the dot animation, border progress and a label
     * such as 42%, while anything else restores the normal views and stops the dots.
     */
    private fun updateLudoDownload(progress: Int, status: Int){
        ludoDownloadProgress = progress
        downloadStatus = status
        if (status == 1 && progress in 1..99) {
            loadLudoAnimation()
            ludoNormalViews.forEach {
                it.makeGone()
            }
            ludoLoadingViews.forEach {
                it.makeVisible()
            }
            // The border starts 18 dp in and takes the raw 0..100 progress value.
            viewBind.layoutHomeActionContainer.progressBorderView.setStartOffset(getDpToPx(18).toFloat())
            viewBind.layoutHomeActionContainer.progressBorderView.setProgress(progress.toFloat())
            viewBind.layoutHomeActionContainer.tvLudoDownload.text = String.format(
                getString(R.string.ludo_homepage_button_loading),
                "$progress%"
            )
        } else {
            ludoNormalViews.forEach {
                it.makeVisible()
            }
            ludoLoadingViews.forEach {
                it.makeGone()
            }
            viewBind.layoutHomeActionContainer.ivLudoAni.stopAnimation()

            // Ludo下载完成后, 不在Ludo界面弹窗入点
            if (status == 3) {
                // On status 3 the banner for game 100101 is shown unless the currently resumed
                // track node is LudoGameScene.
                val trackNode: TrackNode? = PageTrackHelper.findResumeTrackNode()
                if ("LudoGameScene" != trackNode?.pageName) {
                    GameDownloadBannerHelper.displayGameDownloadBanner("100101")
                }
            }
        }
    }

    /**
     * Configures the dot loop around the Ludo card: six #FC9CF4 dots of 1.2 dp radius on 90 dp
     * corners, a 3 s cycle and 100 ms between dots. It is called again on every progress update
     * while loading.
     */
    private fun loadLudoAnimation(){
        val ivLudoAni = viewBind.layoutHomeActionContainer.ivLudoAni
        ivLudoAni.setDotColor(Color.parseColor("#FC9CF4"))
        ivLudoAni.setStartOffsetDis(getDpToPx(20))
        ivLudoAni.setDotRadius(getDpToPx(1.2).toFloat())
        ivLudoAni.setDotCount(6)
        ivLudoAni.setCornerRadius(getDpToPx(90))
        ivLudoAni.setTotalDuration(3_000L)
        ivLudoAni.setDotDelay(100L)
        ivLudoAni.setCycleCount(-1)
        ivLudoAni.startAnimation()
    }

    /**
     * Views shown when no download is running; updateLudoDownload swaps them with
     * ludoLoadingViews.
     */
    private val ludoNormalViews: List<View> by lazy {
        listOf(viewBind.layoutHomeActionContainer.tvLudoDesc, viewBind.layoutHomeActionContainer.ivLudoArrow)
    }

    private val ludoLoadingViews: List<View> by lazy {
        listOf(
            viewBind.layoutHomeActionContainer.tvLudoDownload,
            viewBind.layoutHomeActionContainer.ivLudoAni,
            viewBind.layoutHomeActionContainer.progressBorderView
        )
    }

    /**
     * Stays 0 until the first onPause, which checkAutoRefresh treats as a first load.
     */
    private var pausedTime: Long = 0
    /**
     * Last scroll offset in px, reapplied in onResume.
     */
    private var listScrolY: Float = 0f
    private var headerTitleHeight: Int = 0
    private var ludoDownloadProgress: Int = 0
    /**
     * authRoomPart shows the create-room buttons; authRoomList gates the room list, the pinned
     * title and homeRoomFlow updates; LiveConfig.configFlow sets both.
     */
    private var authRoomPart: Boolean = true
    private var authRoomList: Boolean = true
    /**
     * Last status from GameDownloadNotification; 1 means downloading and 3 follows a finished
     * download, as the comments in this class state.
     */
    private var downloadStatus: Int = 0

    /**
     * Forwards the offset to MainNewActivity when that is the host and moves llMainHomeBackground
     * up by the same amount, e.g. scrolling 300 px sets its translationY to -300.
     */
    private fun adjustUnityContainerTranslationY(newScrollY: Float = listScrolY) {
        val activity = activity as? FragmentActivity
        (activity as? MainNewActivity)?.adjustUnityContainerTranslationY(newScrollY)
        viewBind.llMainHomeBackground.translationY = -newScrollY
    }

    /**
     * Refreshes only when more than AUTO_REFRESH_INTERVAL has passed since the last pause. Before
     * any pause, pausedTime is 0, so the gap is the full epoch time and reason 0 is sent. Later
     * resumes send reason 1, so a 6-minute pause refreshes and a 2-minute one does not.
     */
    private fun checkAutoRefresh() {
        val now = System.currentTimeMillis()
        if (now - pausedTime > AUTO_REFRESH_INTERVAL) {
            viewModel.requestHomeRoomInfo(if (pausedTime == 0L) 0 else 1)
        }
    }

    private fun checkBonbongoItem(itemView: View) {
        DynamicConfigManager.getDynamicConfig(
            "obteto-native-dynamic-configid",
            false,
            CheckBonbongoItemCallback(itemView, this)
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    /**
     * Looks up the platform status_bar_height dimen by name and returns 0 when no identifier is
     * found.
     */
    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    override fun initListener() {
        super.initListener()
        // Hides and cancels the hold animation started in initLayoutView once UnityHoldMsgHelper
        // reports the channel ready; earlier states leave it playing.
        collectShareFlow(UnityHoldMsgHelper.unityChannelStateFlow) {
            LogUtils.d(TAG, "unityChannelStateFlow: $it")
            if(UnityHoldMsgHelper.isChannelReady()){
                homeHeaderBinding.lottieHomeHoldLayer.visibility = View.GONE
                if(homeHeaderBinding.lottieHomeHoldLayer.isAnimating)
                    homeHeaderBinding.lottieHomeHoldLayer.cancelAnimation()
            }
        }

        // Each snapshot value reloads the floating animation from scratch with composition caching
        // off. When the value is the path of an existing file, LottieImageDelegate is given that
        // path for image assets, and an empty or missing path keeps the default image folder.
        collectShareFlow(viewModel.floatingSnapshotFlow) {
            LogUtils.d(TAG, "floatingSnapshot: $it")
            viewBind.layoutHomeActionContainer.lottieFloating.let { lottieView ->
                lottieView.makeVisible()
                if (lottieView.isAnimating)
                    lottieView.cancelAnimation()
                lottieView.setCacheComposition(false)
                lottieView.setImageAssetsFolder(LottiePathUtil.getAnimationPath("home_floating_item/images"))
                lottieView.setAnimation(LottiePathUtil.getAnimationPath("home_floating_item/data.json"))
                if (!TextUtils.isEmpty(it) && File(it).exists()) {
                    lottieView.setImageAssetDelegate(LottieImageDelegate(it, this@MainHomeFragment))
                }
                lottieView.repeatCount = LottieDrawable.INFINITE
                lottieView.playAnimation()
            }
        }

        // Values are ignored while authRoomList is false. The empty view and footer are single
        // reused instances, so the parent checks attach each of them only once.
        collectShareFlow(viewModel.homeRoomFlow) {
            if (authRoomList) {
                adapter?.setList(it.roomInfoList)
                if (emptyLiveView.parent == null) {
                    adapter?.addFooterView(emptyLiveView, 0)
                }
                if (it.roomInfoList.isNotEmpty() && homeFooterBinding.root.parent == null) {
                    adapter?.addFooterView(homeFooterBinding.root, 0)
                }
                if (it.roomInfoList.isEmpty()) {
                    // An empty list shows the empty view with status 1 when code is not 1 and 0
                    // otherwise, and hides the footer.
                    emptyLiveView.refreshStatus(if (it.code != 1) 1 else 0)
                    emptyLiveView.visibility = View.VISIBLE
                    homeFooterBinding.root.visibility = View.GONE
                } else {
                    emptyLiveView.visibility = View.GONE
                    homeFooterBinding.root.visibility = View.VISIBLE
                    // 计算布局高度
                    val scrollHeight = viewBind.nestedScrollView.height
                    // Items are counted in rows of two, rounded up, e.g. 5 rooms give 3 rows,
                    // which is 1200 px with 400 px rows.
                    val itemsHeight = MainGameRoomItemProvider.itemMeasureSize.second *
                        (((it.roomInfoList?.size?.takeIf { n -> n > 0 } ?: 0) + 1) / 2)
                    // The footer fills the leftover scroll height minus 56 dp, never less than 136
                    // dp, plus 1 px; at density 3 a 2000 px scroll view with 1200 px of items
                    // gives max(2000-1200-168, 408)+1 = 633.
                    val footerHeight: Int = (if (scrollHeight > itemsHeight) {
                        max(scrollHeight - itemsHeight - DensityUtil.dp2px(56f), DensityUtil.dp2px(136f))
                    } else {
                        DensityUtil.dp2px(136f)
                    }) + 1
                    val container = homeFooterBinding.layoutFooterContainer
                    // The height is applied 50 ms later by FrameLayoutHeightUpdater, given the
                    // params, the container and the computed height.
                    container.postDelayed(
                        FrameLayoutHeightUpdater(
                            container.layoutParams as FrameLayout.LayoutParams,
                            container,
                            footerHeight
                        ),
                        50
                    )
                }
                if (it.roomInfoList.isNotEmpty()) {
                    // Runs 100 ms after setList: reason 2 scrolls past the unity header and action
                    // cards to the rooms, reason 3 scrolls to the top, and other reasons keep the
                    // position.
                    viewBind.rvMainHomeRecycler.postDelayed({
                        when (it.reason) {
                            // refresh button
                            2 -> {
                                val floatUnityHeight =
                                    viewBind.layoutHomeUnityContainer.root.height
                                val floatActionHeight =
                                    viewBind.layoutHomeActionContainer.root.height
                                viewBind.nestedScrollView.smoothScrollTo(
                                    0,
                                    floatUnityHeight + floatActionHeight
                                )
                            }
                            // tab double tap
                            3 -> {
                                viewBind.nestedScrollView.smoothScrollTo(0, 0)
                            }
                        }
                    }, 100)
                }
            }
        }
        // lastQupidState starts at -1, so the first state always loads, and repeats are skipped so
        // the looping animation is not restarted. States 0, 1 and 2 pick their own folder, and any
        // other value uses home_qupid_dna.
        collectShareFlow(viewModel.dnsQupidStateFlow) {
            if (it != lastQupidState) {
                lastQupidState = it
                val doorPath: String = when (it) {
                    0 -> "qupid_state_phone"
                    1 -> "home_qupid_dna"
                    2 -> "qupid_state_cloud"
                    else -> "home_qupid_dna"
                }
                val lottieQupid = viewBind.layoutHomeActionContainer.lottieQupid
                tryCatch {
                    lottieQupid.makeVisible()
                    if (lottieQupid.isAnimating)
                        lottieQupid.cancelAnimation()
                    lottieQupid.setImageAssetsFolder(LottiePathUtil.getAnimationPath("$doorPath/images"))
                    lottieQupid.setAnimation(LottiePathUtil.getAnimationPath("$doorPath/data.json"))
                    lottieQupid.repeatCount = LottieDrawable.INFINITE
                    lottieQupid.playAnimation()
                }
            }
        }
        // A blank badgeIcon hides the badge; otherwise Glide loads it and a card view is tracked
        // under campaignName.
        collectShareFlow(viewModel.floatingDisplayInfoFlow) { data ->
            if (TextUtils.isEmpty(data.badgeIcon)) {
                viewBind.layoutHomeActionContainer.layoutFloatingIcon.visibility = View.GONE
            } else {
                viewBind.layoutHomeActionContainer.layoutFloatingIcon.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(data.badgeIcon)
                    .into(viewBind.layoutHomeActionContainer.ivFloatingIcon)

                LocalTrack.viewCard(JSONObject().apply {
                    put("page", "PageHomeAggregate")
                    put("card", data.campaignName)
                })
            }

            // Any pending rotation is cancelled first, so only one loop runs. With texts present,
            // the first text shows at once and the runnable advances it every
            // FLOATING_CHANGE_INTERVAL.
            viewBind.root.removeCallbacks(floatingHintChangeRunnable)
            if (data.displayTexts.isNotEmpty()) {
                floatingHintIndex = 0
                viewBind.layoutHomeActionContainer.tvFloatingHint.text = data.displayTexts[floatingHintIndex]
                viewBind.root.postDelayed(floatingHintChangeRunnable, FLOATING_CHANGE_INTERVAL)
            }
        }

        // 房间列表回源拉取接口
        viewBind.ivMainHomeRefresh.setOnClickListener{
            // Reason 2 also makes the room collector scroll down to the list once the result
            // arrives.
            onTrackAction("room_refresh")
            viewModel.requestHomeRoomInfo(2)
        }
        viewBind.llGameLiveTitle.btnCreateRoom.setOnClickListener {
            openPage("create_voiceroom_page", JSONObject())
            onTrackAction("create_room")
        }
        
        // 创建房间权限配置
        collectShareFlow(LiveConfig.configFlow) {
            // authRoomPart is also written to MainGameTitleItemProvider's shared flag so that
            // provider reads the same value. When authRoomList turns false the shown rooms are
            // cleared, and turning it true again waits for the next homeRoomFlow value.
            authRoomPart = it.authRoomPart
            authRoomList = it.authRoomList
            MainGameTitleItemProvider.authRoomPart = it.authRoomPart
            if(authRoomPart){
                viewBind.llGameLiveTitle.btnCreateRoom.visibility = View.VISIBLE
                viewBind.layoutHomeTitleContainer.btnCreateRoom.visibility = View.VISIBLE
            } else {
                viewBind.layoutHomeTitleContainer.btnCreateRoom.visibility = View.GONE
                viewBind.llGameLiveTitle.btnCreateRoom.visibility = View.GONE
            }
            if(!authRoomList){
                adapter?.setList(emptyList())
            }
        }
    }

    /**
     * Restores the activity-side scroll offset, then runs the resume checks: room auto refresh,
     * location switch, floating info, Qupid state and the review prompt.
     */
    override fun onResume() {
        super.onResume()
        adjustUnityContainerTranslationY(listScrolY)
        checkAutoRefresh()
        checkLocationPermission()
        viewModel.requestFloatingDisplayInfo()
        viewModel.refreshQupidState()
        InAppReviewsManager.checkAndShowReviewsDialog("")
    }

    override fun onPause() {
        super.onPause()
        // Read by checkAutoRefresh on the next resume.
        pausedTime = System.currentTimeMillis()
    }

    /**
     * Hides the location switch when TrulyPermissionUtil.checkLocation passes and shows it
     * otherwise; running from onResume lets a permission granted elsewhere take effect on return.
     */
    fun checkLocationPermission(){
        if(TrulyPermissionUtil.checkLocation(requireContext())){
            homeHeaderBinding.layoutLocationSwitch.visibility = View.GONE
        } else {
            homeHeaderBinding.layoutLocationSwitch.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {}

    /**
     * Two taps within 800 ms request reason 3, which scrolls the list to the top, and now is then
     * zeroed so the next tap starts over; taps at 1000, 1500 and 1900 ms trigger once.
     */
    override fun onTabTapTap() {
        var now = System.currentTimeMillis()
        if(lastTapTime > 0 && (now - lastTapTime < 800)){
            viewModel.requestHomeRoomInfo(3)
            now = 0
        }
        lastTapTime = now
    }

    override fun onTabChanged(params: JSONObject) {

    }

    /**
     * Registers only MainGameRoomItemProvider for the page PageHomeAggregate; getItemType returns
     * each entity's own itemType, which selects the provider.
     */
    inner class MainHomeProviderAdatper() : BaseProviderMultiAdapter<MultiItemEntity>() {
        init {
            addItemProvider(MainGameRoomItemProvider(this@MainHomeFragment, "PageHomeAggregate"))
        }

        public override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
            return data[position].itemType
        }
    }

    /**
     * A MultiItemEntity whose type can change after creation; itemType reads the backing field, so
     * set_itemType changes how the adapter classifies the item.
     */
    class ReserveItemBean(
        private var _itemType: Int
    ): MultiItemEntity {
        override val itemType: Int
            get() = _itemType

        fun set_itemType(value: Int) {
            _itemType = value
        }

        fun get_itemType(): Int {
            return _itemType
        }
    }

    /**
     * Null until initLayoutView runs from onViewCreated, which is why the flow collectors use safe
     * calls.
     */
    var adapter: MainHomeProviderAdatper? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayoutView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime and matched by unRegister in onDestroy; the
        // @Subscribe handlers below run on the main thread.
        xEventManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        xEventManager.unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveIntoErrorEvent(event: LiveIntoErrorEvent) {
        // The view model drops the room whose id the error event carries.
        viewModel.removeLiveRoomById(event.roomId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXEvent(event: XBaseEvent) {
        // Dispatches on the event name; in the branches that read JSON, a body that is not a
        // JSONObject returns early.
        when(event.name){
            "XEventNearbyAvatarData" -> {
                val json = (event.body as? JSONObject) ?: return

                val flipper = homeHeaderBinding.vfHintFlipper

                // 互加好友推荐数据
                val recommendInfo = json.optJSONObject("recommend_info")
                // A missing recommend_info or nickname yields an empty string, which removes the
                // recommend card from the flipper if it is attached.
                val nickname = recommendInfo?.optString("nickname", "") ?: ""
                val profile = recommendInfo?.optString("profile", "") ?: ""
                if (TextUtils.isEmpty(nickname)) {
                    if (flipperRecommendBinding.root.parent != null) {
                        val parent = flipperRecommendBinding.root.parent as? ViewGroup
                        parent?.removeView(flipperRecommendBinding.root)
                    }
                } else {
                    flipperRecommendBinding.tvNickname.text = nickname
                    Glide.with(requireContext())
                        .load(profile)
                        .transform(
                            ColorBgTransformation(Color.parseColor("#F3F3F3")),
                            CircleCrop()
                        )
                        .into(flipperRecommendBinding.ivUserProfile)

                    flipperRecommendBinding.root.setOnClickListener(RouterSafeClickListener {
                        ZapTicket("xevent")
                            .withAction("postEvent")
                            .withServiceParams(
                                JSONObject().apply {
                                    put("name", "XEventEnterMapSquare")
                                    put("body", JSONObject().apply {
                                        put("needToFocus", true)
                                    })
                                }
                            )
                            .ship()
                        onTrackClick("haunt")
                    })

                    // The same binding is reused across events, so it is added only while
                    // detached.
                    if (flipperRecommendBinding.root.parent == null) {
                        flipper.addView(
                            flipperRecommendBinding.root,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }

                // 地图锤一锤，找到彼此气泡
                val hintInfo = json.optJSONObject("hint_info")
                // A missing hint_info gives an empty array and a count of 0, which removes the
                // hint card.
                val profiles = hintInfo?.optJSONArray("profiles") ?: JSONArray()
                val count = hintInfo?.optInt("num", 0) ?: 0
                if (profiles.length() == 0) {
                    if (flipperHintBinding.root.parent != null) {
                        val parent = flipperHintBinding.root.parent as? ViewGroup
                        parent?.removeView(flipperHintBinding.root)
                    }
                } else {
                    val list =
                        arrayOf(
                            flipperHintBinding.ivLocationProfile0,
                            flipperHintBinding.ivLocationProfile1,
                            flipperHintBinding.ivLocationProfile2,
                        )
                    // Only three avatar slots exist. Profiles beyond three are not shown.
                    list.forEach { it.visibility = View.GONE }

                    // With 5 profiles the length is 3: slots 0 and 1 use the mask transformation,
                    // and slot 2, the last one shown, gets the circle crop on a #F3F3F3
                    // background.
                    val length = minOf(profiles.length(), list.size)
                    val last = length - 1
                    for (i in 0 until length) {
                        val url = profiles.optString(i)
                        if(url != null){
                            if (i == last) {
                                Glide.with(requireContext())
                                    .load(url)
                                    .transform(
                                        ColorBgTransformation(Color.parseColor("#F3F3F3")),
                                        CircleCrop()
                                    )
                                    .into(list[i])
                            } else {
                                Glide.with(requireContext())
                                    .load(url)
                                    .transform(
                                        MaskBitmapTransformation(R.drawable.bg_header_image_f3)
                                    )
                                    .into(list[i])
                            }
                            list[i].visibility = View.VISIBLE
                        }
                    }
                    // The count text comes from num, independent of how many avatars are shown.
                    flipperHintBinding.tvLocationHint.text =
                        getString(R.string.map_square_content_number, "$count")

                    if (flipperHintBinding.root.parent == null) {
                        // The click listener is set only on the first attach, since it does not
                        // depend on the event data.
                        flipperHintBinding.root.setOnClickListener { view ->
                            onTrackClick("map_find")
                            onJumpMap()
                        }
                        flipper.addView(
                            flipperHintBinding.root,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }
                // The flipper area is hidden first, then shown for one or more cards: two cards
                // flip every 5000 ms with the place-in and place-out animators, one card stops
                // flipping, and zero cards leave the area hidden.
                homeHeaderBinding.layoutHintFlipper.visibility = View.GONE
                if (flipper.childCount > 1) {
                    flipper.buildInAnimator = { child ->
                        (AnimatorInflater.loadAnimator(context, R.animator.anim_place_in) as AnimatorSet).apply {
                            setTarget(child)
                        }
                    }
                    flipper.buildOutAnimator = { child ->
                        (AnimatorInflater.loadAnimator(context, R.animator.anim_place_out) as AnimatorSet).apply {
                            setTarget(child)
                        }
                    }
                    flipper.flipInterval = 5000
                    flipper.startFlipping()
                    homeHeaderBinding.layoutHintFlipper.visibility = View.VISIBLE
                } else if (flipper.childCount == 1) {
                    flipper.stopFlipping()
                    homeHeaderBinding.layoutHintFlipper.visibility = View.VISIBLE
                }
            }
            "XEventFloatingSnapShotUrl" -> {
                val json = (event.body as? JSONObject) ?: return
                // A missing iconUrl is passed on as an empty string.
                val url: String? = json.optString("iconUrl", "")
                viewModel.refreshFloatingSnapshot(url)
            }
            "kFloatingSettlementPublicIdentity" -> {
                InAppReviewsManager.hadFloatingMatch = true
            }
            "GameDownloadNotification" -> {
                MDLog.d(TAG, "GameDownloadNotification: ${event.body}")
                // The body is parsed for gameId, status and progress. Progress is a string read as
                // a float and truncated, so "42.7" gives 42 and a missing or non-numeric value
                // gives 0. Only game id 100101 updates the Ludo card.
                val gameId = event.body.getJSONObject()?.optString("gameId", "") ?: ""
                val gameResStatus = event.body.getJSONObject()?.optInt("status", 0) ?: 0
                val progress = (event.body.getJSONObject()?.optString("progress")?.toFloatOrNull() ?: 0f).toInt()
                if(TextUtils.equals(gameId,"100101")){
                    updateLudoDownload(progress,gameResStatus)
                }
            }
        }
    }

    /**
     * Both track helpers find this fragment's node and report a click, keyed action_id here and
     * card in onTrackClick; nothing is sent when no node is found.
     */
    private fun onTrackAction(actionId: String) {
        val trackNode: TrackNode? = PageTrackHelper.findTrackNode(this@MainHomeFragment)
        trackNode?.clickWidget(hashMapOf<String, Any>("action_id" to actionId))
    }

    private fun onTrackClick(cardId: String) {
        val trackNode: TrackNode? = PageTrackHelper.findTrackNode(this@MainHomeFragment)
        trackNode?.clickWidget(hashMapOf<String, Any>("card" to cardId))
    }

    /**
     * Posts XEventEnterMapSquare with needToFocus false; the recommend card posts the same event
     * with true.
     */
    private fun onJumpMap() {
        ZapTicket("xevent")
            .withAction("postEvent")
            .withServiceParams(
                JSONObject().apply {
                    put("name", "XEventEnterMapSquare")
                    put("body", JSONObject().apply {
                        put("needToFocus", false)
                    })
                }
            )
            .ship()
    }

    /**
     * -1 matches no state, so the first dnsQupidStateFlow value always loads.
     */
    private var lastQupidState: Int = -1


    /**
     * The header bindings come from viewBind, while the footer and the two flipper cards are
     * inflated once and reused across emissions and events.
     */
    val homeHeaderBinding : ItemHomeUnityLayoutBinding by lazy {
        viewBind.layoutHomeUnityContainer
    }
    val homeHeader1Binding : ItemHomeGameTitleLayoutBinding by lazy {
        viewBind.layoutHomeTitleContainer
    }
    val homeFooterBinding : ItemMainHomeFooterBinding by lazy {
        ItemMainHomeFooterBinding.inflate(layoutInflater)
    }
    val flipperHintBinding: ItemFlipperHintInfoBinding by lazy {
        ItemFlipperHintInfoBinding.inflate(layoutInflater)
    }
    val flipperRecommendBinding: ItemFlipperRecommendInfoBinding by lazy {
        ItemFlipperRecommendInfoBinding.inflate(layoutInflater)
    }

    companion object {
        const val TAG = "MainHomeFragment"
        /**
         * Five minutes in milliseconds, 300000.
         */
        private const val AUTO_REFRESH_INTERVAL = 5 * 60 * 1_000
        private const val FLOATING_CHANGE_INTERVAL: Long = 5000 // 5秒
    }

    // 当前滚动到的活动索引
    private var floatingHintIndex = 0

    // 上一次点击时间
    private var lastTapTime: Long = 0

    // Runnable for changing the hint
    private var floatingHintChangeRunnable: Runnable = object : Runnable {
        // Reads the texts from the cache on every tick, so it follows the latest display info, and
        // advances cyclically, e.g. with 3 texts 0, 1, 2, 0. It reposts itself, and only the
        // floatingDisplayInfoFlow collector removes it.
        override fun run() {
            // 更新索引，循环到下一个提示
            val displayTexts = viewModel.floatingDisplayInfoFlow.replayCache.firstOrNull()?.displayTexts.orEmpty()
            floatingHintIndex = (floatingHintIndex + 1) % displayTexts.size
            viewBind.layoutHomeActionContainer.tvFloatingHint.text = displayTexts.getOrNull(floatingHintIndex) ?: ""
            // 5秒后再次执行此 Runnable
            viewBind.root.postDelayed(this, FLOATING_CHANGE_INTERVAL)
        }
    }

}
