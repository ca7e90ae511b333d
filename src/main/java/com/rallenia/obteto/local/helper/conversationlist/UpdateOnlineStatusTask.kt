/*
 * Builds chat items from the conversations, lets the view model fill in online status, and passes
 * the result to the callback. With a null callback the result is dropped.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.md.imlib.model.Conversation
import com.rallenia.obteto.local.model.ImConversationsBean

private class UpdateOnlineStatusTask(
    private val viewModel: ConversationListViewModel,
    private val list: List<Conversation>,
    private val callback: ((List<ImConversationsBean>) -> Unit)?
) {
    fun run() {
        val baseItems = viewModel.buildChatListItem(list)
        viewModel.updateUserOnline(baseItems) {
            callback?.invoke(it)
        }
    }
}
