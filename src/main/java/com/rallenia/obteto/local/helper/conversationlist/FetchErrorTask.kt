/*
 * On a failed fetch, shows the error message and still resumes the waiting coroutine with items
 * built from every conversation, so the caller gets a list rather than an exception.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.md.imlib.model.Conversation
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.news.util.ToastUtils
import kotlinx.coroutines.CancellableContinuation

private class FetchErrorTask(
    private val errorMsg: String,
    private val viewModel: ConversationListViewModel,
    private val list: List<Conversation>,
    private val continuation: CancellableContinuation<List<ImConversationsBean>>
) {
    fun run() {
        ToastUtils.show(errorMsg)
        continuation.resume(viewModel.buildChatListItem(list), null)
    }
}
