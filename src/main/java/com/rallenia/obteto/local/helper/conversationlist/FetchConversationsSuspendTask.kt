/*
 * Wraps the view model's suspending fetch so it can be run as a task. run must be called from a
 * coroutine and returns whatever fetch builds from both lists.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.md.imlib.model.Conversation
import com.rallenia.obteto.local.model.ConversationsBean
import com.rallenia.obteto.local.model.ImConversationsBean

private class FetchConversationsSuspendTask(
    private val viewModel: ConversationListViewModel,
    private val conversations: List<ConversationsBean>,
    private val list: List<Conversation>
) {
    suspend fun run(): List<ImConversationsBean> {
        return viewModel.fetch(conversations, list)
    }
}
