/*
 * Hosts a Unity player view that lives in NativeUnityFramework and drives it from the host
 * lifecycle. During construction it reads styled attributes and shows either an engine loading
 * layer or a solid-colour splash. Once attached, it registers itself as a lifecycle observer,
 * either at once or when the UnityHoldMsgHelper channel state allows. After that, onResume moves
 * the player view into this container. Screenshot image views can sit above the player and are
 * removed shortly after resume. Scene activation is fanned out to a legacy single listener and
 * then to a listener list.
 */
package com.rallenia.obteto.local.u3d

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.palette.graphics.Palette

import com.rallenia.obteto.R
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.u3d.listener.ISceneLifecycleListener
import com.rallenia.obteto.local.u3d.player.IPlayerProxy
import com.rallenia.obteto.local.u3d.scene.SceneLoadingHelper
import com.rallenia.obteto.local.u3d.scene.SceneManagerV2
import com.rallenia.obteto.local.widget.UnityLoadingLayer
import com.unity3d.player.UnityPlayer

import java.util.ArrayList

import kotlinx.coroutines.Job

import zap.UnityHoldMsgHelper

/**
 * 加载Unity游戏容器
 * UnityPlayer本身并不与当前的UnityContainerV2绑定，可以释放后在其他UnityContainerV2中绑定生效
 */
