/*
 * Keeps a scene engine in step with the Android activity lifecycle, reached through SceneMessenger
 * and SceneManagerV2. Before an activity starts, it may create a scene for it. When an activity
 * finishes or is destroyed, its current scene is finished, and pause and resume events are
 * forwarded for the node's current container. Operations launched on mainScope run one at a time
 * under the shared mutex, so a finish or tab change waits for a pending scene creation. The page
 * id extra written at start time lets onCreateActivity tie the new activity to its page node;
 * later calls find the node by activity.
 */
package com.ralvifen.local.u3d.scene

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.local.u3d.NativeUnityFramework
import com.google.errorprone.annotations.Keep
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.SceneConfigManager
import unnamed.SceneMessenger
import unnamed.SceneNodeV2

@Keep
object SceneOperateV2 {
    /**
     * Pause before starting the activity once the engine accepts a scene creation.
     */
    const val DElAY_TIME = 300L
    /**
     * Serializes every launched operation in this object; onPauseActivity and onResumeActivity do
     * not take it.
     */
    val mutex = Mutex()
    val mainScope: CoroutineScope by lazy { MainScope() }

    /******************* scene calls ********************/

    private suspend fun callSceneCreate(containerId: String, sceneName: String, params: String = ""): String {
        // A response slower than 300 ms throws TimeoutCancellationException to the caller; the
        // mutex is still released by withLock.
        val success = withTimeout(300L) {
            // Bridges the messenger's callback to a suspending result, which is the code string
            // the callback passes in.
            suspendCancellableCoroutine<String> { continuation ->
                val json = JSONObject()
                json.put("containerId", containerId)
                json.put("sceneName", sceneName)
                if (!TextUtils.isEmpty(params)) {
                    json.put("params", params)
                }
                AppLogger.d("SceneOperateV2 callSceneCreate sceneName:$sceneName, containerId:$containerId , params:$params")
                SceneMessenger.get().createScene(json) { code, msg, tips, _ ->
                    continuation.resume(code)
                }
            }
        }
        // The caller treats "0" as success.
        return success
    }

    private suspend fun callSceneFinish(containerId: String, proviousContainerId: String = ""): String {
        // Waits at most 300 ms like callSceneCreate; callers wrap the call in runCatching, so a
        // timeout is swallowed there.
        val success = withTimeout(300L) {
            suspendCancellableCoroutine<String> { continuation ->
                val json = JSONObject()
                json.put("containerId", containerId)
                if (!TextUtils.isEmpty(proviousContainerId)) {
                    // The key is added only when a previous container id is given.
                    json.put("proviousContainerId", proviousContainerId)
                }
                AppLogger.d("SceneOperateV2 callSceneFinish containerId:$containerId, proviousContainerId:$proviousContainerId")
                SceneMessenger.get().finishScene(json) { code, msg, tips, _ ->
                    continuation.resume(code)
                }
            }
        }
        return success
    }

    private fun callScenePause(containerId: String) {
        val json = JSONObject()
        json.put("containerId", containerId)
        AppLogger.d("SceneOperateV2 callScenePause containerId:$containerId")
        // Fire-and-forget: the callback is empty and nothing waits for the reply.
        SceneMessenger.get().pauseScene(json) { code, msg, tips, _ -> }
    }

    private suspend fun callScenePreresume(containerId: String): String {
        // Waits for the engine's reply code under the same 300 ms limit as creation.
        val success = withTimeout(300L) {
            suspendCancellableCoroutine<String> { continuation ->
                val json = JSONObject()
                json.put("containerId", containerId)
                AppLogger.d("SceneOperateV2 callScenePreresume containerId:$containerId")
                SceneMessenger.get().preresumeScene(json) { code, msg, tips, _ ->
                    continuation.resume(code)
                }
            }
        }
        return success
    }

    private fun callSceneResume(containerId: String) {
        val json = JSONObject()
        json.put("containerId", containerId)
        AppLogger.d("SceneOperateV2 callSceneResume containerId:$containerId")
        // Fire-and-forget, like callScenePause.
        SceneMessenger.get().resumeScene(json) { code, msg, tips, _ -> }
    }

    private fun generateContainerId(sceneName: String): String {
        // For example, sceneName "home" at millis 1000 gives "containerid_home_1000".
        return "containerid_" + sceneName + "_" + System.currentTimeMillis()
    }

