/*
 * Invoking this casts the page node to UnityPageNode, throwing for other types, and releases its
 * Unity container if there is one.
 */
package com.ralvifen.local.u3d.scene

import unnamed.PageNode
import unnamed.UnityPageNode

internal class SceneOperateV2OnFinishActivity11(private val pageNode: PageNode) {
    suspend operator fun invoke() {
        (pageNode as UnityPageNode).unityContainer()?.release()
    }
}
