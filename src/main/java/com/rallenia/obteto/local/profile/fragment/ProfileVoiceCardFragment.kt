/*
 * Shows a voice room user's profile card with buttons to block, unblock, kick or send a gift.
 * initData reads ids and settings from the arguments and either shows a passed-in profile or asks
 * UserCenterViewModel to fetch it, and initListener collects the view model's shared flows to
 * build the card's views. Block, unblock and kick requests go through NetworkManager, and their
 * observer classes call back into popBack on success. popBack is also the path for back presses,
 * root taps, the gift button and the VoiceRoomCloseDialog event; it pops the fragment, posts a
 * close event and removes the host view named by the parentId argument.
 */
package com.rallenia.obteto.local.profile.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.obteto.liveroom.proto.api.party.ApiRoomUserActionForbit
import com.obteto.liveroom.proto.api.party.ApiRoomUserActionRelieve
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.databinding.FragmentProfileVoiceCardBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.analysis.VoiceProfileAnalysisHelper
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.profile.view.ProfileDetailInfoView
import com.rallenia.obteto.local.profile.view.ProfileFloatImageView
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel
import com.rallenia.obteto.local.widget.CommonNetworkErrorView
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.aninterface.ILiveRoomService
import com.rallenia.obteto.yac.core.zap.getZap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.AppStateObservable
import utils.UserInfoServiceManager
import zap.post

/**
 * 语音房弹窗资料卡
 */
class ProfileVoiceCardFragment : BaseBindFragment<FragmentProfileVoiceCardBinding>() {

    /**
     * reBuildView reads the mute states and card types; only the host card type adds the kick
     * button.
     */
    companion object {
        const val LUDO_USER_MUTE_STATE = 1
        const val LUDO_USER_UNMUTE_STATE = 0
        const val LUDO_CARD_TYPE_HOST = 1
        const val LUDO_CARD_TYPE_GUEST = 0
    }

    private var profileInfoView: ProfileDetailInfoView? = null
    private val viewModel by viewModels<UserCenterViewModel>()
    private var profileModel: ProfileModel? = null
    /**
     * A value of 1 shows the gift button and any other value hides it; onCreate sets it from the
     * displayGift argument or from the white list check (1 if qualified, else 2).
     */
    private var displayGift = 1

    /**
     * Built on first use from the arguments; an analysis string that getJSONObject cannot turn
     * into an object falls back to an empty JSONObject.
     */
    private val analysisHelper by lazy {
        val type = "PageVoiceRoom"
        val userId = arguments?.getString("userId").orEmpty()
        val pageId = arguments?.getString("previousPage").orEmpty()
        val pageSource = arguments?.getString("analysis").orEmpty()
        VoiceProfileAnalysisHelper(type, userId, pageId, pageSource.getJSONObject() ?: JSONObject())
    }

    /**
     * These ids are internal so that the kick dialog listener and the request observers can read
     * them; initData sets them.
     */
    internal var roomId: String? = null
    internal var roomType: Int? = null
    internal var roomBizType: Int? = null
    private var showId: String? = null
    internal var uid: String? = null

    /**
     * The pop runs only while the fragment is attached, but the close event (user id, profile
     * JSON, image wall argument) and the parent view removal run in every case.
     */
    internal fun popBack() {
        if (isAdded && !isDetached) {
            parentFragmentManager.popBackStack()
        }
        val json = JSONObject()
        json.put("user_id", profileModel?.userInfo?.userid)
        json.put("profile", profileModel?.userInfo.toJson())
        json.put("image_wall", arguments?.getString("imageWall"))
        post(XBaseEvent("XEventLudoProfileCardClose", json))
        removeParentView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Missing string arguments become empty strings; Bundle.getInt gives 0 for a missing
        // roomType or roomBizType, so these stay null only when there are no arguments.
        uid = arguments?.getString("userId") ?: ""
        roomId = arguments?.getString("roomId") ?: ""
        roomType = arguments?.getInt("roomType")
        roomBizType = arguments?.getInt("roomBizType")
        showId = arguments?.getString("showId") ?: ""

        val profileDataStr = arguments?.getString("profile")
        val imageWallStr = arguments?.getString("imageWall")

        // The literal string "null" counts as no profile, the same as a missing or empty one.
        if (profileDataStr.isNullOrEmpty() || profileDataStr == "null") {
            // 没有传入 profile 数据时，从接口拉取展示数据。
            viewBind.lvLoading.makeVisible()
            viewBind.lvLoading.setAnimation(LottiePathUtil.getAnimationPath("cloth_loading.json"))
            viewBind.lvLoading.playLottie(0, 0, true)

            // This reads the same userId argument as uid.
            val reportVisitorId = arguments?.getString("userId") ?: ""
            viewModel.reportVisitorProfile(reportVisitorId)
            viewModel.fetchUserInfoAndProfileModel(reportVisitorId, 1)
            viewModel.fetchSoulmateProfile(uid ?: "")
        } else {
            // 先展示传入的数据，来自 Unity 时再从接口刷新资料。
            viewModel.parseFloatingProfile(profileDataStr, imageWallStr)
            // The soulmate profile is fetched only when no image wall string was passed.
            if (arguments?.getBoolean("isFromUnity") == true) {
                viewModel.fetchUserInfoAndProfileModel(uid ?: "", 1)
                if (TextUtils.isEmpty(imageWallStr)) {
                    viewModel.fetchSoulmateProfile(uid ?: "")
                }
            }
        }

        // cardType defaults to 0, the guest type; a value other than 0 or 1 matches no branch in
        // reBuildView and leaves the buttons as laid out.
        val cardType = arguments?.getInt("cardType", 0)
        // The live room service is looked up by name; if it is absent, isBlock is false and the
        // card offers blocking.
        val liveService: ILiveRoomService? = getZap().of("LiveRoomService") as ILiveRoomService?
        val isBlock = liveService?.queryUserBlockStatus(uid ?: "") == true

        // The action buttons are set up only when the card shows someone other than the signed-in
        // user.
        if (UserInfoServiceManager.getUserId() != uid) {
            reBuildView(if (isBlock) LUDO_USER_MUTE_STATE else LUDO_USER_UNMUTE_STATE, cardType ?: LUDO_CARD_TYPE_GUEST)
        }

        refreshGiftIcon()
    }

