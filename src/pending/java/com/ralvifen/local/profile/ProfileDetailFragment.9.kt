/*
 * Hosts a user profile page that sets its tracking page name by whether the profile is the
 * viewer's own, a stranger's or a friend's, loads the status stream through the user-center view
 * model, and opens a content stream activity when a status is tapped. Click and exposure tracking
 * read shared state such as previousPage, profileModel and isRequesting, so the lateinit fields
 * userId and previousPage must be assigned before those methods run. Child fragments for status
 * detail and a top popup are found by class-name tags and removed through child fragment
 * transactions.
 */
package com.ralvifen.local.profile

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.fragment.MainTabBaseFragment
import com.ralvifen.local.model.ProfileModel
import com.ralvifen.local.model.RelationCountBean
import com.ralvifen.local.model.UserInfo
import com.ralvifen.local.post.activity.ContentStreamActivity
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.profile.adapter.ProfileStatusAdapter
import com.ralvifen.local.unity.fragment.TopPopupStateTextViewFragment
import com.ralvifen.local.unity.fragment.detail.SpaceStatusDetailFragment
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentProfileDetailBinding
import service.friend.getFriendRelationManager
import unnamed.ContentStreamDataHolder
import unnamed.PageLifecycleListener
import unnamed.PageName
import unnamed.StatusStreamPage
import unnamed.ToastUtils
import unnamed.TrackHelper
import unnamed.tx
import utils.UserInfoServiceManager

/**
 * Declares the default tracking page and its exposed parameter keys; initRecyclerView can
 * overwrite the track node's page with the stranger or friend page name.
 */
