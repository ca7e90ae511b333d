/*
 * Runs a screen that receives scene actions under the name "EventSpaceScene" and reacts to them by
 * toggling panels, a hidden child chat fragment, the system bars or the activity itself. initView
 * shows the status bar, registers the scene and its handler, adds the chat fragment hidden, and
 * attaches fcvDetail's global layout listener to the window's decor view. onDestroy removes the
 * scene, the handler and both listeners. When the app moves between foreground and background, a
 * JSON state message is sent. Back presses go first to the detail panel, then to the consume
 * panel, then to the child fragments.
 */
package com.ralvifen.local.eventSpace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import com.ralvifen.local.service.scene.SceneProcessStrategy
import com.ralvifen.local.service.scene.getSceneProcessorManager
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.ralvifen.local.utils.AppBackForegroundCutUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentEventSpaceBinding
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.AppStateListener
import unnamed.BackPressHandler
import unnamed.ChatMessageSender
import unnamed.JsonParamUtil
import unnamed.SceneChangeListener
import unnamed.SceneHandler
import unnamed.ToastUtils

class EventSpaceFragment : BaseBindFragment<FragmentEventSpaceBinding>() {
    /**
     * Created on first use in addChatFragment; later show and hide calls act on this same
     * instance.
     */
    private val chatFragment by lazy {
        EventSpaceChatFragment.newInstance(arguments)
    }

    private var sceneListener = SceneListener()
    /**
     * Held in a field so onDestroy can pass the very object that was registered.
     */
    private val sceneHandler = SceneHandler { scene, action, params, resolver ->
        handleScene(scene,action,params,resolver)
    }

    override fun initView(savedInstanceState: Bundle?) {
        showStatusBar()
        registerScene()
        addChatFragment()
        // Stored so onDestroy can remove this same listener from the decor view's observer.
        globalLayoutListener = viewBind.fcvDetail.getGlobalLayoutListener()
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

    }

    private fun showStatusBar(){
        ImmersionBar.with(this).
        transparentStatusBar().
        hideBar(BarHide.FLAG_SHOW_BAR)
            .init();
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEventSpaceBinding {
        return FragmentEventSpaceBinding.inflate(inflater, container, false)
    }
    private fun addChatFragment(){
        childFragmentManager.beginTransaction().apply {
            // Added hidden; it only appears when an "eventStageChatGroup" action calls
            // switchChatFragment(true).
            add(R.id.fragment_container, chatFragment)
            hide(chatFragment)
            commit()
        }
    }
    private fun registerScene(){
        // Registration and handler share the scene key; onDestroy removes both by that key.
        getSceneProcessorManager().registerScene("EventSpaceScene",SceneProcessStrategy.ALL)
        getSceneProcessorManager().addSceneHandler("EventSpaceScene",sceneHandler)
    }
    private fun hideStatusBar(){
        ImmersionBar.with(this).
        transparentStatusBar().
        hideBar(BarHide.FLAG_HIDE_BAR) // 完全隐藏状态栏和导航栏
            .init();
    }
    // 发送前后台状态：1 前台，0 后台
    private fun now(state:Int){
        // Foreground sends {"state":1}; background sends {"state":0}.
        val jsonObject = JSONObject()
        jsonObject.put("state", state)
        ChatMessageSender.getInstance().sendMessage(jsonObject)
    }
    private fun switchChatFragment(isShow: Boolean){
        // Show and hide keep the fragment attached, so its state survives being toggled.
        childFragmentManager.beginTransaction().apply {
            if (isShow){
                show(chatFragment)
            }else{
                hide(chatFragment)
            }
            commit()
        }
    }
    override fun initListener() {
        viewBind.viewUnityContainer.setSceneListener(sceneListener)
        val listener = object : AppStateListener{
            override fun onForeground(isFirst: Boolean) {
                now(1)
            }

            override fun onBackground() {
                now(0)
            }
        }
        appStateListener = listener
        // onForeground ignores isFirst, so even the first foreground event sends state 1.
        AppBackForegroundCutUtil.getInstance().addListener(listener)
    }
    private var appStateListener: AppStateListener? = null

    companion object {

    }
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun handleBackPressed(): Boolean {
        // Returning true marks the press as consumed; only one panel closes per press.
        if (viewBind.fcvDetail.isVisible){
            viewBind.fcvDetail.collapse()
            return true
        }
        if (viewBind.fcvConsume.isVisible){
            viewBind.fcvConsume.hide()
            return true
        }
        var handled = false
        // `or` is not short-circuit, so every BackPressHandler child is asked even after one
        // returns true; with no handling child the result is false.
        childFragmentManager.fragments.forEach { it ->
            handled = handled or ((it as? BackPressHandler)?.handleBackPressed() ?: false)
        }
        return handled
    }

    override fun onDestroy() {
        super.onDestroy()
        getSceneProcessorManager().removeScene("EventSpaceScene")
        getSceneProcessorManager().removeSceneHandler("EventSpaceScene",sceneHandler)
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        appStateListener?.let { AppBackForegroundCutUtil.getInstance().removeListener(it) }
        appStateListener = null
    }

    private var isFloating = false
    class SceneListener:SceneChangeListener{
        override fun onSceneEvent(sceneName: String, sceneId: String) {

        }

    }

    /**
     * Every action first shows a toast of the action and its params; unmatched actions do nothing
     * more.
     */
    private fun handleScene(scene:String,action:String,params:Any,resolver: ActionResolver){
        ToastUtils.show("action:$action   params:$params")
        when(action){
            "eventStageChatGroup"->{
                val paramJson = JsonParamUtil.toJsonObject(params)
                // If the params do not convert to a JSON object, nothing changes.
                if (paramJson != null) {
                    viewBind.fcvDetail.collapse()
                    viewBind.fcvConsume.showPanel(true)
                    switchChatFragment(true)
                }

            }
            "floatingGroup"->{
                val paramJson = JsonParamUtil.toJsonObject(params)
                // For example, {"active":true} gives true; params that are not JSON, or lack the
                // key, give false.
                isFloating = paramJson?.optBoolean("active") ?: false

            }
            "fullScreen"->{
                val paramJson = JsonParamUtil.toJsonObject(params)
                if (paramJson != null) {
                    // optBoolean falls back to false when the key is absent, so the status bar is
                    // then shown.
                    if (paramJson.optBoolean("isFullScreen")){
                        hideStatusBar()
                    }else{
                        showStatusBar()
                    }
                }

            }
            "back" -> {
                // Does nothing when the fragment is no longer attached to an activity.
                activity?.finish()
            }
        }
    }

}
