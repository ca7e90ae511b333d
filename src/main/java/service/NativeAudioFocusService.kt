/*
 * Handles requests to take or release audio focus. Request parameters arrive as JSON, the type
 * string is translated through audioFocusMapping, and the work is passed to
 * NativeFocusManagerHelper. The outcome goes back through the resolver as a JSON object carrying
 * the audioFocusId. ship sends the same two fields outward as a ZapTicket addressed to this
 * service's name.
 */
package service

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import zap.ZapService
import zap.ZapTicket

class NativeAudioFocusService private constructor() : ZapService() {

    companion object {
        const val SERVICE_NAME = "AudioFocusService"
        const val ACTION_REQUEST_AUDIO_FOCUS = "requestAudioFocus"
        const val ACTION_ABANDON_AUDIO_FOCUS = "abandonAudioFocus"

        val instance: NativeAudioFocusService by lazy { NativeAudioFocusService() }
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver,
    ) {
        LogUtils.d("Quinn", "NativeAudioFocusService ===> onAction() $action with: _requestParam = $params")
        when (action) {
            ACTION_REQUEST_AUDIO_FOCUS -> {
                // If params yields no JSON object, the call ends here without resolving.
                val obj = params.getJSONObject() ?: return
                val type = obj.optString("type", "")
                val audioFocusLevel = audioFocusMapping[type]
                // A type absent from audioFocusMapping fails with -1, and so does a missing type,
                // which defaults to the empty string.
                if (audioFocusLevel == null) {
                    resolver.fail(-1, "unknown audio type", "")
                    return
                }
                val audioFocusId = obj.optString("audioFocusId")
                if (audioFocusId == null || audioFocusId.isEmpty()) {
                    resolver.fail(-1, "request audio focus failed", "", buildResult(audioFocusId))
                    return
                }

                val ret = NativeFocusManagerHelper.requestAudioFocus(FocusReqBean(audioFocusId, audioFocusLevel, type))
                // The helper returns 1 only for AUDIOFOCUS_REQUEST_FAILED. A granted request
                // becomes 0 and a delayed grant is returned as its own code, so both reach
                // success.
                if (ret == 1) {
                    resolver.fail(-1, "request audio focus failed", "", buildResult(audioFocusId))
                } else {
                    resolver.success(buildResult(audioFocusId))
                }
            }
            ACTION_ABANDON_AUDIO_FOCUS -> {
                val obj = params.getJSONObject() ?: return
                NativeFocusManagerHelper.abandonAudioFocus(FocusReqBean(obj.optString("audioFocusId")))
                // Success is reported whether or not the helper knew the id.
                resolver.success(Unit)
            }
        }
    }

    private fun buildResult(focusId: String): JSONObject {
        val result = JSONObject()
        result.put("audioFocusId", focusId)
        return result
    }

    fun ship(action: String, id: String, type: String) {
        ZapTicket(SERVICE_NAME)
            .withAction(action)
            .withServiceParams(JSONObject().apply {
                put("audioFocusId", id)
                put("type", type)
            })
            .ship()
    }

}
