/*
 * Shows a user's profile page: refreshProfile creates the ProfileModel if needed, resets its two
 * request-done flags and starts the user and friend loads. updateProfileViews then pushes user
 * info into the info view and toolbar, posts an adjusted copy on EventBus and rebuilds the bottom
 * chat/follow bar. The scene config has two layouts: split-screen by default, or full-screen when
 * isBackBlocked is set, and hasLoaded skips building it. updateBottomBar reads binding and
 * profileModel, so both must be set first.
 */
package com.ralvifen.local.profile

import android.os.Bundle
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.extend.ScreenUtil
import com.ralvifen.local.MainApp
import com.ralvifen.local.fragment.MainTabBaseFragment
import com.ralvifen.local.model.ProfileModel
import com.ralvifen.local.model.UserInfo
import com.ralvifen.local.profile.adapter.ProfileStatusAdapter
import com.ralvifen.local.profile.view.ProfileDetailInfoView
import com.ralvifen.local.profile.view.ProfileDetailToolbar
import com.ralvifen.local.service.scene.getSceneProcessorManager
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentProfileDetailBinding
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.DensityUtil3
import unnamed.NavigationBarUtil
import unnamed.PageLifecycleListener
import unnamed.PageName
import unnamed.SceneHandler
import unnamed.UserInfoUpdateEvent
import utils.UserInfoServiceManager

@PageName(pageName = "PageProfileHost", exposeParams = arrayOf("previous_page", "friend_id"))
/**
 * 个人中心
 */
