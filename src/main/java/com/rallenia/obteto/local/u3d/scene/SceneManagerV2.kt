/*
 * Keeps one global stack of pages, bottom first and top last, where a page is either plain or a
 * UnityScenePage that holds a list of scene nodes. Push and pop reset each page's prePage to the
 * page below it and log the whole stack. Lookups find pages by activity, id or type.
 * notifySceneComplete tells each Unity page whose scene list has the given container that its
 * scene is active.
 */
package com.rallenia.obteto.local.u3d.scene

import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.local.u3d.UnityLog
import com.rallenia.obteto.local.u3d.bean.IOnePage
import com.rallenia.obteto.local.u3d.bean.UnityScenePage

object SceneManagerV2 {
    private val mLock = Any()
    @Volatile
    var pageNodes = arrayListOf<IOnePage>()

    fun cleanPage() {
        UnityLog.log("SceneManagerV2 cleanPage :")
        pageNodes.clear()
        printSceneStackInfo()
    }

    fun pushPage(page: IOnePage) {
        UnityLog.log("SceneManagerV2 pushPage :" + page.pageId)
        pageNodes.add(page)
        refreshNodePre()
        printSceneStackInfo()
    }

    fun popPage(page: IOnePage) {
        UnityLog.log("SceneManagerV2 popPage :" + page.pageId)
        // indexOf removes only the first equal entry; a page not in the stack leaves it unchanged
        // and is only logged.
        val index = pageNodes.indexOf(page)
        if (index >= 0) {
            pageNodes.removeAt(index)
            refreshNodePre()
        }
        printSceneStackInfo()
    }

    fun getTopPageNode(): IOnePage? {
        return pageNodes.lastOrNull()
    }

    fun findSceneNodeByActivity(activity: BaseActivity): UnityScenePage? {
        var matchNode: UnityScenePage? = null
        for (i in pageNodes.indices) {
            val pageNode = pageNodes[i]
            if (pageNode.activity?.get() == activity) {
                // Yields null when the first page with this activity is not a UnityScenePage, even
                // if a later page matches.
                matchNode = pageNode as? UnityScenePage
                break
            }
        }
        return matchNode
    }

    fun findPageNodeByActivity(activity: BaseActivity): IOnePage? {
        return pageNodes.find {
            it.activity?.get() == activity
        }
    }

    fun findPageNodeById(pageId: String): IOnePage? {
        return pageNodes.find {
            it.pageId == pageId
        }
    }

    fun findTopSceneNode(): UnityScenePage? {
        return pageNodes.findLast {
            it is UnityScenePage
        } as? UnityScenePage
    }

    fun notifySceneComplete(containerId: String) {
        UnityLog.log("SceneManagerV2 notifySceneComplete nodes.size = ${pageNodes.size}")
        pageNodes.forEach { pageNode ->
            if (pageNode is UnityScenePage) {
                pageNode.sceneNodeList.find {
                    it.containerId == containerId
                }?.let { node ->
                    UnityLog.log("SceneManagerV2 notifySceneActived node: = ${node}")
                    pageNode.getUnityContaner()?.notifySceneActived()
                }
            }
        }
    }


    /**
     * Sets each prePage to the page just below it: with pages [A, B, C], C gets B, B gets A and A
     * gets null.
     */
    private fun refreshNodePre() {
        for (i in pageNodes.size - 1 downTo 0) {
            pageNodes[i].prePage = pageNodes.getOrNull(i-1)
        }
    }

    fun printSceneStackInfo() {
        val builder = StringBuilder()
        // Reversing prints the top page first, as Page/0.
        pageNodes.reversed().forEachIndexed { index, it ->
            if (it is UnityScenePage) {
                builder.append("\nPage/$index - UnityScenePage pageId:${it.pageId}, prePage:${it.prePage?.pageId}\n")
                it.sceneNodeList.forEachIndexed { nodeIndex, node ->
                    builder.append("    Node/$nodeIndex: sceneName:${node.sceneName} , select:${node == it.getTopSceneNode()}\n")
                }
            } else {
                builder.append("\nPage/$index - NativePage pageId:${it.pageId}, prePage:${it.prePage?.pageId}\n")
            }
        }
        UnityLog.log("SceneManagerV2 SceneStackInfo :${builder}")
    }
}
