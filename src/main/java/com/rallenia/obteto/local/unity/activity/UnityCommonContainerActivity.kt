/*
 * Hosts a scene view in a full-screen activity and links it to native UI. A scene update processor
 * registered under "VirtualCommonScene" handles commands from the scene (bubble input box, back,
 * dress completion). EventBus events trigger sending of picked pictures and PAG animation
 * playback. The companion open functions build the launch intent, copy JSON params into it and
 * start the activity. onCreate may set up an enter transition and an overlay window before
 * super.onCreate, then registers the processor and EventBus; onDestroy undoes both. A back press
 * goes to fragments first, then to the scene, and reaches the system only when the scene declines
 * it.
 */
package com.rallenia.obteto.local.unity.activity

import com.rallenia.obteto.xarc.xrouter.ResultResolver
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.md.im.MDLog
import com.md.imlib.model.Message
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.databinding.ActivityUnityCommonContainerBinding
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floating.FloatingTrack
import com.rallenia.obteto.local.helper.EventHelper
import com.rallenia.obteto.local.map.fragment.FieldChatFragment
import com.rallenia.obteto.local.service.scene.ISceneUpdateProcessor
import com.rallenia.obteto.local.service.scene.sceneProcessorManager
import com.rallenia.obteto.local.u3d.SceneConfig
import com.rallenia.obteto.local.u3d.listener.ISceneLifecycleListener
import com.rallenia.obteto.local.unity.fragment.TopPopupStateTextViewFragment
import com.rallenia.obteto.local.unity.helper.AsyncAvatarUploadHelper
import com.rallenia.obteto.track.bean.NodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.getZap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGView

import utils.ASimpleRongResultCallback
import utils.AppStateObservable
import utils.UserInfoServiceManager

import zap.unity.UnityRequest

class UnityCommonContainerActivity : BaseActivity() {
    companion object {
        private const val SCENE_NAME_KEY = "scene_name_key"
        private const val PARAMS_KEY = "params_key"

        /**
         * Each key of params is stored as a string twice: as a top-level extra, where
         * checkOpenPageAnim can read "openPageAnim" with getStringExtra, and inside the
         * "key_scene_create_params" bundle. optString turns other values into strings, so
         * {"openPageAnim":"ClipBounds","n":1} yields the extras "ClipBounds" and "1". The start
         * itself is posted to the UI thread.
         */
        fun open(sceneName: String, params: JSONObject? = null) {
            // Prefers the current top activity so the new screen joins its task, and falls back to
            // the application instance when no top activity has been recorded yet.
            val context: ContextWrapper = if (AppStateObservable.isTopActivityInitialized()) {
                AppStateObservable.topActivity
            } else {
                MainApp.instance
            }
            val intent = Intent(context, UnityCommonContainerActivity::class.java)
            intent.putExtra(SCENE_NAME_KEY, sceneName)
            if(params != null) {
                val bundle = Bundle()
                params.keys().forEach { key ->
                    bundle.putString(key, params.optString(key))
                    intent.putExtra(key, params.optString(key))
                }
                intent.putExtra("key_scene_create_params", bundle)
            }
            // A non-activity context can only start an activity with FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            SceneConfig.fillSceneConfigByIntent(
                intent, SceneConfig.Config(sceneName)
            )
            ThreadUtils.postOnUiThread {
                // A scene-transition bundle is built only when the caller passed an "openPageAnim"
                // key and the context is an Activity, which makeSceneTransitionAnimation requires;
                // the key's value is checked later by checkOpenPageAnim.
                if(params != null && params.has("openPageAnim") && context is Activity) {
                    val options = ActivityOptions.makeSceneTransitionAnimation(context)
                    context.startActivity(intent, options.toBundle())
                } else  {
                    context.startActivity(intent)
                }
            }
        }

