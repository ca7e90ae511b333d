/*
 * Hosts a floating-bottle screen that registers as the "FloatingScene" processor, so scene actions
 * arriving through actionHandler are routed by dispatchSceneAction into changes to the consume and
 * detail panels, the status bar and the embedded chat fragment. The panel close callbacks set in
 * initView use the same two helpers, sendFloatingActive and updateChatFragment. sendFloatingActive
 * reports state to ChatMessageSender. updateChatFragment shows or hides the chat child. The
 * floatingActive flag, written here by the "floatingGroup" action, gates updateChatFragment.
 * onDestroy undoes the scene and layout registrations made in initView.
 */
package com.ralvifen.local.floating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.service.scene.SceneProcessStrategy
import com.ralvifen.local.service.scene.sceneProcessorManager
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.ralvifen.local.utils.AppBackForegroundCutUtil
import com.gyf.immersionbar.BarHide
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentFloatingBinding
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.AppForegroundListener
import unnamed.BackPressHandler
import unnamed.ChatMessageSender
import com.gyf.immersionbar.ImmersionBar
import unnamed.JsonParamUtil
import unnamed.SceneChangeListener
import unnamed.SceneHandler
import utils.UserInfoServiceManager

class FloatingFragment : BaseBindFragment<FragmentFloatingBinding>() {

