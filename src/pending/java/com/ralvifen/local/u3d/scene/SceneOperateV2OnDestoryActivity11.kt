/*
 * Invoking this pops the given page node from SceneManagerV2.
 */
package com.ralvifen.local.u3d.scene

import unnamed.PageNode

internal class SceneOperateV2OnDestoryActivity11(private val pageNode: PageNode) {
    suspend operator fun invoke() {
        SceneManagerV2.popPage(pageNode)
    }
}