        /**
         * Builder overload: the lambda fills a fresh JSONObject. Unlike the other overload, it
         * copies values only into the bundle and not as top-level extras, so checkOpenPageAnim
         * never sees "openPageAnim". It also calls startActivity directly on the calling thread.
         */
        fun open(sceneName: String, params: JSONObject.() -> Unit) {
            val context: ContextWrapper = if (AppStateObservable.isTopActivityInitialized()) {
                AppStateObservable.topActivity
            } else {
                MainApp.instance
            }
            val intent = Intent(context, UnityCommonContainerActivity::class.java)
            intent.putExtra(SCENE_NAME_KEY, sceneName)
            val paramsObj = JSONObject().apply(params)
            val bundle = Bundle()
            paramsObj.keys().forEach { key ->
                bundle.putString(key, paramsObj.optString(key))
            }
            intent.putExtra("key_scene_create_params", bundle)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            SceneConfig.fillSceneConfigByIntent(
                intent, SceneConfig.Config(sceneName)
            )
            context.startActivity(intent)
        }
    }

    /**
     * 消息气泡弹窗fragment tag
     */
    private val messagePopFragmentTag = "messagePopFragmentTag"
    private val detailFragmentTag = "statusConsumerTag"
    /**
     * Inflated on first access, which can happen in checkOpenPageAnim's postDelayed call before
     * setContentView attaches the root.
     */
    private val viewBind: ActivityUnityCommonContainerBinding by lazy { ActivityUnityCommonContainerBinding.inflate(layoutInflater) }
    /**
     * Set from the intent in initView, or empty when the extra is missing; the "ARScene" value
     * enables animation playback in onOperateInputView.
     */
    private var sceneName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and setContentView, because window.requestFeature has to
        // be called before any content is added to the window.
        checkOpenPageAnim()
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        setContentView(viewBind.root)
        initView()
        // Registered last, after initView has created pagView and the processor, which the event
        // handlers rely on.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregisters the same processor instance that initView registered under the same key.
        sceneProcessorManager.unregisterProcessor("VirtualCommonScene", processor)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Every fragment is visited. superCall becomes true when any OnBackPressedListener fragment
     * returns true, and the loop still continues to the other fragments. A FieldChatFragment that
     * does not consume the event forwards it with sendBackToUnity, whatever superCall is.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        var superCall = false
        val fragments: List<Fragment> = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is OnBackPressedListener) {
                if (fragment.onBackEvent()) {
                    superCall = true
                }
            } else if (fragment is FieldChatFragment) {
                // fragment未消费返回键时，将返回键事件交给Unity处理
                if (!fragment.onBackEvent()) {
                    UnityRequest.api().sendBackToUnity(JSONObject())
                }
            }
        }
        // A listener fragment consumed the press, so neither the scene nor the system is asked.
        if (superCall) {
            return
        }

        // The scene is asked asynchronously. A parse failure or a missing "handleBack" field
        // counts as not handled, and super.onBackPressed then runs the default back behaviour.
        UnityRequest.api().systemKeypressBack(JSONObject()) { code, msg, tips, data ->
            val handleBack = try {
                JSONObject(data.toString()).optBoolean("handleBack")
            } catch (e: Exception) {
                false
            }
            // Unity未处理返回键时，交由系统处理
            if (!handleBack) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Only the "ClipBounds" value enables this. The overlay window moves with the animated clip
     * rect: while its bottom is above the screen height, translationY = bottom − status bar height
     * − dp2px(540). For example, bottom 1000, status bar 60 and dp2px(540) = 1620 give −680. Once
     * the bottom reaches the screen height, flag lets a 500 ms animator start once, tripling the
     * current offset.
     */
    private fun checkOpenPageAnim() {
        if(intent.getStringExtra("openPageAnim") == "ClipBounds") {
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            val anim = showWindowView()
            val container = anim.first
            val windowManager = anim.second
            val statusH = ScreenUtils.getStatusBarHeight(this)
            var flag = false
            val f = CustomClipBoundsTransition {
                val animBottom = (it.animatedValue as Rect).bottom
                if(animBottom < DensityUtil.getScreenHeight()) {
                    container.translationY = animBottom.toFloat() - statusH - DensityUtil.dp2px(540f)
                } else {
                    if(!flag) {
                        flag = true
                        val animator = ObjectAnimator.ofFloat(container, "translationY", container.translationY, container.translationY * 3)
                        animator.duration = 500
                        animator.interpolator = PathInterpolator(0.32f, 0.72f, 0.0f, 1.0f)
                        animator.start()
                    }
                }
            }
            // 过度动画时间
            f.duration = 1200
            // The same 1200 ms duration also schedules the overlay removal below.
            f.interpolator = PathInterpolator(0.32f, 0.72f, 0.0f, 1.0f)
            // Excluding the system bar backgrounds and the action bar container keeps those views
            // out of the clip animation.
            f.excludeTarget(android.R.id.statusBarBackground, true)
            f.excludeTarget(android.R.id.navigationBarBackground, true)
            f.excludeTarget(R.id.action_bar_container, true)
            // After the transition duration the overlay is hidden and removed; the
            // isAttachedToWindow check skips removal when the view is no longer attached.
            viewBind.root.postDelayed({
                if(container.isAttachedToWindow) {
                    container.visibility = View.GONE
                    windowManager.removeView(container)
                }
            }, f.duration)
            window.enterTransition = f
        }
    }

    /**
     * 退出全屏，显示系统栏
     * */
    private fun closeFullScreen() {
        // Called from initView after onCreate has set transparent bars, so the navigation bar ends
        // up white with the system bars shown.
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .init()
    }

    /**
     * 查询messagePopFragment
     * */
    private fun findMessagePopFragment(): Pair<FragmentManager, TopPopupStateTextViewFragment?> {
        // Yields null when no fragment has the tag or the tagged fragment has another type; the
        // manager returned is always supportFragmentManager.
        val frag = supportFragmentManager.findFragmentByTag(messagePopFragmentTag)
        return Pair(supportFragmentManager, frag as? TopPopupStateTextViewFragment)
    }

    /**
     * 添加消息气泡输入弹窗
     * */
    private fun addMessagePopFragment() {
        // Adds a new popup into fl_message_pop under messagePopFragmentTag, opened directly
        // without the switch and limited to 50 characters, with the character-exceed text as the
        // tip.
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val tips = getString(R.string.global_toast_content_general_characterexceed)
        transaction.add(R.id.fl_message_pop, TopPopupStateTextViewFragment().apply {
            arguments = bundleOf("show_switch" to false, "show_directly" to true)
            setMaxTextLengthAndTips(50, tips)
        }, messagePopFragmentTag)
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Created on first use; initAnimPlayer adds it to fragmentContainer before any playback.
     */
    private val pagView by lazy {
        PAGView(this)
    }

    /**
     * Overlays pagView at full size, hidden until playAnim. The listener is kept in
     * pagViewListener and added on each play. onAnimationEnd removes it again and hides the view,
     * so it is attached at most once per play.
     */
    private fun initAnimPlayer() {
        pagView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        viewBind.fragmentContainer.addView(pagView)
        pagView.visibility = View.GONE

        pagViewListener = object  : PAGView.PAGViewListener {
            override fun onAnimationEnd(pagView: PAGView) {
                this@UnityCommonContainerActivity.pagView.removeListener(this)
                this@UnityCommonContainerActivity.pagView.visibility = View.GONE
            }

            override fun onAnimationCancel(pagView: PAGView) {}
            override fun onAnimationRepeat(pagView: PAGView) {}
            override fun onAnimationStart(pagView: PAGView) {}
            override fun onAnimationUpdate(pagView: PAGView) {}

        }
    }

    /**
     * 初始化视图
     * */
    private fun initView() {
        closeFullScreen()
        sceneName = intent.getStringExtra(SCENE_NAME_KEY) ?: ""
        // The tracking node is keyed by this activity's toString and named after the scene.
        PageTrackHelper.addTrackNode(this, TrackNode(this.toString(), NodeConfig(sceneName,false)))
        sceneProcessorManager.registerProcessor("VirtualCommonScene", processor)
        viewBind.viewUnityContainer.addSceneLifecycleListener(object  :ISceneLifecycleListener {
            override fun onSceneLoadingProgress(sceneId: String, progress: Float) {
            }

            // The placeholder background vBg stays until the scene reports that it is active.
            override fun onSceneActived(sceneName: String, sceneId: String) {
                viewBind.vBg.visibility = View.GONE
            }
        })
        initAnimPlayer()
    }

    /**
     * 进入全屏，隐藏系统栏
     * */
    private fun openFullScreen() {
        ImmersionBar.with(this)
            .transparentBar()
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    /**
     * The keyboard is hidden after 100 ms through flMessagePop's message queue, while the
     * fragment, if found, is removed at once; with no fragment only the keyboard is hidden.
     */
    private fun removeMessagePopFragment() {
        viewBind.flMessagePop.postDelayed({
            hideKeyboard()
        }, 100)

        val pair = findMessagePopFragment()
        val manager = pair.first
        val fragment = pair.second
        if (fragment != null) {
            manager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Each command reports back through resolver. For showBubbleInputBox, params {"show":true}
     * adds the popup. {"show":false}, or params that are not a JSONObject, return {"inputText":
     * text} from the popup, with null text when no popup exists, and then remove the popup.
     */
    private val processor = object : ISceneUpdateProcessor {
    override fun onSceneUpdate(scene: String, command: String, params: Any, resolver: ResultResolver) {
        when (command) {
            "showBubbleInputBox" -> {
                val isVisible = (params as? JSONObject)?.optBoolean("show", false) ?: false
                if (isVisible) {
                    addMessagePopFragment()
                    resolver.success("success")
                } else {
                    val popupFragMan = findMessagePopFragment().second
                    resolver.success(
                        mapOf("inputText" to popupFragMan?.contentText)
                            .toJson()
                    )
                    removeMessagePopFragment()
                }
                resolver.success("success")
            }
            "getBubbleInputBoxText" -> {
                // Reads the current popup text without closing the popup.
                val frag = findMessagePopFragment().second
                val result = mapOf(
                    "inputText" to frag?.contentText
                )
                resolver.success(result.toJson())
            }
            "showIMLayout" -> {
                resolver.success("success")
            }
            "back" -> {
                // finish leads to onDestroy, which unregisters this processor.
                finish()
                resolver.success("success")
            }
            "completedDress" -> {
                // params is parsed from its string form, and unparsable input gives null, so
                // nothing happens. Otherwise the user info is marked as no longer needed, a
                // login-success notification is sent and the avatar upload gets a fresh copy of
                // the JSON.
                val saveData = try {
                    JSONObject(params.toString())
                } catch (e: Exception) {
                    null
                }
                if (saveData != null) {
                    UserInfoServiceManager.updateNeedInfo(false)
                    EventHelper.loginSuccessNotification(true)
                    AsyncAvatarUploadHelper.uploadAvatar(JSONObject(saveData.toString()))
                }
            }
        }
    }
    }

    private var pagViewListener:PAGView.PAGViewListener? = null
    private var playingTargetId = ""

    /**
     * Calls while an animation is playing are ignored. The listener is added before play so that
     * the end callback can hide the view again.
     */
    private fun playAnim(pagFile: PAGFile, targetId: String) {
        if(!pagView.isPlaying) {
            playingTargetId = targetId
            pagView.visibility = View.VISIBLE
            pagView.composition = pagFile
            pagView.repeatCount = 1
            pagView.scaleMode = 3
            pagViewListener?.let { pagView.addListener(it) }
            pagView.play()
        }
    }

    /**
     * 接收选中图片事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectedPicturesEvent) {
        MDLog.d("UnityCommonContainerActivity", "onEvent SelectedPicturesEvent : " + event.requestId + " previousPage: " + event.previousPage + " map : " + event.extraMap)
        // Only pictures picked for "FloatingScene" are handled; events from other pages are
        // ignored.
        if (event.previousPage == "FloatingScene") {
            // sourceType 1 is tracked as "photo"; any other value as "photo_album".
            FloatingTrack.exchangeNowPhotoSendExposeTrack(if (event.sourceType == 1) "photo" else "photo_album")
            event.selectedPictures.forEach {
                // The chat service is looked up for each picture, and the picture is skipped when
                // the lookup returns null. Each successful send reports to the scene with the
                // msgId taken from extraMap, which is null when the map or the key is missing.
                getZap().of<IChatService>("ChatService")?.apply {
                    sendFloatingImageMessage(it, event.requestId
                        ?: "", event.sourceType, true, object : ASimpleRongResultCallback<Message>() {
                        override fun onSuccess(t: Message) {
                            MDLog.d("UnityCommonContainerActivity", "sendFloatingImageMessage onSuccess")
                            UnityRequest.api().onMomentStatusUpdate(
                                JSONObject().put(
                                    "msgId", event.extraMap?.get("msgId")
                                ), null
                            )
                        }
                    })
                }
            }
        }
    }

    /**
     * "eventPlayAnimPath" plays only in "ARScene" with a non-empty targetId. The scene is asked
     * which user is focused, and the animation plays only on a match, so targetId "42" plays when
     * "42" is focused and not when "7" is. Loading and playing are posted to the UI thread, and a
     * null PAGFile.Load result stops there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOperateInputView(event: XBaseEvent) {
        when (event.name) {
            "eventPlayAnimPath" -> {
                (event.body as JSONObject).run {
                    val targetId = this.optString("targetId", "")
                    val path = this.optString("path", "")
                    if(targetId.isNotEmpty() && sceneName == "ARScene") {
                        UnityRequest.api().unityGetARFocusUser(JSONObject()) { _, _, _, data ->
                            var focusTargetId = ""
                            if (data != null) {
                                // 获取当前聚焦的用户
                                focusTargetId = data.getJSONObject()?.optString("targetId", "") ?: ""
                            }
                            if(focusTargetId == targetId) {
                                runOnUiThread {
                                    val file = PAGFile.Load(path) ?: return@runOnUiThread
                                    playAnim(file, targetId)
                                }
                            }
                        }
                    }
                }
            }

            "EventARFocusChange" -> {
                // A focus change stops any running animation and hides the view.
                if(pagView.isPlaying) {
                    pagView.stop()
                    pagView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 显示悬浮条截图动画窗口
     * */
    fun showWindowView(): Pair<ViewGroup, WindowManager> {
        // The screenshot and height come from the BaseActivity cache, which cleanCacheExtra then
        // clears, so a later call finds neither. A missing height falls back to WRAP_CONTENT. The
        // overlay is added full size, not focusable and translucent, with a negative vertical
        // margin. The caller must remove it, as checkOpenPageAnim does once the transition
        // duration has passed.
        var anim = LayoutInflater.from(this).inflate(R.layout.layout_floating_bar_anim, null, false) as ViewGroup
        var imageView = anim.findViewById<ImageView>(R.id.ivFloatingBar)
        var bitmap: Bitmap? = BaseActivity.getCacheExtra("floating_banner_screenshot") as? Bitmap
        var orientation = BaseActivity.getCacheExtra("floating_banner_screenshot_height") as? Int
        var p = imageView.layoutParams
        p.height = orientation ?: ViewGroup.LayoutParams.WRAP_CONTENT
        imageView.layoutParams = p
        BaseActivity.cleanCacheExtra()
        imageView.setImageBitmap(bitmap)

        val wManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.verticalMargin = (-ScreenUtils.getStatusBarHeight(this)).toFloat() - DensityUtil.dp2px(540f)
        wManager.addView(anim, params)
        return Pair(anim, wManager)
    }

    /**
     * 返回按键处理监听接口
     */
    interface OnBackPressedListener {
        /**
         * Returning true marks the back press as consumed, so neither the scene nor the system
         * handles it.
         */
        fun onBackEvent(): Boolean
    }
}
