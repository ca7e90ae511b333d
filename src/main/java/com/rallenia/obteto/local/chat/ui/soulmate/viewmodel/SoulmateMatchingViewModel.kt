/*
 * Sends two requests for the soulmate matching screen: entering a conversation and fetching
 * question results. Only the result request reports back. It does so through
 * suggestResultsResponseDataFlow, which receives the response on success or null on failure, so
 * collectors tell the two apart by nullness.
 */
package com.rallenia.obteto.local.chat.ui.soulmate.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.obteto.im.proto.api.IMConvEnter
import com.obteto.qupid.question.proto.api.ApiQupidQuestionResult
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.http.NetworkManager

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Soulmate match ViewModel
 */
class SoulmateMatchingViewModel(application: Application) : AndroidViewModel(application) {

    // 结果请求失败时发送 null
    val suggestResultsResponseDataFlow = MutableSharedFlow<ApiQupidQuestionResult.Response?>()

    /**
     * The empty default convId is sent as is. The outcome reaches only the base observer, so
     * callers get no signal either way.
     */
    fun convEnter(convId: String = "") {
        val request = IMConvEnter.Request.newBuilder()
            .setCode(IMConvEnter.EnterCode.ENTER_CODE_GREET)
            .setConvType(1)
            .setConvId(convId)
            .build()
        NetworkManager.enterConversation(request, object : BaseProtocolObserver<IMConvEnter.Response>() {
            override fun onSuccess(protocol: IMConvEnter.Response) {
                super.onSuccess(protocol)
            }

            override fun onFailure(errorCode: Int, errorReason: String?, failureDesc: String?) {
                super.onFailure(errorCode, errorReason, failureDesc)
            }

        })
    }

    /**
     * questionDate must be a decimal integer string, because toInt throws NumberFormatException
     * before any request is sent. For example, "7" is sent as 7.
     */
    fun soulmateMatchingQResult(questionDate: String , questionRound:Int) {
        val request = ApiQupidQuestionResult.Request.newBuilder()
            .setQuestionDate(questionDate.toInt())
            .setQuestionRound(questionRound)
            .build()
        NetworkManager.soulmateMatchingQResult(request, object : BaseProtocolObserver<ApiQupidQuestionResult.Response>() {
            override fun onSuccess(protocol: ApiQupidQuestionResult.Response) {
                super.onSuccess(protocol)
                // With no replay or buffer, emit suspends until every current collector takes the
                // value, and the value is lost if nobody is collecting. Launching in
                // viewModelScope keeps the callback from waiting and cancels a pending emit once
                // the ViewModel is cleared.
                viewModelScope.launch {
                    suggestResultsResponseDataFlow.emit(protocol)
                }
            }

            override fun onFailure(errorCode: Int, errorReason: String?, failureDesc: String?) {
                super.onFailure(errorCode, errorReason, failureDesc)
                viewModelScope.launch {
                    suggestResultsResponseDataFlow.emit(null)
                }
            }

        })
    }

    companion object {
        const val DNA_UPDATE_NONE = 0 // 无更新
        const val DNA_UPDATE_HAS_NEW = 1 // 有更新
        const val DNA_UPDATE_PLAY_ANI = 2 // 更新ok，等待动画
    }
}
