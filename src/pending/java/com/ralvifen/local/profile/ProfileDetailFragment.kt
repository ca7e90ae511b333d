/*
 * Runs a user's profile detail page whose main content is a grid list of status items. View clicks
 * go through the shared clickListener into onClick, which opens the virtual ID screen, a chat, or
 * the add-friend flow. List child clicks and pull-to-refresh reach the fragment through companion
 * helpers that take the fragment as a parameter, so they can read and change its private state.
 * Bridge calls from sceneHandler go to handleBridgeAction. A running performance trace is named by
 * traceName, and stopPerformanceTrace clears that name once it sends stopTrace.
 */
package com.ralvifen.local.profile

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.buzz.ui.BuzzDetailActivity
import com.ralvifen.local.dialog.RecommendDialog
import com.ralvifen.local.fragment.MainTabBaseFragment
import com.ralvifen.local.model.ProfileModel
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.post.util.StatusDownload
import com.ralvifen.local.profile.adapter.ProfileStatusAdapter
import com.ralvifen.local.profile.view.ProfileDetailInfoView
import com.ralvifen.local.profile.view.ProfileDetailToolbar
import com.ralvifen.local.unity.activity.VirtualIDActivity
import com.ralvifen.local.viewmodel.user.UserCenterViewModel
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentProfileDetailBinding
import unnamed.BuzzHelper
import unnamed.ClickTracker
import unnamed.DensityExt
import unnamed.PageLifecycleListener
import unnamed.PageName
import unnamed.SceneHandler
import com.ralvifen.local.profile.ScreenShotObserver
import unnamed.TraceParams
import unnamed.fi
import unnamed.uh
import unnamed.xl5
import utils.UserInfoServiceManager
import utils.track.PerformanceMonitorServices

