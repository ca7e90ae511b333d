/*
 * Runs a profile detail page for another user: a fragment that shows that user's status items in a
 * RecyclerView and reacts to feed results, block state and privacy state. Feed data enters through
 * onFeedLoaded. It either shows a placeholder list when the viewer is blocked or the profile is
 * private to a stranger, or passes filtered items to the adapter and re-applies the span layout
 * shortly after. initListener wires click, scroll and draw listeners and registers with
 * UserInfoServiceManager, so it needs binding to be set first. Several methods read the lateinit
 * profileModel, and only some of them check isInitialized first.
 */
package com.ralvifen.local.profile

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.fragment.MainTabBaseFragment
import com.ralvifen.local.model.ProfileModel
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.profile.adapter.ProfileStatusAdapter
import com.ralvifen.local.profile.view.ProfileDetailInfoView
import com.ralvifen.local.profile.view.ProfileDetailToolbar
import com.ralvifen.local.unity.fragment.TopPopupStateTextViewFragment
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentProfileDetailBinding
import org.json.JSONObject
import service.friend.getFriendRelationManager
import unnamed.ChatMessageSender
import unnamed.FeedPageResult
import unnamed.PageLifecycleListener
import unnamed.PageName
import unnamed.ResourceUtil
import unnamed.ToastUtils
import unnamed.o8
import utils.UserInfoServiceManager

/**
 * The exposed parameter names match keys that onItemBound and trackAddFriendClick attach to their
 * track events.
 */
