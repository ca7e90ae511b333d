/*
 * Sends the voice call signaling requests (invite, accept, reject, cancel, hang up, report, status
 * check) and turns each server reply into LiveData updates and optional callbacks. Each method
 * fills a protobuf request builder, passes the built request to NetworkManager with an anonymous
 * BaseProtocolObserver, and handles the result in that observer. On failure, the accept, reject,
 * cancel, hang-up and invite paths show a toast and post an ImCallEvent with CALL_ENDED on the
 * default EventBus. Invite success is the only place that writes shared state: it stores the new
 * call id on the FloatingWindowManager singleton. The class has no fields, so every instance
 * behaves the same.
 */
package com.rallenia.obteto.repository

import androidx.lifecycle.MutableLiveData
import com.obteto.im.proto.api.IMVoicecallCancel
import com.obteto.im.proto.api.IMVoicecallHangUp
import com.obteto.im.proto.api.IMVoicecallInvite
import com.obteto.im.proto.api.IMVoicecallInviteAccept
import com.obteto.im.proto.api.IMVoicecallInviteReject
import com.obteto.im.proto.api.IMVoicecallReport
import com.obteto.im.proto.api.IMVoicecallStatusCheck
import com.md.im.MDLog
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floatcall.CallMessageType
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.news.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class VoiceCallRepository {
    /**
     * Accepts an incoming call by id. On success, result becomes true and onSuccess gets true. On
     * failure, result becomes false, onFailure gets the reason, a toast is shown and CALL_ENDED is
     * posted for this same id, so a failed accept ends the call on this side instead of leaving it
     * pending.
     */
    fun requestVoiceCallAccept(
        voiceCallId: String,
        result: MutableLiveData<Boolean>?,
        onSuccess: ((Boolean) -> Unit)? = null,
        onFailure: ((String?) -> Unit)? = null
    ) {
        val builder = IMVoicecallInviteAccept.Request.newBuilder()
        builder.voicecallId = voiceCallId
        NetworkManager.requestVoiceCallInviteAccept(
            builder.build(),
            object : BaseProtocolObserver<IMVoicecallInviteAccept.Response>() {
                override fun onSuccess(response: IMVoicecallInviteAccept.Response) {
                    // MutableLiveData.value may only be set on the main thread, so this relies on
                    // the observer callbacks arriving there.
                    result?.value = true
                    onSuccess?.invoke(true)
                    MDLog.d("VoiceCallRepository", "requestVoiceCallAccept: success $response")
                }

                override fun onFailure(
                    code: Int,
                    reason: String?,
                    msg: String?,
                    errorResult: Any?
                ) {
                    // Only the reason goes to the base handler; code, msg and errorResult are not
                    // forwarded on this path.
                    super.onFailure(reason)
                    result?.value = false
                    onFailure?.invoke(reason)
                    ToastUtils.show(getString(MainApp.instance, reason))
                    MDLog.e("VoiceCallRepository", "requestVoiceCallAccept: failure $reason   msg: $msg")
                    // The event is posted last, so the caller's LiveData and onFailure have
                    // already seen the failure before EventBus subscribers react.
                    EventBus.getDefault()
                        .post(ImCallEvent(CallMessageType.CALL_ENDED, voiceCallId))
                }
            }
        )
    }

    /**
     * Cancels a call by id, with the same result, toast and CALL_ENDED contract as
     * requestVoiceCallAccept.
     */
    fun requestVoiceCallCancel(
        voiceCallId: String,
        result: MutableLiveData<Boolean>?,
        onSuccess: ((Boolean) -> Unit)? = null,
        onFailure: ((String?) -> Unit)? = null
    ) {
        val builder = IMVoicecallCancel.Request.newBuilder()
        builder.voicecallId = voiceCallId
        NetworkManager.requestVoiceCallCancel(
            builder.build(),
            object : BaseProtocolObserver<IMVoicecallCancel.Response>() {
                override fun onSuccess(response: IMVoicecallCancel.Response) {
                    result?.value = true
                    onSuccess?.invoke(true)
                    MDLog.d("VoiceCallRepository", "requestVoiceCallCancel: success $response")
                }

                override fun onFailure(
                    code: Int,
                    reason: String?,
                    msg: String?,
                    errorResult: Any?
                ) {
                    super.onFailure(reason)
                    result?.value = false
                    onFailure?.invoke(reason)
                    ToastUtils.show(getString(MainApp.instance, reason))
                    MDLog.e("VoiceCallRepository", "requestVoiceCallAccept: failure $reason   msg: $msg")
                    EventBus.getDefault()
                        .post(ImCallEvent(CallMessageType.CALL_ENDED, voiceCallId))
                }
            }
        )
    }

    /**
     * Hangs up a call by id, with the same result, toast and CALL_ENDED contract as
     * requestVoiceCallAccept.
     */
    fun requestVoiceCallHangUp(
        voiceCallId: String,
        result: MutableLiveData<Boolean>?,
        onSuccess: ((Boolean) -> Unit)? = null,
        onFailure: ((String?) -> Unit)? = null
    ) {
        val builder = IMVoicecallHangUp.Request.newBuilder()
        builder.voicecallId = voiceCallId
        NetworkManager.requestVoiceCallHangUp(
            builder.build(),
            object : BaseProtocolObserver<IMVoicecallHangUp.Response>() {
                override fun onSuccess(response: IMVoicecallHangUp.Response) {
                    result?.value = true
                    onSuccess?.invoke(true)
                    MDLog.d("VoiceCallRepository", "requestVoiceCallHangUp: success $response")
                }

                override fun onFailure(
                    code: Int,
                    reason: String?,
                    msg: String?,
                    errorResult: Any?
                ) {
                    super.onFailure(reason)
                    result?.value = false
                    onFailure?.invoke(reason)
                    ToastUtils.show(getString(MainApp.instance, reason))
                    MDLog.e("VoiceCallRepository", "requestVoiceCallAccept: failure $reason   msg: $msg")
                    EventBus.getDefault()
                        .post(ImCallEvent(CallMessageType.CALL_ENDED, voiceCallId))
                }
            }
        )
    }

    /**
     * Starts a call to a peer uid rather than to a call id. Here result is non-null and receives
     * the whole response, or null on failure, instead of a Boolean.
     */
    fun requestVoiceCallInvite(
        peerUid: String,
        result: MutableLiveData<IMVoicecallInvite.Response?>,
        onSuccess: ((IMVoicecallInvite.Response?) -> Unit)? = null,
        onFailure: ((String?) -> Unit)? = null
    ) {
        val builder = IMVoicecallInvite.Request.newBuilder()
        builder.peerUid = peerUid
        NetworkManager.requestVoiceCallInvite(
            builder.build(),
            object : BaseProtocolObserver<IMVoicecallInvite.Response>() {
                // The response parameter is nullable on this path, so voicecallId is read with a
                // safe call and a null response stores null as the current id.
                override fun onSuccess(response: IMVoicecallInvite.Response?) {
                    result.value = response
                    onSuccess?.invoke(response)
                    // onSuccess and the LiveData run before this line, so code inside them that
                    // reads currentVoiceCallIdValue still sees the previous value.
                    FloatingWindowManager.getInstance(MainApp.instance)
                        .currentVoiceCallIdValue = response?.voicecallId
                    MDLog.d("VoiceCallRepository", "requestVoiceCallInvite: success $response")
                }

                override fun onFailure(
                    code: Int,
                    reason: String?,
                    msg: String?,
                    errorResult: Any?
                ) {
                    // This handler alone forwards code, msg and errorResult to the base class
                    // instead of just the reason.
                    super.onFailure(code, reason, msg, errorResult)
                    result.value = null
                    // The toast comes before onFailure here, the reverse of the other handlers.
                    ToastUtils.show(getString(MainApp.instance, reason))
                    onFailure?.invoke(reason)
                    MDLog.e("VoiceCallRepository", "requestVoiceCallInvite: failure $reason   msg: $msg")
                    EventBus.getDefault()
                        .post(ImCallEvent(CallMessageType.CALL_ENDED, "voiceCallId"))
                }
            }
        )
    }

    /**
     * Rejects an incoming invite by id, with the same result, toast and CALL_ENDED contract as
     * requestVoiceCallAccept.
     */
    fun requestVoiceCallRefuse(
        voiceCallId: String,
        result: MutableLiveData<Boolean>?,
        onSuccess: ((Boolean) -> Unit)? = null,
        onFailure: ((String?) -> Unit)? = null
    ) {
        val builder = IMVoicecallInviteReject.Request.newBuilder()
        builder.voicecallId = voiceCallId
        NetworkManager.requestVoiceCallInviteRefuse(
            builder.build(),
            object : BaseProtocolObserver<IMVoicecallInviteReject.Response>() {
                override fun onSuccess(response: IMVoicecallInviteReject.Response) {
                    result?.value = true
                    onSuccess?.invoke(true)
                    MDLog.d("VoiceCallRepository", "requestVoiceCallRefuse: success $response")
                }

                override fun onFailure(
                    code: Int,
                    reason: String?,
                    msg: String?,
                    errorResult: Any?
                ) {
                    super.onFailure(reason)
                    result?.value = false
                    onFailure?.invoke(reason)
                    ToastUtils.show(getString(MainApp.instance, reason))
                    MDLog.e("VoiceCallRepository", "requestVoiceCallRefuse: failure $reason   msg: $msg")
                    EventBus.getDefault()
                        .post(ImCallEvent(CallMessageType.CALL_ENDED, voiceCallId))
                }
            }
        )
    }

    /**
     * Sends a report of the given type for a call. On success, the caller's own reportTypeValue is
     * echoed back, not any field of the response. For example, reportTypeValue 3 sets result to 3
     * and calls onSuccess(3). Failure leaves result untouched, shows no toast and posts no event.
     */
    fun requestVoiceCallReport(
        voiceCallId: String? = "",
        reportTypeValue: Int,
        result: MutableLiveData<Int>? = null,
        onSuccess: ((Int) -> Unit)? = null,
        onFailure: ((String?) -> Unit)? = null
    ) {
        val builder = IMVoicecallReport.Request.newBuilder()
        builder.voicecallId = voiceCallId
        builder.reportTypeValue = reportTypeValue
        NetworkManager.requestVoiceCallReport(
            builder.build(),
            object : BaseProtocolObserver<IMVoicecallReport.Response>() {
                override fun onSuccess(response: IMVoicecallReport.Response) {
                    result?.value = reportTypeValue
                    onSuccess?.invoke(reportTypeValue)
                    MDLog.d("VoiceCallRepository", "requestVoiceCallReport: success $response")
                }

                // Only the one-argument failure form is overridden here, unlike the four-argument
                // form used by the signaling methods above.
                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    onFailure?.invoke(errorMessage)
                    MDLog.e("VoiceCallRepository", "requestVoiceCallReport: failure $errorMessage")
                }
            }
        )
    }

    /**
     * Checks a call's status with no LiveData. Success always calls onSuccess(0) and reads nothing
     * from the response. Failure posts CALL_ENDED with an empty id rather than the id that was
     * checked.
     */
    fun requestVoiceCallStatusCheck(
        voiceCallId: String? = "",
        onSuccess: ((Int) -> Unit)? = null,
        onFailure: ((String?) -> Unit)? = null
    ) {
        val builder = IMVoicecallStatusCheck.Request.newBuilder()
        builder.voicecallId = voiceCallId
        NetworkManager.requestVoiceCallStatusCheck(
            builder.build(),
            object : BaseProtocolObserver<IMVoicecallStatusCheck.Response>() {
                override fun onSuccess(response: IMVoicecallStatusCheck.Response) {
                    MDLog.d("VoiceCallRepository", "requestVoiceCallStatusCheck: success $response")
                    // The 0 is a fixed literal, so callers cannot tell different server states
                    // apart through this callback.
                    onSuccess?.invoke(0)
                }

                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    onFailure?.invoke(errorMessage)
                    MDLog.e("VoiceCallRepository", "requestVoiceCallStatusCheck: failure $errorMessage")
                    // Subscribers matching CALL_ENDED events by call id will not match this one,
                    // because its id is empty and not voiceCallId.
                    EventBus.getDefault().post(ImCallEvent(CallMessageType.CALL_ENDED, ""))
                }
            }
        )
    }
}