    /**
     * Exactly one of block or unblock is shown: for example, isUserBlock 1 shows btnUnShield and
     * hides btnShield. Host cards also show the kick button.
     */
    private fun reBuildView(isUserBlock: Int, cardType: Int) {
        when (cardType) {
            LUDO_CARD_TYPE_GUEST -> {
                viewBind.btnUnShield.visibility = if (isUserBlock == LUDO_USER_MUTE_STATE) View.VISIBLE else View.GONE
                viewBind.btnShield.visibility = if (isUserBlock == LUDO_USER_UNMUTE_STATE) View.VISIBLE else View.GONE
            }

            LUDO_CARD_TYPE_HOST -> {
                viewBind.btnUnShield.visibility = if (isUserBlock == LUDO_USER_MUTE_STATE) View.VISIBLE else View.GONE
                viewBind.btnShield.visibility = if (isUserBlock == LUDO_USER_UNMUTE_STATE) View.VISIBLE else View.GONE
                viewBind.btnKickOut.makeVisible()
            }
        }
    }

    /**
     * The binding check is needed because onCreate's white list callback calls this method,
     * possibly before the binding exists.
     */
    private fun refreshGiftIcon() {
        if (this.viewBindIsInitialized()) {
            if (1 == displayGift) {
                viewBind.tvSendGift.makeVisible()
            } else {
                viewBind.tvSendGift.makeGone()
            }
        }
    }

