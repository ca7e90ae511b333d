/*
 * Shows a user's profile page: a header and toolbar plus a grid of status cards held by
 * ProfileStatusAdapter. newInstance passes a Bundle, and onViewCreated reads it into the lateinit
 * fields, registers with the event bus and runs the init steps. onResume restarts tracking and,
 * only on the user's own profile, reloads statuses. EventBus subscribers handle buzz deletions,
 * friend-relation changes, Unity snapshot and quit events, publish events and VIP updates, mostly
 * by calling loadProfileDetail or patching the adapter list. onDestroy reverses the event bus and
 * scene registrations, and onDestroyView stops the avatar animation.
 */
package com.ralvifen.local.profile

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.common.utils.runOnUiThreadDelay
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.buzz.helper.BuzzEventHandler
import com.ralvifen.local.fragment.MainTabBaseFragment
import com.ralvifen.local.inappreviews.InAppReviewsManager
import com.ralvifen.local.model.OperationFriendSuccessModel
import com.ralvifen.local.model.ProfileModel
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.profile.adapter.ProfileStatusAdapter
import com.ralvifen.local.profile.view.ProfileDetailInfoView
import com.ralvifen.local.profile.view.ProfileDetailToolbar
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.local.service.scene.getSceneProcessorManager
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.widget.ClickTrackView
import com.ralvifen.unity.bean.SnapShootBean
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import com.rallenia.obteto.databinding.FragmentProfileDetailBinding
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.banner.BannerPageTrace
import unnamed.BitmapAssetDelegate
import unnamed.CardExposureTracker
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.FragmentLifecycleScopes
import unnamed.PageLifecycleListener
import unnamed.PageName
import unnamed.SceneHandler
import unnamed.TrackHelper
import utils.UserInfoServiceManager

/**
 * exposeParams names the same two keys that onViewCreated puts on the track node, previous_page
 * and friend_id.
 */
