/*
 * Keeps Unity scenes in step with Android activity launches, tab switches and activity lifecycle
 * events, and records each screen as a page node in SceneManagerV2. onPreStartActivity builds a
 * NativePage or a UnityScenePage for an outgoing explicit intent, pushes it, tags the intent with
 * "key_stack_page_id" and, for scene targets, sends a create request before the activity starts.
 * onCreateActivity and onResumeActivity later use that extra to attach the launched activity to
 * its page. onChangeTab moves between scene nodes inside one page. The remaining lifecycle hooks
 * send pause, resume, preresume or finish messages through UnityRequest, based on the top scene
 * node's state and the previous page.
 */
package com.rallenia.obteto.local.u3d.scene

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_MULTIPLE_TASK
import android.content.pm.PackageManager
import android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
import android.text.TextUtils

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.GsonUtil.asJSON
import com.rallenia.obteto.local.u3d.SceneConfig
import com.rallenia.obteto.local.u3d.UnityLog
import com.rallenia.obteto.local.u3d.bean.IOnePage
import com.rallenia.obteto.local.u3d.bean.NativePage
import com.rallenia.obteto.local.u3d.bean.SceneNodeV2
import com.rallenia.obteto.local.u3d.bean.UnityScenePage
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import java.lang.ref.WeakReference

import kotlinx.coroutines.sync.Mutex

import org.json.JSONObject

import utils.AppStateObservable
import utils.track.firebaseAnalytics

import zap.XEventService
import zap.unity.UnityRequest

@Keep
object SceneOperateV2 {

    /**
     * Set to the wall-clock milliseconds on every onChangeTab call, right after the source and
     * target scene configs are looked up.
     */
    private var lastTabChangeTime = 0L
    val mutex = Mutex()
    const val TAB_CHANGE_INTERVAL = 500L

    /**
     * 拦截activity跳转
     * 需要Activity继承Base
     * @param activity
     */
    fun onPreStartActivity(activity: BaseActivity, targetIntent: Intent) {
        val className = targetIntent.component?.className ?: ""

        // The static config map, keyed by the target's class name, is checked first. The config is
        // read from the intent only when the map has no entry and the intent carries
        // "key_scene_config".
        var targetConfig = SceneConfig.sceneConfigMap[className]
        if (targetConfig == null && targetIntent.hasExtra("key_scene_config")) {
            targetConfig = SceneConfig.getSceneConfigByIntent(targetIntent)
        }

        // A null config makes the overload treat the target as a native, non-scene page.
        onPreStartActivity(activity, targetIntent, targetConfig)
    }

