/*
 * Hosts a space status detail screen as a fragment that passes creation, layout, setup, back
 * presses, visibility changes and incoming data to a lazily built SpaceDetailWrapper. The
 * arguments Bundle holds the user and state keys. The wrapper is bound to it in onCreate, builds
 * the view in onCreateView and is set up in onViewCreated. From onCreate to onDestroy the fragment
 * listens for the CloseUpScene popup callback, which opens a single content detail activity, and
 * for EventBus messages whose JSON payload goes to the wrapper. onResume and onPause report the
 * page to BannerPageTrace under PageSpace.
 */
package com.ralvifen.local.unity.fragment.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.local.post.activity.SingleContentDetailActivity
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.service.scene.sceneProcessorManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.banner.BannerPageTrace
import unnamed.BackPressHandler
import unnamed.BundleBuilder
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.SceneHandler
import utils.UserInfoServiceManager

/**
 * @Description  空间-状态详情容器 处理详情后的返回请求
 *
 */
class SpaceStatusDetailFragment : BaseFragment(), BackPressHandler {

    // 逻辑控制器
    val detailWrapper by lazy { SpaceDetailWrapper() }

    /**
     * Falls back to an empty string when there are no arguments or no user_id, so callers never
     * get null.
     */
    val userId: String get() = arguments?.getString("user_id") ?: ""

    companion object {
        /**
         * 创建实例
         * 
         * @param userId 用户ID
         * @param userName 用户名称
         * @param modelType 模型类型
         * @param stateId 状态ID
         * @param userProfile 用户资料
         * @param showToolbar 是否显示工具栏，默认为true
         * @param pageName 页面名称，默认为null
         * @return SpaceStatusDetailFragment实例
         */
        fun newInstance(
            userId: String?,
            userName: String?,
            modelType: Int,
            stateId: String,
            userProfile: String?,
            showToolbar: Boolean = true,
            pageName: String? = null
        ): SpaceStatusDetailFragment {
            val fragment = SpaceStatusDetailFragment()
            // These keys form the Bundle that onCreate later hands to detailWrapper.bindFragment.
            fragment.arguments = BundleBuilder.build(
                "user_id" to userId,
                "user_name" to userName,
                "state_id" to stateId,
                "model_type" to modelType,
                "user_profile" to userProfile,
                "show_toolbar" to showToolbar,
                "page_name" to pageName
            )
            return fragment
        }
    }

    /**
     * 设置并更新详情页面参数
     *
     * @param userId 用户ID
     * @param userName 用户名称
     * @param modelType 模型类型
     * @param stateId 状态ID
     * @param showToolbar 是否显示工具栏，默认为true
     */
    fun setUserArguments(
        userId: String,
        userName: String,
        modelType: Int,
        stateId: String,
        showToolbar: Boolean = true
    ) {
        // Arguments cannot be replaced once state is saved, so in that case nothing happens, not
        // even the wrapper reload. The new Bundle replaces the old one whole, so user_profile and
        // page_name set by newInstance are dropped.
        if (!isStateSaved) {
            // 更新 Arguments
            arguments = BundleBuilder.build(
                "user_id" to userId,
                "user_name" to userName,
                "state_id" to stateId,
                "model_type" to modelType,
                "show_toolbar" to showToolbar
            )

            // 通知 Wrapper 刷新页面
            detailWrapper.loadPage(userName)
        }
    }

    override fun onBackPressed2(): Boolean{
        // The wrapper decides whether it consumed the back press, and its result is returned
        // unchanged.
        return detailWrapper.onBackPressed()
    }


    // 弹窗点击后在主线程跳转到单条状态详情
    val sceneListener = SceneHandler { _, localScene, params, resolver ->
        activity?.runOnUiThread {
            // Runs on the UI thread and is skipped when the fragment has no activity. Any scene
            // name other than onPopupActiveClicked is ignored.
            when (localScene) {
                "onPopupActiveClicked" -> handlePopupActiveClick(params, "onPopupActiveClicked", this)
            }
        }
    }

    private fun handlePopupActiveClick(params: Any, localScene: String, mActivity: SpaceStatusDetailFragment) {
        // Smart-casts params to JSONObject for the optString calls below, so any other payload
        // type fails here.
        params as JSONObject
        when (localScene) {
            "onPopupActiveClicked" -> {
                // optString returns an empty string for missing keys, so a missing stateId still
                // reaches the bean as an empty string.
                val userId = params.optString("userId")
                val stateId = params.optString("stateId")
                // No detail page is opened without a user id.
                if(userId.isNullOrBlank()){
                    return
                }
                val bean = ContentItemBean(
                    userId = userId, // bean中使用userId，对应params中的userId
                    stateId = stateId
                )
                // Example: if the popup's userId matches the signed-in user's id, the page opens
                // as PageStatusDetailHost. Otherwise it opens as PageStatusDetailFriend.
                val pageName = if (userId == UserInfoServiceManager.getCurrentUserId()) {
                    "PageStatusDetailHost"
                } else {
                    "PageStatusDetailFriend"
                }
                // requireActivity throws if the fragment is detached at this point.
                val context = mActivity.requireActivity()
                SingleContentDetailActivity.Launcher.start(context, bean, pageName)
            }

            else -> {}
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding comes before onCreateView, so the wrapper already has the arguments when it
        // builds the view.
        detailWrapper.bindFragment(this, arguments)
        // Paired with the unregister in onDestroy, which uses the same listener instance.
        sceneProcessorManager.register("CloseUpScene", sceneListener)
        // EventBus needs at least one @Subscribe method on this class, and onEvent supplies it.
        EventBusManager.get().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        return detailWrapper.onCreateView(inflater, container)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailWrapper.setup()
    }

    override fun onDestroy() {
        super.onDestroy()
        sceneProcessorManager.unregister("CloseUpScene", sceneListener)
        EventBusManager.get().unregister(this)
    }


    /**
     * Delivered on the main thread. Only PUBLISH_SERVICE_EVENT messages with a JSONObject payload
     * reach the wrapper. Null events, other types and non-JSON payloads are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage?) {
        when (event?.type) {
            "PUBLISH_SERVICE_EVENT" -> {
                val data = event?.msg
                if (data is JSONObject) {
                    detailWrapper.onDataReceived(data)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the same key as userId, so a missing owner is reported as an empty string.
        val ownerId = arguments?.getString("user_id") ?: ""
        BannerPageTrace.onPageResumed("PageSpace", ownerId)
    }

    override fun onPause() {
        super.onPause()
        BannerPageTrace.onPagePaused("PageSpace")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes visibility, so true means the fragment just became visible.
        detailWrapper.onVisibilityChanged(!hidden)
    }
}
