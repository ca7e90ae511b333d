/*
 * Forwards sticker data from router calls to the Unity bridge. onAction reads params as a
 * JSONObject, and openPage picks the Unity call by action name: "stickerDataToUnity" sends the
 * sticker data and "FinishScreenshot" signals the end of a screenshot. The resolver is answered
 * only when params cannot be read as JSON. The single instance comes from the lazy companion
 * property behind the private constructor.
 */
package service

import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import zap.ZapService
import zap.unity.UnityRequest

class StickerService private constructor() : ZapService() {
    private fun openPage(mode: String, data: Any) {
        if(ACTION_DATA_TO_UNITY_MODE == mode) {
            if(data is JSONObject) {
                UnityRequest.api().dollStickerService(data)
            }
            // Returning here stops the data-to-Unity case from also being compared with the
            // screenshot action.
            return
        }
        if(ACTION_FINISH_SCREEN_SHOT_MODE == mode) {
            if(data is JSONObject) {
                UnityRequest.api().stickerFinishScreenshot(data)
            }
        }
    }

    /**
     * Yields "sceneName" from a JSONObject or from a non-empty JSON string, and "" for anything
     * else; a malformed string makes the JSONObject constructor throw.
     */
    private fun parseSceneName(options: Any): String {
        return when (options) {
            is JSONObject -> options.optString("sceneName")
            is String -> {
                if (options.isNotEmpty()) {
                    JSONObject(options).optString("sceneName")
                } else {
                    ""
                }
            }
            else -> ""
        }
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        val dataJson = params.getJSONObject()
        if(dataJson == null){
            // Unreadable params are treated as a success with a null result.
            resolver.success(null)
            return
        }
        openPage(action, dataJson)
    }

    companion object {
        const val SERVICE_NAME =  "StickerService"
        private const val ACTION_DATA_TO_UNITY_MODE =  "stickerDataToUnity"
        private const val ACTION_FINISH_SCREEN_SHOT_MODE = "FinishScreenshot"

        val instance : StickerService by lazy { StickerService() }
    }
}
