/*
 * Prebinds the Unity player on the following scene's container, if present, then runs the
 * callback.
 */
package com.ralvifen.local.u3d.scene

import unnamed.SceneNode

internal fun prebindAfterScene(afterSceneNode: SceneNode, callback: IOperateCallback) {
    val afterContainer = afterSceneNode.getContainer()
    afterContainer?.prebindUnityPlayer()
    callback.invoke()
}
