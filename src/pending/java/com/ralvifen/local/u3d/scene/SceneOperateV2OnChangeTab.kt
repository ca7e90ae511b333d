/*
 * Handles a tab switch from the before fragment to the after fragment on the activity's Unity
 * page. The scene of the leaving fragment is paused, and the scene mapped to the arriving fragment
 * is either pre-resumed or created, then resumed. If the activity has no Unity page node, a new
 * one is built, pushed to SceneManagerV2 in place of the activity's current node, and given the
 * new container. Each exit reports a success flag to the callback on the main dispatcher.
 */
package com.ralvifen.local.u3d.scene

import androidx.fragment.app.Fragment
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.GsonUtil
import java.lang.ref.WeakReference
import unnamed.AppLogger
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers2
import unnamed.SceneConfig
import unnamed.SceneContainer
import unnamed.UnityPageNode
import org.json.JSONObject

internal class SceneOperateV2OnChangeTab(
    private val activity: BaseActivity,
    private val before: Fragment,
    private val after: Fragment,
    private val callback: IOperateCallback
) {
    suspend operator fun invoke() {
        AppLogger.log("======= SceneOperateV2 onChangeTab ======= start")
        // Kept apart from the Unity cast because a non-Unity node found here is the one popped
        // later when a new Unity page replaces it.
        val curPageNode = SceneManagerV2.findPageNodeByActivity(activity)
        var curUnityPageNode: UnityPageNode? = null
        if (curPageNode is UnityPageNode) {
            curUnityPageNode = curPageNode
        }
        // Looked up by fragment class name, so this is null for a fragment with no scene mapping.
        val beforeMapping = SceneConfig.Entry.fragmentMap()[before.javaClass.name]
        if (curUnityPageNode != null && curUnityPageNode.containers().size == 1) {  //当前页面只有一个容器
            // If the only container shows the before fragment's scene but holds no live fragment
            // reference, the before fragment is attached to it. The container is also made current
            // again.
            if (curUnityPageNode.currentContainer()?.sceneName() == beforeMapping?.sceneName() && curUnityPageNode.currentContainer()
                    ?.fragmentRef()?.get() == null
            ) {
                curUnityPageNode.currentContainer()?.let { container ->
                    curUnityPageNode.setCurrentContainer(container)
                    container.setFragmentRef(WeakReference(before))
                }
                AppLogger.log("SceneOperateV2 onChangeTab record before scene :${before}")
            }
        }
        // When the same fragment is on both sides, nothing is paused or resumed. A first-screen
        // scene is created only if the fragment is mapped and no Unity page exists. Otherwise the
        // callback gets false.
        if (before == after) {
            val afterMapping = SceneConfig.Entry.fragmentMap()[after.javaClass.name]
            var isSwitchSuccess = false
            if (afterMapping != null && curUnityPageNode == null) {
                val newPage = UnityPageNode()
                newPage.setPageId(
                    SceneOperateV2.generatePageId(
                        activity.javaClass.simpleName
                    )
                )
                val newScene = SceneContainer(
                    SceneOperateV2.generateContainerId(afterMapping.sceneName()),
                    afterMapping.sceneName()
                )
                newPage.addContainer(newScene)
                // The new page is pushed only for activities that pass isBaseActivityChildren. The
                // scene create call below still runs when the page is not pushed.
                if (SceneOperateV2.isBaseActivityChildren(activity.javaClass.name)) {
                    // The activity's existing node is popped only when the generated page id
                    // contains the activity's simple name, so the new page takes its place.
                    if (newPage.pageId()?.contains(activity.javaClass.simpleName) == true) {
                        newPage.setActivityRef(WeakReference(activity))
                        curPageNode?.let {
                            SceneManagerV2.popPage(it)
                        }
                    }
                    SceneManagerV2.pushPage(newPage)
                }
                SceneOperateV2.callSceneCreate(
                    newScene.containerId(),
                    newScene.sceneName(),
                    createParams(after, true)
                )
                isSwitchSuccess = true
            }
            CoroutineBuilders.withContext(CoroutineDispatchers2.main()) {
                callback.run(isSwitchSuccess)
            }
            AppLogger.log("SceneOperateV2 onChangeTab No-switch page")
            return
        }
        // The leaving scene is paused and marked paused. The page is then left with no current
        // container until the after scene resumes.
        val beforeScene = curUnityPageNode?.findContainer(before)
        if (beforeScene != null) {
            CoroutineBuilders.withContext(CoroutineDispatchers2.main()) {
                AppLogger.log("SceneOperateV2 onChangeTab leave scene :${beforeScene.containerId()}")
            }
            SceneOperateV2.callScenePause(beforeScene.containerId())
            beforeScene.markPaused()
            curUnityPageNode?.setCurrentContainer(null)
        }
        val afterMapping = SceneConfig.Entry.fragmentMap()[after.javaClass.name]
        val afterScene = if (afterMapping != null) {
            // A container already on the page is only pre-resumed. A missing one is built and
            // created with non-first-screen params.
            var afterScene = curUnityPageNode?.findContainer(after)
            if (afterScene == null) {
                afterScene = SceneContainer(
                    SceneOperateV2.generateContainerId(afterMapping.sceneName()),
                    afterMapping.sceneName()
                )
                afterScene.setFragmentRef(WeakReference(after))
                // With no current Unity page, a new page is set up for the activity to hold the
                // new container.
                if (curUnityPageNode == null) {
                    val newPage = UnityPageNode()
                    newPage.setPageId(
                        SceneOperateV2.generatePageId(
                            activity.javaClass.simpleName
                        )
                    )
                    if (SceneOperateV2.isBaseActivityChildren(activity.javaClass.name)) {
                        if (newPage.pageId()?.contains(activity.javaClass.simpleName) == true) {
                            newPage.setActivityRef(WeakReference(activity))
                            curPageNode?.let {
                                SceneManagerV2.popPage(it)
                            }
                        }
                        SceneManagerV2.pushPage(newPage)
                    }
                    curUnityPageNode = newPage
                }
                curUnityPageNode?.addContainer(afterScene)
                SceneOperateV2.callSceneCreate(
                    afterScene.containerId(),
                    afterScene.sceneName(),
                    createParams(after, false)
                )
            } else {
                SceneOperateV2.callScenePreresume(afterScene.containerId())
            }
            afterScene
        } else {
            // An unmapped after fragment reports false. The before scene stays paused and no
            // container is current.
            CoroutineBuilders.withContext(CoroutineDispatchers2.main()) {
                callback.run(false)
            }
            return
        }
        // The callback gets true before the resume call is made.
        CoroutineBuilders.withContext(CoroutineDispatchers2.main()) {
            callback.run(true)
        }
        // The resume is skipped for a container that is already marked resumed, so callSceneResume
        // is not sent twice for it.
        if (afterScene.isResumed().not()) {
            afterScene.markResumed()
            curUnityPageNode?.setCurrentContainer(afterScene)
            SceneOperateV2.callSceneResume(afterScene.containerId())
        }
        AppLogger.log("======= SceneOperateV2 onChangeTab ======= end")
    }


    // Without create params, a first screen gets {"FirstScreen":1} and any other scene an empty string
    private fun createParams(fragment: Fragment, firstScreen: Boolean): String {
        // With create params, each bundle entry is copied into a JSON object, and FirstScreen is
        // added for a first screen. For example, a bundle {level=3} on a first screen gives
        // {"level":3,"FirstScreen":1}.
        return if (fragment.arguments?.containsKey("key_scene_create_params") == true) {
            val bundle = fragment.arguments?.getBundle("key_scene_create_params")
            JSONObject().apply {
                bundle?.let { bd ->
                    for (key in bd.keySet()) {
                        val value = bd.get(key)
                        if (value is String) {
                            put(key, GsonUtil.asJSON(value))
                        } else {
                            put(key, value)
                        }
                    }
                }
                if (firstScreen) {
                    put("FirstScreen", 1)
                }
                // The params are removed after reading, so a later call for the same fragment
                // falls back to the FirstScreen-only or empty result.
                fragment.arguments?.remove("key_scene_create_params")
            }.toString()
        } else if (firstScreen) {
            JSONObject().apply {
                put("FirstScreen", 1)
            }.toString()
        } else {
            ""
        }
    }
}
