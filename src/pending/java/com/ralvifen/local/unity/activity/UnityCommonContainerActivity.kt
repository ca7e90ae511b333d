/*
 * Generic container screen started from anywhere through companion functions that put a scene name
 * and string parameters into the intent. On creation it shows the layout and registers a
 * "VirtualCommonScene" handler when a scene name was given. It also hides the loading view once
 * the Unity view reports a scene change, prepares a hidden PAG animation view and subscribes to
 * EventBus, and onDestroy undoes the handler and EventBus registrations. Scene actions open and
 * close a bubble input fragment and a user space-detail fragment, each found again by its tag.
 * EventBus messages can start a request whose result decides whether a PAG file plays, or can stop
 * a running animation.
 */
package com.ralvifen.local.unity.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.hideKeyboard
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.MainApp
import com.ralvifen.local.service.scene.sceneProcessorManager
import com.ralvifen.local.unity.fragment.TopPopupStateTextViewFragment
import com.ralvifen.local.unity.fragment.detail.SpaceStatusDetailFragment
import com.gyf.immersionbar.BarHide
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityUnityCommonContainerBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGView
import unnamed.BundleBuilder
import unnamed.ChatMessageSender
import unnamed.EventMessage
import unnamed.JsonParamUtil
import unnamed.SceneChangeListener
import unnamed.SceneHandler
import unnamed.SceneSource
import unnamed.w75
import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * 通用容器页
 * sceneName 非空时注册 VirtualCommonScene 的场景回调。
 */
class UnityCommonContainerActivity : BaseActivity() {

