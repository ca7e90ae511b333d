/*
 * Loads the question set for the QA screen, publishes it through soulmateQaDataFlow and keeps it
 * in soulmateQaData. From the same response it builds questionSubmit, which holds one answer entry
 * per question in question order, ready to pass to soulmateMatchingQaSubmit. questionSubmit stays
 * null until a start request succeeds. A failure leaves both fields unchanged and emits nothing.
 */
package com.rallenia.obteto.local.chat.ui.soulmate.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.obteto.qupid.question.proto.api.ApiQupidQuestionStart
import com.obteto.qupid.question.proto.api.ApiQupidQuestionSubmit
import com.obteto.qupid.question.proto.common.QupidQuestionAnswerInfoOuterClass
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.http.NetworkManager

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * QA viewModel
 */
class SoulmateQaViewModel(application: Application) : AndroidViewModel(application) {
    // 使用SharedFlow作为事件总线（one-shot事件）
    val soulmateQaDataFlow = MutableSharedFlow<ApiQupidQuestionStart.Response>()

    var soulmateQaData: ApiQupidQuestionStart.Response? = null

    var questionSubmit: ApiQupidQuestionSubmit.Request? = null

    fun soulmateMatchingQaStart() {

        val request = ApiQupidQuestionStart.Request.newBuilder()
            .build()

        NetworkManager.soulmateMatchingQaStart(request, object : BaseProtocolObserver<ApiQupidQuestionStart.Response>() {
            override fun onSuccess(response: ApiQupidQuestionStart.Response) {
                super.onSuccess(response)
                soulmateQaData = response
                // A collector that subscribes after this emit misses it, so a late observer has to
                // read soulmateQaData instead.
                viewModelScope.launch {
                    soulmateQaDataFlow.emit(response)
                }

                // 按题目顺序构建待提交的答案列表
                soulmateQaData?.questionsOrBuilderList?.let { feedList ->
                    val feedInfoList: ArrayList<QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfo> = ArrayList(feedList.size)
                    feedList.forEach { feed ->
                        feedInfoList.add(QupidQuestionAnswerInfoOuterClass.QupidQuestionAnswerInfo.newBuilder()
                            .setQuestionDate(feed.questionDate)
                            .setQuestionRound(feed.questionRound)
                            .setQuestionId(feed.questionId)
                            .setQuestionDesc(feed.questionDesc)
                            .addAllOptions(feed.optionsList)
                            .build())
                    }
                    // This replaces any earlier questionSubmit, so a repeated start call discards
                    // the previous request.
                    questionSubmit = ApiQupidQuestionSubmit.Request.newBuilder()
                        .addAllAnswers(feedInfoList)
                        .build()
                }
            }

            override fun onFailure(errorCode: Int, errorReason: String?, failureDesc: String?) {
                super.onFailure(errorCode, errorReason, failureDesc)
            }
        })
    }

    /**
     * The request may be null and is passed on unchanged. Success and failure reach only the base
     * observer, so the caller learns neither.
     */
    fun soulmateMatchingQaSubmit(request: ApiQupidQuestionSubmit.Request?) {
        NetworkManager.soulmateMatchingQaSubmit(request, object : BaseProtocolObserver<ApiQupidQuestionSubmit.Response>() {
            override fun onSuccess(response: ApiQupidQuestionSubmit.Response) {
                super.onSuccess(response)
            }

            override fun onFailure(errorCode: Int, errorReason: String?, failureDesc: String?) {
                super.onFailure(errorCode, errorReason, failureDesc)
            }
        })
    }

    companion object {
        const val DNA_UPDATE_NONE = 0 // 无更新
        const val DNA_UPDATE_HAS_NEW = 1 // 有更新
        const val DNA_UPDATE_PLAY_ANI = 2 // 更新ok，等待动画
    }
}
