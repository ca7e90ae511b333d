/*
 * Answers voice-call requests from the router in three ways: it reports the floating call window's
 * state, hangs up the current call, or acknowledges an invite. The params must convert to a JSON
 * object, or the request resolves with null before the action is even looked at. To hang up, it
 * reads the current call id from the floating window manager and asks the voice-call repository to
 * end that call. When that request succeeds, its callback moves the window to its ended state and
 * then removes it.
 */
package service

import com.obteto.im.proto.api.IMVoicecallHangUp
import com.md.im.MDLog
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.repository.VoiceCallRepository
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import zap.ZapService

class ImCallService private constructor() : ZapService() {
    private val repository = VoiceCallRepository()
    companion object {
        const val SERVICE_NAME = "ImCallService"
        private const val ACTION_CALL_STATUS = "call_status"
        private const val ACTION_HANG_UP = "hang_up"
        private const val ACTION_INVITE_ACCEPT = "invite_accept"
        val instance: ImCallService by lazy { ImCallService() }
    }
    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        // If params give no JSON object, the request still resolves successfully, with null as the
        // result.
        val jsonObject = params.getJSONObject() ?: return resolver.success(null)
        openPage(action, jsonObject, resolver)
    }
    private fun openPage(action: String, params: Any, resolver: ResultResolver) {
        when(action) {
            ACTION_CALL_STATUS -> {
                val data = JSONObject()
                // Returns the type of the window's current state under the key state, read at the
                // moment of the request.
                data.put("state",  FloatingWindowManager.getInstance(MainApp.instance).currentStateValue.type)
                resolver.success(data)
            }
            ACTION_HANG_UP -> {
                requestVoiceCallHangUp()
                // When no call id is held, the empty string is sent instead, so the request is
                // never skipped.
                val voiceCallId = FloatingWindowManager.getInstance(MainApp.instance).currentVoiceCallIdValue ?: ""
                repository.requestVoiceCallHangUp(voiceCallId, null)
                // Success is reported at once, without waiting for either repository request to
                // finish.
                resolver.success("success")
            }
            ACTION_INVITE_ACCEPT -> {
                resolver.success("success")
            }
        }
    }
    /**
     * The call id defaults to the empty string when none is held. Only the success callback clears
     * the floating window, so on failure the window stays and the error is just logged.
     */
    fun requestVoiceCallHangUp() {
        IMVoicecallHangUp.Request.newBuilder().apply {
            this.voicecallId = FloatingWindowManager.getInstance(MainApp.instance).currentVoiceCallIdValue
                    ?: ""
        }
        val uuid =
            FloatingWindowManager.getInstance(MainApp.instance).currentVoiceCallIdValue ?: ""
        repository.requestVoiceCallHangUp(
            uuid,
            null,
            onSuccess = {
                // 更新悬浮窗状态
                FloatingWindowManager.getInstance(MainApp.instance).switchToEndedState()
                // 移除悬浮窗
                FloatingWindowManager.getInstance(MainApp.instance).removeFloatingWindow()
            },
            onFailure = {
                MDLog.e("VoiceCallViewModel", "requestVoiceCallHangUp: failure $it")
            }
        )
    }
}