@PageName(pageName = "PageProfileHost", exposeParams = ["previous_page", "friend_id"])
class ProfileDetailFragment : MainTabBaseFragment(), PageLifecycleListener, UserInfoServiceManager.UserInfoListener,
    ProfileStatusAdapter.StatusListener {
    private lateinit var binding: FragmentProfileDetailBinding
    /**
     * Starts as the "isPopWindow" argument. Together with isFirstLoad2 it decides whether onResume
     * reloads the statuses of the user's own profile.
     */
    private var hasLoaded = false
    private lateinit var userId: String
    private lateinit var userCode: String
    private lateinit var previousPage: String
    private lateinit var lastScene: String
    private lateinit var pageSource: String
    private var isOverFull = false
    private var pageState = 0
    private val loadingDialog: LoadingDialog? by lazy { LoadingDialog() }
    /**
     * The handler ignores both arguments. onDestroy unregisters this exact instance from
     * "PersonalSpaceScene", so it has to stay one stored reference.
     */
    private val sceneHandler: SceneHandler = SceneHandler { _, _ -> }
    /**
     * onResume resets this field and firstVisiblePosition on every resume, so scroll tracking
     * starts fresh each time the page shows.
     */
    private var scrollDistance = 0
    private var firstVisiblePosition = 0

    private var statusAdapter: ProfileStatusAdapter? = null
    private lateinit var profileDetailInfo: ProfileDetailInfoView
    private lateinit var profileDetailToolbar: ProfileDetailToolbar
    private lateinit var profileModel: ProfileModel
    /**
     * Holds the years that insertYearTags has already tagged. The method only adds to it, so a
     * year that gets a tag once is not tagged again in later calls.
     */
    private var yearList = ArrayList<String>()
    private var isBlockPopBack = false
    private var clickedPosition = 0
    /**
     * Set to true when another user's profile sees a matching delete event. The "update_bff" event
     * passes it to updateUserInfo.
     */
    @Volatile
    private var isRequesting = false
    /**
     * Lets the first onResume of the user's own profile load statuses even when hasLoaded is
     * false.
     */
    private var isFirstLoad2 = true

    /**
     * If the superclass already supplies a view, the binding is attached to it; otherwise the
     * layout is inflated. Either way the root is wrapped for page click tracking.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = super.onCreateView(inflater, container, savedInstanceState)
        if (view == null) {
            binding = FragmentProfileDetailBinding.inflate(inflater, container, false)
            view = binding.root
        } else {
            binding = FragmentProfileDetailBinding.bind(view)
        }
        return ClickTrackView.trackPage(view, "PageProfileHost")
    }

    /**
     * The isInitialized checks stop an UninitializedPropertyAccessException when the fragment is
     * destroyed before onViewCreated has set these views.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        if (::profileDetailInfo.isInitialized) {
            profileDetailInfo.unregisterEventBus()
        }
        if (::profileDetailToolbar.isInitialized) {
            profileDetailToolbar.unregister()
        }
        EventBusManager.getInstance().unregister(this)
        getSceneProcessorManager().unregisterSceneListener("PersonalSpaceScene", sceneHandler)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.profileHeader.avatarAnimView.p()
        binding.profileHeader.avatarAnimView.clearAnimation()
        UserInfoServiceManager.removeUserInfoListener(this)
    }

    override fun onPause() {
        super.onPause()
        // onResume hands the stored pageState back to setPageState. Media and card exposure pause
        // only when the permission check passes, which matches the condition onResume uses to
        // resume them.
        setPageState(0)
        BannerPageTrace.onPageHide("PageProfileHost")
        val context = getContext()
        if (context != null && TrulyPermissionUtil.isGranted(context)) {
            getService().pause()
            CardExposureTracker.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        onPlaceholder()
        setPageState(pageState)
        // userId is read here without a check, so onViewCreated must have run first. It sets
        // userId to at least "".
        BannerPageTrace.onPageShow("PageProfileHost", userId)
        val context = getContext()
        if (context != null && TrulyPermissionUtil.isGranted(context)) {
            getService().resume()
            CardExposureTracker.start(getPresenter())
        }
        firstVisiblePosition = RecyclerView.NO_POSITION
        scrollDistance = 0
        // The grid span is recalculated only when the adapter reports items. A null adapter counts
        // as zero.
        if ((statusAdapter?.P()?.size ?: 0) > 0) {
            updateGridSpan(binding.recyclerView.layoutManager as GridLayoutManager)
        }
        if (isSelfProfile()) {
            // 仅自己可以刷新数据
            if (isFirstLoad2 || hasLoaded) {
                isFirstLoad2 = false
                loadProfileStatus(true)
            }
        }
        profileDetailToolbar.updateRedPoint()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnitySnapShoot(snapShootBean: SnapShootBean) {
        // Snapshots that carry a toy card path are ignored. Otherwise has_state_path is used
        // unless it is null or blank, in which case empty_state_path is used, and that may itself
        // be null.
        if (!TextUtils.isEmpty(snapShootBean.toy_card_path)) {
            return
        }
        val path = snapShootBean.has_state_path
        val emptyPath = snapShootBean.empty_state_path
        loadBackgroundImage(path?.takeIf { !it.isNullOrBlank() } ?: emptyPath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusManager.getInstance().register(this)
        // Missing arguments become "" or false, so later reads of these lateinit fields never
        // throw.
        userId = arguments?.getString("userid") ?: ""
        userCode = arguments?.getString("userCode") ?: ""
        previousPage = arguments?.getString("previousPage") ?: ""
        lastScene = arguments?.getString("sceneName") ?: ""
        pageSource = arguments?.getString("page_source") ?: ""
        hasLoaded = arguments?.getBoolean("isPopWindow", false) ?: false
        isOverFull = arguments?.getBoolean("isOverFull", false) ?: false
        TrackHelper.findTrackNode(this)?.let { node ->
            node.putParam("friend_id", userId)
            node.putParam("previous_page", previousPage)
        }
        initViews()
        initViewState()
        initAdapter()
        initListener()
        initRecyclerView()
        InAppReviewsManager.checkAndShowReviewsDialog(null, "PageProfileHost")
        clearFriendRequestView()
    }

    /**
     * Null messages and messages without a type are dropped. The two notification-close types run
     * 200 ms later on the UI thread, and every typed message still goes to BuzzEventHandler.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(data: EventMessage?) {
        if (data == null) return
        val type = data.type ?: return
        when (type) {
            "eventCloseH5Notification" -> runOnUiThreadDelay({ onCloseH5Notification(this) }, 200)
            "eventCloseWalletNotification" -> runOnUiThreadDelay({ onCloseWalletNotification(this) }, 200)
        }
        val lifecycleScope = FragmentLifecycleScopes.of(this)
        BuzzEventHandler.handleEvent(lifecycleScope, data) { eventData ->
            val isDelete = eventData["delete_item"]
            if (isDelete != null) {
                // Only a "delete_item" value of true goes on to remove matching items.
                if (isDelete as Boolean) {
                    val id = eventData["buzz_id"] as String
                    // With no adapter this is a new empty list, so nothing is removed.
                    val list = statusAdapter?.P() ?: mutableListOf()
                    if (list.size > 0) {
                        val iterator: MutableIterator<ContentItemBean> = list.iterator()
                        while (iterator.hasNext()) {
                            val item: ContentItemBean = iterator.next()
                            val itemId = item.getBuzzData()?.buzz_id
                            if (itemId == id) {
                                // The position is taken before iterator.remove so it still points
                                // at the item. If the adapter is null, the elvis returns from the
                                // whole callback.
                                statusAdapter?.notifyItemRemoved(statusAdapter?.c0(item) ?: return@handleEvent)
                                iterator.remove()
                            }
                        }
                    }
                    // If no item of type 9007 remains, the adapter is given an empty list and
                    // shows its empty view. Example: deleting the last 9007 card clears any 9902
                    // year tags still in the list.
                    if (list.none { it.itemType == 9007 }) {
                        ArrayList<ContentItemBean>().also {
                            statusAdapter?.I0(it)
                        }
                        statusAdapter?.showEmptyView()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun operationFriendSuccess(event: OperationFriendSuccessModel) {
        //状态不一致更新数据
        if (::profileModel.isInitialized && event.followStatus != null && event.followedStatus != null) {
            if (event.followStatus != profileModel.followStatus || event.followedStatus != profileModel.followedStatus) {
                loadProfileDetail()
            }
        }
        if (event.deleteSuccess) {
            // isRequesting is marked only when viewing someone else's profile and the event
            // concerns that same user.
            if (!isSelfProfile() && event.userId == this.userId) {
                isRequesting = true
            }
            loadProfileDetail()
        } else if (event.isBlock) {  //拉黑
            loadProfileDetail()
        } else if (event.isRemoveBlock) {  //取消拉黑
            loadProfileDetail()
        }
    }

    // 为不同年份的卡片添加tag时间
    fun insertYearTags(data: List<ContentItemBean>): List<ContentItemBean> {
        val result = mutableListOf<ContentItemBean>()
        for (bean in data) {
            result.add(bean)
            bean.getBuzzData()?.create_time?.let {
                val curYear = TimeUtils.long2Str(GlobalSettingService.instance.getServerMilliTime(), "yyyy")
                val year = TimeUtils.long2Str(it.toLong(), "yyyy")
                if (!yearList.contains(year) && !TextUtils.equals(curYear, year)) {
                    result.add(
                        result.size - 1, ContentItemBean(
                            itemType = 9902,
                            create_time = Date(it.toLong())
                        )
                    )
                    yearList.add(year)
                }
            }
        }
        return result
    }

    // 状态卡片点击打点
    fun trackStatusCardClick(item: ContentItemBean?) {
        val builder = LocalTrack.PageParams()
        builder.withParam("page", getPageName())
        builder.withParam("card", "status_card")
        builder.withParam("doc_id", item?.buzzData?.buzz_id)
        builder.withParam("previous_page", previousPage)
        builder.withParam("page_type", getPageMode())
        builder.withParam("friend_id", item?.buzzData?.userid)
        LocalTrack.report(builder.toJson())
    }

    fun playRelationAddAnimation(toyCardPath: Bitmap?) {
        binding.profileHeader.avatarAnimView.let { avatarAnimView ->
            avatarAnimView.setImageAssetDelegate(BitmapAssetDelegate(toyCardPath))
            avatarAnimView.setAnimation(LottiePathUtil.getAnimationPath("relation/relation_add.json"))
            avatarAnimView.C()
            avatarAnimView.l(AnimationListener(avatarAnimView, toyCardPath, this))
        }
    }

    /**
     * This subscriber also receives EventMessage, so onXBaseEvent and this method both run for
     * every message.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun quiteUnityToProfile(event: EventMessage) {
        when (event.type) {
            "update_bff" -> if (::profileModel.isInitialized) {
                profileDetailInfo.updateUserInfo(profileModel.userInfo, isRequesting)
            }
            "quite_unity_to_Profile" -> onQuitUnityToProfile()
            "PUBLISH_SERVICE_EVENT" -> (event.data as? JSONObject)?.let { handlePublishEvent(it) }
            "MembershipVipStatusUpdate" -> if (::profileDetailInfo.isInitialized) {
                val json = event.data as JSONObject
                // A missing vipType gives -1, which means not VIP, and a missing status gives 0.
                val vipType = json.optInt("vipType", -1)
                val vipStatus = json.optInt("vipCurrentUserStatus", 0)
                profileDetailInfo.updateVipStatus(vipType > 0, vipStatus)
            }
        }
    }

    companion object {
        fun newInstance(args: Bundle?): ProfileDetailFragment {
            // The instance is built through the no-arg constructor. With null args, arguments stay
            // unset and onViewCreated falls back to "" and false.
            val profileDetailFragment = ProfileDetailFragment::class.java.newInstance()
            if (args != null) {
                profileDetailFragment.arguments = args
            }
            return profileDetailFragment
        }
    }
}
