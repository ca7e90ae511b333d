/*
 * Runs scene callbacks when an activity finishes. For an activity node, it refreshes the node's
 * Unity container inside withContext(s66.c()), then pauses the scene if it is pausable. Next it
 * tells SceneOperateV2 to finish or pre-resume scenes, depending on the node and its predecessor.
 * It ends by restoring the activity's Unity UI.
 */
package com.ralvifen.local.u3d.scene

import com.ralvifen.common.base.BaseActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import unnamed.ActivityNode
import unnamed.AppLogger
import unnamed.FragmentNode
import unnamed.s66

internal suspend fun CoroutineScope.onFinishActivity(activity: BaseActivity) {
    AppLogger.log("======= SceneOperateV2 onFinishActivity ======= start")

    // A null node skips every branch below but still reaches the restore step.
    val node = SceneManagerV2.findPageNodeByActivity(activity)
    val preNode = node?.previousNode()

    // 当前节点是 Activity 时，先切换调度器处理 unity 容器
    if (node is ActivityNode) {
        withContext(s66.c()) {
            refreshUnityContainer(node)
        }
        if (node.sceneConfig?.isPausable() == true) {
            // unity 界面暂停
            node.sceneConfig?.pause()
            SceneOperateV2.callScenePause(node.sceneConfig?.sceneName.orEmpty())
        }
    }

    when {
        // 当前结束的是 Activity，之前的节点也是 Activity
        node is ActivityNode && preNode is ActivityNode -> {
            SceneOperateV2.callSceneFinish(
                node.sceneConfig?.sceneName.orEmpty(),
                preNode.sceneConfig.takeIf {
                    // The previous scene name is sent only when preNode's sceneConfig equals its
                    // previousConfig. Otherwise an empty name is sent.
                    it == preNode.previousConfig
                }?.sceneName.orEmpty()
            )
        }
        // 当前结束的是 Activity，之前的节点是 Fragment
        node is ActivityNode && preNode is FragmentNode -> {
            SceneOperateV2.callSceneFinish(
                node.sceneConfig?.sceneName.orEmpty()
            )
        }
        // 当前结束的是 Fragment，之前的节点是 Activity
        node is FragmentNode && preNode is ActivityNode -> {
            SceneOperateV2.callScenePreresume(
                preNode.sceneConfig?.sceneName.orEmpty()
            )
        }

        else -> {}
    }

    // 切换调度器恢复 Activity 的 unity 界面
    withContext(s66.c()) {
        restoreActivityUnityUI(activity)
    }

    AppLogger.log("======= SceneOperateV2 onFinishActivity ======= end")
}
