/*
 * Keeps the page stack as a list ordered bottom to top, mixing UnityScenePage and other PageNode
 * types. After each pushPage or popPage, every node's previous-page link is rewritten so that
 * prePage mirrors list order, and each change ends by logging the whole stack. Lookups scan from
 * the bottom and return the first match, and notifySceneComplete uses the same scan to dispatch a
 * lifecycle event to the container of the Unity page that holds a given container id.
 */
package com.ralvifen.local.u3d.scene

import com.ralvifen.common.base.BaseActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AppLogger
import unnamed.PageNode
import unnamed.UnityScenePage

object SceneManagerV2 {

    private val mLock = Object()

    @Volatile
    var pageNodes = arrayListOf<PageNode>()

    val topPageNode: PageNode?
        get() {
            if (pageNodes.isNotEmpty()) {
                return pageNodes.last()
            } else {
                return null
            }
        }

    private fun refreshNodePre() {
        // Rewrites every link: for [A, B, C] it gives C→B, B→A and A→null, because getOrNull(-1)
        // returns null.
        for (i in pageNodes.size - 1 downTo 0) {
            pageNodes[i].setPrePage(pageNodes.getOrNull(i - 1))
        }
    }

    fun pushPage(page: PageNode) {
        AppLogger.log("SceneManagerV2 pushPage :" + page.pageId())

        pageNodes.add(page)

        refreshNodePre()

        printSceneStackInfo()
    }

    fun notifySceneComplete(containerId: String) {
        // Runs in SceneOperateV2.mainScope and switches to Dispatchers.Main for the dispatch;
        // return@launch stops at the first page with a matching node, so later pages sharing the
        // id are not notified.
        SceneOperateV2.mainScope.launch {
            AppLogger.log("SceneManagerV2 notifySceneComplete nodes.size = " + pageNodes.size)
            for (e in pageNodes) {
                if (e is UnityScenePage) {
                    e.nodes().firstOrNull {
                        it.containerId() == containerId
                    }?.let {
                        withContext(Dispatchers.Main) {
                            AppLogger.log("SceneManagerV2 notifySceneActived node: = " + it)
                            e.container()?.dispatchSceneLifecycle()
                        }
                        return@launch
                    }
                }
            }
        }
    }

    fun popPage(page: PageNode) {
        AppLogger.log("SceneManagerV2 popPage :" + page.pageId())

        // Removes the first element equal to page; an unknown page changes nothing but is still
        // logged.
        val index = pageNodes.indexOf(page)
        if (index >= 0) {
            pageNodes.removeAt(index)
            refreshNodePre()
        }

        printSceneStackInfo()
    }

    fun cleanPage() {
        AppLogger.log("SceneManagerV2 cleanPage :")
        pageNodes.clear()

        printSceneStackInfo()

    }


    fun printSceneStackInfo() {
        var result = StringBuilder()
        // Reversed so that index 0 is the top page: with [A, B], Page/0 is B with prePage A.
        var reversedNodes = pageNodes.reversed()
        for ((index, pageNode) in reversedNodes.withIndex()) {
            if (pageNode is UnityScenePage) {
                result.append("\nPage/${index} - UnityScenePage pageId:${pageNode?.pageId()}, prePage:${pageNode?.prePage()?.pageId()}\n")
                val nodes = pageNode.nodes()
                for ((nodeIndex, sceneNode) in nodes.withIndex()) {
                    result.append("    Node/${nodeIndex}: sceneName:${sceneNode?.sceneName()} , select:${sceneNode == pageNode.selectedNode()}\n")
                }
            } else {
                result.append("\nPage/${index} - NativePage pageId:${pageNode?.pageId()}, prePage:${pageNode?.prePage()?.pageId()}\n")
            }
        }

        AppLogger.log("SceneManagerV2 SceneStackInfo :$result")
    }

    fun findPageNodeByActivity(activity: BaseActivity): PageNode? {
        for (page in pageNodes) {
            // A missing ref, or one whose get() returns null, never matches the activity.
            if (page.activityRef()?.get() == activity) {
                return page
            }
        }
        return null
    }

    fun findPageNodeById(pageId: String): PageNode? {
        for (page in pageNodes) {
            if (page.pageId() == pageId) {
                return page
            }
        }
        return null
    }

}
