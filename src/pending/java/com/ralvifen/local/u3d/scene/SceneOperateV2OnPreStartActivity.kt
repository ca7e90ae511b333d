/*
 * Suspend routine run just before an activity launch to keep the page stack in SceneManagerV2 in
 * step with the launch. It first pauses the scene container of the current top page, then handles
 * clear-top launches by walking up the parent chain to the target activity's page. Then it either
 * re-uses that scene page or builds a new ActivityPageNode or ScenePageNode and stamps its page id
 * into the intent. The numbered steps must run in this order, and every UI-facing step hops to
 * Dispatchers.Main via withContext while the stack work stays on the caller's dispatcher.
 */
package com.ralvifen.local.u3d.scene

import android.content.Intent
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.GsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.ActivityPageNode
import unnamed.AppLogger
import unnamed.SceneConfig
import unnamed.SceneContainer
import unnamed.ScenePageNode

internal suspend fun CoroutineScope.onPreStartActivity(
    activity: BaseActivity,
    targetIntent: Intent,
    targetConfig: SceneConfig.Target?
) {
    AppLogger.log("======= SceneOperateV2 onPreStartActivity ======= start")
    // This is a var because the clear-top branch moves it up the parent chain, and later steps
    // read the node it stops on.
    var topSitePage = SceneManagerV2.findPageNodeByActivity(activity)
    val targetActivityName = targetIntent.component?.shortClassName ?: ""
    // The "null" text only feeds the log line below and is never compared with a real scene name.
    val targetSceneName = targetConfig?.sceneName() ?: "null"
    AppLogger.log("SceneOperateV2 onPreStartActivity sceneName:${targetSceneName}")
    // ====================== 1.执行生命周期方法 ==================
    // 1.1 对当前的PageNode从基础Page暂停到可见Page
    if (topSitePage is ScenePageNode) {
        withContext(Dispatchers.Main) {
            onPreStartActivityStepOne(topSitePage)
        }
        // 1.2 对当前的Page生命周期进行处理
        if (topSitePage.currentContainer()?.isResumed() == true) {
            topSitePage.currentContainer()?.markPaused()
            SceneOperateV2.callScenePause(topSitePage.currentContainer()?.containerId() ?: "")
        }
    }
    // ======================= 2.进行flag处理逻辑 =========================
    var isNeedCreateNewPage = false
    var targetPageNode: ScenePageNode? = null
    if (SceneOperateV2.isCleanTaskTop(activity, targetIntent)) {
        var findTargetActivity = false
        // Climbs parents until an ancestor's activity class name matches the target's fully
        // qualified className; with no match the loop ends at the root with findTargetActivity
        // still false.
        while (topSitePage?.parent() != null) {
            topSitePage = topSitePage?.parent()
            val activityName = (topSitePage?.activityRef()?.get())?.javaClass?.name
            if (activityName == (targetIntent.component?.className ?: "")) {
                findTargetActivity = true
                break
            }
        }
        // 2.1 如果要移除的是场景Page
        if (findTargetActivity && topSitePage is ScenePageNode) {
            // With no targetConfig the found scene page is re-used as it is; with a config it is
            // re-used only when its scene name matches the target scene.
            if (targetConfig != null) {
                // 2.2 如果所清除Page的场景与目标场景不同，直接出栈
                targetPageNode = topSitePage as ScenePageNode?
                if (targetPageNode?.sceneContainer()?.sceneName() != targetConfig.sceneName()) {
                    // The popped node stays in targetPageNode, so step 3.4 gives the new page the
                    // same activity reference.
                    SceneManagerV2.popPage(topSitePage)
                    isNeedCreateNewPage = true
                }
            }
            // Reached when the target is a plain page or the scene matches: the existing container
            // is pre-resumed and the launch finishes here without pushing a new page.
            if (!isNeedCreateNewPage) {
                // 2.3 否则直接预恢复该场景并启动
                val containerId = (topSitePage as ScenePageNode).currentContainer()?.containerId() ?: ""
                SceneOperateV2.callScenePreresume(containerId)
                withContext(Dispatchers.Main) {
                    onPreStartActivityStepTwo(activity, targetIntent)
                }
                return
            }
        }
    }
    // ====================== 3.进行栈逻辑处理 ======================
    // 3.1 如果启动的是普通页面
    if (targetConfig == null) {
        // 3.2 普通页面栈逻辑处理
        val nextPageNode = ActivityPageNode().apply {
            setPageId(SceneOperateV2.generatePageId(targetActivityName))
        }
        // Only subclasses of the base activity go onto the stack, but the page id is still put
        // into the intent either way.
        if (SceneOperateV2.isBaseActivityChildren(targetIntent.component?.className)) {
            SceneManagerV2.pushPage(nextPageNode)
        }
        // 3.3 并且添加到intent中
        targetIntent.putExtra("key_stack_page_id", nextPageNode.pageId())
        AppLogger.log("SceneOperateV2 realStartActivity pageId:${nextPageNode.pageId()}")
        withContext(Dispatchers.Main) {
            onPreStartActivityStepThree(activity, targetIntent)
        }
        return
    }
    // 3.4 启动的是场景页面，新建场景Page
    val nextPageNode = ScenePageNode().apply {
        // 创建新的Page
        setPageId(SceneOperateV2.generatePageId(targetActivityName))
        // 使用之前的Activity
        setActivityRef(targetPageNode?.activityRef())
        // 当前使用新的窗口,并且加载对应的场景
        val container = SceneContainer(
            SceneOperateV2.generateContainerId(targetConfig.sceneName()),
            targetConfig.sceneName()
        )
        // The container id comes from generateContainerId on the scene name, and the container is
        // attached before the push so the stacked page already owns it.
        setCurrentContainer(container)
        // 创建Page之后需要立即创建场景
        if (SceneOperateV2.isBaseActivityChildren(targetIntent.component?.className)) {
            // This refers to the new ScenePageNode inside apply, so the page is on the stack
            // before its scene is created.
            SceneManagerV2.pushPage(this)
        }
        var createSceneParams = ""
        // Bundle entries become one JSON object: String values pass through GsonUtil.asJSON and
        // others go in as they are. With no extra, the create params stay an empty string.
        if (targetIntent.hasExtra("key_scene_create_params")) {
            val sceneBundle = targetIntent.getBundleExtra("key_scene_create_params")
            val obj = JSONObject()
            sceneBundle?.keySet()?.forEach { key ->
                val value = sceneBundle.get(key)
                if (value is String) {
                    obj.put(key, GsonUtil.asJSON(value))
                } else {
                    obj.put(key, value)
                }
            }
            // The raw bundle is removed once converted, so the launched activity no longer carries
            // it.
            targetIntent.removeExtra("key_scene_create_params")
            createSceneParams = obj.toString()
        }
        // 启动需要立即加载场景
        SceneOperateV2.callSceneCreate(
            container.containerId(),
            container.sceneName(),
            createSceneParams
        )
    }
    // 3.5 并且添加到intent中
    targetIntent.putExtra("key_stack_page_id", nextPageNode.pageId())
    AppLogger.log("SceneOperateV2 realStartActivity pageId:${nextPageNode.pageId()}")
    withContext(Dispatchers.Main) {
        onPreStartActivityStepFour(activity, targetIntent)
    }
    AppLogger.log("======= SceneOperateV2 onPreStartActivity ======= end")
}
