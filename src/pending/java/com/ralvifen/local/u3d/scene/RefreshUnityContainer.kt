package com.ralvifen.local.u3d.scene

import unnamed.ActivityNode
import unnamed.PageNode

/**
 * Captures a screenshot of an activity node's Unity container, if it has one.
 */
internal suspend fun refreshUnityContainer(pageNode: PageNode) {
    (pageNode as ActivityNode).unityContainer?.captureScreenshot()
}