    fun onPreStartActivity(
            activity: BaseActivity,
            targetIntent: Intent,
            targetConfig: SceneConfig.Config?,
    ) {
        // Implicit intents skip scene tracking completely: no page is pushed, no page-id extra is
        // added and no Unity message is sent.
        if (targetIntent.component == null) {
            activity.realStartActivity(targetIntent)
            return
        }
        // Any intent that carries this extra skips tracking in the same way, whatever the string's
        // value.
        if (targetIntent.getStringExtra("global_account_intent_action") != null) {
            activity.realStartActivity(targetIntent)
            return
        }
        UnityLog.log("======= SceneOperateV2 onPreStartActivity ======= start")

        val sceneManager = SceneManagerV2
        //1.检测activity,是否在当前栈堆内
        val currentPageNode = sceneManager.findPageNodeByActivity(activity)

        val className = targetIntent.component?.className ?: ""

        //目标Scene   空表示非场景页面
        val targetSceneConfig = targetConfig

        val sceneName = targetConfig?.sceneName ?: "null"
        UnityLog.log("SceneOperateV2 onPreStartActivity sceneName:${sceneName}")

        // Exit the source page
        if (currentPageNode is UnityScenePage) {
            // Before it is left, the source scene container takes a screenshot. Its top node is
            // paused, locally and through a pause message, only if that node is resumed, so a node
            // that is already paused gets no second pause.
            val unityContainner = currentPageNode.getUnityContaner()
            unityContainner?.onScreenShots()

            val node = currentPageNode.getTopSceneNode()
            if (node != null && node.isResume()) {
                currentPageNode.getTopSceneNode()?.pause()
                val currentContainerId =
                        currentPageNode.getTopSceneNode()?.containerId ?: ""

                callScenePause(currentContainerId)
            }
        }

        //添加Activity栈中启动模式​启动模式为singleTask的Acitivity如果已启动，任何再次启动它的操作都会导致onNewIntent()的回调，并且这个Activity之上的Activity都会被销毁。但是如果这个singleTask的Hierarchy(即task affinity)和当前栈不同，那么这个被启动Activity会开始在一个新栈或者已存在的同栈重启   测试
        val finalIntent = rebuildIntentByCleanTop(activity, targetIntent)

        // finalIntent is the same object as targetIntent; only its flags and extras may have been
        // changed.
        if (targetSceneConfig == null) {
            //创建空页面 Native-Page
            val page = NativePage()
            // Example: class "a.b.FooActivity" at 12345 ms gives "pageid_a.b.FooActivity_12345".
            page.pageId = generatePageId(className)

            // A page is pushed only for targets that are BaseActivity subclasses or whose class
            // cannot be resolved. Every lifecycle entry point here takes a BaseActivity. The
            // page-id extra is still added in both cases.
            if (isBaseActivityChildren(finalIntent.component?.className)) {
                //保存当前Page节点
                sceneManager.pushPage(page)
            }
            // refreshSceneActivity reads this extra later to attach the started activity to the
            // page.
            finalIntent.putExtra("key_stack_page_id", page.pageId)

            UnityLog.log("SceneOperateV2 realStartActivity pageId:${page.pageId}")

            activity.realStartActivity(finalIntent)

        } else {
            //创建Scene页面 Scene-Page
            val page = UnityScenePage()
            page.pageId = generatePageId(className)
            // Left null on purpose: refreshSceneActivity fills it only while it is null, so the
            // first created or resumed activity carrying this page id gets attached.
            page.activity = null

            //创建Node
            val sceneNode = SceneNodeV2(generateContainerId(targetSceneConfig.sceneName),
                    targetSceneConfig.sceneName)
            // At launch a scene page holds exactly one node, whose container id has the form
            // "containerid_<sceneName>_<millis>".
            page.addSceneNode(sceneNode)


            if (isBaseActivityChildren(finalIntent.component?.className)) {
                //保存当前Page节点
                sceneManager.pushPage(page)
            }


            //携带的参数
            var paramscreate = ""
            // Each bundle entry is copied into a JSON object. Strings go through asJSON; other
            // values are stored as they are. The extra is then removed so the launched activity
            // does not receive it. A key with no readable bundle still produces "{}", which is not
            // empty, so "params" is still sent.
            if (finalIntent.hasExtra("key_scene_create_params")) {
                val bundle = finalIntent.getBundleExtra("key_scene_create_params")

                val jsonObject = JSONObject()
                if (bundle != null) {
                    bundle.keySet()?.forEach {
                        val value = bundle.get(it)
                        if (value is String) {
                            jsonObject.put(it, asJSON(value))
                        } else {
                            jsonObject.put(it, value)
                        }
                    }
                }
                finalIntent.removeExtra("key_scene_create_params")
                paramscreate = jsonObject.toString()
            }
            // The create request goes out before realStartActivity, and its callback is ignored,
            // so the launch never waits on Unity.
            callSceneCreate(sceneNode.containerId, sceneNode.sceneName, paramscreate)


            //标识需要创建或启动的页面
            finalIntent.putExtra("key_stack_page_id", page.pageId)
            UnityLog.log("SceneOperateV2 realStartActivity pageId:${page.pageId}")
            activity.realStartActivity(finalIntent)
            UnityLog.log("======= SceneOperateV2 onPreStartActivity ======= end")
        }
    }