    companion object {

        /**
         * The lambda fills a fresh JSONObject, and every value is copied into the bundle with
         * optString. For example, put("count", 3) arrives in the "key_scene_create_params" bundle
         * as "count" → "3".
         */
        fun launchWithParams(sceneName: String, params: JSONObject.() -> Unit) {
            // Takes the context from AppStateObservable when isArrive() is true, and
            // MainApp.startTime otherwise.
            val contextWrapper = if (AppStateObservable.isArrive()) {
                AppStateObservable.getFirstContext()
            } else {
                MainApp.startTime
            }
            val intent = Intent(contextWrapper, UnityCommonContainerActivity::class.java).apply {
                putExtra("scene_name_key", sceneName)
                val json = JSONObject().apply(params)
                val bundle = Bundle()
                json.keys().forEach { key -> bundle.putString(key, json.optString(key)) }
                putExtra("key_scene_create_params", bundle)
            }
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity.
            if (contextWrapper !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            SceneSource.attach(intent, SceneSource.Scene(sceneName))
            contextWrapper.startActivity(intent)
        }

        /**
         * Same flow as launchWithParams but with a ready JSONObject; when json is null, no
         * create-params extra is added at all.
         */
        fun launchWithJson(sceneName: String, json: JSONObject? = null) {
            val contextWrapper = if (AppStateObservable.isArrive()) {
                AppStateObservable.getFirstContext()
            } else {
                MainApp.startTime
            }
            val intent = Intent(contextWrapper, UnityCommonContainerActivity::class.java).apply {
                putExtra("scene_name_key", sceneName)
                if (json != null) {
                    val bundle = Bundle()
                    json.keys().forEach { key -> bundle.putString(key, json.optString(key)) }
                    putExtra("key_scene_create_params", bundle)
                }
            }
            if (contextWrapper !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            SceneSource.attach(intent, SceneSource.Scene(sceneName))
            contextWrapper.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityUnityCommonContainerBinding.inflate(layoutInflater) }
    /**
     * Stays "" when no scene name was passed, and in that case no handler is registered; onDestroy
     * checks the same condition so unregistering matches registering.
     */
    private var sceneName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initScene()
        EventBus.getDefault().register(this)
    }

    private val messagePopTag = "messagePopFragmentTag"
    private val statusConsumerTag = "statusConsumerTag"
    private val pagView by lazy {
        PAGView(this)
    }
    private var animationListener: PAGView.PAGViewListener? = null
    /**
     * Set by playPagAnimation to the target of the animation started most recently.
     */
    private var pendingTargetId: String = ""

    /** 查找Fragment的统一方法 */
    private fun findDetailFragment(): Pair<FragmentManager, SpaceStatusDetailFragment?> {
        val fragment = supportFragmentManager.findFragmentByTag(statusConsumerTag) as? SpaceStatusDetailFragment
        return supportFragmentManager to fragment
    }

    private fun findBubbleFragment(): Pair<FragmentManager, TopPopupStateTextViewFragment?> {
        val fragment = supportFragmentManager.findFragmentByTag(messagePopTag) as? TopPopupStateTextViewFragment
        return supportFragmentManager to fragment
    }

    /**
     * The view fills flPagContainer and stays hidden until played. The listener is only built
     * here, and playPagAnimation attaches it for each play.
     */
    private fun setupPagView() {
        pagView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.flPagContainer.addView(pagView)
        pagView.visibility = View.GONE

        animationListener = object : PAGView.PAGViewListener {
            override fun onAnimationStart(view: PAGView) {}
            // The listener removes itself when the animation ends, so each play adds it once and
            // leaves none behind; the view is hidden again.
            override fun onAnimationEnd(view: PAGView) {
                pagView.removeListener(this)
                pagView.visibility = View.GONE
            }

            override fun onAnimationCancel(view: PAGView) {}
            override fun onAnimationRepeat(view: PAGView) {}
            override fun onAnimationUpdate(view: PAGView) {}
        }
    }

    private fun initScene() {
        setupStatusBar()
        // A missing extra becomes "", which skips handler registration below.
        sceneName = intent.getStringExtra("scene_name_key") ?: ""
        if (sceneName.isNotEmpty()) {
            sceneProcessorManager.registerHandler("VirtualCommonScene",sceneHandler)
        }
        // 场景切换后隐藏加载视图
        binding.unityView.addSceneChangeListener(object : SceneChangeListener {
            override fun onSceneChanged(sceneName: String, sceneId: String) {
                binding.loadingView.visibility = View.GONE
            }
        })

        setupPagView()
    }
    /**
     * A request that arrives while an animation is running is dropped, not queued; the repeat
     * count of 1 plays the file once.
     */
    private fun playPagAnimation(file: PAGFile,targetId: String) {
        if(pagView.isPlaying){
            return
        }
        pendingTargetId = targetId
        pagView.visibility = View.VISIBLE
        pagView.composition = file
        pagView.setRepeatCount(1)
        pagView.setScaleMode(3)
        animationListener?.let {
            pagView.addListener(it)
        }
        pagView.play()
    }
    /**
     * Plays only when the result's "targetId" equals the requested one. A null result or a missing
     * key gives "", which never matches because the caller only asks with a non-empty targetId.
     * Playback is posted with runOnUiThread because it changes views.
     */
    private fun handleSuccess(targetId: String, path: String, result: Any?) {
        val json = result?.let { JsonParamUtil.toJsonObject(it) }
        val resultTargetId = json?.optString("targetId","")?:""
        if(resultTargetId == targetId){
            runOnUiThread {
                playPagFile(path, targetId)
            }
        }
    }
    private fun playPagFile(path: String, targetId: String) {
        // If PAGFile.Load gives null, the call returns without playing.
        val file: PAGFile = PAGFile.Load(path) ?: return
        playPagAnimation(file,targetId)
    }

    /**
     * Only the four listed actions do anything; any other action falls through without a call to
     * the resolver.
     */
    private val sceneHandler = SceneHandler { _, action, params, resolver ->
        when (action) {
            "showBubbleInputBox" -> {
                // When params is not a JSONObject or "show" is absent, this is false and the hide
                // branch runs.
                val shouldShow = (params as? JSONObject)?.optBoolean("show", false) ?: false
                if (shouldShow) {
                    showBubbleInput()
                    resolver.success("success")
                } else {
                    val (_, fragment) = findBubbleFragment()
                    // The text is read before hideBubbleInput removes the fragment. With no
                    // fragment, the reply maps "inputText" to null.
                    resolver.success(mapOf("inputText" to fragment?.getInputText()).toJson())
                    hideBubbleInput()
                }
            }

            "getBubbleInputBoxText" -> {
                val (_, fragment) = findBubbleFragment()
                resolver.success(mapOf("inputText" to fragment?.getInputText()).toJson())
            }

            "back" -> finish()
            "showIMLayout" -> {
                // Opening requires a non-empty userId, userName and profile, and a userId
                // different from the current user's. Otherwise it returns without calling the
                // resolver.
                val shouldShow = (params as? JSONObject)?.optBoolean("show", false) ?: false
                if (shouldShow) {
                    val targetUser = (params as? JSONObject)?.optJSONObject("targetUserInfo")
                    val userId = targetUser?.optString("userId")
                    val userName = targetUser?.optString("userName")
                    val avatar = targetUser?.optString("profile")
                    if (userId.isNullOrEmpty())
                        return@SceneHandler
                    if (userName.isNullOrEmpty())
                        return@SceneHandler
                    if (avatar.isNullOrEmpty())
                        return@SceneHandler
                    if (UserInfoServiceManager.getUserId() == userId) return@SceneHandler
                    showSpaceDetail(
                        userName = userName,
                        userId = userId,
                        profile = avatar
                    )
                } else {
                    removeDetailFragment()
                }
            }
        }
    }

    /** 封装详情Fragment的移除逻辑 */
    private fun removeDetailFragment() {
        val (fm, fragment) = findDetailFragment()
        fragment?.let {
            fm.beginTransaction().apply {
                v(R.anim.alpha_scale_enter_anim, R.anim.alpha_scale_exit_anim)
                s(it)
                m()
            }
        }
    }

    /** 封装气泡输入相关操作 */
    private fun hideBubbleInput() {
        // Hides the keyboard 100 ms later on flContainer's message queue, so it runs after the
        // removal transaction below has been started.
        binding.flContainer.postDelayed({
            hideKeyboard(this)
        }, 100)


        val (fm, fragment) = findBubbleFragment()
        fragment?.let {
            fm.beginTransaction().apply { s(it) }.k()
        }
    }

    private fun showBubbleInput() {
        val transaction = supportFragmentManager.beginTransaction()
        val remindText =
            getString(R.string.mine_personalspace_myspace_toast_most)
        val popFragment = TopPopupStateTextViewFragment()
        popFragment.arguments = BundleBuilder.extraArgs(
            "show_switch" to false,
            "show_directly" to true,
        )
        popFragment.setMaxInputLength(50, remindText)
        // The fragment is placed in fl_message_pop under messagePopTag, which is how
        // findBubbleFragment and hideBubbleInput find it later.
        transaction.c(R.id.fl_message_pop, popFragment, messagePopTag)
        transaction.k()

    }

    private fun showSpaceDetail(userName: String, userId: String, profile: String, index: Int = 0, source: String = "0") {
        val transaction = supportFragmentManager.beginTransaction()
        val (_, fragment) = findDetailFragment()

        // For the same user, the existing fragment gets the new arguments in place and no
        // transaction is committed. index and source keep their defaults of 0 and "0" unless the
        // caller passes them.
        if (fragment != null && fragment.getUserId() == userId) {
            // 若已有同一用户的 Fragment，直接复用并更新
            fragment.setUserArguments(userId, userName, index, source, false)
            return
        }
        // The enter and exit animations are set only when no detail fragment exists yet. For a
        // different user, the new fragment goes into fl_detail under the same tag without them.
        if (fragment == null) {
            transaction.v(R.anim.alpha_scale_enter_anim, R.anim.alpha_scale_exit_anim)
        }

        transaction.c(
            R.id.fl_detail,
            SpaceStatusDetailFragment.newInstance(userId, userName, index, source,profile, false,"PageSpaceDetailFriend"),
            statusConsumerTag
        )
        transaction.k()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (sceneName.isNotEmpty()) {
            sceneProcessorManager.unregisterHandler("VirtualCommonScene",sceneHandler)
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOperateInputView(event: EventMessage) {
        val eventType = event.type
        when (eventType) {
            "eventPlayAnimPath" -> {
                // Acts only when targetId is non-empty and this container hosts "ARScene". The
                // request sends an empty JSON object, and handleSuccess compares its result with
                // targetId.
                val json = event.data as JSONObject
                val targetId = json.optString("targetId","")
                val path = json.optString("path","")
                if(targetId.isNotEmpty() && sceneName == "ARScene"){
                    ChatMessageSender.getInstance().request(JSONObject()) { _, _, _, result ->
                        handleSuccess(targetId, path, result)
                    }
                }
            }
            "EventARFocusChange" -> {
                // On an AR focus change, a running animation is stopped and the view is hidden
                // here directly.
                if(pagView.isPlaying){
                    pagView.stop()
                    pagView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Uses a white status bar with the bars shown, unlike the skin-choice screen, which hides the
     * navigation bar.
     */
    private fun setupStatusBar() {
        w75.D0(this)
            .W(R.color.white)
            .u0(true)
            .J(BarHide.FLAG_SHOW_BAR)
            .M()
    }
}