@PageName(pageName = "PageProfileHost", exposeParams = ["previous_page", "friend_id"])
class ProfileDetailFragment : MainTabBaseFragment(), PageLifecycleListener,
    UserInfoServiceManager.UserInfoListener, ProfileStatusAdapter.StatusListener {

    private var hasPreviousPage = false
    private var isDataReady = false
    /**
     * When this is 1, onBackPressed sends a back event through ChatMessageSender and reports the
     * press as consumed.
     */
    private var chatMode = 0
    private lateinit var binding: FragmentProfileDetailBinding
    private var errorMessage: String? = null
    private var statusAdapter:ProfileStatusAdapter? = null
    private lateinit var profileDetailInfo: ProfileDetailInfoView
    private var toolbar: ProfileDetailToolbar? = null
    private lateinit var profileModel: ProfileModel
    /**
     * When true, onBackPressed returns false before the chatMode check, so no back event is sent.
     */
    private var isBackBlocked: Boolean = false
    /**
     * Lateinit, so reading it before assignment throws; onItemBound reads it only when
     * hasPreviousPage is set, and trackAddFriendClick checks isInitialized.
     */
    private lateinit var previousPage: String
    @Volatile
    private var isRequesting:Boolean = false
    private val statusDownload: Lazy<StatusDownload>

    private val loadingDialog: Lazy<*>
    private var isFirstLoad = true
    private var firstVisiblePosition = 0
    private val itemTypes: Lazy<*>
    private var clickedPosition = 0
    private var spanCount = 0
    private val clickListener: View.OnClickListener
    private var scrollListener: ProfileStateListener
    /**
     * Cleared on every feed load, before the items are filtered.
     */
    private var pendingContentIds: ArrayList<String>
    /**
     * Tag under which showMessagePopup adds its popup fragment.
     */
    private val fragmentTag: String

    /**
     * Sends one view event for each bound status card, carrying the page, the page type, a fixed
     * card type and the item's buzz id; is_friend is 1 or 0 only in friend or stranger view and is
     * left out otherwise.
     */
    override fun onItemBound(item: ContentItemBean) {
        val statusId: String? = item.buzzData?.buzz_id

        LocalTrack.rview(
            LocalTrack.PageParams().apply {
                withParam("page", getPageName())
                withParam("page_type", getPageMode())
                withParam("card", "doc_card")
                withParam("doc_id", statusId)
                // Guarded because previousPage is lateinit.
                if (hasPreviousPage) {
                    withParam("previous_page", previousPage)
                }

                // 好友视角和陌生人视角分别，一个beacon
                if (canFollow()) {
                    withParam("is_friend", "1")
                    withParam("friend_id", item.buzzData?.userid)
                } else if (isStrangerView()) {
                    withParam("is_friend", "0")
                }
                withParam("friend_id", item.buzzData?.userid)

            }.toJson()
        )
    }

    /**
     * The error message is stored before any branch runs, so it is kept even when a block or
     * privacy branch returns early.
     */
    fun onFeedLoaded(feed: FeedPageResult) {
        errorMessage = feed.errorMessage
        statusAdapter?.y0()

        //被拉黑了/拉黑对方了
        if (isBlocked() || isBlockedByOther()) {
            var items: MutableList<ContentItemBean> = mutableListOf()
            addStatusItem(items)
            statusAdapter?.I0(items)
            return
        }
        //私密
        if (isStrangerView() && isPrivateProfile()) {
            var items: MutableList<ContentItemBean> = mutableListOf()
            addStatusItem(items)
            statusAdapter?.I0(items)
            return
        }
        // A blank error message counts as success; otherwise the refresh layout stops loading and
        // is marked failed, and the code below still runs.
        if (feed.errorMessage.isBlank()) {
            addStatusItem(feed.items)
        } else {
            binding.refreshLayout.finishLoading()
            binding.refreshLayout.setLoadFailed(true)
            statusAdapter?.v0()
        }

        pendingContentIds.clear()
        val items = filterStatusItems(feed.items)
        statusAdapter?.I0(items)
        val total = statusAdapter?.P()?.size ?: 0
        // The span layout is re-applied 100 ms later through the list's message queue, and only
        // when the adapter holds at least one item.
        if (total > 0) {
            binding.rvStatus.postDelayed({
                applySpanLayout()
            }, 100)
        }
    }

    /**
     * The three action buttons share one click listener, so that listener must tell the views
     * apart.
     */
    fun initListener() {
        binding.layoutActions.btnAction.setOnClickListener(clickListener)
        binding.layoutActions.btnMore.setOnClickListener(clickListener)
        binding.layoutActions.btnShare.setOnClickListener(clickListener)
        binding.profileToolbar.setOnProfileBackClickListener {
            // A true flag scrolls the list and the space view to the top (the space view with
            // 300); false closes the host activity.
            if(it){
                binding.rvStatus.scrollToPosition(0)
                binding.unitySpaceView.scrollToTop(300)
            }else{
                activity?.finish()
            }
        }
        binding.scrollContainer.addScrollListener(scrollListener)

        sendScenePayload()

        binding.unitySpaceView.setOnUnitySpaceClickListener {
            if (::profileModel.isInitialized) {
                // With a space image present and hasLoaded true, the offset and pause are applied
                // at once without asking the bridge.
                if (!profileModel.userInfo?.userSpaceImage.isNullOrEmpty() && hasLoaded()) {
                    applyContentOffset(2)
                    applyPaused(true)
                    return@setOnUnitySpaceClickListener
                }
            }
            // Otherwise the bridge is asked only when getPageSize is 0, and private or blocked
            // profiles get a toast instead; offset 2 and pause are applied only when the bridge
            // reports success.
            if(getPageSize() == 0 && ::profileModel.isInitialized){
                if(isPrivateProfile() && isStrangerView() && !isFragmentVisible()){
                    ToastUtils.show(ResourceUtil.getString(R.string.mine_profile_otherprofile_center_privateaccount))
                    return@setOnUnitySpaceClickListener
                }
                if(isBlocked()){
                    ToastUtils.show(ResourceUtil.getString(R.string.mine_profile_otherprofile_center_blacklistunview))
                    return@setOnUnitySpaceClickListener
                }
                callBridgeMethod { success ->
                    if (success) {
                        applyContentOffset(2)
                        applyPaused(true)
                    }
                }
            }
        }

        UserInfoServiceManager.addListener(this)
        refreshRelationCount()

        // The draw listener fires on every frame drawn, so stopPerformanceTrace is called again
        // each time.
        binding.rvStatus.viewTreeObserver.addOnDrawListener {
            stopPerformanceTrace()
        }
    }

    /**
     * Here the privacy check comes before the block check, the reverse of onFeedLoaded; both
     * branches build the same placeholder list.
     */
    fun updateContentState() {
        binding.refreshLayout.setLoadFailed(false)
        statusAdapter?.v0()

        if (isStrangerView() && isPrivateProfile()) {
            var items: MutableList<ContentItemBean> = mutableListOf()
            addStatusItem(items)
            statusAdapter?.I0(items)
        } else if (isBlockedByOther() || isBlocked()) {
            var items: MutableList<ContentItemBean> = mutableListOf()
            addStatusItem(items)
            statusAdapter?.I0(items)
        } else {
            if (isStrangerView()) {
                // For a stranger with no model yet, an empty ProfileModel is created so that
                // bindUserInfo has one to read.
                if (!::profileModel.isInitialized) {
                    profileModel = ProfileModel()
                }
                profileDetailInfo.bindUserInfo(
                    profileModel.userInfo,
                    isRequesting,
                    true
                )
                statusAdapter?.S()?.removeAllViews()
                statusAdapter?.clearItems()
            } else {
                statusAdapter?.clearItems()
                statusAdapter?.showEmptyView()
            }
        }
    }

    /**
     * Any showing download dialog is dismissed first, even when the press is then not consumed.
     */
    override fun onBackPressed(): Boolean {
        if (isAdded && getStatusDownload().isShowing()) {
            getStatusDownload().dismiss()
        }
        if (isBackBlocked) {
            return false
        }
        if (chatMode == 1) {
            ChatMessageSender.getInstance().sendBackEvent(JSONObject())
            return true
        }
        return false
    }

    fun addFriend(activity: FragmentActivity) {
        when {
            // The click is tracked with is_follow_back 0 when neither side follows and 1 when only
            // the other user follows; if the viewer already follows, nothing is tracked but the
            // request is still sent.
            profileModel.followStatus == 0 && profileModel.followedStatus == 0 -> {
                trackAddFriendClick(profileModel.userInfo?.userid ?: "", 0)
            }

            profileModel.followStatus == 0 && profileModel.followedStatus == 1 -> {
                trackAddFriendClick(profileModel.userInfo?.userid ?: "", 1)
            }
        }

        // The button stays disabled while the request runs; the first callback refreshes relation
        // counts unless the activity is finishing, and the second re-enables the button. A missing
        // user id is sent as an empty string.
        profileDetailInfo.setAddFriendBtnEnable(
            false,
            activity
        )
        getFriendRelationManager().sendFriendRequest(
            profileModel.userInfo?.userid ?: "",
            3,
            { if (!activity.isFinishing) refreshRelationCount() },
            { profileDetailInfo.setAddFriendBtnEnable(true, activity) },
        )
    }

    fun trackAddFriendClick(userId: String, isFollowBack: Int) {
        LocalTrack.clickFollowAsync {
            LocalTrack.PageParams().apply {
                withParam("page", getReferrerValue())
                withParam("is_private_account", if (isPrivateProfile()) 1 else 0)
                withParam("friend_id", userId)
                withParam("page_type", getSessionValue())
                var previousPageValue = if (::previousPage.isInitialized) previousPage else ""
                withParam("previous_page", previousPageValue)
                withParam("is_follow_back", isFollowBack.toString())

            }.toJson()
        }
    }

    /**
     * The FOV type defaults to 0 and is sent as "cameraFovType"; the bridge result is forwarded to
     * onCameraFovResult together with the caller's callback.
     */
    fun callBridgeMethod(fovType: Int = 0, function: (Boolean) -> Unit) {
        var params = JSONObject()
        params.put("cameraFovType", fovType)
        ChatMessageSender.getInstance().setCameraFovType(params){type,data,message,extra->onCameraFovResult(function, type,data, message, extra)}
    }

    fun showMessagePopup() {
        // childFragmentManager needs the fragment attached, so a detached fragment shows nothing.
        if (!isAdded) {
            return
        }

        val transaction = childFragmentManager.l()
        makeVisible(binding.clMessagePop)

        val msg = getString(R.string.mine_personalspace_myspace_toast_most)
        val messagePopup = TopPopupStateTextViewFragment().apply {
            arguments = o8.a(
                "show_switch" to false,
                "show_directly" to true
            )
            setContent(50, msg)
        }

        transaction.u(R.id.fl_message_pop, messagePopup, fragmentTag)
        transaction.k()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val activity = activity ?: return
        // A fresh grid manager is built with the stored spanCount and lookup; it is assigned only
        // if binding exists, because the configuration can change before the view is created.
        val layoutManager = GridLayoutManager(activity, spanCount)
        configureSpanSizeLookup(layoutManager)

        if (::binding.isInitialized) {
            binding.rvStatus.layoutManager = layoutManager
        }
    }

    companion object Factory {
        fun newInstance(
            bundle: Bundle?
        ): ProfileDetailFragment {
            // Built through the no-argument constructor; a null bundle leaves arguments unset.
            val fragment =
                ProfileDetailFragment::class.java.newInstance()
            bundle?.let {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