    /**
     * Each call* helper follows the same pattern: build a JSON body, write a UnityLog line and a
     * Crashlytics log line, then send the UnityRequest with a no-op callback. Results and errors
     * are dropped.
     */
    private fun callSceneCreate(
            containerId: String,
            sceneName: String,
            params: String = "",
    ) {
        //创建新的场景
        val body = JSONObject()
        body.put("containerId", containerId)
        body.put("sceneName", sceneName)
        // "params" is left out when empty. Example body:
        // {"containerId":"containerid_Home_12345","sceneName":"Home","params":"{\"FirstScreen\":1}"}.
        if (!TextUtils.isEmpty(params)) {
            body.put("params", params)
        }
        UnityLog.log("SceneOperateV2 callSceneCreate sceneName:$sceneName, containerId:$containerId , params:$params")
        firebaseAnalytics.onCrashlyticsLog("UnityScene",
                "callSceneCreate",
                "scene:$containerId")
        UnityRequest.api().onUnitySceneCreate(body) { _, _, _, _ ->
        }
    }

    /**
     * previousContainerId is added only when non-empty. onFinishActivity passes one only when a
     * finishing top scene activity sits above a scene page whose top node is also its selected
     * node.
     */
    private fun callSceneFinish(containerId: String, proviousContainerId: String = "") {
        //销毁Unity
        val body = JSONObject()
        body.put("containerId", containerId)
        if (!TextUtils.isEmpty(proviousContainerId)) {
            body.put("previousContainerId", proviousContainerId)
        }
        UnityLog.log("SceneOperateV2 callSceneFinish containerId:$containerId , previous:$proviousContainerId")

        firebaseAnalytics.onCrashlyticsLog("UnityScene",
                "callSceneFinish",
                "scene:$containerId")
        UnityRequest.api().onUnitySceneFinish(body) { _, _, _, _ ->
        }
    }

    private fun callScenePause(containerId: String) {
        //暂停场景
        val body = JSONObject()
        body.put("containerId", containerId)

        firebaseAnalytics.onCrashlyticsLog("UnityScene",
                "callScenePause",
                "scene:$containerId")
        UnityLog.log("SceneOperateV2 callScenePause containerId:$containerId")

        UnityRequest.api().onUnityScenePause(body) { _, _, _, _ ->
        }
    }

    /**
     * Sent instead of a create when an existing node comes back: when a tab switches back to a
     * node it already has, or when a native page finishes above a scene page.
     */
    private fun callScenePreresume(containerId: String) {
        //预唤起
        val body = JSONObject()
        body.put("containerId", containerId)

        UnityLog.log("SceneOperateV2 callScenePreresume containerId:$containerId")

        firebaseAnalytics.onCrashlyticsLog("UnityScene",
                "callScenePreresume",
                "scene:$containerId")
        UnityRequest.api().onUnityScenePreresume(body) { _, _, _, _ ->
        }
    }

    private fun callSceneResume(containerId: String) {
        //唤起
        val body = JSONObject()
        body.put("containerId", containerId)
        UnityLog.log("SceneOperateV2 callSceneResume containerId:$containerId")

        firebaseAnalytics.onCrashlyticsLog("UnityScene",
                "callSceneResume",
                "scene:$containerId")
        UnityRequest.api().onUnitySceneResume(body) { _, _, _, _ ->
        }
    }

    /**
     * Example: scene "Home" at 12345 ms gives "containerid_Home_12345".
     */
    private fun generateContainerId(sceneName: String): String {
        return "containerid_${sceneName}_${System.currentTimeMillis()}"
    }

    private fun generatePageId(pageName: String): String {
        return "pageid_${pageName}_${System.currentTimeMillis()}"
    }

