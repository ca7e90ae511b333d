/*
 * Drives a question-and-answer labeling screen through shared flows that the UI collects, plus two
 * network calls: one loads the question list, the other posts answers and returns a LabelBean.
 * BaseObserver callbacks are moved into viewModelScope, so suspending emits and caller callbacks
 * run on the main dispatcher and stop once the ViewModel is cleared. The page and question fields
 * are mutable state the caller sets, and dismissDialog reads them.
 */
package com.rallenia.obteto.local.label.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.profile.wall.bean.LabelBean
import com.rallenia.obteto.local.profile.wall.bean.UserAskLabelBean
import com.rallenia.obteto.track.LocalTrack
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Keep
// Mended: the flows were private with Java-style getters, while the fragment reads them as properties; now public
// properties. onFailure overrides take BaseObserver's errorResult as Any?.
class UserAskLabelModel: ViewModel() {
    /**
     * This has no replay, so a collector that subscribes after an emit misses it. Both fetch
     * failures and upload failures emit an empty list here.
     */
    val userAskLabelBeanFlow = MutableSharedFlow<List<UserAskLabelBean>>()

    val userGenderSelectionFlow = MutableSharedFlow<Int>()

    val userQuestionSelectionFlow = MutableSharedFlow<List<Map<String,String>>>()

    val userLabelDoneFlow = MutableSharedFlow<Boolean>()

    val userAskGuideFlow = MutableSharedFlow<Boolean>()

    /**
     * Only dismissDialog reads these four fields, as tracking parameters. Callers must update them
     * before the dialog closes, or the defaults are logged.
     */
    var previousPage = "PageFloatingStart"
    var currentPage = "PageOldUserQuestionStart"
    var question = ""
    var questionNum = ""


    /**
     * Every emit helper launches a coroutine because emit suspends. With no buffer, emit waits
     * until each active subscriber receives the value.
     */
    fun userGenderSelectionFlowEmit(value: Int){
        viewModelScope.launch {
            userGenderSelectionFlow.emit(value)
        }
    }

    fun userAskGuideFlowEmit(value: Boolean){
        viewModelScope.launch {
            userAskGuideFlow.emit(value)
        }
    }

    fun userQuestionSelectionFlowEmit(value: List<Map<String,String>>){
        viewModelScope.launch {
            userQuestionSelectionFlow.emit(value)
        }
    }

    fun userLabelDoneFlowEmit(value: Boolean){
        viewModelScope.launch {
            userLabelDoneFlow.emit(value)
        }
    }

    fun dismissDialog(){
        // Logs a click event with action_id "close" on currentPage, carrying the current question
        // fields.
        val track = LocalTrack.Builder()
            .setPage(currentPage)
            .addParams("action_id","close")
            .addParams("Question",question)
            .addParams("Question_num",questionNum)
            .addParams("previous_page",previousPage)
            .build()
        LocalTrack.clickCard(track)
    }

    fun fetchUserAskLabelList(
        success: (List<UserAskLabelBean>) -> Unit,
        onFailure: (errorCode: Int?, errorType: String?, errorMsg: String?) -> Unit
    ){
        val hasLabelBean = LinkedHashMap<Any,Any>()
        NetworkManager.getFaqList(object : BaseObserver<List<UserAskLabelBean>?>() {
            override fun onSuccess(result: List<UserAskLabelBean>?) {
                super.onSuccess(result)
                viewModelScope.launch {
                    // A null body is reported through onFailure with code -1, and nothing is
                    // emitted to the flow.
                    if (result==null){
                        onFailure.invoke(-1,null,"Result is null")
                    }else {
                        // The flow is emitted before success is invoked, so success runs only
                        // after the list has been delivered to subscribers.
                        userAskLabelBeanFlow.emit(result)
                        success.invoke(result)
                    }
                }
            }

            override fun onFailure(
                errorCode: Int,
                errorType: String?,
                errorMsg: String?,
                errorResult: Any?
            ) {
                super.onFailure(errorCode, errorType, errorMsg, errorResult)
                viewModelScope.launch {
                    // Failure pushes an empty list, so collectors can show an empty state before
                    // the caller's onFailure runs.
                    userAskLabelBeanFlow.emit(emptyList())
                    onFailure.invoke(errorCode,errorType,errorMsg)
                }
            }
        })
    }

    fun uploadUserAsk(
        answer: List<Map<String,String>>,
        success: (labelBean: LabelBean) -> Unit,
        onFailure: (errorCode: Int?, errorType: String?, errorMsg: String?) -> Unit
    ){
        val data = LinkedHashMap<String, Any>()
        // The request body has the single key "answer", which holds the caller's list of maps.
        data["answer"] = answer
        NetworkManager.getFaqAssets(data,object : BaseObserver<LabelBean>() {
            override fun onSuccess(data: LabelBean) {
                super.onSuccess(data)
                viewModelScope.launch {
                    success.invoke(data)
                }
            }
            override fun onFailure(
                errorCode: Int,
                errorType: String?,
                errorMsg: String?,
                errorResult: Any?
            ) {
                super.onFailure(errorCode, errorType, errorMsg, errorResult)
                viewModelScope.launch {
                    // An upload failure also clears the question-list flow, the same as a failed
                    // fetch.
                    userAskLabelBeanFlow.emit(emptyList())
                    onFailure.invoke(errorCode,errorType,errorMsg)
                }
            }
        })
    }
}
