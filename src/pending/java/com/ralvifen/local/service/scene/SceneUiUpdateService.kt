/*
 * Entry point for scene UI actions. It reads a scene name from the options and passes the action
 * to the shared processor manager, which does all the handling. Options may be a JSONObject or its
 * JSON text. Any other type, unparsable text, or a missing or empty name fails with code 404
 * before any handler runs.
 */
package com.ralvifen.local.service.scene

import org.json.JSONException
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.ServiceBase

// 只针对场景UI的业务Service
// 切业务逻辑处理全部通过Processor进行处理
class SceneUiUpdateService private constructor() : ServiceBase() {
    companion object {
        fun getInstance(): SceneUiUpdateService {
            return instance.value
        }

        private val instance = lazy { SceneUiUpdateService() }
    }

    override fun onInit() {
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ActionResolver) {
        val sceneName = parseSceneName(options)
        // optString returns an empty string when the key is absent, so a missing key and an empty
        // name both end here.
        if (sceneName.isEmpty()) {
            resolver.fail(
                404,
                "SceneUiUpdateService onAction scene name is empty",
                "SceneUiUpdateService onAction scene name is empty",
            )
            return
        }
        sceneProcessorManager.process(sceneName, action, params, resolver)
    }

    /**
     * 从请求串中解析sceneName出来
     */
    private fun parseSceneName(options: Any): String {
        // Example: the text {"sceneName":"home"} yields home, while an empty string skips parsing
        // and yields an empty name.
        return when (options) {
            // options 可能是 JSONObject，也可能是其序列化后的字符串
            is JSONObject -> options.optString("sceneName")
            is String -> {
                if (options.isNotEmpty()) {
                    // A non-empty string that isn't valid JSON makes the JSONObject constructor
                    // throw a JSONException, which yields an empty name.
                    try {
                        JSONObject(options).optString("sceneName")
                    } catch (e: JSONException) {
                        ""
                    }
                } else {
                    ""
                }
            }

            else -> ""
        }
    }
}
