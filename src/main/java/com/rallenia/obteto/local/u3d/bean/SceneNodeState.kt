/*
 * Integer lifecycle states a scene node moves through, destroyed being negative.
 */
package com.rallenia.obteto.local.u3d.bean

object SceneNodeState {
    const val STATE_DESTORY: Int = -1
    const val STATE_CREATEED: Int = 1
    const val STATE_RESUMED: Int = 2
    const val STATE_PAUSED: Int = 3
}
