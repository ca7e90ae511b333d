/*
 * Shows a user's profile detail page. It loads a content feed into an adapter, sizes and fills a
 * floating space image from the loaded user's status and space image, and answers named actions
 * from an embedded bridge, some of them with JSON callbacks. The methods share state through
 * fields: profileModel holds user info and request-completion flags, hasLoaded switches the
 * floating image and pageMode, and isBackBlocked decides how "back" exits. loadProfileStatus
 * creates profileModel when it is missing, so it should run before updateFloatingSpace or the
 * "getUserPrivateState" action, which read the lateinit profileModel without that check.
 */
package com.ralvifen.local.profile

import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.bottomTab.getTabHomePageBusiness
import com.ralvifen.local.dialog.RecommendDialog
import com.ralvifen.local.fragment.MainTabBaseFragment
import com.ralvifen.local.helper.RedBadgeHelper
import com.ralvifen.local.model.ContentItemBean
import com.ralvifen.local.model.ProfileModel
import com.ralvifen.local.profile.adapter.ProfileStatusAdapter
import com.ralvifen.local.profile.view.ProfileDetailInfoView
import com.ralvifen.local.storyConsume.util.loadImage
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentProfileDetailBinding
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.DensityUtil3
import unnamed.DialogUtils
import unnamed.PageLifecycleListener
import unnamed.PageName
import unnamed.ProfilePageHelper
import unnamed.ProfilePanel
import unnamed.ToastUtils
import utils.UserInfoServiceManager

/**
 * 用户详情页面，支持Unity
 */
