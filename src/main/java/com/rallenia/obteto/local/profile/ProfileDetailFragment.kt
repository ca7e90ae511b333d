/*
 * Shows a user's profile and switches it between a scrolling profile view (MODEL_PROFILE) and a
 * full-screen personal space drawn by Unity (MODEL_PERSONAL_SPACE). onViewCreated reads userId,
 * category and previousPage from the arguments and calls updateData, which asks
 * UserCenterViewModel to load the profile. The flows collected in initListener then store
 * profileModel and pass it to ProfileUiWidgetController, the toolbar and the relationship view, or
 * show an error or account-status view instead. Unity scene messages arrive through the registered
 * processor, while EventBus XBaseEvents and user-info callbacks patch profileModel.userInfo
 * through onUserChanged, which acts only when the id matches the loaded user. Every mode change
 * goes through setCurrentModel, which also tells the message-pop listener and the main page view
 * model.
 */
package com.rallenia.obteto.local.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.FragmentProfileDetailBinding
import com.rallenia.obteto.event.FetchUserProfileEvent
import com.rallenia.obteto.event.VisitorRecordCountChangeEvent
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.fragment.MainTabBaseFragment
import com.rallenia.obteto.local.helper.RedBadgeHelper
import com.rallenia.obteto.local.inappreviews.InAppReviewsManager
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.model.isBlock
import com.rallenia.obteto.local.model.isBlockEach
import com.rallenia.obteto.local.model.isBlocked
import com.rallenia.obteto.local.model.isSelf
import com.rallenia.obteto.local.model.updateBlockStatus
import com.rallenia.obteto.local.model.updateFollowStatus
import com.rallenia.obteto.local.model.updateNoteName
import com.rallenia.obteto.local.model.updateRelation
import com.rallenia.obteto.local.model.updateVipCurrentUserStatus
import com.rallenia.obteto.local.model.updateVipType
import com.rallenia.obteto.local.model.userStatus
import com.rallenia.obteto.local.profile.bean.Feature
import com.rallenia.obteto.local.profile.helper.ProfileUiWidgetController
import com.rallenia.obteto.local.service.scene.ISceneUpdateProcessor
import com.rallenia.obteto.local.service.scene.sceneProcessorManager
import com.rallenia.obteto.local.u3d.NativeUnityFramework
import com.rallenia.obteto.local.viewmodel.MainPageViewModel
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel
import com.rallenia.obteto.local.widget.CommonEmptyView
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.push.permission.PushPermissionHint
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.widget.ClickTrackView
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.aninterface.IPurseService
import com.rallenia.obteto.yac.core.zap.ZapTicket
import com.rallenia.obteto.yac.core.zap.zap
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import utils.IMessagePopCheck
import utils.UserInfoServiceManager
import zap.UnityHoldMsgHelper
import zap.post
import zap.unity.UnityRequest

/**
 * Acts as a UserInfoServiceManager listener, registered in initListener and removed in
 * onDestroyView, and as an IMessagePopCheck whose canShow answers true only while the profile mode
 * is active.
 */
