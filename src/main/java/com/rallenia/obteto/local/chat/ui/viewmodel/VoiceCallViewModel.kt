/*
 * Connects voice-call screen actions to VoiceCallRepository, passing one of the exposed LiveData
 * fields for the repository to publish each result into. Every action except the invite reads the
 * call id from the FloatingWindowManager singleton at call time, not from this class. That id must
 * already be recorded there before accept, refuse, hang up, cancel, report or status check can
 * target the right call. The peerUid field is not read by any method here.
 */
package com.rallenia.obteto.local.chat.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.obteto.im.proto.api.IMVoicecallInvite
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.repository.VoiceCallRepository

class VoiceCallViewModel(application: Application) : AndroidViewModel(application) {

    var peerUid: String? = null
    private val repository: VoiceCallRepository = VoiceCallRepository()

    /**
     * 请求语音通话邀请对面的结果
     */
    val requestVoiceCallInviteeResult = MutableLiveData<IMVoicecallInvite.Response?>()

    /**
     * 请求语音通话被邀请人允许接听通话
     */
    val requestVoiceCallInviteeAccept = MutableLiveData<Boolean>()

    /**
     * 请求语音通话邀请对面拒绝接听
     */
    val requestVoiceCallInviteeRefuse = MutableLiveData<Boolean>()

    /**
     * 通话中，挂断
     */
    val requestVoiceCallInviteeHangUp = MutableLiveData<Boolean>()

    /**
     * 等待接听时，取消
     */
    val requestVoiceCallInviteeCancel = MutableLiveData<Boolean>()

    /**
     * 请求语音通话上报的结果
     */
    val requestVoiceCallReport = MutableLiveData<Int>()

    /**
     * Turns a missing call id into an empty string so the repository methods always get a non-null
     * id.
     */
    private fun getCurrentVoiceCallIdValue(): String {
        return FloatingWindowManager.getInstance(getApplication()).currentVoiceCallIdValue ?: ""
    }

    /**
     * 请求语音通话上报
     * @param reportTypeValue 上报类型
     */
    fun requestVoiceCallReport(reportTypeValue: Int) {
        val currentVoiceCallIdValue = getCurrentVoiceCallIdValue()
        repository.requestVoiceCallReport(currentVoiceCallIdValue, reportTypeValue, requestVoiceCallReport)
    }

    fun requestVoiceCallInvite(peerUid: String) {
        // Uses the peerUid argument, not the peerUid field, and needs no current call id.
        repository.requestVoiceCallInvite(peerUid, requestVoiceCallInviteeResult)
    }

    fun requestVoiceCallStatusCheck() {
        val currentVoiceCallIdValue = getCurrentVoiceCallIdValue()
        // No LiveData is passed, so the outcome of the status check is never published through
        // this ViewModel.
        repository.requestVoiceCallStatusCheck(currentVoiceCallIdValue)
    }

    fun requestVoiceCallInviteRefuse() {
        val currentVoiceCallIdValue = getCurrentVoiceCallIdValue()
        repository.requestVoiceCallRefuse(currentVoiceCallIdValue, requestVoiceCallInviteeRefuse)
    }

    fun requestVoiceCallInviteAccept() {
        val currentVoiceCallIdValue = getCurrentVoiceCallIdValue()
        repository.requestVoiceCallAccept(currentVoiceCallIdValue, requestVoiceCallInviteeAccept)
    }

    fun requestVoiceCallHangUp() {
        val currentVoiceCallIdValue = getCurrentVoiceCallIdValue()
        repository.requestVoiceCallHangUp(currentVoiceCallIdValue, requestVoiceCallInviteeHangUp)
    }

    fun requestVoiceCallCancel() {
        val currentVoiceCallIdValue = getCurrentVoiceCallIdValue()
        repository.requestVoiceCallCancel(currentVoiceCallIdValue, requestVoiceCallInviteeCancel)
    }
}
