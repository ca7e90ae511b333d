/*
 * Shows one user's profile, with an info header, a toolbar and a two-column grid of content items
 * that loads more as the list is scrolled. The hasLoaded flag is passed to setPopWindow on the
 * header, toolbar and gesture view, and it picks one of two sizing paths in initViews and
 * setupStatusBar. profileModel holds the profile data. Change callbacks for the same user id
 * update it, and the block and privacy checks read it. When loading ends, addStatusItem appends
 * one closing item chosen by those checks. The tracking helpers log clicks and exposures tagged
 * with page name, page mode and, for other users' profiles, friend_id.
 */
package com.ralvifen.local.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.local.dialog.RecommendDialog
import com.ralvifen.local.fragment.MainTabBaseFragment
import com.ralvifen.local.model.BlockStatus
import com.ralvifen.local.model.ProfileModel
import com.ralvifen.local.model.UserInfo
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.profile.adapter.ProfileStatusAdapter
import com.ralvifen.local.profile.view.ProfileDetailInfoView
import com.ralvifen.local.profile.view.ProfileDetailToolbar
import com.ralvifen.track.LocalTrack
import com.gyf.immersionbar.BarHide
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentProfileDetailBinding
import kotlin.math.max
import service.friend.friendRelationManager
import unnamed.DensityUtil3
import unnamed.PageLifecycleListener
import unnamed.PageName
import unnamed.w75
import utils.UserInfoServiceManager

@PageName(
    exposeParams = [
        "previous_page",
        "friend_id"
    ],
    pageName = "PageProfileHost"
)
/**
 * The fragment listens for user info changes and adapter status events. initViews also hands
 * itself to the header and toolbar through setProfileDetailRelationImpl.
 */