class UnityContainerV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    /** 绑定的Id */
    var containerId = ""
    /** Tag */
    private val TAG_SCREENSHOT = "screenshot"

    /**
     * Legacy single listener, set through the deprecated setter; it is notified before every entry
     * of the list.
     */
    var mSceneLifecycleListener: ISceneLifecycleListener? = null
    /**
     * Notified in insertion order by onSceneActived and notifySceneActived; cleared in onDestroy.
     */
    var mSceneLifecycleListeners: ArrayList<ISceneLifecycleListener> = arrayListOf()

    /**
     * Read from the touch_enable attribute, default true; it gates onTouchEvent and is pushed to
     * the player whenever the player is bound here.
     */
    var hasTouchEnable: Boolean = true
    /**
     * When true and the channel is not ready at construction, the loading layer is shown instead
     * of the solid splash.
     */
    var hasEngineNormalLoading: Boolean = true
    /** 启动自带的闪屏层Id，用于执行删除操作 */
    var splashLayerId: Int? = null
    /** 启动时配置的闪屏样式 */
    var splashStyle = 0
    /** 启动时配置的单色闪屏颜色 */
    var splashSolidColor = Color.BLACK
    /** [UnityLoadingLayer] 用来展示进度动画 */
    var engineLoadingLayer: UnityLoadingLayer? = null
    /** 截屏图 */
    var screenShotImage: ImageView? = null
    /** Unity背景是否不透明 */
    var isUnityOpaque = true
    /** 当前是否在Resume阶段 */
    var isContainerResume: Boolean = false

    /** 当前是否绑定了生命周期 */
    internal var isBindLifecycle: Boolean = false

    /**
     * tryShowSplashLayer acts only on SPLASH_STYLE_SOLID, so style 0 or any other value adds no
     * splash; SAFE_LOADING_TIME is the 3000 ms fallback delay before the solid splash is removed.
     */
    companion object {
        /** 单色闪屏，纯色启动 */
        const val SPLASH_STYLE_SOLID = 1
        /** 图片闪屏，图片启动（未实现） */
        const val SPLASH_STYLE_IMAGE = 2
        /** 动画闪屏（未实现） */
        const val SPLASH_STYLE_ANIM = 3

        /** 单色闪屏的最长保留时间 */
        const val SAFE_LOADING_TIME = 3000L
    }

    /**
     * A single instance, so removeCallbacks in tryRemoveSplashLayer cancels pending posts from
     * both tryShowSplashLayer and notifySceneActived.
     */
    private val delayRemoveSplashRunnable = Runnable { tryRemoveSplashLayer() }

    init {
        // The id is fixed, so every instance carries the same view id.
        id = R.id.view_unity_container
        transitionName = "view_unity_container"

        val arr = context.obtainStyledAttributes(attrs, R.styleable.UnityContainerV2, defStyleAttr, 0)
        // 简单属性
        hasTouchEnable = arr.getBoolean(R.styleable.UnityContainerV2_touch_enable, true)
        hasEngineNormalLoading = arr.getBoolean(R.styleable.UnityContainerV2_engine_loading, true)

        // 闪屏类型属性
        if (arr.hasValue(R.styleable.UnityContainerV2_splash_style)) {
            // The colour is read only when splash_style is present; without it, style stays 0 and
            // no splash is created.
            splashStyle = arr.getInt(R.styleable.UnityContainerV2_splash_style, 0)
            splashSolidColor = arr.getColor(R.styleable.UnityContainerV2_splash_color, splashSolidColor)
        }
        // Recycled before tryShowSplashLayer, which only needs the values already copied into
        // fields.
        arr.recycle()

        // Runs inside init, so only attribute values decide the splash; properties changed later
        // in code have no effect on it.
        tryShowSplashLayer()
    }

    /**
     * Each access reads the player from NativeUnityFramework, so every container sees the same
     * player.
     */
    val unityPlayer: IPlayerProxy
        get() = NativeUnityFramework.unityPlayer

    /**
     * Inserts at index 0, so the splash and screenshot views added later stay above the player.
     * onPrebindUnityPlayer detaches the player from its old parent before calling this.
     */
    private fun addChildUnityPlayer() {
        if (isContainerUnityPlayer()) return
        val nativeFramework = NativeUnityFramework
        nativeFramework.unityPlayer.setTouchEnabled(true)
        addView(nativeFramework.unityPlayerView, 0, LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        nativeFramework.unityPlayerView.visibility = View.VISIBLE
        // 刷新Unity当前的Activity
        onRefreshCurrentActivity()
        setOpaque(isUnityOpaque)
        // Applied after addView because setOpaque and setTouchEnable push to the player only when
        // its parent is this container; this replaces the setTouchEnabled(true) above with the
        // configured flag.
        setTouchEnable(hasTouchEnable)
        UnityLog.log("UnityContainerV2 addChildUnityPlayer → $this")
    }

    private var bindActivity: Activity? = null
    /**
     * Walks the ContextWrapper chain down through baseContext and keeps the innermost Activity
     * found. Only a non-null result is reused from bindActivity, so a failed lookup is retried on
     * the next call.
     */
    private fun getCurrentActiviy(): Activity? {
        bindActivity?.let { return it }
        var ctx = context
        var target: Activity? = null
        while (ctx is ContextWrapper) {
            if (ctx is Activity) target = ctx
            ctx = ctx.baseContext
        }
        bindActivity = target
        return target
    }

    /**
     * Returns an empty string when there is no top scene node or it has no selected node.
     */
    private fun getCurrentSceneName(): String {
        val sceneNode = SceneManagerV2.findTopSceneNode()
        return sceneNode?.selectNode?.sceneName ?: ""
    }

    /**
     * True only when the player view is a direct child of this container.
     */
    private fun isContainerUnityPlayer(): Boolean {
        return indexOfChild(NativeUnityFramework.unityPlayer.asView()) != -1
    }

    private fun onRefreshCurrentActivity() {
        getCurrentActiviy()?.let {
            val stackName = it.localClassName
            // UnityPlayer.currentActivity is replaced only for an Activity whose localClassName
            // contains "MainNewActivity"; any other Activity is just logged.
            if (stackName.contains("MainNewActivity")) UnityPlayer.currentActivity = it
            UnityLog.log("UnityContainerV2 onRefreshCurrentActivity → $it")
        }
    }

    /**
     * If the splash view is no longer found, splashLayerId stays set. Pending delayed removals are
     * cancelled in every case, so the runnable does not fire again.
     */
    private fun tryRemoveSplashLayer() {
        splashLayerId?.let {
            val currentSplashLayer = findViewById<View>(it)
            currentSplashLayer?.let { layer ->
                removeView(layer)
                splashLayerId = null
            }
        }
        removeCallbacks(delayRemoveSplashRunnable)
    }

    private fun tryShowSplashLayer() {
        var realHasEngineNormalLoading = hasEngineNormalLoading
        // With the channel not ready and engine loading enabled, the loading layer is shown over
        // the Activity; with no Activity it returns and nothing is shown.
        if (!UnityHoldMsgHelper.isChannelReady() && realHasEngineNormalLoading) {
            val activity = getCurrentActiviy()?: return
            engineLoadingLayer = UnityLoadingLayer(context).showLoading(activity)
            engineLoadingLayer?.setSceneName(getCurrentSceneName())
        } else if (splashStyle == SPLASH_STYLE_SOLID) {
            val solidSplash = View(context).apply {
                id = generateViewId()
                splashLayerId = this.id
                setBackgroundColor(splashSolidColor)
                val layoutParams = LayoutParams(-1, -1)
                this.layoutParams = layoutParams
            }
            // Index -1 appends the splash as the top child, so it covers the player at index 0.
            addView(solidSplash, -1)
            postDelayed(delayRemoveSplashRunnable, SAFE_LOADING_TIME)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Unity通道已激活或Unity未绑定容器时，直接绑定当前生命周期
        // 同时侦听通道状态，满足条件后再绑定生命周期
        post {
            val helper = UnityHoldMsgHelper
            // Binds at once when the state is above 2 or no container is bound. For example, state
            // 2 with a container already bound skips this and waits for the collector below, which
            // accepts 2.
            if (helper.unityChannelState > 2 || !NativeUnityFramework.isBindContainer()) {
                this.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
                isBindLifecycle = true
            }

            var job: Job? = null
            // The job is captured so the collector can cancel itself once the channel is ready;
            // with no lifecycle owner it stays null and nothing is collected.
            job = this.findViewTreeLifecycleOwner()?.collectShareFlow(helper.unityChannelStateFlow) {
                // isBindLifecycle prevents a second addObserver, and isAttachedToWindow stops
                // binding after a detach.
                if (helper.unityChannelState >= 2 && !isBindLifecycle && isAttachedToWindow) {
                    this@UnityContainerV2.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this@UnityContainerV2)
                    isBindLifecycle = true
                }

                // 通道就绪后隐藏Loading动画，并停止侦听
                if (helper.isChannelReady()) {
                    engineLoadingLayer?.hideLoading()
                    engineLoadingLayer = null
                    job?.cancel()
                    job = null
                }
            }

            // Starts the progress animation at 0 only when a loading layer was created during
            // construction.
            engineLoadingLayer?.handleProgressPercentAnimation(0)
        }
    }

    override fun onDetachedFromWindow() {
        // 脱离窗口时解除生命周期绑定，重新附加时会再次绑定
        this.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
        isBindLifecycle = false
        super.onDetachedFromWindow()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val focusActivity = getCurrentActiviy()
        focusActivity?.let {
            val nativeFramework = NativeUnityFramework
            // NativeUnityFramework holds this flag, so the scene loading UI is shown only while
            // the flag is still false, not once per container.
            if (!nativeFramework.isInitShowUnityLoading) {
                SceneLoadingHelper.showLoading()
                nativeFramework.isInitShowUnityLoading = true
            }

            // 初始化Unity环境
            nativeFramework.initialize(it, true, false)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isContainerResume = true

        val nativeFramework = NativeUnityFramework
        // The framework is resumed even before the player is initialized; an uninitialized player
        // ends onResume without binding or removing screenshots.
        nativeFramework.resume()
        if (!unityPlayer.isInitialized()) return

        // 尝试将UnityPlayer绑定到当前容器
        onPrebindUnityPlayer()

        unityPlayer.windowFocusChanged(true)

        // 删除截图层
        postDelayed({
            onRemoveScreenshots()
        }, 250)
        UnityLog.log("UnityContainerV2 onResume → $this")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isContainerResume = false

        val nativeFramework = NativeUnityFramework
        nativeFramework.pause()
        UnityLog.log("UnityContainerV2 onPause → $this")
    }

    /**
     * 销毁时清空场景生命周期监听
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mSceneLifecycleListener = null
        mSceneLifecycleListeners.clear()
        UnityLog.log("UnityContainerV2 onDestory → $this")
    }

    /**
     * 尝试将UnityPlayer添加至当前容器，已添加时不重复添加
     */
    fun onPrebindUnityPlayer() {
        // If the player is already a child, nothing happens; otherwise it is detached from any
        // parent and then added here.
        if (isContainerUnityPlayer()) return
        removeUnityPlayer()
        addChildUnityPlayer()
        UnityLog.log("UnityContainerV2 onPrebindUnityPlayer → $this")
    }

    /**
     * 删除截图层
     */
    fun onRemoveScreenshots() {
        // The scan starts at index 1, since index 0 holds the player when it is bound. Matches are
        // collected first because removing during the index loop would shift the children.
        if (childCount > 1) {
            val fadeImageViews = arrayListOf<View>()
            for (id in 1 until childCount) {
                val childView = getChildAt(id)
                if (childView is ImageView && childView.getTag() == TAG_SCREENSHOT) {
                    fadeImageViews.add(childView)
                }
            }
            fadeImageViews.forEach { removeView(it) }
            UnityLog.log("UnityContainerV2 removeScreenshots.")
        }
    }

    override fun onStart(owner: LifecycleOwner){
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner){
        super.onStop(owner)
    }

    fun onScreenShots() {
        // A null screenshot leaves the views unchanged; otherwise any older screenshot views are
        // replaced by one new view on top, and the bitmap is kept on NativeUnityFramework.
        val imageValue = unityPlayer.screenshots()
        imageValue?.let {
            onRemoveScreenshots()

            screenShotImage = ImageView(context)
            screenShotImage?.setTag(TAG_SCREENSHOT)
            screenShotImage?.setImageBitmap(imageValue)
            NativeUnityFramework.lastUnityScreenshot = imageValue

            addView(screenShotImage)
            if (isOpaque) {
                // Palette runs asynchronously and sets the background to the dominant colour,
                // which falls back to -1 when none is found.
                Palette.from(imageValue).generate {
                    val resetColor = it?.getDominantColor(-1)
                    resetColor?.let { color ->
                        background = ColorDrawable(color)
                    }
                }
            }

            UnityLog.log("UnityContainerV2 onScreenShots.")
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false when disabled means this container never consumes the touch.
        return if (hasTouchEnable) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    fun addSceneLifecycleListener(listener: ISceneLifecycleListener) {
        this.mSceneLifecycleListeners.add(listener)
    }

    fun removeSceneLifecycleListener(listener: ISceneLifecycleListener) {
        this.mSceneLifecycleListeners.remove(listener)
    }

    fun onSceneActived(sceneName: String, containerId: String) {
        this.mSceneLifecycleListener?.onSceneActived(sceneName, containerId)
        val iterator = mSceneLifecycleListeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            listener.onSceneActived(sceneName, containerId)
        }
    }

    /**
     * Notifies with empty scene and container names, then removes the splash 100 ms later.
     */
    fun notifySceneActived() {
        this.mSceneLifecycleListener?.onSceneActived("", "")
        val iterator = mSceneLifecycleListeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            listener.onSceneActived("", "")
        }
        postDelayed(delayRemoveSplashRunnable, 100)
    }

    /**
     * 脱离Unity容器父级绑定单位
     */
    fun removeUnityPlayer() {
        val unityView = unityPlayer.asView()
        val unityViewParent = unityView.parent as ViewGroup?
        unityViewParent?.removeView(unityView)
        UnityLog.log("UnityContainerV2 removeUnityPlayer → $unityViewParent")
    }

    fun setTouchEnable(touchEnable: Boolean) {
        // If the player is not bound here, the flag is applied at the next addChildUnityPlayer.
        this.hasTouchEnable = touchEnable

        // 如果此时仍是绑定状态，那么动态修改值
        if (unityPlayer.asView().parent == this) unityPlayer.setTouchEnabled(touchEnable)
    }

    /**
     * 设置Unity背景是否不透明
     */
    fun setOpaque(isOpaque: Boolean) {
        this.isUnityOpaque = isOpaque
        // 如果此时仍是自绑定状态，那么动态修改值，并且需要额外处理一下UnityView背景
        if (unityPlayer.asView().parent == this) {
            unityPlayer.setOpaque(isUnityOpaque)
            // The container background follows the flag: white when opaque, transparent otherwise.
            background = if (isUnityOpaque) ColorDrawable(Color.WHITE) else ColorDrawable(Color.TRANSPARENT)
        }
    }

    @Deprecated("use addSceneLifecycleListener")
    fun setSceneLifecycleListener(listener: ISceneLifecycleListener?) {
        // Still notified by onSceneActived and notifySceneActived, ahead of the list.
        this.mSceneLifecycleListener = listener
    }
}