    private fun generatePageId(pageName: String): String {
        return "pageid_" + pageName + "_" + System.currentTimeMillis()
    }

    /******************* activity complete ********************/

    private fun isBaseActivityChildren(className: String?): Boolean {
        // Defaults to true, so a null name or a failed class lookup or load counts as a
        // BaseActivity subclass.
        var result = true
        try {
            if (className != null) {
                result = BaseActivity::class.java.isAssignableFrom(Class.forName(className))
            }
        } catch (ignore: Exception) {
        }
        return result
    }

    // A singleTask target or a CLEAR_TOP flag clears the task above the target
    private fun isCleanTaskTop(activity: BaseActivity, targetIntent: Intent): Boolean {
        // getActivityInfo throws when the component is unknown; the caller turns that into false.
        val activityInfo = activity.packageManager.getActivityInfo(
            ComponentName(
                targetIntent.component?.packageName ?: "",
                targetIntent.component?.className ?: ""
            ), 0
        )
        if (activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            return true
        }
        // For example, flags CLEAR_TOP or NEW_TASK masked with CLEAR_TOP gives CLEAR_TOP, so the
        // result is true.
        return (targetIntent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP) == Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    fun onChangeTab(activity: BaseActivity, before: Fragment, after: Fragment, callback: IOperateCallback) {
        mainScope.launch {
            mutex.withLock {
                AppLogger.d("SceneOperateV2 onChangeTab activity:${activity.javaClass.name}, before:${before.javaClass.name}, after:${after.javaClass.name}")
                // The callback runs only after any queued start, finish or destroy has released
                // the mutex.
                callback.invoke()
            }
        }
    }

    fun onCreateActivity(activity: BaseActivity) {
        // Activities started without a page id, or without the scene path, are left unlinked.
        val pageId = activity.intent.getStringExtra("key_stack_page_id") ?: return
        if (TextUtils.isEmpty(pageId)) {
            return
        }
        // A weak reference, so the node does not keep a destroyed activity alive.
        SceneManagerV2.findPageNodeById(pageId)?.setActivityRef(WeakReference(activity))
    }

    fun onDestoryActivity(activity: BaseActivity) {
        // The node is looked up now, before the launched block runs, so removal still targets it
        // later.
        val node = SceneManagerV2.findPageNodeByActivity(activity)
        if (null != node) {
            mainScope.launch {
                mutex.withLock {
                    AppLogger.d("SceneOperateV2 onDestoryActivity className:${activity.javaClass.name}")
                    if (node is SceneNodeV2) {
                        val containerId = node.getCurrentContainer()?.getContainerId() ?: ""
                        if (!TextUtils.isEmpty(containerId)) {
                            // runCatching also catches the timeout, so the node is removed even
                            // when the engine does not answer.
                            runCatching { callSceneFinish(containerId) }
                        }
                    }
                    SceneManagerV2.findAndRemovePageNode(node)
                }
            }
        }
    }

    fun onPauseActivity(activity: BaseActivity) {
        val sceneNode = SceneManagerV2.findPageNodeByActivity(activity)
        (sceneNode as? SceneNodeV2)?.let {
            // Only a container marked resumed is paused, so a repeated pause sends nothing.
            if (it.getCurrentContainer()?.isResumed() != true) {
                return@let
            }

            val containerId = it.getCurrentContainer()?.getContainerId() ?: ""
            // The local state flips before the message is sent, and nothing waits for the reply.
            it.getCurrentContainer()?.pause()

            AppLogger.d("SceneOperateV2 onPauseActivity containerId:$containerId")

            val messenger = SceneMessenger.get()
            val json = JSONObject()
            json.put("containerId", containerId)
            messenger.pauseScene(json) { _, _, _, _ -> }
        }
    }

    fun onResumeActivity(activity: BaseActivity) {
        val sceneNode = SceneManagerV2.findPageNodeByActivity(activity)
        // Clears the starting flag that onPreStartActivity set, which re-enables the queued finish
        // path in onFinishActivity.
        activity.setStarting(false)

        (sceneNode as? SceneNodeV2)?.let {
            // Resumes only when the node shows its top container; otherwise nothing is sent.
            if (it.getCurrentContainer() != it.getTopContainer()) {
                return@let
            }

            // Skips containers already resumed, so a repeated onResume sends no duplicate message.
            if (it.getCurrentContainer()?.isResumed() == true) {
                return@let
            }

            val containerId = it.getCurrentContainer()?.getContainerId() ?: ""
            it.getCurrentContainer()?.resume()

            val messenger = SceneMessenger.get()
            val json = JSONObject()
            json.put("containerId", containerId)
            messenger.resumeScene(json) { _, _, _, _ -> }
        }
    }

    /******************* activity complete ********************/

    /******************* finish ********************/

    fun onFinishActivity(activity: BaseActivity) {
        // Without the engine there is no scene to close, so the activity finishes at once.
        if (!NativeUnityFramework.isInitialized()) {
            activity.realFinish()
            return
        }

        // While a start is in progress, the finish skips the mutex and the scene call.
        if (activity.isStarting()) {
            activity.realFinish()
            return
        }

        mainScope.launch {
            // Waits behind any pending scene creation before closing this activity's scene.
            mutex.withLock {
                AppLogger.d("SceneOperateV2 onFinishActivity className:${activity.javaClass.name}")
                val node = SceneManagerV2.findPageNodeByActivity(activity)
                if (node is SceneNodeV2) {
                    val containerId = node.getCurrentContainer()?.getContainerId() ?: ""
                    if (!TextUtils.isEmpty(containerId)) {
                        // Failures and timeouts are ignored so the activity still finishes.
                        runCatching { callSceneFinish(containerId) }
                    }
                }
                activity.realFinish()
            }
        }
    }

    /******************* finish ********************/


    /******************* start ********************/

    fun onPreStartActivity(activity: BaseActivity, targetIntent: Intent) {
        val className = targetIntent.component?.className ?: ""

        val cacheConfig = SceneConfigManager.getPageAllConfig()[className]
        // The cached page config wins; the intent's config is read only when no cache entry exists
        // and the extra is present. For example, an uncached class without the extra gives null,
        // and the activity starts plainly.
        val paramConfig = if (cacheConfig == null && targetIntent.hasExtra("key_scene_config")) {
            SceneConfigManager.getSceneConfigByIntent(targetIntent)
        } else {
            cacheConfig
        }

        onPreStartActivity(activity, targetIntent, paramConfig)
    }

    fun onPreStartActivity(activity: BaseActivity, targetIntent: Intent, config: SceneConfigManager.SceneConfig?) {
        // The starting flag is not set on this path.
        if (!NativeUnityFramework.isInitialized()) {
            activity.realStartActivity(targetIntent)
            return
        }

        // Set before the early returns below, so those starts also leave the flag set until
        // onResumeActivity clears it.
        activity.setStarting(true)

        if (targetIntent.component == null) {
            activity.realStartActivity(targetIntent)
            return
        }

        // Intents carrying this extra bypass scene handling.
        if (targetIntent.getStringExtra("global_account_intent_action") != null) {
            activity.realStartActivity(targetIntent)
            return
        }

        mainScope.launch {
            mutex.withLock {
                val className = targetIntent.component?.className ?: ""
                AppLogger.d("SceneOperateV2 onPreStartActivity className:$className, config:$config")

                // Starts without a scene when no config exists or the target class is not a
                // BaseActivity subclass.
                if (config == null || !isBaseActivityChildren(className)) {
                    activity.realStartActivity(targetIntent)
                    return@withLock
                }

                // The target's onCreateActivity reads this id back to link itself to its page
                // node.
                targetIntent.putExtra("key_stack_page_id", generatePageId(className))

                // When the launch clears the task above an existing target, no new scene is
                // created.
                val cleanTaskTop = runCatching { isCleanTaskTop(activity, targetIntent) }.getOrDefault(false)
                if (!cleanTaskTop) {
                    val containerId = generateContainerId(config.sceneName)
                    // getOrNull turns an error or timeout into null, so the activity still starts,
                    // just without the delay.
                    if (runCatching { callSceneCreate(containerId, config.sceneName, config.params) }.getOrNull() == "0") {
                        // Give the new scene a moment before the activity comes up
                        delay(DElAY_TIME)
                    }
                }
                // Every path inside the lock ends in a real start, after any scene creation has
                // been attempted.
                activity.realStartActivity(targetIntent)
            }
        }
    }

    /******************* start ********************/

}
