/*
 * Groups a page's scene nodes and tracks the selected one, which the first added node becomes.
 * Container lookup prefers the selected node's fragment view, falling back to the activity's own
 * view.
 */
package com.rallenia.obteto.local.u3d.bean

import androidx.fragment.app.Fragment
import com.rallenia.obteto.R
import com.rallenia.obteto.local.u3d.UnityContainerV2
import com.rallenia.obteto.local.u3d.UnityLog
import com.rallenia.obteto.local.u3d.scene.SceneManagerV2

/**
 * 在U3D场景内的页面对象
 */
class UnityScenePage : IOnePage() {

    // 记录当前页面所有的场景
    val sceneNodeList = arrayListOf<SceneNodeV2>()

    var selectNode: SceneNodeV2? = null

    fun addSceneNode(node: SceneNodeV2) {
        sceneNodeList.add(node)
        if (selectNode == null) {
            selectNode = node
        }
        UnityLog.log("SceneManagerV2 addSceneNode sceneName:${node.sceneName}, containerId:${node.containerId}")
        SceneManagerV2.printSceneStackInfo()
    }

    fun removeSceneNode(node: SceneNodeV2) {
        sceneNodeList.remove(node)
        UnityLog.log("SceneManagerV2 removeSceneNode sceneName:${node.sceneName}, containerId:${node.containerId}")
        SceneManagerV2.printSceneStackInfo()
    }

    // 找到最近一次显示的场景
    fun getTopSceneNode(): SceneNodeV2? {
        // Picks the node with the largest resume time; ties go to the earliest in the list, and an
        // empty list gives null.
        return sceneNodeList.maxByOrNull { it.lastResumeTime }
    }

    fun getUnityContaner(): UnityContainerV2? {
        // Without a live activity the result is null, even if the selected node has a container.
        val activity = activity?.get() ?: return null
        if (selectNode?.getUnityContaner() != null) {
            return selectNode?.getUnityContaner()
        }
        // 选中的场景没有 unity 容器时，返回 Activity 的 unity 容器
        return activity.findViewById<UnityContainerV2>(R.id.view_unity_container)
    }

    fun findSceneNodeByFragment(fragment: Fragment): SceneNodeV2? {
        return sceneNodeList.firstOrNull { it.tabFragment?.get() == fragment }
    }
}
