/*
 * Receives routed actions as a ZapService, reads the target scene name from options, and forwards
 * the action, params and resolver to sceneProcessorManager, which picks the processors to call.
 */
package com.rallenia.obteto.local.service.scene

import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.core.zap.ZapService
import org.json.JSONObject

class SceneUiUpdateService private constructor() : ZapService() {

    companion object {
        val instance by lazy { SceneUiUpdateService() }
        const val SERVICE_NAME = "SceneUiUpdateService"
    }

    override fun onInit() {

    }

    override fun onExit() {

    }

    /**
     * A JSONObject or a non-empty String is read for "sceneName", and a missing key gives an empty
     * string. A malformed String makes the JSONObject constructor throw JSONException, which is
     * not caught here.
     */
    private fun parseSceneName(options: Any): String {
        return when (options) {
            is JSONObject -> {
                options.optString("sceneName")
            }
            is String -> {
                if (options.isNotEmpty()) {
                    val jsonOption = JSONObject(options)
                    jsonOption.optString("sceneName")
                } else {
                    ""
                }
            }
            else -> ""
        }
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        val sceneName = parseSceneName(options)
        if (sceneName.isEmpty()) {
            resolver.fail(404, "SceneUiUpdateService onAction scene name is empty", "SceneUiUpdateService onAction scene name is empty")
            return
        }
        sceneProcessorManager.notifySceneUpdate(sceneName, action, params, resolver)
    }
}