class ProfileDetailFragment : MainTabBaseFragment(),
    PageLifecycleListener, UserInfoServiceManager.UserInfoListener, ProfileStatusAdapter.StatusListener {

    companion object Factory {
        /**
         * Creates the fragment by reflection and attaches the bundle only when it is non-null, so
         * a null bundle leaves arguments unset.
         */
        fun newInstance(bundle: Bundle?): ProfileDetailFragment {
            return ProfileDetailFragment::class.java.newInstance().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }

    private lateinit var binding: FragmentProfileDetailBinding

    private lateinit var profileDetailInfo: ProfileDetailInfoView
    private lateinit var profileDetailToolbar: ProfileDetailToolbar
    private lateinit var profileModel : ProfileModel

    private lateinit var userId: String
    /**
     * Passed to the info view on each update; volatile so a write from another thread is seen by
     * the thread that reads it.
     */
    @Volatile
    private var isRequesting = false

    /** 已加载时不再构建场景参数 */
    private var hasLoaded = false
    /** 底栏模式：非 0 时隐藏底栏。 */
    private var chatMode = 0
    /** 为 true 时隐藏底部按钮，并以全屏参数展示场景。 */
    private var isBackBlocked = false

    /**
     * Registered with the scene processor manager under "PersonalSpaceScene" by
     * registerSceneListener.
     */
    private val sceneListener: SceneHandler

    /**
     * Branches are tested in order and the first match wins. A self profile hides the bar even
     * when userStatus is 500. A stranger viewing a private profile reaches the follow layout
     * before the 400/500 and chatMode checks.
     */
    override fun updateBottomBar(info: UserInfo?) {
        val userStatus = info?.userStatus
        if (isSelfProfile()) {
            binding.llBottomChatAddFriend.root.makeGone()
        } else if (isBlocked() || isBlockedByOther()) {
            // With isBackBlocked the whole bar is hidden, but its children are still set to the
            // big-chat-only layout in case the bar is shown later.
            if (isBackBlocked) binding.llBottomChatAddFriend.root.makeGone() else binding.llBottomChatAddFriend.root.makeVisible()
            binding.llBottomChatAddFriend.tvChatBig.makeVisible()
            binding.llBottomChatAddFriend.tvChatSmall.makeGone()
            binding.llBottomChatAddFriend.llAddFriendFloating.makeGone()
        } else if (isStrangerView() && isPrivateProfile()) {
            val followedStatus = profileModel.followedStatus
            // A missing followedStatus counts as not followed, so the collect label is shown.
            if (followedStatus == null || followedStatus != 1) {
                binding.llBottomChatAddFriend.root.makeVisible()
                binding.llBottomChatAddFriend.tvChatBig.makeGone()
                binding.llBottomChatAddFriend.tvChatSmall.makeVisible()
                binding.llBottomChatAddFriend.llAddFriendFloating.makeVisible()
                binding.llBottomChatAddFriend.tvAddFriend.text = getString(R.string.mine_profile_otherprofile_center_collect)
            } else {
                binding.llBottomChatAddFriend.root.makeVisible()
                binding.llBottomChatAddFriend.tvChatBig.makeGone()
                binding.llBottomChatAddFriend.tvChatSmall.makeVisible()
                binding.llBottomChatAddFriend.llAddFriendFloating.makeVisible()
                binding.llBottomChatAddFriend.tvAddFriend.text = getString(R.string.mine_profile_otherprofile_button_recollect)
            }
        } else if (userStatus == 500 || userStatus == 400) {
            binding.llBottomChatAddFriend.root.makeGone()
        } else if (chatMode != 0) {
            binding.llBottomChatAddFriend.root.makeGone()
        } else if (isStrangerView() && profileModel.followedStatus == 1) {
            binding.llBottomChatAddFriend.root.makeVisible()
            binding.llBottomChatAddFriend.tvChatBig.makeGone()
            binding.llBottomChatAddFriend.tvChatSmall.makeVisible()
            binding.llBottomChatAddFriend.llAddFriendFloating.makeVisible()
            binding.llBottomChatAddFriend.tvAddFriend.text = getString(R.string.mine_profile_otherprofile_button_recollect)
        } else if (canFollow()) {
            binding.llBottomChatAddFriend.root.makeVisible()
            binding.llBottomChatAddFriend.tvChatBig.makeVisible()
            binding.llBottomChatAddFriend.tvChatSmall.makeGone()
            binding.llBottomChatAddFriend.llAddFriendFloating.makeGone()
        } else {
            binding.llBottomChatAddFriend.root.makeVisible()
            binding.llBottomChatAddFriend.tvChatBig.makeGone()
            binding.llBottomChatAddFriend.tvChatSmall.makeVisible()
            binding.llBottomChatAddFriend.llAddFriendFloating.makeVisible()
            binding.llBottomChatAddFriend.tvAddFriend.text = getString(R.string.mine_profile_otherprofile_center_collect)
        }
    }

    /**
     * 构建全屏场景参数（cameraFovType = 1），并重置滚动视图。
     */
    private fun initUnityScene() {
        val config = JSONObject()
        config.put("userId",userId)
        config.put("cameraFovType",1)
        config.put("listHeight",0)
        val u = DensityUtil3.getScreenSize()
        // unityHeight is the full screen height and listHeight is 0, so the scene takes the whole
        // screen with no list area.
        config.put("unityHeight",u.second)
        context?.let {
            // The navigation bar height is only added while a context exists, that is, while the
            // fragment is attached.
            config.put("navigationBarHeight", NavigationBarUtil.getNavigationBarHeight(it))
        }
        binding.profileGestureView.resetScroll()

        hideChrome()
        // 上报用户主页埋点
        trackPageVisit(false)
    }

    private fun refreshProfile(isFollow : Boolean = false) {
        // The loading dialog is shown only when the fragment is added to an activity, but the
        // requests start either way.
        if (isAdded) {
            getLoadingDialog()?.show()
        }
        // The model is created lazily here, so the first refresh must run before any code that
        // reads profileModel.
        if (!this::profileModel.isInitialized) {
            profileModel = ProfileModel()
        }
        // 发起请求前先重置两个请求的完成标记
        profileModel.setRequestUserInfoOver(false)
        profileModel.setRequestFriendInfoOver(false)

        // The user info and friend info loads both start before onPlaceholder runs, so the
        // placeholder shows while the requests are still pending.
        loadUserCenterProfile(isFollow)
        loadFriendInfo()
        onPlaceholder()
    }

    private fun registerSceneListener() {
        getSceneProcessorManager().register("PersonalSpaceScene", sceneListener)
    }

    /**
     * 构建场景配置数据（U3D 个人主页格式）。
     */
    private fun sendScenePayload() {
        if (hasLoaded) return
        // Blocked-back mode hands off to the full-screen layout and skips the split-screen config.
        if (isBackBlocked) {
            initUnityScene()
            return
        }
        val config = JSONObject()
        config.put("userId", userId)
        config.put("cameraFovType", 0)
        // Example: with a 2400 px screen height and a density of 3, dp2px(357) gives 1071, so
        // listHeight is 2400 - 1071 = 1329 and unityHeight is 1071.
        config.put("listHeight",ScreenUtil.getScreenSize().second - DensityUtil3.dp2px(357F))
        config.put("unityHeight",DensityUtil3.dp2px(357F))
        context?.let {
            config.put("navigationBarHeight", NavigationBarUtil.getNavigationBarHeight(it))
        }
    }

    private fun updateProfileViews(
        info: UserInfo?
    ) {
        // The info view gets the current isRequesting value along with the info.
        profileDetailInfo.setUserInfo(info, isRequesting)
        profileDetailToolbar.bindUserInfo(info)
        // The broadcast uses profileModel.userInfo, not the info argument. For a 400 or 500 status
        // the nickname is replaced with the disabled or deleted label, so listeners show that text
        // instead of the name.
        profileModel.userInfo?.let { profile ->
            EventBus.getDefault().post(
                UserInfoUpdateEvent(
                    profile.copy(
                        currentNickname = when (profile.userStatus) {
                            //400 - 停用号
                            400 -> MainApp.getInstance().getString(R.string.mine_profile_otherprofile_center_disableaccount)
                            //500 - 删除号
                            500 -> MainApp.getInstance().getString(R.string.mine_profile_otherprofile_center_deteledaccount)
                            else -> profile.currentNickname
                        }
                    ),
                    true
                )
            )
        }
        // The bottom bar is rebuilt last, after both views have been bound.
        updateBottomBar(info)
    }

}