    private fun isBaseActivityChildren(className: String?): Boolean {
        // null 或类无法加载时视为 BaseActivity 子类
        if (className == null) return true
        // Class.forName(String) loads and initializes the named class, and any failure there
        // counts as a subclass.
        return try {
            BaseActivity::class.java.isAssignableFrom(Class.forName(className))
        } catch (_: Exception) {
            true
        }
    }

    /**
     * Returns true when the manifest launch mode is singleTask or the intent carries
     * FLAG_ACTIVITY_CLEAR_TOP. An unknown component throws NameNotFoundException and yields null,
     * so then only the flag decides. Other launch modes return false without the flag.
     */
    private fun isCleanTaskTop(
            currentActivity: BaseActivity,
            targetIntent: Intent,
    ): Boolean {
        val packageManager = currentActivity.packageManager
        val componentName = ComponentName(targetIntent.component?.packageName ?: "",
                targetIntent.component?.className ?: "")

        val activityInfo = try {
            packageManager.getActivityInfo(componentName, 0)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        }

        return when {
            // Infix and binds tighter than ==, so this reads (flags and CLEAR_TOP) == CLEAR_TOP.
            // Example: CLEAR_TOP|NEW_TASK passes.
            activityInfo?.launchMode == LAUNCH_SINGLE_TASK -> true
            (targetIntent.flags and FLAG_ACTIVITY_CLEAR_TOP == FLAG_ACTIVITY_CLEAR_TOP) -> true
            else -> false
        }
    }

    private fun rebuildIntentByCleanTop(currentActivity: BaseActivity,
                                        targetIntent: Intent): Intent {
        // The same instance is returned, so the changes below are visible through the caller's
        // targetIntent too.
        val finalIntent = targetIntent
        if (isCleanTaskTop(currentActivity, targetIntent)) {
            // A single-task or clear-top launch would pop the activities above the target and lose
            // their page nodes, so clear-top is stripped and a standard target starts on top of the
            // current task (the multiple-task flag does nothing without a new-task flag, and a
            // single-task target still pops); the clear-top flag is kept as the "sceneLaunchModel"
            // extra so the launched activity can do the cleanup itself through tryCleanSceneNodeTask.
            finalIntent.flags = finalIntent.flags and FLAG_ACTIVITY_CLEAR_TOP.inv()
            finalIntent.addFlags(FLAG_ACTIVITY_MULTIPLE_TASK)
            finalIntent.putExtra("sceneLaunchModel", FLAG_ACTIVITY_CLEAR_TOP)
        }

        return finalIntent
    }

    /**
     * Attaches a started activity to the page created for it in onPreStartActivity. A page that
     * already holds a reference keeps it.
     */
    private fun refreshSceneActivity(baseActivity: BaseActivity) {
        //使用最新的Activity对象
        val pageId = baseActivity.intent.getStringExtra("key_stack_page_id")
        // isEmpty also covers null, so the non-null assertion below holds. Activities started
        // without going through onPreStartActivity, or that bypassed it, stop here.
        if (TextUtils.isEmpty(pageId)) return

        val sceneManager = SceneManagerV2
        val pageNode = sceneManager.findPageNodeById(pageId!!)
        if (pageNode != null && pageNode.activity == null) {
            pageNode.activity = WeakReference(baseActivity)
        }
    }

    /**
     * Runs only for activities whose intent got "sceneLaunchModel" from rebuildIntentByCleanTop.
     * It walks prePage links back from this activity's page to the nearest earlier page whose
     * still-reachable activity has the same class, then hands that activity and a list holding the
     * new one to AppStateObservable.onPopToActivity. Example: pages A, B, C, then A' → C and B are
     * checked, then A matches.
     */
    private fun tryCleanSceneNodeTask(baseActivity: BaseActivity) {
        val intent = baseActivity.intent
        val launchModel =
                intent.getIntExtra("sceneLaunchModel", 0)
        if (launchModel != FLAG_ACTIVITY_CLEAR_TOP) return

        val baseActivityClazz = baseActivity.javaClass.name
        //SceneNode去除历史任务栈重复的Activity
        val sceneManager = SceneManagerV2
        var pageNode: IOnePage? = sceneManager.findPageNodeByActivity(baseActivity)

        var finishActivity: Activity? = null
        while (pageNode?.prePage != null) {
            pageNode = pageNode.prePage
            // Pages whose weak reference has been cleared never match, because the class-name
            // comparison sees null.
            if (pageNode?.activity?.get()?.javaClass?.name == baseActivityClazz) {
                finishActivity = pageNode?.activity?.get()!!
                break
            }
        }

        if (finishActivity != null) {
            AppStateObservable.onPopToActivity(finishActivity, arrayListOf(baseActivity))
        }
    }