@PageName(pageName = "PageProfileHost", exposeParams = ["previous_page", "friend_id"])
class ProfileDetailFragment : MainTabBaseFragment(), PageLifecycleListener,
    UserInfoServiceManager.UserInfoListener, ProfileStatusAdapter.StatusListener {

    companion object {
        fun newInstance(arguments: Bundle?): ProfileDetailFragment {
            // Built through Class.newInstance, so the fragment needs a public no-argument
            // constructor. A null bundle leaves the fragment's arguments unset.
            val fragment = ProfileDetailFragment::class.java.newInstance()
            arguments?.run {
                fragment.arguments = arguments
            }
            return fragment
        }
    }

    /**
     * Both helpers are built on first access through getProfilePageHelper and getPanelHelper, then
     * reused for the fragment's lifetime.
     */
    private val profileHelperLazy = lazy {
        ProfilePageHelper()
    }
    private val panelHelperLazy = lazy {
        ProfilePanel.Helper()
    }

    var dealLabelIndex: Int = 0

    var recommendDialog: RecommendDialog? = null

    private lateinit var binding: FragmentProfileDetailBinding
    private var previousPage: String = ""

    var hasLoaded: Boolean = false
    private lateinit var userId: String
    private var errorMessage: String? = null
    var isBackBlocked = false
    lateinit var profileModel: ProfileModel
    var profileDetailInfo: ProfileDetailInfoView? = null
    var friendId: String? = null

    @Volatile
    private var isRequesting: Boolean = false
    var scrollOffset = 0

    /**
     * A load-more call goes straight to requestRefreshStatusStream. A full load asks the view
     * model for the feed with userId, errorMessage and the home tab flag, so userId must already
     * be assigned.
     */
    fun loadProfileStatus(isLoadMore: Boolean = false) {
        if (!::profileModel.isInitialized) {
            profileModel = ProfileModel()
        }
        val userStatus = profileModel.userInfo?.userStatus
        // Only a status of exactly 400 stops loading. A null status or any other value continues.
        if (userStatus != null && userStatus == 400) {
            return
        }
        if (isLoadMore) {
            requestRefreshStatusStream()
            return
        }

        getUserCenterViewModel().loadBuzzFlow(userId, errorMessage,
            getHomeTabState(), {
                binding.multipleStatusView.showContent()
                // A null result or empty item list still pushes an empty list to the adapter, so
                // earlier items are cleared.
                if (it == null || it.items.isNullOrEmpty()) {
                    val list = arrayListOf<ContentItemBean>()
                    applyContentList(list)
                    adapter?.z(list)
                } else {
                    setSourceTag(it.sourceTag)
                    // The raw items are applied only when the source tag is blank. The adapter
                    // always receives the filtered items.
                    if (it.sourceTag.isBlank()) {
                        applyContentList(it.items)
                    }
                    val list = filterContentItems(it.items)
                    adapter?.z(list)
                }
            }, { _, err ->
                ToastUtils.showToast(err)
                // Both callbacks end with showContent, so the status view shows content whether
                // the request succeeds or fails.
                binding.multipleStatusView.showContent()
            })
    }

    private var isFirstLoad = false
    private var isFirstLoad2 = true

    fun getHomeTabState(): Int {
        // Yields 1 when the home tab is selected and 0 otherwise. loadProfileStatus passes this
        // value to the feed request.
        return if (getTabHomePageBusiness().isHomeTabSelected()) 1 else 0
    }

    fun updateFloatingSpace() {
        // Nothing changes until both the user info and friend info requests have finished.
        if (!profileModel.requestUserInfoOver || !profileModel.requestFriendInfoOver) {
            return
        }
        // The image is set to full width and 341 dp high before any branch decides what it shows.
        val layoutParams = binding.ivFloatingProfile.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = DensityUtil3.dpToPx(341)
        binding.ivFloatingProfile.layoutParams = layoutParams
        // An unavailable profile shows the oops image only after hasLoaded is true. Otherwise it
        // falls through to the status checks.
        if (isProfileUnavailable()) {
            if (hasLoaded) {
                binding.llFloatingSpaceEmpty.makeGone()
                binding.ivFloatingProfile.makeVisible()
                binding.ivFloatingProfile.setImageResource(R.drawable.icon_profile_detail_oops)
                return
            }
        }
        // A missing user info or status counts as 200. Any status above 200, for example 400,
        // shows the frozen background instead of the space image.
        val status = profileModel.userInfo?.userStatus ?: 200
        if (status > 200) {
            binding.llFloatingSpaceEmpty.makeGone()
            binding.ivFloatingProfile.makeVisible()
            binding.ivFloatingProfile.setBackgroundResource(R.drawable.icon_floating_space_frozen)
            return
        }
        val userSpaceImage = profileModel.userInfo?.userSpaceImage
        // A null or empty space image shows the empty placeholder layout and hides the image view.
        if (userSpaceImage.isNullOrEmpty()) {
            binding.llFloatingSpaceEmpty.makeVisible()
            binding.ivFloatingProfile.makeGone()
        } else {
            binding.llFloatingSpaceEmpty.makeGone()
            binding.ivFloatingProfile.makeVisible()
            binding.ivFloatingProfile.loadImage(profileModel.userInfo?.userSpaceImage)
            binding.ivFloatingProfile.setOnClickListener {
            }
        }
    }

    var lastScene: String? = null
    /**
     * Dispatches on the action name and acts on holdFragment rather than on this instance. Only
     * some actions call the callback, and unknown actions are ignored without calling it.
     */
    fun handleBridgeAction(
        holdFragment: ProfileDetailFragment, scene: String,
        action: String, params: Any, callback: ActionResolver
    ) {
        when (action) {
            "welcome" -> {
                holdFragment.binding.spaceView.showWelcome()
            }
            "roomEditPanelStateChange" -> {
                // Opening the edit panel on the user's own profile shows the recommend dialog on
                // the UI thread. The dialog is kept when RecommendDialog hands it back, so a later
                // close can dismiss it.
                if (params is JSONObject && params.optBoolean("isOpen", false)
                    && holdFragment.isSelfProfile()
                ) {
                    // An unattached fragment returns early, because requireActivity would throw.
                    if (!holdFragment.isAdded) return
                    holdFragment.requireActivity().runOnUiThread {
                        RecommendDialog.show(2) { dialog ->
                            holdFragment.recommendDialog = dialog
                        }
                    }
                } else {
                    // Any close, or an open on someone else's profile, drops the stored dialog. It
                    // is dismissed only while the fragment is attached, but the reference is
                    // always cleared.
                    holdFragment.recommendDialog?.also {
                        if (holdFragment.isAdded) {
                            DialogUtils.dismissSafely(it)
                        }
                        holdFragment.recommendDialog = null
                    }
                }
            }
            "showBubbleInputBox" -> {
                if (params is JSONObject && params.optBoolean("show", false)) {
                    holdFragment.showMessagePopup()
                } else {
                    // Hiding the bubble box reads the top popup's text first and then removes the
                    // popup, so the text is not lost. The text is null when no popup is found.
                    val pair = holdFragment.findTopPopupFragment()
                    val textView = pair.second
                    callback.success(toJson(mapOf("inputText" to textView?.getInputText())))
                    holdFragment.removeTopPopupFragment()
                }
            }
            "getBubbleInputBoxText" -> {
                val textView = holdFragment.findTopPopupFragment().second
                callback.success(toJson(mapOf("inputText" to textView?.getInputText())))
            }
            "getUserPrivateState" -> {
                // Non-JSON params give a null userId. A JSONObject without "userId" makes
                // getString throw JSONException.
                val userId = (params as? JSONObject)?.getString("userId")
                val userInfo = holdFragment.profileModel.userInfo
                // The result is true only when the requested id matches the loaded user's id and
                // isPrivate() returns 1. Every other case reports false.
                val isPrivate = if (userInfo != null) {
                    if (TextUtils.equals(userId, userInfo.userid))
                        userInfo.isPrivate() == 1
                    else
                        false
                } else {
                    false
                }
                callback.success(toJson(mapOf("isPrivate" to isPrivate)))
            }
            "showIMLayout" -> {
                if (params is JSONObject && params.optBoolean("show", false)) {
                    val targetUserInfo = params.optJSONObject("targetUserInfo")
                    val userId = targetUserInfo?.optString("userId")
                    val userName = targetUserInfo?.optString("userName")
                    val avatarUrl = targetUserInfo?.optString("profile")
                    // optString returns an empty string for missing keys, so a missing id, name or
                    // avatar means nothing is shown. The current user's own id is also skipped.
                    if (!userId.isNullOrEmpty() && !userName.isNullOrEmpty()
                        && !avatarUrl.isNullOrEmpty()
                    ) {
                        if (userId != UserInfoServiceManager.getCurrentUserId()) {
                            holdFragment.showSpaceStatusFragment(userName, userId, avatarUrl)
                        }
                    }
                } else {
                    holdFragment.removeSpaceStatusFragment()
                }
            }
            "dismissBadge" -> {
                // The flag defaults to true when absent or when params is not JSON. The unread
                // flag posted is its inverse, so a dismissal posts false.
                val dismissBadge: Boolean =
                    if (params is JSONObject) {
                        params.optBoolean("dismissBadge", true)
                    } else {
                        true
                    }
                RedBadgeHelper.postUserSpaceUnread(!dismissBadge)
            }
            "back" -> {
                //需要回调返回按钮  退出页面
                if (holdFragment.isBackBlocked) {
                    // When back is blocked, the whole activity finishes and the callback gets an
                    // empty success string. Otherwise onQuitUnity runs and the callback is never
                    // called.
                    holdFragment.activity?.finish()
                    callback.success("")
                } else {
                    holdFragment.onQuitUnity()
                }
            }
            else -> {

            }
        }
    }

    override fun getReferrerPage(): String {
        // An unset previousPage is empty, so an empty referrer is returned then.
        if (TextUtils.isEmpty(previousPage)) {
            return ""
        }
        return previousPage
    }

    fun getPanelHelper(): ProfilePanel.Helper {
        return panelHelperLazy.value
    }

    fun getProfilePageHelper(): ProfilePageHelper {
        return profileHelperLazy.value
    }

    val pageName: String
        get() {
            // Checks run in self, friend, stranger order, so the first match wins. A profile
            // matching none falls back to the host name.
            if (isSelfProfile()) {
                return "PageProfileHost"
            }
            if (isFriendProfile()) {
                return "PageProfileFriend"
            }
            if (isStrangerProfile()) {
                return "PageProfileStranger"
            }
            return "PageProfileHost"
        }

    val pageMode: String
        get() {
            // Reports "popup" once hasLoaded is set and "full" before that.
            return if (hasLoaded) "popup" else "full"
        }

}