@TrackNodeConfig(isExpose = false, pageName = "PageProfileHost")
class ProfileDetailFragment : MainTabBaseFragment(R.layout.fragment_profile_detail),
    UserInfoServiceManager.IUserInfoListener, IMessagePopCheck {

    companion object {
        /**
         * These are the values of currentModel: 0 shows the scrolling profile with its toolbar,
         * and 1 is the Unity personal space, where hideContent has hidden the toolbar, the
         * relationship view and the assets entrance.
         */
        const val MODEL_PROFILE = 0
        const val MODEL_PERSONAL_SPACE = 1

        /**
         * With a null bundle no arguments are set, so onViewCreated falls back to an empty userId,
         * category "PAGE" and an empty previousPage.
         */
        fun newInstance(bundle: Bundle?): ProfileDetailFragment {
            return ProfileDetailFragment().apply {
                if (bundle != null) {
                    this.arguments = bundle
                }
            }
        }

    }

    /**
     * Assigned in onCreateView, and nearly every method below reads it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: FragmentProfileDetailBinding

    /**
     * Id of the profile requested through the "userid" argument. checkUser compares incoming ids
     * with the loaded profileModel's id, not with this field.
     */
    private var userId: String = ""
    private var previousPage = ""
    private var category = "PAGE"
    /**
     * Set to true before each fade starts, and cleared by the animator listeners on end or cancel.
     */
    var isAssetsAnimating = false           // 内部状态：入口是否正在动画
    /**
     * Stays null until the first renderAssetsEntrance call outside personal space sets it to true
     * or false.
     */
    private var lastAssetsTargetVisible: Boolean? = null  // 内部状态：上一次请求的目标可见性
    /**
     * setCurrentModel invokes it with true when entering MODEL_PROFILE and with false when
     * entering the personal space.
     */
    override var mMsessagePopShowListener: ((Boolean) -> Unit)? = null

    private val mainPageViewModel: MainPageViewModel by activityViewModels()

    /**
     * Fragment-scoped view model that loads the profile and emits the flows collected in
     * initListener.
     */
    internal val userCenterViewModel by viewModels<UserCenterViewModel>()
    /**
     * The model most recently emitted by profileModelShared. While it is null, checkUser never
     * matches, because a String id is compared with a null id.
     */
    var profileModel: ProfileModel? = null

    /**
     * Built on first use, and it keeps the page, userId and previousPage values from that moment.
     * page depends on profileModel, so the value kept depends on whether a profile has loaded by
     * then.
     */
    private val analysisHelper by lazy {
        ProfileAnalysisHelper(
            page,
            userId,
            previousPage
        )
    }
    /**
     * Created on first use. It gets the content container, a callback that recomputes the gesture
     * view's maximum scroll, and a click callback for views inside the content.
     */
    private val uiController by lazy {
        ProfileUiWidgetController(
            binding.llProfileContent,
            analysisHelper,
            { binding.profileGestureView.resizeMaxScrollY() },
            viewLifecycleOwner,
            {
                // A view tagged "error_view" retries the load; any other clicked view hides the
                // profile content and enters the personal space mode.
                if (it?.tag == "error_view") {
                    updateData()
                } else {
                    // Setting alpha to 0 matters beyond hiding: the "back" scene message animates
                    // the return only when this alpha is back at 1.
                    binding.profileGestureView.alpha = 0f
                    binding.profileGestureView.makeGone()
                    hideContent()
                }
            },
            userCenterViewModel
        )
    }

    //页面恢复状态判断
    private var currentModel: Int = MODEL_PROFILE

    /**
     * Last status JSON built by postProfileUserStatus, kept so that Unity is sent only changed
     * states.
     */
    private var userState: JSONObject? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If the base class already returned an inflated view, the binding attaches to it;
        // otherwise the binding inflates the layout itself.
        var rootView = super.onCreateView(inflater, container, savedInstanceState)
        if (rootView == null) {
            binding = FragmentProfileDetailBinding.inflate(inflater, container, false)
            rootView = binding.root
        } else {
            binding = FragmentProfileDetailBinding.bind(rootView)
        }
        // The root passes through ClickTrackView under the page name "PageProfileHost", and
        // whatever that returns becomes the fragment's view.
        return ClickTrackView.bindRooViewClickTrack(rootView, "PageProfileHost")
    }

    /**
     * Nothing is needed before a change; all the work happens in onChange.
     */
    override fun onPreChange(userInfo: UserInfo) {

    }

    override fun onChange(userInfo: UserInfo) {
        // Waits until the fragment is resumed, then bails out if the activity is gone or the
        // fragment is detached. The update needs both the match with userId here and
        // onUserChanged's match with profileModel.
        lifecycleScope.launchWhenResumed {
            if (isDestroy(activity) || !isAdded) return@launchWhenResumed
            if (userInfo.userid == userId) {
                onUserChanged(userId) {
                    // Status 500 swaps the nickname for the resource
                    // mine_profile_otherprofile_center_deteledaccount, and 400 swaps it for
                    // ..._disableaccount; any other status keeps the nickname.
                    userInfo.nickname = when (userInfo.userStatus) {
                        500 ->
                            MainApp.instance.getString(R.string.mine_profile_otherprofile_center_deteledaccount)

                        400 ->
                            MainApp.instance.getString(R.string.mine_profile_otherprofile_center_disableaccount)

                        else -> userInfo.nickname
                    }

                    // The patched userInfo is broadcast and then returned, so onUserChanged stores
                    // it as profileModel.userInfo.
                    EventBus.getDefault().post(FetchUserProfileEvent(userInfo, true))
                    userInfo
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume refreshes the toolbar. The push hint and the label refetch run only when
        // the loaded profile belongs to the signed-in user.
        binding.tbToolbar.onResume()
        checkUser(UserInfoServiceManager.getUserId()) {
            PushPermissionHint.checkShowHintForDressUp()
            updateProfileLabels(this)
        }
        (activity as? MainNewActivity)?.adjustUnityContainerTranslationY(0f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEventBusWithLifecycle(this)
        //沉浸式
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.transparent)
            .init()
        // The arguments are read here, before initView and initListener, because both use userId.
        // A missing category becomes "PAGE".
        userId = arguments?.getString("userid") ?: ""
        category = arguments?.getString("category", "PAGE") ?: "PAGE"
        previousPage = arguments?.getString("previousPage") ?: ""
        binding.tbToolbar.category = category
        binding.tbToolbar.setOnSafeClickListener {
            scrollToTop()
        }
        // Tags the page track node with the requested friend id and previous page before the
        // profile has loaded; friendAndStrangerTrack renames the page after loading.
        PageTrackHelper.findTrackNode(this)
            ?.apply {
                addParam("friend_id", userId)
                addParam("previous_page", previousPage)
            }
        initView()
        // initListener starts the flow collectors before updateData requests the first load.
        initListener()
        userCenterViewModel.reportVisitorProfile(userId)
        updateData()
    }

    private fun initView() {

        // Registered under "PersonalSpaceScene" for the lifetime of this fragment instance;
        // onDestroy unregisters it, not onDestroyView.
        sceneProcessorManager
            .registerProcessor("PersonalSpaceScene", processor)
        binding.tbToolbar.userId = userId

        //拉取vip入口白名单,
        lifecycleScope.launch {
            // 检查当前用户是否是自己
            val isSelf = UserInfoServiceManager.isSelf(userId)
            // Only on the signed-in user's own profile: the whitelist flag that gates the assets
            // entrance is loaded first, then kRefreshAssetsRedBadge is posted with the purse
            // service's badge result. onXBaseEvent shows the red dot only when that body is true.
            if (isSelf) {
                binding.tbToolbar.isEntranceWhiteList =
                    UserInfoServiceManager.checkEntranceWhiteListSuspend()
                XBaseEvent(
                    "kRefreshAssetsRedBadge",
                    (zap.of("purse_service") as IPurseService?)?.fetchPurseAssetsRedbadge()
                ).post()

            }
        }
        binding.flAssetsEntrance.setOnSafeClickListener {
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage(page)
                    .setCard("wallet_card")
                    .build()
            }
            // Opens the purse service, telling it where the call came from and whether the red dot
            // was showing. The result callback ignores the reply.
            ZapTicket("purse_service")
                .withAction(
                    "open",
                )
                .withServiceParams(
                    JSONObject().apply {
                        put("from", "PageProfileHost")
                        put("has_red_badge", binding.vAssetsRedbadge.visibility == View.VISIBLE)
                    },
                )
                .onResult {

                }.ship()
        }
        // Starts hidden. renderAssetsEntrance fades it in only once the scroll state and the
        // whitelist allow it.
        binding.flAssetsEntrance.visibility = View.GONE
        binding.clProfileUnityHoldLayer.apply {
            // If the Unity channel is not ready yet, a looping Lottie loading layer covers the
            // Unity area. The unityChannelStateFlow collector in initListener hides it and stops
            // the animation once the channel becomes ready.
            if (UnityHoldMsgHelper.isChannelReady())
                makeGone()
            else
                tryCatch {
                    makeVisible()
                    binding.lottieProfileHoldLayer.apply {
                        setAnimation(LottiePathUtil.getAnimationPath("cloth_loading.json"))
                        setRepeatCount(LottieDrawable.INFINITE)
                        playAnimation()
                    }
                }
        }
    }

    /**
     * Dispatches Unity scene messages by name. Most handlers act only when the message's user_id
     * matches the loaded profile. When params is not a JSONObject, the early return ends the call
     * before the resolver gets any reply.
     */
    private val processor =
        ISceneUpdateProcessor { _, messageFunction, params, resolver ->
            when (messageFunction) {
                "PictureWall" -> {
                    // 明确转换 Any 到 JSONObject
                    val json = (params as? JSONObject) ?: return@ISceneUpdateProcessor
                    val user_id = json.optString("user_id")
                    checkUser(user_id) {
                        uiController.updatePictureWall(json)
                    }
                }

                "Decoration" -> {
                    // 明确转换 Any 到 JSONObject
                    val json = (params as? JSONObject) ?: return@ISceneUpdateProcessor
                    val user_id = json.optString("user_id")
                    checkUser(user_id) {
                        // is_dark picks DARK or LIGHT for both the widget controller and the
                        // toolbar, and the toolbar config also takes theme_color.
                        uiController.updateDarkMode(if (json.optBoolean("is_dark")) Mode.DARK else Mode.LIGHT)

                        val top_bar_config = binding.tbToolbar.topBarConfig
                        top_bar_config.updateConfig(
                            json.optString("theme_color"),
                            mode = if (json.optBoolean("is_dark")) Mode.DARK else Mode.LIGHT
                        )
                    }
                }

                "Note" -> {
                    // 明确转换 Any 到 JSONObject
                    val json = (params as? JSONObject) ?: return@ISceneUpdateProcessor
                    val user_id = json.optString("user_id")
                    checkUser(user_id) {
                        uiController.updateNoteView(json)
                    }
                }

                "Space_Build" -> {
                    val json = (params as? JSONObject) ?: return@ISceneUpdateProcessor
                    val user_id = json.optString("user_id")
                    checkUser(user_id) {
                        // Records the flag only when the build happened in the loaded user's own
                        // space.
                        InAppReviewsManager.hadDecorationSpace = true
                    }
                }

                "getUserPrivateState" -> {
                    //私人展陈权限
                    val json = (params as? JSONObject)
                    val targetUserId = json?.getString("userId")
                    // isPrivate is true only when the requested userId equals the loaded user's id
                    // and that user's isPrivate is 1. Example: loaded user "a" with isPrivate 1
                    // and request "a" answer {"isPrivate":true}; with no loaded profile the answer
                    // is false.
                    val isPrivate = profileModel?.userInfo?.let {
                        TextUtils.equals(
                            targetUserId,
                            it.userid
                        ) && it.isPrivate == 1
                    }
                        ?: false
                    resolver.success(mapOf("isPrivate" to isPrivate).toJson())
                    return@ISceneUpdateProcessor
                }

                "welcome" -> {
                    // 执行无参数逻辑
                    binding.profileGestureView.showWelcomeAnimation()
                }

                "back" -> {
                    // 直接回到个人展陈
                    showProfileDetailPage(
                        currentModel == MODEL_PERSONAL_SPACE && binding.profileGestureView.alpha == 1f
                    )
                    if (isSelf(profileModel)) {
                        PushPermissionHint.checkShowHintForSpaceReturn()
                    }
                }

                "dismissBadge" -> {
                    val json = (params as? JSONObject)
                    // A missing params object or a missing flag both count as dismiss, so
                    // refreshUserSpaceNum receives false; an explicit dismissBadge false passes
                    // true.
                    val dismiss = json?.optBoolean("dismissBadge", true) ?: true
                    RedBadgeHelper.refreshUserSpaceNum(if (dismiss) false else true)
                }

                else -> {
                    // 无操作
                }
            }
            // Every other message, including unknown names, is answered with "success".
            // getUserPrivateState returns early after answering with its JSON.
            resolver.success("success")
        }

    /**
     * Runs the block only when the given id equals the loaded profileModel's user id; with no
     * model loaded it runs nothing. Every id-gated handler in this class depends on this check.
     */
    private fun checkUser(userId: String, isCurrentUser: () -> Unit) {
        val user_id = profileModel?.userInfo?.userid
        if (userId == user_id) {
            isCurrentUser()
        }
    }

    private fun initListener() {
        initAppBarListener()
        binding.profileGestureView.addFocusInterceptor(listOf(binding.tbToolbar))
        // A false from the toolbar means go back through the activity; a true scrolls the profile
        // to the top.
        binding.tbToolbar.setOnProfileBackClickListener { clickPositon ->
            if (!clickPositon) {
                activity?.onBackPressed()
            } else {
                scrollToTop()
            }
        }
        // A tap on the Unity space asks Unity to switch the camera, and the page enters personal
        // space only after Unity replies true.
        binding.profileGestureView.setOnUnitySpaceClickListener {
            openPersonAvatarScene(onSuccess = {
                afterOpenPersonSpace(true)
            })
        }
        UserInfoServiceManager.addUserInfoListener(this)
        // On each scroll the controller decides whether the assets entrance may show, along with
        // the toolbar background alpha and bottom state.
        binding.profileGestureView.setOnScrollListener { _, _, _ ->
            val (canShow, alpha, isBackBottom) = uiController.onScroll()
            renderAssetsEntrance(canShow)
            binding.tbToolbar.setBackground(alpha, isBackBottom)

        }
        viewLifecycleOwner.lifecycleScope.launch {
            userCenterViewModel.profileLabelsUpdateShardFlow.collect { data ->
                uiController.updateProfileLabels(data)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is a triple whose first item is the model. A null userInfo shows the
            // API error view and skips the rest. Otherwise the status goes to Unity first, and
            // then the widgets, toolbar, tracking and labels receive the new model.
            userCenterViewModel.profileModelShared.collect {
                profileModel = it.first
                if (profileModel?.userInfo == null) {
                    apiErrorView()
                    return@collect

                } else {
                    postProfileUserStatus()
                    uiController.putData(
                        it.first,
                        it.second,
                        it.third
                    )
                    // 将最新的 profileModel 传递给 ProfileDetailToolbar
                    binding.tbToolbar.setAnalysisHelper(analysisHelper)
                    binding.tbToolbar.setProfileModel(it.first)
                    // 初始渲染Assets入口一次
                    renderAssetsEntrance(uiController.onScroll().first)

                    friendAndStrangerTrack()
                    updateProfileLabels(this@ProfileDetailFragment)
                    // While in personal space on someone else's profile, the relationship view
                    // keeps its old model; it stays hidden there anyway.
                    if (currentModel == MODEL_PERSONAL_SPACE && !isSelf(profileModel)) return@collect
                    binding.relationshipView.setProfileModel(it.first)

                    binding.relationshipView.setAnalysisHelper(analysisHelper)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            userCenterViewModel.refreshShared.collect {
                // Each refresh signal repeats the full network check and load.
                updateData()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            userCenterViewModel.profileEptShared.collect {
                // The emitted Int is a user status that picks the message shown by eptUserView.
                eptUserView(it)
            }

        }
        viewLifecycleOwner.lifecycleScope.launch {
            UnityHoldMsgHelper.unityChannelStateFlow.collect {
                LogUtils.d("MainHomeFragment", "unityChannelStateFlow: $it")
                // The layer is hidden on any emission that finds the channel ready; emissions
                // while it is still not ready change nothing.
                if (UnityHoldMsgHelper.isChannelReady()) {
                    binding.clProfileUnityHoldLayer.setVisibility(View.GONE)
                    if (binding.lottieProfileHoldLayer.isAnimating) {
                        binding.lottieProfileHoldLayer.cancelAnimation()
                    }
                }
            }
        }
    }

    private fun updateProfileLabels(profileFragment: ProfileDetailFragment) {
        // Labels are refetched only for the signed-in user's own profile.
        if (isSelf(profileFragment.profileModel)) {
            profileFragment.userCenterViewModel.fetchProfileLabelsUpdate()
        }
    }

    /**
     * Fades the wallet entrance in or out over 100 ms. It does nothing in personal space, and the
     * requested visibility is ANDed with the toolbar whitelist flag. Example: while a fade-in
     * runs, a second show request finds lastAssetsTargetVisible true and returns; a hide request
     * instead cancels the fade-in and fades out from the current alpha.
     */
    private fun renderAssetsEntrance(canShow: Boolean) {
        if (currentModel == MODEL_PERSONAL_SPACE)
            return
        val target = binding.flAssetsEntrance
        val canShow = canShow && binding.tbToolbar.isEntranceWhiteList
        // 如果动画正在执行且目标可见性未改变，则跳过
        if (isAssetsAnimating && lastAssetsTargetVisible == canShow) return
        // 取消旧动画（如果目标可见性改变）
        if (isAssetsAnimating) {
            target.animate().cancel()
            isAssetsAnimating = false
        }
        if (canShow) {
            lastAssetsTargetVisible = true
            // An entrance coming from gone starts at alpha 0, so it fades in from transparent. One
            // already visible fades from whatever alpha it has.
            if (target.visibility != View.VISIBLE) {
                binding.flAssetsEntrance.alpha = 0f
                binding.flAssetsEntrance.visibility = View.VISIBLE
            }
            // 动画从当前透明度到目标透明度
            isAssetsAnimating = true
            binding.flAssetsEntrance.animate()
                .alpha(1f)
                .setDuration(100)
                .setInterpolator(LinearInterpolator())
                .setListener(
                    object : android.animation.Animator.AnimatorListener {
                        override fun onAnimationStart(animation: android.animation.Animator) {}
                        override fun onAnimationEnd(animation: android.animation.Animator) {
                            isAssetsAnimating = false
                        }

                        override fun onAnimationCancel(animation: android.animation.Animator) {
                            isAssetsAnimating = false
                        }

                        override fun onAnimationRepeat(animation: android.animation.Animator) {}
                    }
                )
                .start()
        } else {
            lastAssetsTargetVisible = false
            val currentAlpha = binding.flAssetsEntrance.alpha
            // Fades out only when something may be on screen; otherwise it just forces the
            // entrance to gone and alpha 0.
            if (target.visibility == View.VISIBLE || currentAlpha > 0f) {
                isAssetsAnimating = true
                binding.flAssetsEntrance.animate()
                    .alpha(0f)
                    .setDuration(100)
                    .setInterpolator(LinearInterpolator())
                    .setListener(
                        object : android.animation.Animator.AnimatorListener {
                            override fun onAnimationStart(animation: android.animation.Animator) {}
                            // The entrance becomes gone only when the fade completes. A cancel
                            // leaves it visible at partial alpha, and the next call continues from
                            // there.
                            override fun onAnimationEnd(animation: android.animation.Animator) {
                                binding.flAssetsEntrance.visibility = View.GONE
                                binding.flAssetsEntrance.alpha = 0f
                                isAssetsAnimating = false
                            }

                            override fun onAnimationCancel(animation: android.animation.Animator) {
                                isAssetsAnimating = false
                            }

                            override fun onAnimationRepeat(animation: android.animation.Animator) {}
                        }
                    )
                    .start()
            } else {
                binding.flAssetsEntrance.visibility = View.GONE
                binding.flAssetsEntrance.alpha = 0f
            }
        }
    }

    /**
     * Page name used in tracking, and passed to ProfileAnalysisHelper and the wallet click track.
     */
    private val page: String
        get() = if (isSelf(profileModel)) "PageProfileHost" else "PageProfileFriend"

    private fun friendAndStrangerTrack() {
        if (isSelf(profileModel)) {
            // The own profile is tracked as PageProfileHost. Any other profile is tracked as
            // PageProfileFriend, with friend_id added.
            PageTrackHelper.findTrackNode(this)?.putPageName("PageProfileHost")
                ?.putPreviousPage(previousPage)
        } else {
            PageTrackHelper.findTrackNode(this)?.apply {
                putPageName("PageProfileFriend")?.putPreviousPage(previousPage)
                    ?.addParam("friend_id", userId)
            }
        }
    }

    private fun scrollToTop() {
        uiController.scrollToTop()
        // The content is brought back with a 200 ms animation after the list scrolls up.
        binding.profileGestureView.showContentView(200)
    }

    /**
     * isClick is true for a tap on the space or a closing notification, and false when the
     * hide-content gesture opened the space.
     */
    private fun afterOpenPersonSpace(isClick: Boolean) {
        hideContent()
        binding.profileGestureView.hideContentView()
        analysisHelper.spaceAreaClickTrack(isClick)
    }

    private fun initAppBarListener() {
        // When the gesture view reports that its content was hidden, the scene switch is
        // requested, with the same reply-true gate as a tap.
        binding.profileGestureView.setOnHideContentListener {
            openPersonAvatarScene(onSuccess = {
                afterOpenPersonSpace(false)
            })

        }
    }

    private fun updateData() {
        // When the check reports false, another user's profile shows the network error view, while
        // the signed-in user's own profile loads through fetchSelfInfo. Otherwise the profile for
        // this.userId is fetched.
        userCenterViewModel.checkNetwork(requireContext()) {
            if (!it && this.userId != UserInfoServiceManager.getUserId()) {
                netErrorView()
            } else if (!it && this.userId == UserInfoServiceManager.getUserId()) {
// 检查当前用户是否是自己
                userCenterViewModel.fetchSelfInfo()
            } else {
                userCenterViewModel.fetchUserInfoAndProfileModel(this.userId)
            }
        }
    }

    private fun apiErrorView() {
        // Clears any earlier error views first, so only one error view is shown. Retry removes it
        // and reloads.
        binding.flProfileError.removeAllViews()
        binding.flProfileError.addView(CommonNetworkErrorView(requireContext()).apply {
            setRetryClickListener {
                binding.flProfileError.removeAllViews()
                binding.flProfileError.makeGone()
                updateData()
            }
        })
        binding.flProfileError.makeVisible()
    }

    private fun showProfileDetailPage(animator: Boolean = true) {
        // Also fires the pop listener with true and asks the main page to show the bottom
        // navigation again.
        setCurrentModel(MODEL_PROFILE)

        binding.profileGestureView.makeVisible()
        binding.tbToolbar.makeVisible()
        // The relationship view appears only on other users' profiles. On the own profile the
        // assets entrance is shown directly, without the fade in renderAssetsEntrance.
        if (!isSelf(profileModel)) {
            binding.relationshipView.makeVisible()
        }

        if (isSelf(profileModel)) {
            binding.flAssetsEntrance.makeVisible()
        }
        uiController.notifyStreamFlow()
        if (animator)
            binding.profileGestureView.showContentView(300)
        else
            binding.profileGestureView.alpha = 1f
    }

    /**
     * Status 400 picks the disableaccount string with the ban image; every other status picks the
     * deteledaccount string with the destroy image. The profile content is hidden behind this
     * view.
     */
    private fun eptUserView(status: Int) {
        binding.flProfileError.removeAllViews()

        // 1. 获取配置
        val (messageStr, iconRes) = if (status == 400) {
            Pair(
                getStrRes(R.string.mine_profile_otherprofile_center_disableaccount),
                R.drawable.image_account_ban_status
            )
        } else {
            Pair(
                getStrRes(R.string.mine_profile_otherprofile_center_deteledaccount),
                R.drawable.image_account_destroy_successful
            )
        }

        // 2. 创建并初始化 View
        binding.flProfileError.addView(CommonEmptyView(requireContext()).apply {
            setText(messageStr)
            setEmptyImage(iconRes)
        })
        binding.profileGestureView.makeGone()
        binding.flProfileError.makeVisible()

    }

    private fun netErrorView() {
        binding.flProfileError.addView(CommonNetworkErrorView(requireContext()).apply {
            // Retry clears the container, hides it and runs the whole load again.
            setRetryClickListener {
                binding.flProfileError.removeAllViews()
                binding.flProfileError.makeGone()
                updateData()
            }
        })
        binding.flProfileError.makeVisible()
    }

    private fun hideContent() {
        // Entering personal space hides the toolbar, the relationship view and the assets
        // entrance; showProfileDetailPage shows them again.
        setCurrentModel(MODEL_PERSONAL_SPACE)
        binding.tbToolbar.makeGone()
        binding.relationshipView.makeGone()
        binding.flAssetsEntrance.makeGone()
    }

    /**
     * The single place currentModel changes. The pop listener receives whether the profile mode is
     * active, and the bottom navigation is hidden only for personal space.
     */
    private fun setCurrentModel(value: Int) {
        currentModel = value
        mMsessagePopShowListener?.invoke(value == MODEL_PROFILE)
        mainPageViewModel.changeButtomNavigationHide(value == MODEL_PERSONAL_SPACE, "profile_tab")
    }

    override fun canShow(): Boolean = (currentModel == MODEL_PROFILE)

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initView.
        sceneProcessorManager
            .unregisterProcessor("PersonalSpaceScene", processor)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches addUserInfoListener in initListener, since the listener's callbacks touch the
        // binding.
        UserInfoServiceManager.removeUserInfoListener(this)
    }


    /**
     * Runs on the main thread. Several branches cast body with as JSONObject, so those events need
     * a JSONObject body. The relationship branches patch profileModel.userInfo through
     * onUserChanged, which ignores ids other than the loaded user's.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun onXBaseEvent(event: XBaseEvent) {
        when (event.name) {
            "deleteFriendNotification" -> {
                val jsonObject = event.body as JSONObject
                val userId = jsonObject.optString("userid")
                onUserChanged(userId) {
                    // Deleting the friend resets the follow status to 0.
                    it.updateRelation { updateFollowStatus(0) }
                }

            }

            "friendRelationFollowResult" -> {
                val jsonObject = event.body as JSONObject
                val userId = jsonObject.optString("userId")
                onUserChanged(userId) {
                    it.updateRelation { updateFollowStatus(jsonObject.optInt("relationStatus")) }
                }
            }

            "kRefreshAssetsRedBadge" -> {
                // Only a body equal to true shows the red dot; false, null or any other value
                // hides it.
                binding.vAssetsRedbadge.setVisibility(if (event.body == true) View.VISIBLE else View.GONE)
            }

            "RemarkNicknameNotification" -> {
                val jsonObject = event.body as JSONObject
                val userId = jsonObject.optString("userid")
                onUserChanged(userId) {
                    it.updateRelation { updateNoteName(jsonObject.optString("nickname")) }
                }

            }

            "MembershipVipStatusUpdate" -> {
                // Applies only on the own profile. A missing vipType becomes -1, and a missing
                // vipCurrentUserStatus becomes 0.
                if (!isSelf(profileModel)) {
                    return
                }
                onUserChanged(userId) {
                    val jsonObject = event.body as JSONObject
                    it.updateVipType(jsonObject.optInt("vipType", -1))
                    it.updateVipCurrentUserStatus(jsonObject.optInt("vipCurrentUserStatus", 0))
                }
            }

            "kShowOffListOpera" -> {
                val data = event.body as? JSONObject
                // Only the "delete" operation is handled; it removes the feature with that
                // show_off_id for this profile.
                if (data?.optString("opera") == "delete") {
                    val showOffId = data.optString("show_off_id")
                    uiController.updateFeature(
                        false,
                        Feature(
                            showOffId = showOffId,
                            userId = userId,
                            voiceEmotionColor = "",
                            showOffImage = "",
                            createAt = 0L
                        )
                    )
                }
            }

            "update_bff" -> {
                // Stores the unchanged userInfo object again.
                onUserChanged(userId) {
                    it
                }
            }

            "kRefreshProfileTaskMessage" -> {
                updateData()
            }

            "blockStatusDidChangeNotification" -> {
                val jsonObject = event.body as JSONObject
                val userId = jsonObject.optString("userid")
                onUserChanged(userId) {
                    // Blocking or unblocking both reset the follow status to 0; block_status true
                    // stores 1 and false stores 0.
                    it.updateRelation {
                        updateBlockStatus(if (jsonObject.optBoolean("block_status")) 1 else 0)
                        updateFollowStatus(0)
                    }
                }
            }

            "close_profile_footprints" -> {
                uiController.updateTask()
            }

            "eventCloseH5Notification" -> {
                // Opens the personal space, and once Unity confirms, asks it for editor panel tab
                // menuType "17".
                openPersonAvatarScene(onSuccess = {
                    afterOpenPersonSpace(true)
                    UnityRequest.api().gotoEditorPanelTab(JSONObject().apply {
                        put("menuType", "17")
                    })
                })
            }

            "eventCloseWalletNotification" -> {
                openPersonAvatarScene(onSuccess = {
                    afterOpenPersonSpace(true)
                })
            }

            "EventPostPublishContent" -> {
                // Gated by the fragment's requested userId matching the loaded profile. The body's
                // string form is parsed as a FeedStreamBean and inserted at the top of the stream
                // inside tryCatch.
                checkUser(userId) {
                    tryCatch {
                        val data = GsonUtil.gson
                            .fromJson(event.body.toString(), FeedStreamBean::class.java)
                        uiController.insertFirst(data)
                    }
                }

            }

            "EventShowOffCompleted" -> {
                // 检查当前用户是否是自己
                checkUser(userId) { updateData() }

            }

            "FeatureShowOffOperation" -> {
                val data = event.body as? JSONObject
                // Fields missing from the body fall back to empty strings, false and 0, and the
                // feature is added or removed according to is_feature.
                checkUser(data?.optString("user_id") ?: "") {
                    val id = data?.optString("show_off_id") ?: ""
                    val isFeature = data?.let { it.optBoolean("is_feature") } ?: false
                    val barColor = data?.optString("voice_emotion_color") ?: ""
                    val image = data?.optString("show_off_image") ?: ""
                    val createdTime = data?.optLong("create_at") ?: 0L
                    val dataUserId = data?.optString("user_id") ?: ""
                    uiController.updateFeature(
                        isFeature,
                        Feature(
                            showOffId = id,
                            voiceEmotionColor = barColor,
                            showOffImage = image,
                            userId = dataUserId,
                            createAt = createdTime
                        )
                    )
                }
            }

            "EventShowOff24hDetailList" -> {
                // Bodies that are not a JSONObject are ignored. A missing has_unread_showoff
                // becomes 0.
                val data = event.body as? JSONObject ?: return
                val userId = data.optString("user_id")
                onUserChanged(userId) {
                    it.hasUnreadShowoff = data.optInt("has_unread_showoff", 0)
                    it
                }
            }
        }
    }

    @Subscribe
    fun visitorCountChanged(event: VisitorRecordCountChangeEvent) {
        // Runs only when checkVipWhiteList reports true and the signed-in user's own profile is
        // loaded. The visitor count is replaced, and the first visitor icon changes only when
        // firstIcon is not null or empty.
        UserInfoServiceManager.checkVipWhiteList { inWhiteList ->
            if (!inWhiteList) return@checkVipWhiteList
            checkUser(UserInfoServiceManager.getUserId()) {
                UserInfoServiceManager.updateUserInfo {
                    it.copy(
                        newVisitorCount = event.visitNews,
                        firstVisitorProfile = if (event.firstIcon.isNotNullOrEmpty()) event.firstIcon.orEmpty()
                        else it.firstVisitorProfile
                    )
                }
            }
        }
    }

    /**
     * After the id check, it launches on the fragment's lifecycle scope and stores block's return
     * value as the new userInfo. If the model has no userInfo at that point, nothing happens.
     * Blocks may change the object in place and return it.
     */
    private fun onUserChanged(userId: String, block: (userInfo: UserInfo) -> UserInfo) {
        checkUser(userId) {
            lifecycle.coroutineScope.launch {
                val userInfo = profileModel?.userInfo ?: return@launch
                profileModel?.userInfo = block.invoke(userInfo)

            }
        }

    }

    /*
    * 点击手机系统返回按钮动作
    * */
    override fun onBackEvent(): Boolean {
        //处理unity设置手机物理返回按键
        if (currentModel == MODEL_PERSONAL_SPACE) { //返回展陈
            // In personal space the hardware back key is forwarded to Unity with an empty JSON
            // object. Otherwise the hosting activity finishes.
            UnityRequest.api().sendBackToUnity(JSONObject())
        } else { //切回主页
            activity?.finish()
        }
        // Both branches return false.
        return false
    }

    /*
    * 触发UnityEvent展陈切换
    * */
    private fun openPersonAvatarScene(
        cameraFovType: Int = 1,
        onSuccess: (() -> Unit)? = null,
    ) {
        // Refreshes Unity touch handling, then requests the given camera fov type, 1 by default.
        // onSuccess runs only when the reply body is Boolean true; any other body is ignored.
        NativeUnityFramework.refreshUnityPlayerTouch()
        val json = JSONObject().apply {
            put("cameraFovType", cameraFovType)
        }
        UnityRequest.api()
            .changePersonalSpaceCameraFov(json) { messageFunction, _, _, body ->
                (body as? Boolean)?.let {
                    if (it) {
                        onSuccess?.invoke()
                    }
                }
            }
    }

    private fun postProfileUserStatus() {
        JSONObject()
            .apply {
                // is_block is 1 when any of isBlock, isBlocked or isBlockEach holds, and 0
                // otherwise.
                put("user_status", profileModel.userStatus())
                put(
                    "is_block",
                    if (
                        profileModel.isBlock() ||
                        profileModel.isBlocked() ||
                        profileModel.isBlockEach()
                    ) {
                        1
                    } else 0
                )
                put("is_private", profileModel?.userInfo?.isPrivate)
                put(
                    "follow_status",
                    profileModel?.followStatus
                )
            }
            .run {
                // The first call only stores the JSON, because userState is still null. Later
                // calls post only when the string form differs. Example: follow_status 0 and then
                // 1 posts once, for the second call, while an identical repeat sends nothing.
                if (userState != null && (userState.toString() != this.toString())) {
                    UnityRequest.api().postProfileUserStatus(this, null)
                }
                userState = this
            }
    }
}