    override fun initListener() {
        super.initListener()

        // Block and unblock both send the room id, show id and uid; their observers post the block
        // status event and close the card on success.
        viewBind.btnShield.setOnSafeClickListener {
            trackAction("shield")
            NetworkManager.requestForbit(  // the forbid request is NetworkManager's requestForbit
                ApiRoomUserActionForbit.Request.newBuilder()
                    .setRoomId(roomId)
                    .setShowId(showId)
                    .setForbitUid(uid)
                    .build(), ShieldUserObserver(this)
            )
        }

        viewBind.btnUnShield.setOnSafeClickListener {
            trackAction("unshielded")
            NetworkManager.requestUnForbit(  // the relieve request is NetworkManager's requestUnForbit
                ApiRoomUserActionRelieve.Request.newBuilder()
                    .setRoomId(roomId)
                    .setShowId(showId)
                    .setForbitUid(uid)
                    .build(), UnshieldUserObserver(this)
            )
        }

        // The card is closed before the gift board event is posted. The event takes the user id
        // and nickname from profileModel, which is still null if no profile has arrived.
        viewBind.tvSendGift.setOnSafeClickListener {
            trackAction("gift")
            popBack()
            val json = JSONObject()
            json.put("uid", profileModel?.userInfo?.userid)
            json.put("nickName", profileModel?.userInfo?.nickname)
            post(XBaseEvent("DisplayGiftBoardEvent", json))
        }

        viewBind.btnKickOut.setOnSafeClickListener {
            trackAction("kickout")
            // Kick first asks for confirmation; the positive button runs
            // KickDialogPositiveListener, which sends the request.
            SystemDialog.create(childFragmentManager)
                .setTitle(getStrRes(R.string.ludo_roompage_kickout_popup_title_confirm))
                .setContent(getString(R.string.bonshow_roomowner_usermanagement_popuop_content_kickout))
                .setNegative(getStrRes(R.string.global_popupbutton_general_center_think))
                .setPositive(getStrRes(R.string.ludo_roompage_information_card_button_kickout))
                .showCancelView(false)
                .setRequestCode(-123)
                .setListener(KickDialogPositiveListener(this))
                .show(requireContext())
        }

        // Each profile emission hides the loading view and stores the model, which tracking and
        // the close events read. A model without userInfo shows a network error view; otherwise
        // the detail view is created once and only updated after that.
        collectShareFlow(viewModel.profileModelShared) { (profileModel, _, _) ->
            viewBind.lvLoading.makeGone()
            this.profileModel = profileModel
            context?.let {
                // canAdd stops an existing detail view from being added twice: the first valid
                // model finds profileInfoView null and adds it, and a second valid model only
                // updates it.
                val canAdd = profileInfoView == null || profileModel.userInfo == null
                val addView: ViewGroup? = if (profileModel.userInfo == null) {
                    CommonNetworkErrorView(it).apply {
                        setPadding(getDpToPx(16), getDpToPx(24), getDpToPx(16), getDpToPx(52))
                        setRetryClickListener {
                            viewBind.lvLoading.makeVisible()
                            // Retry removes the error view from its parent before refetching, so
                            // the next emission can add a fresh view.
                            val view = this
                            (view.parent as? ViewGroup)?.removeView(view)
                            viewModel.fetchUserInfoAndProfileModel(arguments?.getString("userId") ?: "", 1)
                            viewModel.fetchSoulmateProfile(arguments?.getString("userId") ?: "")
                        }
                    }
                } else {
                    if (profileInfoView == null) {
                        ProfileDetailInfoView(it, null).apply {
                            type = "voice_float_card"
                            setProfileModel(profileModel)
                            setAnalysisHelper(this@ProfileVoiceCardFragment.analysisHelper)
                            // Room and group ids from the arguments go into the view's report map
                            // when they are present.
                            arguments?.getString("roomId")?.let { id -> reportMap["roomId"] = id }
                            arguments?.getString("groupId")?.let { id -> reportMap["groupId"] = id }
                            background = null
                            foreground = null
                            this@ProfileVoiceCardFragment.profileInfoView = this
                        }
                    } else {
                        profileInfoView?.setProfileModel(profileModel)
                        profileInfoView
                    }
                }
                if (canAdd) {
                    // At index 0 the view is drawn behind the other children of clProfile, and -1
                    // (MATCH_PARENT) makes it fill both dimensions.
                    viewBind.clProfile.addView(addView, 0, ViewGroup.LayoutParams(-1, -1))
                }
            }
        }

        collectShareFlow(viewModel.profileFloatingImageShared) { list ->
            list ?: return@collectShareFlow
            viewBind.clProfile.addView(context?.let {
                ProfileFloatImageView(it, null).apply {
                    setImages(list)
                    isEnabled = false
                    background = null
                    foreground = null
                    setOnSafeClickListener {

                    }
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Tapping the root view closes the card.
        viewBind.root.setOnSafeClickListener {
            popBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back pops the back stack when it has entries. Otherwise the callback disables itself
        // before handing back to the activity, so the activity's handling does not call this
        // callback again. In both cases the parent view is removed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (parentFragmentManager.backStackEntryCount > 0) {
                        parentFragmentManager.popBackStack()
                    } else {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }

                    removeParentView()
                }
            }
        )

        registerEventBusWithLifecycle(this)

        // displayGift 0 defers to the white list check, and a missing displayGift also reads as 0.
        // With no arguments at all the value is null and displayGift becomes 1.
        val displayGiftSrc: Int? = arguments?.getInt("displayGift")
        if (0 == displayGiftSrc) {
            UserInfoServiceManager.checkEntranceWhiteList { qualify ->
                displayGift = if (qualify) 1 else 2
                refreshGiftIcon()
            }
        } else {
            displayGift = arguments?.getInt("displayGift", 1) ?: 1
        }
    }

    private fun removeParentView() {
        // parentId names a view in the top activity; the removal is done on that activity's
        // content view.
        val parentId = arguments?.getInt("parentId")
        if (parentId != null) {
            val topActivity = AppStateObservable.getTopActivity()
            val view: View? = topActivity.findViewById(parentId)
            if (view != null) {
                val contentView = topActivity.findViewById<ViewGroup>(android.R.id.content)
                contentView.removeView(view)
            }
        }
    }

    /**
     * Each click is tracked with the analysis parameters plus the shown user's id and the action
     * name.
     */
    private fun trackAction(actionId: String) {
        val pageParams =
            (arguments?.getString("analysis") ?: "").getJSONObject() ?: JSONObject()
        pageParams.put("friend_id", profileModel?.userInfo?.userid)
        pageParams.put("action_id", actionId)
        LocalTrack.clickDialog(pageParams)
    }

    /**
     * EventBus, registered in onCreate with the lifecycle, delivers this on the main thread; only
     * VoiceRoomCloseDialog closes the card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        if (event.name == "VoiceRoomCloseDialog") {
            popBack()
        }
    }

    /**
     * Sets the same weight on every child of the scroll view's first LinearLayout, and reassigning
     * layoutParams requests a new layout. If that first child is not a LinearLayout, the count is
     * 0 and nothing changes.
     */
    private fun updateChildWeight(weight: Float) {
        val scrollView = viewBind.hsvLudoProfileOpera
        for (index in 0 until ((scrollView.getChildAt(0) as? LinearLayout)?.childCount ?: 0)) {
            val child = (scrollView.getChildAt(0) as LinearLayout).getChildAt(index)
            (child.layoutParams as? LinearLayout.LayoutParams)?.weight = weight

            child.layoutParams = (child.layoutParams as? LinearLayout.LayoutParams)

        }
    }

}
