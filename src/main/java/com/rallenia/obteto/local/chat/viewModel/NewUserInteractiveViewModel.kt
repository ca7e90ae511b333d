/*
 * Pages through interaction messages, unread first and then history, and publishes the results on
 * shared flows. fetchNewInteractive builds the last_id/act request, realFetch suspends on the
 * NetworkManager callback, and filterUnread cuts the unread page at the server's marker. The
 * cursors, actionAct and firstLoad persist between calls, so each call resumes where the last one
 * stopped.
 */
package com.rallenia.obteto.local.chat.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.chat.adapter.InteractiveBean
import com.rallenia.obteto.local.chat.adapter.InteractiveList
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NewUserInteractiveViewModel : ViewModel() {

    companion object {
        const val HISTORY = "history"
        const val UNREAD = "unread"
    }

    /**
     * Paging cursor sent as last_id; empty asks for the first page.
     */
    private var lastId = ""
    private var unreadLastId = ""
    /**
     * Sent as act; starts as UNREAD and becomes HISTORY after the first non-empty page.
     */
    var actionAct = UNREAD
    private var pageType = UNREAD
    val userInteractiveFlow = MutableSharedFlow<Pair<Boolean, List<InteractiveBean>?>>()
    val emptyFlow = MutableSharedFlow<Boolean>()
    val networkError = MutableSharedFlow<Boolean>()
    val inflateHistoryFlow = MutableSharedFlow<Boolean>()
    val noMoreFlow = MutableSharedFlow<Boolean>()
    private var firstLoad = true
    /**
     * Cursor saved on refresh and restored when the unread request or a history page comes back
     * empty.
     */
    private var lastHistoryId = ""

    private suspend fun filterUnread(list: List<InteractiveBean>): List<InteractiveBean> {
        // Finds the unread marker in this page. For example, with the marker id at index 2,
        // take(3) keeps items 0 to 2, and the marker is cleared so later pages pass through whole.
        var index = if (unreadLastId.isEmpty()) {
            -1
        } else {
            list.indexOfFirst { item ->
                item.id == unreadLastId
            }
        }
        inflateHistoryFlow.emit(index != -1)
        return if (index != -1) {
            unreadLastId = ""
            list.take(index + 1)
        } else {
            list
        }
    }

    /**
     * Suspends until the request callback fires. A failure resumes with null rather than throwing,
     * and a success also resets the stored interaction unread count.
     */
    private suspend fun realFetch(params: Map<String, Any>) =
        suspendCoroutine<InteractiveList?> { cont ->
            NetworkManager.getMessageList(params, object : BaseObserver<InteractiveList>() {
                override fun onSuccess(data: InteractiveList) {
                    ConversationListHandlerUtils.resetInteractionUnreadCount()
                    cont.resume(data)
                }

                override fun onFailure(errorMessage: String) {
                    cont.resume(null)
                }
            })
        }

    fun fetchNewInteractive(refresh: Boolean = false) {
        viewModelScope.launch {
            // A refresh after the first load restarts from the unread segment and keeps the
            // current cursor in lastHistoryId.
            if (refresh && !firstLoad) {
                actionAct = UNREAD
                lastHistoryId = lastId
                lastId = ""
                unreadLastId = ""
            }
            // When actionAct is HISTORY and the cursor is empty after the first load, history is
            // exhausted, so no request is made.
            if (firstLoad || lastId.isNotEmpty() || actionAct != HISTORY) {
                val params = mapOf(
                    "last_id" to lastId,
                    "act" to actionAct,
                )
                val result = realFetch(params)
                if (result == null) {
                    networkError.emit(true)
                } else if (result.list.isNotEmpty()) {
                    val resultList = result.list
                    lastId = result.lastId
                    if (actionAct == UNREAD) {
                        unreadLastId = result.unReadLastId
                    }
                    val filterList = filterUnread(resultList)
                    userInteractiveFlow.emit(Pair(refresh, filterList))
                    if (result.lastId.isEmpty() && actionAct == HISTORY) {
                        noMoreFlow.emit(true)
                    }
                    firstLoad = false
                    actionAct = HISTORY
                } else if (actionAct == UNREAD) {
                    // Nothing unread: switch to the history list and load it instead
                    lastId = lastHistoryId
                    actionAct = HISTORY
                    firstLoad = true
                    // Setting firstLoad to true lets the check above pass even if the restored
                    // cursor is empty; this call starts a new coroutine.
                    fetchNewInteractive(refresh)
                } else {
                    emptyFlow.emit(true)
                    lastId = lastHistoryId
                    firstLoad = false
                }
            } else {
                noMoreFlow.emit(true)
            }
        }
    }
}