class ProfileDetailFragment : MainTabBaseFragment(), PageLifecycleListener,
    UserInfoServiceManager.OnUserInfoChangedListener,
    ProfileStatusAdapter.StatusListener {

    /**
     * Read by trackDocClick, so it must be assigned before any item is tracked.
     */
    lateinit var previousPage: String
    private var recommendDialog: RecommendDialog? = null
    private lateinit var binding: FragmentProfileDetailBinding
    /**
     * Must be set before initViews, which binds it to the toolbar and header. isSelfProfile and
     * isNotFriend also compare against it.
     */
    private lateinit var userId: String
    /**
     * onUserInfoChanged and isPrivateProfile check isInitialized first. isBlocked and
     * isBlockedByOther read it directly, so they need it set before they are called.
     */
    private lateinit var profileModel: ProfileModel
    /**
     * Computed in setupStatusBar as screen height minus the toolbar area, then passed to the
     * toolbar with setScrollYValue.
     */
    private var scrollOffset: Int = 0
    /**
     * Column count for the grid; configureSpanSizeLookup decides how many columns each item takes.
     */
    private var spanCount = 2
    private var statusAdapter: ProfileStatusAdapter? = null
    private var appBarListLayoutHeight = 0
    /**
     * Chooses between the two layouts: toolbar and gesture-view sizes, drag handle versus floating
     * profile, and whether ivStatus is shown.
     */
    private var hasLoaded: Boolean = false
    private var isFirstLoad = false
    private lateinit var profileDetailInfo: ProfileDetailInfoView
    private lateinit var profileDetailToolbar: ProfileDetailToolbar

    /**
     * Builds the grid and adapter, turns off pull-to-refresh and turns on load-more, so
     * onRefreshRequested is reached only by loading more. The closing item from addStatusItem
     * later turns load-more off again.
     */
    private fun initStatusList() {
        // Without an attached activity there is no context for the layout manager, so nothing is
        // set up.
        val activity = activity ?: return
        val gridLayoutManager = GridLayoutManager(activity, spanCount)
        gridLayoutManager.let {
            configureSpanSizeLookup(it)
        }

        binding.rvStatus.layoutManager = gridLayoutManager
        statusAdapter = ProfileStatusAdapter(gridLayoutManager, this).apply {
            H0(true)
        }
        binding.rvStatus.adapter = statusAdapter
        binding.rvStatus.visibility = View.VISIBLE
        binding.refreshLayout.setNestedScrollingEnabled(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            onRefreshRequested(it)
        }
        // Each scroll-progress event reconfigures the grid layout, but only while the adapter
        // holds items; pos and offset are ignored.
        binding.profileGestureView.setOnScrollProgressListener { pos, offset ->
            val statusAdapter = statusAdapter
            val count = statusAdapter?.data?.size ?: 0
            if (count > 0) {
                val gridLayoutManager = binding.rvStatus.layoutManager as GridLayoutManager
                configureGridLayout(gridLayoutManager)
            }
        }

        statusAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    /**
     * Logs an entry click for the host (0), a friend (1) or a stranger (2); any other value logs
     * nothing. The host event has no friend_id. For example, 1 with friendId "a" logs
     * PageProfileFriend with card virtual_image_friend_card and friend_id "a".
     */
    private fun trackPageEnter(settingsEntry: Int, friendId: String?) {
        when (settingsEntry) {
            0 -> {
                LocalTrack.instance.clickWidgetLogged(
                    LocalTrack.PageParams().apply {
                        withParam("page", "PageProfileHost")
                        withParam("card", "virtual_image_card")
                        withParam("page_type", getPageMode())
                    }.toJson()
                )
            }

            1 -> {
                LocalTrack.instance.clickWidgetLogged(
                    LocalTrack.PageParams().apply {
                        withParam("page", "PageProfileFriend")
                        withParam("card", "virtual_image_friend_card")
                        withParam("friend_id", friendId)
                        withParam("page_type", getPageMode())
                    }.toJson()
                )
            }

            2 -> {
                LocalTrack.instance.clickWidgetLogged(
                    LocalTrack.PageParams().apply {
                        withParam("page", "PageProfileStranger")
                        withParam("card", "virtual_image_friend_card")
                        withParam("page_type", getPageMode())
                        withParam("friend_id", friendId)
                    }.toJson()
                )
            }

            else ->
                return
        }
    }

    /**
     * The toolbar height is the larger of 100dp minus the status bar and 48dp. With 3px per dp and
     * a 72px status bar, that is max(228, 144) = 228, and on a 2400px screen scrollOffset is 2172.
     * In loaded mode the height is 48dp (144px) and the offset is 2400 - 396 = 2004.
     */
    @SuppressLint("UseKtx")
    private fun setupStatusBar() {
        w75.F0(this).apply {
            J(BarHide.FLAG_SHOW_BAR)
            u0(true)
            W(R.color.white)
            M()
        }
        val statusBarHeight = w75.G(this)
        val profileHeight = DensityUtil3.dpToPx(100) - statusBarHeight
        val toolbarHeight = DensityUtil3.dpToPx(48)
        val mTopMin = max(profileHeight, toolbarHeight)
        // The toolbar's parent must give it LinearLayout params, or this cast throws. Only the
        // first branch also pushes the toolbar below the status bar with a top margin.
        val toolbarTop = (binding.tbToolbar.layoutParams as LinearLayout.LayoutParams).apply {
            if (!hasLoaded) {
                topMargin = statusBarHeight
                height = mTopMin
                scrollOffset = DensityUtil.getScreenHeight() - mTopMin
            } else {
                height = toolbarHeight
                scrollOffset = DensityUtil.getScreenHeight() - DensityUtil3.dpToPx(132)
            }
        }
        // Setting the params back makes the changed margin and height apply.
        binding.tbToolbar.layoutParams = toolbarTop
        binding.tbToolbar.setScrollYValue(scrollOffset)


        // In loaded mode ivStatus becomes a 16dp white strip that starts fully transparent.
        if (hasLoaded) {
            binding.ivStatus.visibility = View.VISIBLE
            binding.ivStatus.alpha = 0f
            binding.ivStatus.setImageResource(R.color.white)
            val statusBarParams = (binding.ivStatus.layoutParams as LinearLayout.LayoutParams).apply {
                height = DensityUtil3.dpToPx(16)
            }
            binding.ivStatus.layoutParams = statusBarParams
        }
    }

    /**
     * Order matters. The sub-views get hasLoaded and userId before setupStatusBar sizes the
     * toolbar, and load-more is turned off here, so the last of this and initStatusList to run
     * decides whether it is on.
     */
    @SuppressLint("UseKtx")
    private fun initViews() {
        binding.profileDetailInfo.setPopWindow(hasLoaded)
        binding.ivProfileDrag.visibility = if (hasLoaded) View.INVISIBLE else View.VISIBLE
        binding.clFloatingProfile.visibility = if (hasLoaded) View.VISIBLE else View.GONE
        binding.tbToolbar.setPopWindow(hasLoaded)
        binding.profileGestureView.setPopWindow(hasLoaded)
        profileDetailInfo = binding.profileDetailInfo
        profileDetailToolbar = binding.tbToolbar
        profileDetailToolbar.updateOwnerVisibility(userId)
        profileDetailToolbar.setProfileDetailRelationImpl(this)
        profileDetailInfo.bindUserId(userId)
        profileDetailInfo.setProfileDetailRelationImpl(this)
        // Loaded mode gives the gesture view a 48dp toolbar height and a 12dp top margin. The
        // margin is also written to its FrameLayout params so the layout matches.
        if (hasLoaded) {
            binding.profileGestureView.setToolbarHeight(DensityUtil3.dpToPx(48))
            binding.profileGestureView.setTopMargin(DensityUtil3.dpToPx(12))

            binding.profileGestureView.layoutParams =
                (binding.profileGestureView.layoutParams as FrameLayout.LayoutParams).apply {
                    topMargin = DensityUtil3.dpToPx(12)
                }
        }
        binding.refreshLayout.setEnableLoadMore(false)
        setupStatusBar()
        initAppBarListener()
        registerSceneListener()
    }

    /**
     * Changes are ignored while the activity is destroyed or the fragment is detached, when they
     * are for a different user, and before profileModel exists. Otherwise the new info is stored
     * and the views are refreshed.
     */
    override fun onUserInfoChanged(userInfo: UserInfo) {
        if (isDestroy(activity) || !isAdded) return
        if (userInfo.userid != userId) return
        if (!this::profileModel.isInitialized) return
        profileModel.profile = userInfo
        updateProfileViews(userInfo)
    }

    override fun isBlockedByOther(): Boolean {
        // blockRelation is kept as an int and compared with the enum's ordinal, so the enum's
        // order must match the stored values.
        return profileModel.blockRelation == BlockStatus.BlockOther.ordinal
    }

    override fun isBlocked(): Boolean {
        return profileModel.blockRelation == BlockStatus.Blocked.ordinal
    }

    fun isPendingRefresh(): Boolean {
        return isFirstLoad
    }

    override fun isSelfProfile(): Boolean {
        val selfUserId = UserInfoServiceManager.instance.getCurrentUserId()
        return selfUserId == userId
    }

    /**
     * Returns false until profileModel is set, and also when userInfo is null. Only isPrivate == 1
     * counts as private.
     */
    override fun isPrivateProfile(): Boolean {
        if (!this::profileModel.isInitialized) return false
        return profileModel.userInfo?.isPrivate == 1
    }

    fun isNotFriend(): Boolean {
        // Anyone without an entry in the friend manager counts as not a friend.
        return friendRelationManager().getFriend(userId) == null
    }

    /**
     * The shared fields are built right away, and type is added inside the launched block.
     * friend_id is sent only when the profile is someone else's.
     */
    private fun leaveCurrentPageDialogClickTrack(type: Int, actionId: String) {
        val params = LocalTrack.PageParams().apply {
            withParam("previous_page", getPageName())
            withParam("page_type", getPageMode())
            withParam("action_id", actionId)
            if (!isSelfProfile()) {
                withParam("friend_id", userId)
            }
        }
        LocalTrack.instance.launchClickTrack {
            params.withParam("type", type.toString())
            LocalTrack.instance.clickWidgetLogged(params.toJson())
        }
    }

    /**
     * Same fields as the click event except action_id, and it is sent as an exposure with rview.
     */
    private fun leaveCurrentPageDialogExposeTrack(type: Int) {
        val params = LocalTrack.PageParams().apply {
            withParam("previous_page", getPageName())
            withParam("page_type", getPageMode())
            if (!isSelfProfile()) {
                withParam("friend_id", userId)
            }
        }
        LocalTrack.instance.launchExposeTrack {
            params.withParam("type", type.toString())
            LocalTrack.instance.rview(params.toJson())
        }
    }

    /**
     * Ends the current load-more and turns further loading off, then appends a single closing
     * item. Blocked takes priority, so a blocked user with a private profile gets 9906.
     */
    private fun addStatusItem(docList: MutableList<ContentItemBean>) {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.setEnableLoadMore(false)
        val surpriseData = ContentItemBean()
        // closing item type: blocked, private profile seen by a stranger, or normal
        val statusType = if (isBlocked()) {
            9906
        } else if (isStrangerView() && isPrivateProfile()) {
            9903
        } else {
            9904
        }
        surpriseData.contentType = statusType
        docList.add(surpriseData)
    }

    fun trackDocClick(position: Int) {
        // The position must be inside the adapter's data. The 9904 and 9903 closing items are not
        // tracked. doc_id is null when the item has no buzzData.
        if ((statusAdapter?.data?.size ?: 0) > position) {
            val contentItemBean = statusAdapter?.data?.get(position) as ContentItemBean?
            if (contentItemBean?.itemType == 9904 || contentItemBean?.itemType == 9903) return
            val docID = contentItemBean?.buzzData?.buzz_id
            LocalTrack.instance.rview(
                LocalTrack.PageParams().apply {
                    withParam("page", getPageName())
                    withParam("page_type", getPageMode())
                    withParam("card", "doc_card")
                    withParam("doc_id", docID)
                    withParam("previous_page", previousPage)
                    withParam("friend_id", contentItemBean?.userId)
                }.toJson()
            )
        }
    }

    companion object {
        fun newInstance(bundle: Bundle?): ProfileDetailFragment {
            // Creates the fragment with its no-argument constructor. A null bundle leaves
            // arguments unset.
            return ProfileDetailFragment::class.java.newInstance()
                .also { fragment ->
                    bundle?.let { fragment.arguments = it }
                }
        }
    }
}
