/*
 * UnityActivity is the base screen that shares one Unity player, held by UnityPlayViewManager,
 * across activities. onCreate creates that player only if none exists yet. onResume mounts the
 * player's view into the subclass container, resumes the player and asks the scene loader for this
 * screen's scene. An EventBus receiver waits for the matching SceneLoadCompleteBean and then
 * refreshes rendering, hides loading and calls onSceneReady. Key events, motion events, focus
 * changes and configuration changes are forwarded to the player when one exists.
 */
package com.ralvifen.local.unity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.annotation.Keep
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.service.scene.getSceneLoader
import com.ralvifen.local.zap.UnityBridge
import com.ralvifen.unity.UnityPlayViewManager
import com.ralvifen.unity.bean.SceneLoadCompleteBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.UnityPlayerFactory

/**
 * Unity页面基类
 */
abstract class UnityActivity : BaseActivity() {

    companion object {
        /**
         * This flag is shared by every instance because it lives in the companion. Each onResume
         * sets it true, updateResumed lets other code clear it, and onPause forwards a pause only
         * while it is true.
         */
        private var resumed: Boolean = true

        fun updateResumed(value: Boolean) {
            resumed = value
        }
    }

    /**
     * This field is assigned in onCreate, and onDestroy reads it to unregister.
     */
    private lateinit var eventReceiver: UnityEventReceiver

    open fun getResumed(): Boolean = resumed
    /**
     * 挂载容器
     */
    abstract fun getUnityContainer(): ViewGroup?

    override fun onDestroy() {
        super.onDestroy()
        if (unityEnabled) {
            EventBus.getDefault().unregister(eventReceiver)
            UnityPlayViewManager.getInstance().onDestroy(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null state is swapped for an empty Bundle before it reaches super.
        super.onCreate(savedInstanceState ?: Bundle())
        // The player is created once and kept by the manager, so later activities re-use it.
        if (UnityPlayViewManager.getInstance().unityPlayer == null && unityEnabled) {
            val player = UnityPlayerFactory.create(this)
            UnityPlayViewManager.getInstance().unityPlayer = player
        }
        eventReceiver = UnityEventReceiver(this)
        EventBus.getDefault().register(eventReceiver)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (unityEnabled) {
            // 先把 Unity 渲染视图加回 container，再 onResume
            if (shouldAddPlayerView()) {
                getUnityContainer()?.let {
                    // The pending flag is true on the first resume only. Here is the trace: the
                    // first resume passes true and then the posted block clears it, so every later
                    // resume passes false.
                    UnityPlayViewManager.getInstance().addView(it, getSceneLoadPending())
                }
            }
            UnityPlayViewManager.getInstance().onResume(this)

            if (shouldChangeSceneOnResume()) {
                // changeScene is posted to the UI thread after onResume, and the pending flag is
                // cleared just before the load starts.
                runOnUiThread {
                    sceneLoadPending = false
                    changeScene()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The pause is forwarded only while the shared resumed flag and lifecycleEnabled are both
        // true.
        if (unityEnabled && getResumed() && lifecycleEnabled) {
            UnityPlayViewManager.getInstance().onPause(this)
        }
    }

    override fun finish() {
        if (unityEnabled && lifecycleEnabled && shouldSendFinishEvent()) {
            // This tells the "Main Camera" object's "Finish" method which scene is ending, and it
            // runs before super.finish.
            UnityBridge.instance.dispatch("Main Camera", "Finish", getSceneName())
        }
        super.finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        UnityPlayViewManager.getInstance().unityPlayer?.windowFocusChanged(hasFocus)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        UnityPlayViewManager.getInstance().unityPlayer?.configurationChanged(newConfig)
    }

    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val player = UnityPlayViewManager.getInstance().unityPlayer
            ?: return super.dispatchKeyEvent(event)
        // Only ACTION_MULTIPLE key events go to the player; all other key events, and every key
        // event when there is no player, take the normal dispatch path.
        return if (event.action == KeyEvent.ACTION_MULTIPLE) player.injectEvent(event)
        else super.dispatchKeyEvent(event)
    }

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        // When a player exists its answer is returned; super handles the event only when there is
        // no player.
        return UnityPlayViewManager.getInstance().unityPlayer?.injectEvent(event)
            ?: super.onGenericMotionEvent(event)
    }

    fun hidePlayerLoading() {
        UnityPlayViewManager.getInstance().unityPlayer?.hideLoading {
            SafeUnityPlayer.canHideLoadingWhenSceneLoadComplete(getSceneName())
        }
    }

    fun changeScene() {
        LogUtils.d("QIUGONG", "ChangeScene")
        // While the scene is locked, no load is requested.
        if (sceneLocked) {
            return
        }
        getSceneLoader().load(getSceneName())
    }

    /**
     * Only the event receiver calls this, and only when the loaded scene matches this screen.
     */
    private fun refreshRender() {
        if (unityEnabled) {
            UnityPlayViewManager.getInstance().requestRender()
            UnityPlayViewManager.getInstance().forceRefresh()
            if (shouldDelayHidePlayerLoading()) {
                // The hide is posted 1000 ms later on the player's view; when there is no player,
                // nothing is hidden.
                UnityPlayViewManager.getInstance().unityPlayer?.postDelayed({
                    hidePlayerLoading()
                }, 1000)
            } else {
                hidePlayerLoading()
            }
            // onSceneReady runs right away, even when hiding the loading view has been delayed.
            onSceneReady()
        }
    }

    /** 当前页面对应的 Unity 场景名 */
    abstract fun getSceneName(): String
    open fun getSceneLoadPending(): Boolean = sceneLoadPending
    /** finish 时是否通知 Unity 当前场景结束 */
    open fun shouldSendFinishEvent(): Boolean = true
    /** 是否自动把 Unity 渲染视图加到 container 里 */
    open fun shouldAddPlayerView(): Boolean = true

    /** 为 false 时禁用 Player 的创建、挂载、生命周期管理 */
    private var unityEnabled: Boolean = true
    /** 是否由基类通知 Unity 生命周期（onPause / finish） */
    private var lifecycleEnabled: Boolean = true

    /**
     * Passing false stops pause forwarding in onPause and the Finish dispatch in finish; resume
     * handling is not affected.
     */
    fun setLifecycleEnabled(enabled: Boolean) {
        this.lifecycleEnabled = enabled
    }

    open fun shouldChangeSceneOnResume(): Boolean {
        return true
    }

    /** 首次切换场景前为 true */
    private var sceneLoadPending: Boolean = true

    private var sceneLocked: Boolean = false

    abstract fun onSceneReady()

    open fun shouldDelayHidePlayerLoading(): Boolean {
        return false
    }

    @Keep
    class UnityEventReceiver(private val activity: UnityActivity) {
        /**
         * ThreadMode.MAIN delivers the event on the main thread, so refreshRender can touch views.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onUnitySceneLoadComplete(bean: SceneLoadCompleteBean) {
            // Events for other scenes are ignored. For example, with two UnityActivity receivers
            // registered, only the one whose scene name equals bean.scene refreshes.
            if (activity.getSceneName() == bean.scene) {
                activity.refreshRender()
            }
        }
    }
}