    /**
     * The steps run in this order: attach the first tab fragment to its node; handle a repeated
     * selection; pause the source node; create or preresume the target; prebind the player; invoke
     * the callback; resume the target.
     */
    fun onChangeTab(activity: BaseActivity,
                    before: Fragment,
                    after: Fragment,
                    callback: IOperateCallback,
    ) {
        UnityLog.log("======= SceneOperateV2 onChangeTab ======= start")

        val sceneManager = SceneManagerV2
        //1.检测activity,是否在当前栈堆内
        val currentPageNode = sceneManager.findPageNodeByActivity(activity)
        // A var, because a switch to a scene tab may have to create the page when the activity has
        // none.
        var currentScenePageNode = currentPageNode as? UnityScenePage

        //源场景
        val sourceSceneConfig = SceneConfig.sceneConfigMap[before.javaClass.name]
        // Tab scenes are looked up by the fragment's class name, not by the activity's.
        val targetSceneConfig = SceneConfig.sceneConfigMap[after.javaClass.name]

        lastTabChangeTime = System.currentTimeMillis()

        // A page's first node is created without a fragment, either in onPreStartActivity or in
        // the same-fragment branch below. On the first switch away, `before` is attached to that
        // single node and the node is marked selected, so findSceneNodeByFragment can find it
        // later. This happens only when the page has one node whose scene matches `before` and
        // that node has no fragment yet.
        if (currentScenePageNode != null && currentScenePageNode.sceneNodeList.size == 1
                && currentScenePageNode.getTopSceneNode()?.sceneName == sourceSceneConfig?.sceneName
                && currentScenePageNode.getTopSceneNode()?.tabFragment?.get() == null) {
            //记录首个场景对应的Tab Fragment
            currentScenePageNode.getTopSceneNode()?.let {
                currentScenePageNode.selectNode = it
                it.tabFragment = WeakReference(before)
            }
            UnityLog.log("SceneOperateV2 onChangeTab record before scene :$before")
        }

        // A repeated selection of the same fragment never pauses or resumes anything. It builds
        // the page and its first node only when the fragment has a scene config and the activity
        // has no scene page. Otherwise it posts FirstScreeLoadingCompleted.
        if (before == after) {
            //进入的本身   比如开启过程中重复点击
            val sceneConfig = SceneConfig.sceneConfigMap[after.javaClass.name]
            if (sceneConfig != null && currentScenePageNode == null) {
                //首次创建Scene页面
                val unityScenePage = UnityScenePage()
                unityScenePage.pageId = generatePageId(activity.javaClass.simpleName)

                //创建Node
                val sceneNode = SceneNodeV2(generateContainerId(sceneConfig.sceneName),
                        sceneConfig.sceneName)
                unityScenePage.addSceneNode(sceneNode)

                //保存当前Page节点
                if (isBaseActivityChildren(activity.javaClass.name)) {
                    // The id was just built from this same simple name, so this check passes. Any
                    // non-scene page already recorded for the activity is popped and replaced by
                    // the scene page.
                    if (unityScenePage.pageId.contains(activity.javaClass.simpleName)) {
                        unityScenePage.activity = WeakReference(activity)
                        if (currentPageNode != null) {
                            sceneManager.popPage(currentPageNode)
                        }
                    }
                    sceneManager.pushPage(unityScenePage)
                }

                //携带的参数
                var paramscreate = ""
                // The same bundle-to-JSON copy as for activity launches, plus "FirstScreen":1.
                // Example: no arguments gives {"FirstScreen":1}. Removing the key stops a later
                // create from sending the same parameters again.
                if (after.arguments?.containsKey(
                                "key_scene_create_params") == true) {
                    val bundle = after.arguments
                            ?.getBundle(("key_scene_create_params"))
                    val jsonObject = JSONObject()
                    if (bundle != null) {
                        bundle.keySet()?.forEach {
                            val value = bundle.get(it)
                            if (value is String) {
                                jsonObject.put(it, asJSON(value))
                            } else {
                                jsonObject.put(it, value)
                            }
                        }
                    }
                    jsonObject.put("FirstScreen", 1)
                    after.arguments?.remove(("key_scene_create_params"))
                    paramscreate = jsonObject.toString()
                } else {
                    val jsonObject = JSONObject()
                    jsonObject.put("FirstScreen", 1)
                    paramscreate = jsonObject.toString()
                }
                callSceneCreate(sceneNode.containerId, sceneNode.sceneName, paramscreate)
            } else {
                XEventService.postEvent(
                        XBaseEvent("FirstScreeLoadingCompleted", JSONObject()))
            }

            // The callback runs on this early exit too, so callers always get it exactly once per
            // call.
            callback.invoke()

            UnityLog.log("SceneOperateV2 onChangeTab No-switch page")
            return //退出
        }

        //标记源场景隐藏
        val sourceSceneNode =
                currentScenePageNode?.findSceneNodeByFragment(before)
        // The source node is found by its fragment. A tab that never got a node therefore pauses
        // nothing. Clearing selectNode makes onResumeActivity's "top equals selected" check fail
        // until a target node is selected.
        if (sourceSceneNode != null) {
            //暂停当前场景
            val unityContainner = sourceSceneNode.getUnityContaner()
            unityContainner?.onScreenShots()

            SceneOperateV2.callScenePause(sourceSceneNode.containerId)
            sourceSceneNode.pause()
            currentScenePageNode?.selectNode = null
        }


        //实现跳转
        if (targetSceneConfig == null) {
            //非SCENE页面
            callback.invoke()
            // Switching to a non-scene tab leaves the source paused and no node selected.
            return
        }
        var targetSceneNode =
                currentScenePageNode?.findSceneNodeByFragment(after)

        // A new node is created and attached to `after`. An existing node found by fragment
        // instead has destory() called locally and gets a preresume message rather than a create.
        if (targetSceneNode == null) {
            targetSceneNode = SceneNodeV2(generateContainerId(targetSceneConfig.sceneName),
                    targetSceneConfig.sceneName)
            targetSceneNode.tabFragment = WeakReference(after)

            // With no scene page for the activity yet, one is made to hold the new scene, as for
            // the first scene above.
            if (currentScenePageNode == null) {
                // Built the same way as the first-scene page above: it holds the activity's weak
                // reference and takes the place of any earlier page for this activity.
                currentScenePageNode = UnityScenePage()
                currentScenePageNode.pageId = generatePageId(activity.javaClass.simpleName)
                if (isBaseActivityChildren(activity.javaClass.name)) {
                    currentScenePageNode.activity = WeakReference(activity)
                    if (currentPageNode != null) {
                        sceneManager.popPage(currentPageNode)
                    }
                    sceneManager.pushPage(currentScenePageNode)
                }
            }
            currentScenePageNode.addSceneNode(targetSceneNode)


            //携带的参数
            var params = ""
            // Same parameter copy as above, but without "FirstScreen".
            if (after.arguments?.containsKey("key_scene_create_params") == true) {
                val bundle = after.arguments?.getBundle(
                        ("key_scene_create_params"))
                val jsonObject = JSONObject()
                if (bundle != null) {
                    bundle.keySet()?.forEach {
                        val value = bundle.get(it)
                        if (value is String) {
                            jsonObject.put(it, asJSON(value))
                        } else {
                            jsonObject.put(it, value)
                        }
                    }
                }
                after.arguments?.remove(("key_scene_create_params"))
                params = jsonObject.toString()
            }
            callSceneCreate(targetSceneNode.containerId, targetSceneNode.sceneName, params)
        } else {
            targetSceneNode.destory()
            callScenePreresume(targetSceneNode.containerId)
        }

        (targetSceneNode.getUnityContaner())?.onPrebindUnityPlayer()

        // The callback runs after prebinding and before the resume message, so callers see the
        // switch before Unity is told to resume.
        callback.invoke()

        // A node that is already resumed is not resumed or selected again, and no second resume
        // message is sent.
        if (!targetSceneNode.isResume()) {
            targetSceneNode.resume()
            currentScenePageNode?.selectNode = targetSceneNode
            callSceneResume(targetSceneNode.containerId)
        }

        UnityLog.log("======= SceneOperateV2 onChangeTab ======= end")
    }