    companion object {
        fun newInstance(args: Bundle?): FloatingFragment {
            val fragment = FloatingFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Maps an action name to fragment changes; unknown actions do nothing, and sceneName and
         * resolver are not read. For every action except "floatingGroup" and "back", a params
         * value that JsonParamUtil cannot turn into an object skips the action.
         */
        fun dispatchSceneAction(
            fragment: FloatingFragment,
            sceneName: String,
            action: String,
            params: Any,
            resolver: ActionResolver
        ) {
            when (action) {
                "floatingGroup" -> {
                    JsonParamUtil.toJsonObject(params).let {
                        // A failed parse resets floatingActive to false rather than keeping the
                        // old value, so chat updates stop until a later "floatingGroup" sets it
                        // true.
                        fragment.floatingActive = it?.optBoolean("active") ?: false
                    }
                }
                "fullScreen" -> {
                    JsonParamUtil.toJsonObject(params)?.let {
                        if (it.optBoolean("isFullScreen")) {
                            fragment.hideStatusBar()
                        } else {
                            fragment.showStatusBar()
                        }
                    }
                }
                "pickUpBottle" -> {
                    JsonParamUtil.toJsonObject(params)?.let {
                        // The "pickBottle" mode passed here is the value the detail close callback
                        // in initView checks to return to the floating state.
                        val bottleId = it.optString("floatingBottleId") ?: ""
                        fragment.viewBind.fcvConsume.close()
                        fragment.viewBind.fcvDetail.setData("pickBottle", bottleId, "")
                        fragment.viewBind.fcvDetail.show()
                        // While the detail panel covers the screen, the floating side is told it
                        // is inactive and the chat is hidden, if floatingActive allows it.
                        fragment.sendFloatingActive(false)
                        fragment.updateChatFragment(false)
                    }
                }
                "back" -> {
                    fragment.activity?.finish()
                }
                "openMyBottle" -> {
                    JsonParamUtil.toJsonObject(params)?.let {
                        // Read from the "isFloating" key and passed on as isFromPush; it is false
                        // when the key is missing.
                        val isFromPush = it.optBoolean("isFloating",false)
                        fragment.viewBind.fcvDetail.close()
                        fragment.viewBind.fcvConsume.openMyBottle(isFromPush)
                        fragment.updateChatFragment(false)
                        fragment.sendFloatingActive(false)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Replaced by a new instance each time "throwBottleAction" opens the publish page.
     */
    private var publishFragment: FloatingPublishFragment? = null
    /**
     * While false, updateChatFragment drops every show or hide request.
     */
    var floatingActive = false
    /**
     * Created once, on first use by initChildFragments, and reused by every later
     * updateChatFragment call.
     */
    private val chatFragment by lazy {
        FloatingChatFragment.newInstance()
    }

    /**
     * Each scene change reported by the Unity container restarts the floating scene with fresh
     * user info.
     */
    private val sceneCallback = object : SceneChangeListener {
        override fun onSceneChanged(sceneName: String, sceneId: String) {
            startFloatingScene()
        }
    }

    /**
     * Kept in a field so onDestroy hands removeHandler the same instance that
     * registerSceneProcessor added.
     */
    private val actionHandler = SceneHandler { sceneName, action, params, resolver ->
        dispatchSceneAction(this, sceneName, action, params, resolver)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFloatingBinding {
        return FragmentFloatingBinding.inflate(inflater, container, false)
    }

    /**
     * The scene processor is registered and the chat child set up before the panel callbacks are
     * attached.
     */
    override fun initView(savedInstanceState: Bundle?) {
        showStatusBar()
        registerSceneProcessor()
        initChildFragments()
        viewBind.fcvConsume.setClickDetailCallback { action, bottleId, masterCommentId ->
            when (action) {
                "throwBottleAction" -> {
                    try {
                        val transaction = childFragmentManager.beginTransaction()
                        // The close callback gets a boolean. true returns to the floating state:
                        // active, chat shown, consume panel dismissed. false keeps chat hidden and
                        // makes the consume panel visible again.
                        this.publishFragment = FloatingPublishFragment.newInstance(null)
                        this.publishFragment?.let {
                            transaction.t(viewBind.rootFrame.id, it)
                            publishFragment?.setCloseCallback {
                                if (it) {
                                    sendFloatingActive(true)
                                    updateChatFragment(true)
                                    viewBind.fcvConsume.dismiss()
                                } else {
                                    updateChatFragment(false)
                                    viewBind.fcvConsume.visibility = View.VISIBLE
                                }
                            }
                        }
                        transaction.k()
                    } catch (e: Exception) {
                        // A failure to open the publish page is ignored
                    }
                }
                "myBottle" -> {
                    viewBind.fcvDetail.setData("myBottleDetail", bottleId, masterCommentId)
                    viewBind.fcvDetail.show()
                }
                "closeAction" -> {
                    // Closing the consume panel reports active as true and shows the chat, subject
                    // to floatingActive.
                    sendFloatingActive(true)
                    updateChatFragment(true)
                }
                "myReply" -> {
                    viewBind.fcvDetail.setData("myReplyDetail", bottleId, masterCommentId)
                    viewBind.fcvDetail.show()
                }
            }
        }
        // Only the "pickBottle" mode returns to the floating state on close. The "myBottleDetail"
        // and "myReplyDetail" modes go back to the consume panel with chat hidden.
        viewBind.fcvDetail.setCloseCallback {
            if (it == "pickBottle") {
                sendFloatingActive(true)
                updateChatFragment(true)
            } else {
                updateChatFragment(false)
                viewBind.fcvConsume.visibility = View.VISIBLE
            }
        }
        // Stored so onDestroy removes the same listener from the decor view.
        globalLayoutListener = viewBind.fcvDetail.getGlobalLayoutListener()
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    private fun initChildFragments() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.b(R.id.fragment_container, chatFragment)
        transaction.q(chatFragment)
        transaction.k()
    }

    /**
     * The "FloatingScene" key must match the one used in onDestroy for unregister and
     * removeHandler.
     */
    private fun registerSceneProcessor() {
        // 注册场景处理器
        sceneProcessorManager.register("FloatingScene", SceneProcessStrategy.ALL)
        // 注册回调监听
        sceneProcessorManager.addHandler("FloatingScene", actionHandler)
    }

    /**
     * Differs from showStatusBar only in the BarHide flag. The "fullScreen" action picks between
     * them from its isFullScreen value.
     */
    private fun hideStatusBar() {
        ImmersionBar.with(this).run {
            x0()
            hideBar(BarHide.FLAG_HIDE_BAR)
        }.M()
    }

    private fun showStatusBar() {
        ImmersionBar.with(this).run {
            x0()
            hideBar(BarHide.FLAG_SHOW_BAR)
        }.M()
    }

    /**
     * Sends {"state": n}; initListener passes 1 on foreground and 0 on background.
     */
    private fun sendFloatingState(state: Int) {
        JSONObject().apply {
            put("state", state)
        }.also {
            ChatMessageSender.getInstance().notifyAppState(it)
        }
    }

    /**
     * Sends {"active": true|false}. It is false while a detail or my-bottle panel covers the
     * floating view, and true when that view returns.
     */
    private fun sendFloatingActive(active: Boolean) {
        JSONObject().apply {
            put("active", active)
        }.also {
            ChatMessageSender.getInstance().notifyFloatingActive(it)
        }
    }

    /**
     * Returns before opening a transaction when floatingActive is false. Otherwise the show flag
     * picks which transaction call is applied to chatFragment.
     */
    private fun updateChatFragment(show: Boolean) {
        if (!floatingActive) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        if (show) {
            transaction.A(chatFragment)
        } else {
            transaction.q(chatFragment)
        }
        transaction.k()
    }

    /**
     * Falls back to "{}" when there is no user info, so JSONObject(userInfo) still parses. In that
     * case the payload is just {"vipArea": value}. The startFloating result callback is ignored.
     */
    private fun startFloatingScene() {
        var userInfo = "{}"
        if (UserInfoServiceManager.getUserInfo() != null) {
            userInfo = toJson(UserInfoServiceManager.getUserInfo())
        }
        UserInfoServiceManager.checkVipArea {
            val params =
                JSONObject(userInfo)
                    .put("vipArea", it)
            ChatMessageSender.getInstance()
                .startFloating(params) { _, _, _, _ -> }
        }
    }

    /**
     * Assigned in initView from the detail panel and read again in onDestroy.
     */
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * The app-state listener sends state 1 on foreground and 0 on background.
     */
    override fun initListener() {
        viewBind.viewUnityContainer.addSceneChangeListener(sceneCallback)
        AppBackForegroundCutUtil.getInstance().addListener(object : AppForegroundListener {
            override fun onForeground(isCut: Boolean) {
                sendFloatingState(1)
            }

            override fun onBackground() {
                sendFloatingState(0)
            }
        })
    }

    /**
     * Reverses initView's setup: the "FloatingScene" processor, actionHandler and the decor-view
     * layout listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        sceneProcessorManager.unregister("FloatingScene")
        sceneProcessorManager.removeHandler("FloatingScene", actionHandler)
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    /**
     * The detail panel, then the consume panel, each takes the press if it is visible. Child
     * fragments are asked only when neither panel is shown.
     */
    override fun handleBackPressed(): Boolean {
        if (viewBind.fcvDetail.isVisible) {
            viewBind.fcvDetail.close()
            return true
        }
        if (viewBind.fcvConsume.isVisible) {
            viewBind.fcvConsume.close()
            return true
        }
        // Every child fragment gets the back press, even after one has handled it
        var handled = false
        for (fragment in childFragmentManager.fragments) {
            handled = handled or ((fragment as? BackPressHandler)?.handleBackPressed() ?: false)
        }
        return handled
    }

}
