/*
 * Sends named actions to handler functions held in a map keyed by action name. The only registered
 * handler, onSceneActived, reads containerId, posts SceneManagerV2.notifySceneComplete to the main
 * thread, and then resolves success at once. A single instance is created lazily through the
 * companion.
 */
package com.ralvifen.local.u3d

import com.ralvifen.local.u3d.scene.SceneManagerV2

import org.json.JSONException
import org.json.JSONObject

import unnamed.ActionService
import unnamed.AppLogger
import unnamed.ResultResolver

import utils.MainThreadHandler

class SceneLifecycleService : ActionService() {

    /**
     * Handlers receive the action, the parsed params, the caller's options object, and the
     * resolver.
     */
    private val sceneHandlers = hashMapOf<String, (action: String, json: JSONObject, parameters: Any, resolver: ResultResolver) -> Unit>()

    companion object {
        private val instance by lazy { SceneLifecycleService() }

        fun getInstance(): SceneLifecycleService {
            return instance
        }
    }

    init {
        sceneHandlers["onSceneActived"] = this::onSceneActived
    }

    @Synchronized
    private fun onSceneActived(action: String, json: JSONObject, parameters: Any, resolver: ResultResolver) {
        // optString gives an empty string when the key is missing, so the notification then
        // carries an empty id.
        val containerId = json.optString("containerId")
        AppLogger.log("onSceneActived  containerId:${containerId}")


        MainThreadHandler.getInstance().post {
            SceneManagerV2.notifySceneComplete(containerId)
        }

        // The success result is sent before the posted notification has run.
        resolver.success("success")
    }

    @Throws(JSONException::class)
    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        // String params are parsed here, and malformed text throws JSONException to the caller.
        val json: JSONObject? = when (params) {
            is String -> JSONObject(params)
            is JSONObject -> params
            else -> null
        }

        // error type
        if (json == null) {
            return
        }

        // error action
        if (action.isEmpty()) {
            resolver.fail(404, "", "")
            return
        }

        // For an action with no handler, nothing is invoked and the resolver is not called.
        sceneHandlers[action]?.invoke(action, json, options, resolver)
    }
}
