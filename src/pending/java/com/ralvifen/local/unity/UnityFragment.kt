/*
 * Base fragment for tabs that show the shared Unity player: its lifecycle callbacks forward to the
 * UnityPlayViewManager singleton, and a nested EventBus receiver reports when a scene finishes
 * loading. onCreateView creates the player if none exists yet. onResume registers the receiver,
 * attaches the player view to the subclass container, resumes the player and requests sceneName. A
 * SceneLoadCompleteBean for the same scene then leads to rendering, hiding the loading overlay and
 * onSceneReady. onPause and onDestroy undo these steps in reverse.
 */
package com.ralvifen.local.unity

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.Keep
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.fragment.MainTabBaseFragment
import com.ralvifen.local.service.scene.getSceneLoader
import com.ralvifen.local.zap.UnityBridge
import com.ralvifen.unity.UnityPlayViewManager
import com.ralvifen.unity.bean.SceneLoadCompleteBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import service.friend.getFriendServiceManager
import unnamed.UnityPlayerFactory

/**
 * Nothing in this class assigns unityEnabled or sceneActive, so subclasses must set them; with
 * unityEnabled false, player creation, view attachment, scene changes and teardown are all
 * skipped.
 */
abstract class UnityFragment protected constructor() : MainTabBaseFragment(0), ViewTreeObserver.OnWindowFocusChangeListener {
    /**
     * Assigned in onCreateView; onPause, onResume and onDestroy read it, so reaching them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var eventReceiver: UnityEventReceiver

    @JvmField
    var unityEnabled: Boolean = false

    /**
     * Gates both pausing the player in onPause and the "Finish" dispatch in onDestroy.
     */
    @JvmField
    var sceneActive: Boolean = false

    /** onResume 添加 Unity 视图时传入的标记，用后重置 */
    @JvmField
    var pendingViewAdd: Boolean = false

    abstract fun getUnityContainer(): ViewGroup?

    abstract fun onSceneReady()

    abstract val sceneName: String

    open fun shouldAddView(): Boolean = true

    open fun shouldPauseUnity(): Boolean = true

    @Keep
    class UnityEventReceiver(@JvmField val fragment: UnityFragment) {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onUnitySceneLoadComplete(bean: SceneLoadCompleteBean) {
            if (fragment.sceneName == bean.getScene()) {
                fragment.loadSceneComplete()
            }
        }
    }

    private fun changeScene() {
        LogUtils.d("QIUGONG", "ChangeScene")
        // The friend service flag decides whether the scene loader service or a direct UnityBridge
        // dispatch carries the scene change.
        if (getFriendServiceManager().useSceneLoaderService()) {
            getSceneLoader().changeScene(sceneName)
        } else {
            UnityBridge.instance.dispatch("SceneLoader", "ChangeScene", sceneName)
        }
    }

    private fun loadSceneComplete() {
        // Completions that arrive while Unity is disabled are dropped, so onSceneReady never runs
        // in that case.
        if (unityEnabled) {
            UnityPlayViewManager.getInstance().requestRender()
            UnityPlayViewManager.getInstance().forceRefresh()
            UnityPlayViewManager.getInstance().getUnityPlayer()?.hideLoading { SafeUnityPlayer.isSceneLoaded(sceneName) }
            onSceneReady()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        UnityPlayViewManager.getInstance().getUnityPlayer()?.configurationChanged(newConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A player is created only when no shared one exists, so later fragments reuse it;
        // getActivity()!! throws if the fragment is detached.
        if (UnityPlayViewManager.getInstance().getUnityPlayer() == null && unityEnabled) {
            UnityPlayViewManager.getInstance().setUnityPlayer(UnityPlayerFactory.instance.create(getActivity()!!))
        }
        eventReceiver = UnityEventReceiver(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (unityEnabled && sceneActive) {
            UnityBridge.instance.dispatch("SceneLoader", "Finish", sceneName)
        }
        if (unityEnabled) {
            EventBus.getDefault().unregister(eventReceiver)
            UnityPlayViewManager.getInstance().onDestroy(getActivity())
        }
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(eventReceiver)
        if (unityEnabled && shouldPauseUnity() && sceneActive) {
            UnityPlayViewManager.getInstance().onPause(getActivity())
        }
    }

    override fun onResume() {
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(eventReceiver)) {
            EventBus.getDefault().register(eventReceiver)
        }
        super.onResume()
        if (unityEnabled) {
            if (shouldAddView()) {
                getUnityContainer()?.let { container ->
                    UnityPlayViewManager.getInstance().addView(container, pendingViewAdd)
                }
            }
            // Reset even when no view was added, so the flag applies to a single resume only.
            pendingViewAdd = false
            UnityPlayViewManager.getInstance().onResume(getActivity())
            // The scene is requested again on every resume, not only the first.
            activity?.runOnUiThread { changeScene() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()?.viewTreeObserver?.addOnWindowFocusChangeListener(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        UnityPlayViewManager.getInstance().getUnityPlayer()?.windowFocusChanged(hasFocus)
    }
}
