/*
 * Holds SceneLoaderService, a ZapService singleton with a private constructor, reached through
 * instance or the top-level sceneLoader. It offers change, forced change and finish entry points
 * alongside the onAction override.
 */
package com.rallenia.obteto.local.service.scene

import com.rallenia.obteto.xarc.xrouter.ResultResolver
import zap.ZapService

val sceneLoader by lazy { SceneLoaderService.instance }

class SceneLoaderService private constructor() : ZapService() {

    companion object {
        val instance: SceneLoaderService by lazy { SceneLoaderService() }
        private const val UNITY_SCENE_LOADER = "SceneLoader"
    }

    /**
     * [sceneName] unity的场景名称
     */
    fun changeScene(sceneName: String) {
    }

    fun finishScene(userMomentHistory: String) {
    }

    /**
     * [sceneName] unity的场景名称
     */
    fun forceChangeScene(sceneName: String) {
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
    }
}