@PageName(pageName = "PageProfileHost", exposeParams = ["previous_page", "friend_id"])
class ProfileDetailFragment : MainTabBaseFragment(R.layout.fragment_profile_detail),
    PageLifecycleListener, UserInfoServiceManager.UserInfoListener, ProfileStatusAdapter.StatusListener {

    private lateinit var binding: FragmentProfileDetailBinding
    internal var pageState = uh(0)
    private var isFirstLoad = false
    private var isFirstShow = true

    /**
     * Built on first access, so the view model is resolved only when the fragment first uses it.
     */
    private val userCenterViewModel: UserCenterViewModel by lazy {
        fi(this).a(UserCenterViewModel::class.java)
    }

    private var profileModel: ProfileModel? = null
    private lateinit var userId: String
    private var userCode: String? = null
    private var previousPage: String? = null
    private var friendId: String? = null
    private var errorMessage: String? = null
    private var spanCount = 2
    private var hasLoaded = false
    private var rotation = 0
    private var chatMode = 0
    private var currentPage = 0
    private var isBottomReachedLast = false
    /**
     * The lazy value is worked out once: if activity is null on first access, the dialog stays
     * null for the rest of the fragment's life.
     */
    private val loadingDialog: LoadingDialog? by lazy { activity?.let { context -> LoadingDialog(context) } }
    private var recommendDialog: RecommendDialog? = null

    private var statusAdapter: ProfileStatusAdapter? = null
    private var infoView: ProfileDetailInfoView? = null
    private var toolbar: ProfileDetailToolbar? = null
    private var cachedBitmap: Bitmap? = null
    /**
     * Volatile makes a write from one thread visible to reads on other threads.
     */
    @Volatile
    private var isRequesting = false
    private val statusDownload by lazy { StatusDownload(childFragmentManager) }
    private var lastStatusId = ""
    private var lastVisiblePosition = -1
    private val visibleItem by lazy { HashSet<Int>() }
    private var traceName = ""
    private var clickedPosition = -1
    /**
     * Set once when the fragment is built: the screen height minus the pixel size of 70dp. Later
     * changes to the screen size do not update it unless it is reassigned.
     */
    private var maxContentHeight = DensityUtil.getScreenHeight() - DensityExt.dp2px(70)
    /**
     * One listener object, so the same instance can be set on many views and every click lands in
     * onClick.
     */
    private val clickListener = View.OnClickListener { onClick(it) }
    private var eventCallback = ProfileEventCallback()
    /**
     * Sends every scene, action, params and resolver callback to handleBridgeAction, along with
     * this fragment.
     */
    private val sceneHandler = SceneHandler { scene, action, params, resolver ->
        handleBridgeAction(this, scene, action, params, resolver)
    }
    /**
     * Taken when the fragment object is built, not when the page is shown.
     */
    private var enterTime = System.currentTimeMillis()
    /**
     * On first access, context must be an attached Activity; a null or other context makes the
     * cast throw.
     */
    private val screenShotObserver by lazy {
        ScreenShotObserver((context as Activity).contentResolver, ProfileScreenShotCallback(this))
    }
    private val screenShotLister by lazy { ProfileScreenShotListener(this) }
    private var fragmentTags = ArrayList<String>()
    private val statusConsumerTag = "statusConsumerTag"
    private val messagePopFragmentTag = "messagePopFragmentTag"


    companion object Factory {

        /**
         * Builds the fragment through its no-argument constructor. A null args leaves arguments
         * unset and does not replace them with an empty Bundle.
         */
        fun newInstance(args: Bundle?): ProfileDetailFragment {
            val fragment = ProfileDetailFragment::class.java.newInstance()
            if (args != null) {
                fragment.arguments = args
            }
            return fragment
        }

        private fun stopPerformanceTrace(fragment: ProfileDetailFragment) {
            // An empty traceName means no trace is running. Resetting it after the stop makes any
            // repeated call do nothing.
            if (fragment.traceName.isNotEmpty()) {
                PerformanceMonitorServices.instance.invokeMethod("stopTrace", TraceParams(fragment.traceName), null)
                fragment.traceName = ""
            }
        }

        /** RefreshLayout 回调 */
        private fun onRefreshRequested(fragment: ProfileDetailFragment, refreshLayout: xl5) {
            fragment.loadProfileStatus(false)
        }

        /** StatusAdapter Item 子 View 点击（进入内容流 / 添加好友 / 打开大图） */
        private fun onItemChildClick(fragment: ProfileDetailFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            ClickTracker.track(view)
            // The adapter data must hold ContentItemBean at this position, or the cast throws.
            val data = adapter.data[position] as ContentItemBean

            when (view.id) {
                R.id.cl_status_content -> {
                    // 进入内容流
                    fragment.openContentStream(data, position)
                }
                R.id.tv_add_friend -> {
                    fragment.activity?.let { fragment.addFriend(it) }
                }
                R.id.photoImageView -> {
                    // q2 runs for every photo click, even when no detail screen opens after it.
                    fragment.q2(data)
                    val element = (adapter.a0(position) as ContentItemBean).buzzData
                    // A null buzzData opens nothing through the let below. A non-null buzzData
                    // that fails BuzzHelper.isValid returns here, before the detail screen.
                    if (element != null && !BuzzHelper.isValid(element)) {
                        return
                    }
                    element?.let { BuzzDetailActivity.startWithModel(fragment.requireContext(), it) }
                }
            }
        }

        /** 用列表当前的 GridLayoutManager 更新列数 */
        private fun applySpanLayout(fragment: ProfileDetailFragment) {
                // The recycler view must already use a GridLayoutManager, or this cast throws.
                fragment.updateGridSpan(fragment.binding.recyclerView.layoutManager as GridLayoutManager)
        }
        private fun onBaseEventOne(fragment: ProfileDetailFragment, onResult: (Boolean) -> Unit) {
            fragment.callBridgeMethod(1, onResult)
        }

        /** 相机 FOV 切换结果回调，非 Boolean 结果按 false 处理 */
        private fun onCameraFovResult(
            function: ((Boolean) -> Unit)?,
            tag: String,
            scene: String,
            action: String,
            result: Any?
        ) {
            // The callback is optional. When it is null, the result is dropped, but it is still
            // logged.
            if (result is Boolean) {
                function?.invoke(result)
            } else {
                function?.invoke(false)
            }
            // Logs the raw result, so a non-Boolean value shows up here even though the callback
            // got false.
            LogUtils.i("ProfileDetailFragment", "changePersonalSpaceCameraFov result:$result")
        }
private fun onBaseEventTwo(fragment: ProfileDetailFragment, onResult: (Boolean) -> Unit) {
            fragment.callBridgeMethod(1, onResult)
        }
    }

    private fun onClick(v: View?) {
        // A detached fragment ignores every click.
        val activity = activity ?: return
        when (v?.id) {
            R.id.avatar -> {
                // Strangers do not get the virtual ID screen, but the page-enter tracking below
                // runs either way, with clickedPosition, which starts at -1.
                if (!isStrangerView()) {
                    VirtualIDActivity.launch(activity, isSelfProfile(), userId)
                }
                trackPageEnter(clickedPosition, userId)
            }
            R.id.tv_chat_big, R.id.tv_chat_small -> openChatConversation()
            // Both floating add-friend views use the same addFriend call as the list item's
            // tv_add_friend button.
            R.id.ll_add_friend_floating, R.id.tv_add_friend_floating -> {
                activity?.let { addFriend(it) }
            }
        }
    }
}
