/*
 * Has the node's container capture a screenshot, if there is a container.
 */
package com.ralvifen.local.u3d.scene

import unnamed.SceneNode

internal fun captureSceneScreenshot(pushNode: SceneNode) {
    val container = pushNode.getContainer()
    container?.captureScreenshot()
}
