/*
 * Scene change listener whose callback ignores every scene change.
 */
package com.ralvifen.local.profile

import unnamed.SceneChangeListener

class ProfileStateListener : SceneChangeListener {
    override fun onSceneChanged(sceneName: String, sceneId: String) {

    }
}
