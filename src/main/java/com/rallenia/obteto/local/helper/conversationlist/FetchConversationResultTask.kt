/*
 * Resumes a waiting coroutine with chat items. With server data, it first applies that data and
 * then builds from all conversations. Without it, it leaves out conversations whose targetId
 * matches a no-cache conversation_id.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.md.imlib.model.Conversation
import com.rallenia.obteto.local.model.ConversationInfoResultBean
import com.rallenia.obteto.local.model.ConversationsBean
import com.rallenia.obteto.local.model.ImConversationsBean
import kotlinx.coroutines.CancellableContinuation

private class FetchConversationResultTask(
    private val bean: ConversationInfoResultBean?,
    private val viewModel: ConversationListViewModel,
    private val list: List<Conversation>,
    private val continuation: CancellableContinuation<List<ImConversationsBean>>,
    private val noCacheConversations: List<ConversationsBean>
) {
    fun run() {
        val data = bean?.conversationList
        if (data != null) {
            viewModel.handleIMConversationResult(data)
            // A null cancellation handler means nothing extra runs if the coroutine was already
            // cancelled.
            continuation.resume(viewModel.buildChatListItem(list), null)
        } else {
            // For targetIds A, B and C with no-cache id B, items are built from A and C only.
            val filtered = list.filter { convItem ->
                val ids = noCacheConversations.map { it.conversation_id }
                !ids.contains(convItem.targetId)
            }
            continuation.resume(viewModel.buildChatListItem(filtered), null)
        }
    }
}
