/*
 * Fetches the questions for a game round in a room and hands them to observers. requestGameTopic
 * runs the request in viewModelScope and emits the response on questionsFlow only when the status
 * is 1 and a body is present; any other status is only logged.
 */
package com.rallenia.obteto.live.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.bonshow.proto.api.APIGetGameRoundQuestions
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LiveReportViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * This flow has no replay and no buffer. Responses emitted while nothing is collecting are
     * dropped, so collect before calling requestGameTopic.
     */
    val questionsFlow = MutableSharedFlow<APIGetGameRoundQuestions.Response>()

    fun requestGameTopic(roomId: String) {
        viewModelScope.launch {
            val request = APIGetGameRoundQuestions.Request.newBuilder().setRoomId(roomId).build()
            val result = LiveNetRequestManager.requestGameRoundQuestions(request)
            if (result.first == 1) {
                result.second?.let {
                    questionsFlow.emit(it)
                }
            } else {
                MDLog.d("LiveReportViewModel", "requestGameTopic failed: ${result.first}")
            }
        }
    }
}