@PageName(pageName = "PageProfileHost", exposeParams = ["previous_page", "friend_id"])
class ProfileDetailFragment : MainTabBaseFragment(), PageLifecycleListener, UserInfoServiceManager.UserInfoChangeListener,
    ProfileStatusAdapter.StatusListener {

    private lateinit var binding: FragmentProfileDetailBinding
    /**
     * Read by openContentStream, initRecyclerView and requestRefreshStatusStream; reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var userId: String
    /**
     * Several methods check isInitialized first; refreshRelationCount creates an empty model if
     * the count arrives before the profile is set.
     */
    private lateinit var profileModel: ProfileModel // 用户信息
    private lateinit var previousPage: String
    private var statusAdapter: ProfileStatusAdapter? = null
    private var isBackBlocked = false

    /**
     * Holds the last visible adapter position from the previous updateGridSpan pass, not a pixel
     * offset; a later pass compares against it to find items newly exposed at the bottom.
     */
    private var scrollOffset: Int = 0

    private var hasLoaded = false
    private var avatarBitmap: Bitmap? = null

    /**
     * Passed as the tab argument to loadBuzzFlow and ContentStreamActivity, and reset at the start
     * of every refresh.
     */
    private var errorMessage = ""

    /**
     * Lookups by these tags find a child fragment only if it was added under the same simple class
     * name.
     */
    private val detailFragmentTag = SpaceStatusDetailFragment::class.java.simpleName
    private val fragmentTag = TopPopupStateTextViewFragment::class.java.simpleName

    /**
     * requireContext throws if the fragment is not attached when the dialog is first accessed; the
     * instance is built once and reused afterward.
     */
    private val loadingDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        LoadingDialog(this.requireContext())
    }

    companion object {
        fun newInstance(bundle: Bundle?): ProfileDetailFragment {
            // Creating the fragment by reflection needs a public no-argument constructor; a null
            // bundle leaves arguments unset.
            val fragment = ProfileDetailFragment::class.java.newInstance()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }

        /**
         * Returns the given bitmap unchanged; the asset argument is not read.
         */
        fun returnAvatar(
            bitmap: Bitmap,
            asset: tx
        ): Bitmap {
            return bitmap
        }

        fun noopClickListener(view: View) {
        }
    }

    /**
     * Before profileModel exists this falls back to isNotFriend; the viewer's own profile is never
     * a stranger view; otherwise a stranger flag or an in-flight request both count.
     */
    override fun isStrangerView(): Boolean {
        if (!::profileModel.isInitialized) return isNotFriend()

        if (isSelfProfile()) return false

        return profileModel.isStranger || isRequesting
    }

    /**
     * Marked volatile so a write from another thread is seen by isStrangerView.
     */
    @kotlin.jvm.Volatile
    private var isRequesting = false

    private var isFirstLoad = false
    private var lastScene: String? = null

    /**
     * Logs a chat card click with the page mode and the friend state from getFriendState;
     * previousPage must already be assigned.
     */
    fun trackChatClick(friendId: String) {
        LocalTrack.instance.clickWidgetLogged(
            LocalTrack.PageParams().apply {
                withParam("page", getPageName())
                withParam("card", "chat_card")
                withParam(
                    "friend_id",
                    friendId
                )
                withParam("previous_page", previousPage)
                withParam("page_type", getPageMode())
                withParam("friend_state", getFriendState())
            }.toJson()
        )
    }

    /**
     * Items of types 9902, 9903 and 9904 are left out, so index is the item's position in the
     * filtered list and is -1 when the item is not in it.
     */
    fun openContentStream(item: ContentItemBean, position: Int) {
        val allData = ArrayList<ContentItemBean>()
        statusAdapter?.data?.forEach {
            if (it.itemType != 9902 && it.itemType != 9904 && it.itemType != 9903) {
                allData.add(it)
            }
        }

        val index = allData.indexOf(item)

        // With 60 adapter items of which 3 are excluded, 57 exceed 50, so the list goes through
        // ContentStreamDataHolder with data null and the activity must read the holder; 50 or
        // fewer travel in the data argument.
        if (allData.size > 50) {
            ContentStreamDataHolder.copyBeanList = allData
            activity?.let {
                ContentStreamActivity.startWithData(
                    it,
                    tab = errorMessage,
                    userId = userId,
                    data = null,
                    index = index
                )
            }

        } else {
            activity?.let {
                ContentStreamActivity.startWithData(
                    it,
                    tab = errorMessage,
                    userId = userId,
                    data = allData,
                    index = index
                )
            }
        }

        trackStatusClick(item)
    }

    /**
     * is_friend is "1" when canFollow is true, otherwise "0" for a stranger view, and left out in
     * any other case.
     */
    fun trackStatusClick(item: ContentItemBean?) {
        LocalTrack.instance.clickDoc(
            LocalTrack.PageParams().apply {
                withParam("page", getPageName())
                withParam("card", "status_card")
                withParam("doc_id", item?.contentId)
                withParam("doc_type", "${item?.contentType}")
                withParam("previous_page", previousPage)
                withParam("page_type", getPageMode())
                if (canFollow()) {
                    withParam("is_friend", "1")
                } else if (isStrangerView()) {
                    withParam("is_friend", "0")
                }
            }.toJson()
        )
    }

    /**
     * Collects, in order, the positions between the first and last visible items whose views
     * report a non-empty global visible rect, then reports exposure for them.
     */
    fun updateGridSpan(layoutManager: GridLayoutManager) {
        visibleItem.clear()
        try {
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            for (i in first..last) {
                val view: View? = layoutManager.findViewByPosition(i)
                view?.run {
                    val globalVisibleRect = Rect()
                    if (getGlobalVisibleRect(globalVisibleRect)) {
                        visibleItem.add(i)
                    }
                }
            }

            if (visibleItem.isEmpty().not()) {
                val visibleFirstPosition = visibleItem[0]
                val visibleLastPosition = visibleItem[visibleItem.size - 1]
                // On the first pass every visible position is reported; later passes report only
                // the top item if it moved above the stored first and the bottom item if it moved
                // past the stored last. Example: stored 4..9, now 3..10, so positions 3 and 10 are
                // reported.
                if (firstVisiblePosition == -1) {
                    visibleItem.forEach { visiblePosition ->
                        trackDocClick(visiblePosition)
                    }
                } else {
                    if (visibleFirstPosition < firstVisiblePosition) {
                        trackDocClick(visibleFirstPosition)
                    }

                    if (visibleLastPosition > scrollOffset) {
                        trackDocClick(visibleLastPosition)
                    }
                }

                // Stored only when something was visible, so an empty pass or an exception keeps
                // the previous bounds for the next comparison.
                firstVisiblePosition = visibleFirstPosition
                scrollOffset = visibleLastPosition
            }
        } catch (e: Exception) {
        }
    }

    // =====================
    //  埋点
    // =====================

    private var firstVisiblePosition = -1
    private var spanCount: Int = 0

    /**
     * Runs only on the viewer's own profile; viewLifecycleOwner requires a created view, and each
     * call adds another observer before requesting fresh counts.
     */
    fun refreshRelationCount() {
        if (isSelfProfile().not()) return

        val liveData = getFriendRelationManager().getRelationCountLiveData()
        liveData.observe(viewLifecycleOwner) { ralation ->
            if (!::profileModel.isInitialized) {
                profileModel = ProfileModel()
            }

            if (profileModel.relationCount == null) {
                profileModel.relationCount = RelationCountBean()
            }

            // Copies the three counts into the model and pushes the whole model to the info view.
            profileModel.relationCount?.mutualFollowCount = ralation.mutualRelationCount
            profileModel.relationCount?.followCount = ralation.relationCount
            profileModel.relationCount?.followedCount = ralation.beRelationCount
            binding.profileInfoView.setProfileModel(profileModel)
        }
        getFriendRelationManager().requestRelationCount()
    }

    /**
     * isBlocked is checked before isBlock, so "blacked" wins when both flags are set.
     */
    fun getFriendState(): String {
        if (!::profileModel.isInitialized) return "default"
        if (profileModel.isBlocked) return "blacked"
        if (profileModel.isBlock) return "black"
        return "default"
    }

    fun findSpaceStatusFragment(): Pair<FragmentManager, SpaceStatusDetailFragment?> {
        val childFragmentManager = childFragmentManager
        val fragment = childFragmentManager.findFragmentByTag(detailFragmentTag) as? SpaceStatusDetailFragment
        return Pair(childFragmentManager, fragment)
    }

    fun findTopPopupFragment(): Pair<FragmentManager, TopPopupStateTextViewFragment?> {
        val childFragmentManager = childFragmentManager
        val fragment =
            childFragmentManager.findFragmentByTag(fragmentTag) as? TopPopupStateTextViewFragment
        return Pair(childFragmentManager, fragment)
    }

    fun removeTopPopupFragment() {
        if (!isAdded) return
        // The keyboard is hidden 100 ms later on the root layout's queue, while the popup removal
        // is committed right away and runs asynchronously.
        binding.rootLayout.postDelayed({
            hideKeyboardFor(this)
        }, 100L)
        val (childFragmentManager, fragment) = findTopPopupFragment()
        fragment?.run {
            childFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
    }

    fun removeSpaceStatusFragment() {
        if (!isAdded) return
        val (childFragmentManager, fragment) = findSpaceStatusFragment()
        fragment?.run {
            // The custom animations apply because they are set before remove in the same
            // transaction.
            childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.alpha_scale_enter_anim, R.anim.alpha_scale_exit_anim)
                .remove(this)
                .commit()
        }
    }



    /**
     * Despite its name, only sets the track node's page name and previous page: the host page for
     * the viewer's own profile, the stranger page when not a friend, and the friend page
     * otherwise, adding friend_id for the last two.
     */
    fun initRecyclerView() {
        // 自己
        if (isSelfProfile()) {
            val mTrackNode = TrackHelper.getTrackNode(this)
            mTrackNode?.run {
                page = "PageProfileHost"
                this.previousPage = this@ProfileDetailFragment.previousPage
            }
        }
        // 未加好友
        else if (isNotFriend()) {
            val mTrackNode = TrackHelper.getTrackNode(this)
            mTrackNode?.run {
                page = "PageProfileStranger"
                this.previousPage = this@ProfileDetailFragment.previousPage
                addParam("friend_id", userId)
            }
        }
        // 好友
        else {
            val mTrackNode = TrackHelper.getTrackNode(this)
            mTrackNode?.run {
                page = "PageProfileFriend"
                this.previousPage = this@ProfileDetailFragment.previousPage
                addParam("friend_id", userId)
            }
        }
    }

    override fun onUserInfoChanged(userInfo: UserInfo) {

    }

    fun getLoadingDialog(): LoadingDialog = loadingDialog

    /**
     * The success and failure callbacks return early if the fragment is no longer added, so a late
     * response does not touch the binding.
     */
    fun requestRefreshStatusStream() {
        errorMessage = ""
        statusAdapter?.v0()
        getUserCenterViewModel().loadBuzzFlow(
            friendId = userId,
            tab = errorMessage,
            buzzTab = getHomeTabState(),
            success = { np: StatusStreamPage? ->
                if (!isAdded) return@loadBuzzFlow
                binding.refreshLayout.finishRefresh()

                if (np != null && np.list.isNotEmpty()) {
                    // A non-empty page is applied to the list; a null or empty page triggers
                    // onRefreshGrid instead.
                    applyNetworkResult(np)
                } else {
                    onRefreshGrid()
                }
            },
            failure = { code, msg ->
                if (!isAdded) return@loadBuzzFlow

                if ((isStrangerView() && isPrivateProfile()) || isBlocked() || isBlockedByOther()) {
                    val emptyList = ArrayList<ContentItemBean>()
                    applyContentList(emptyList)
                    statusAdapter?.I0(emptyList)
                    return@loadBuzzFlow
                }
                ToastUtils.show(msg)
                binding.refreshLayout.finishRefresh()
            }
        )
    }
}