    /**
     * Attaches the new activity to its page as soon as it is created, if the launch tagged it with
     * a page id.
     */
    fun onCreateActivity(activity: BaseActivity) {
        refreshSceneActivity(activity)
    }

    /**
     * Finish is sent for the top container unless that node's state is -1; a page with no top node
     * sends finish with "" as the container id. The top node then gets destory() and the page is
     * popped, whether it is native or a scene page.
     */
    fun onDestoryActivity(activity: BaseActivity) {
        //Activity销毁
        val sceneManager = SceneManagerV2
        //1.检测activity,是否在当前栈堆内
        val currentPageNode = sceneManager.findPageNodeByActivity(activity)
        if (currentPageNode != null) {
            val destorySceneNode: IOnePage = currentPageNode

            if (destorySceneNode is UnityScenePage) {
                if (destorySceneNode.getTopSceneNode() == null || destorySceneNode.getTopSceneNode()?.state != -1) {
                    val containerId =
                            (destorySceneNode as? UnityScenePage)?.getTopSceneNode()?.containerId
                            ?: ""
                    callSceneFinish(containerId)
                }
                destorySceneNode.getTopSceneNode()?.destory()
            }

            sceneManager.popPage(currentPageNode)
        }
    }

    fun onFinishActivity(activity: BaseActivity) {
        UnityLog.log("======= SceneOperateV2 onFinishActivity ======= start")
        //Activity销毁
        val sceneManager = SceneManagerV2
        //1.检测activity,是否在当前栈堆内
        val currentPageNode = sceneManager.findPageNodeByActivity(activity)

        // Counts as the top activity only when AppStateObservable has a top activity set and it is
        // this very instance.
        val isTopActivity =
                if (AppStateObservable.isTopActivityInitialized()) activity == AppStateObservable.topActivity else false

        val previousNode = currentPageNode?.prePage
        val isSceneActivity = (currentPageNode is UnityScenePage)

        //先释放资源
        if (currentPageNode is UnityScenePage) {
            val unityContainner = currentPageNode.getUnityContaner()
            unityContainner?.onScreenShots()

            val node = currentPageNode.getTopSceneNode()
            if (node != null && node.isResume()) {
                currentPageNode.getTopSceneNode()?.pause()
                val currentContainerId = currentPageNode.getTopSceneNode()?.containerId ?: ""

                callScenePause(currentContainerId)
            }
        }

        // Cases, in order: a non-top scene activity finishes its own container with no previous
        // id; a top scene activity above a scene page passes that page's container id; a top scene
        // activity above a native page, or above nothing, finishes alone; a top native page above
        // a scene page sends preresume. All other combinations send nothing, and realFinish always
        // runs last.
        if (!isTopActivity && isSceneActivity) {
            //非TOP 页面
            val containerId = (currentPageNode as UnityScenePage).getTopSceneNode()?.containerId ?: ""
            callSceneFinish(containerId)
        } else if (isTopActivity && isSceneActivity && previousNode is UnityScenePage) {
            //is SceneActivity - SceneActivity     前一个是Scene
            val previousScenePage = previousNode
            // The previous page's top container is passed only when that node is also its selected
            // node; otherwise "" is passed and previousContainerId is left out.
            val callPreid = when {
                previousNode.getTopSceneNode() == previousNode.selectNode
                        && previousScenePage.getTopSceneNode() != null -> previousScenePage.getTopSceneNode()?.containerId
                else -> ""
            }

            (currentPageNode as UnityScenePage).getTopSceneNode()?.destory()

            val containerId = currentPageNode.getTopSceneNode()?.containerId ?: ""

            callSceneFinish(containerId, callPreid ?: "")
        } else if (isTopActivity && isSceneActivity && (previousNode is NativePage || previousNode == null)) {
            //is SceneActivity - (NativeActivity/nil)
            (currentPageNode as UnityScenePage).getTopSceneNode()?.destory()

            val containerId = currentPageNode.getTopSceneNode()?.containerId ?: ""

            callSceneFinish(containerId, "")
        } else if (isTopActivity && currentPageNode is NativePage && previousNode is UnityScenePage) {
            //is NativeActivity - SceneActivity
            previousNode.getTopSceneNode()?.destory()

            val containerId = previousNode.getTopSceneNode()?.containerId ?: ""
            callScenePreresume(containerId)
        }


        //最后使用真实销毁
        activity.realFinish()
        UnityLog.log("======= SceneOperateV2 onFinishActivity ======= end")
    }

