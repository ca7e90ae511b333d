/*
 * Action service reached through one lazily created instance from getInstance; onAction and
 * loadScene have empty bodies and use none of their arguments.
 */
package com.ralvifen.local.service.scene

import unnamed.ActionResolver
import unnamed.ActionService

class SceneLoaderService : ActionService() {
    companion object {
        fun getInstance(): SceneLoaderService {
            return instance.value
        }

        private val instance = lazy { SceneLoaderService() }
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ActionResolver,
    ) {
    }

    fun loadScene(sceneName: String) {
    }
}