    /**
     * Sends the pause request straight through UnityRequest, so unlike callScenePause it writes no
     * Crashlytics log line. Only a resumed top node is paused.
     */
    fun onPauseActivity(activity: BaseActivity) {
        //App 切后台
        val sceneManager = SceneManagerV2
        //1.检测activity,是否在当前栈堆内
        val currentPageNode = sceneManager.findPageNodeByActivity(activity)
        if (currentPageNode is UnityScenePage) {
            val currentNode = currentPageNode.getTopSceneNode()
            if (currentNode != null && currentNode.isResume()) {
                //当前场景为处顶  Scene栈顶元素是
                val currentContainerId =
                        currentPageNode.getTopSceneNode()?.containerId ?: ""
                currentPageNode.getTopSceneNode()?.pause()
                UnityLog.log("SceneOperateV2 onPauseActivity containerId:$currentContainerId")
                val body = JSONObject()
                body.put("containerId", currentContainerId)
                UnityRequest.api().onUnityScenePause(body) { _, _, _, _ ->
                }
            }
        }
    }

    fun onResumeActivity(activity: BaseActivity) {
        // Attaching runs before the lookup below, so a page that has been waiting for this
        // activity is already set.
        refreshSceneActivity(activity)

        //App 切前台
        val sceneManager = SceneManagerV2
        //1.检测activity,是否在当前栈堆内
        val currentPageNode = sceneManager.findPageNodeByActivity(activity)
        if (currentPageNode is UnityScenePage) {
            //当前场景为处顶  Scene栈顶元素是
            if (currentPageNode.getTopSceneNode() == currentPageNode.selectNode) {
                val currentNode = currentPageNode.getTopSceneNode()
                if (currentNode == null || !currentNode.isResume()) {
                    val currentContainerId =
                            currentPageNode.getTopSceneNode()?.containerId ?: ""
                    currentPageNode.getTopSceneNode()?.resume()
                    val body = JSONObject()
                    body.put("containerId", currentContainerId)
                    UnityRequest.api().onUnitySceneResume(body) { _, _, _, _ ->
                    }
                }
            }
        }

        // Runs on every resume while the intent still carries "sceneLaunchModel", after any scene
        // resume has been sent.
        tryCleanSceneNodeTask(activity)
    }

}
