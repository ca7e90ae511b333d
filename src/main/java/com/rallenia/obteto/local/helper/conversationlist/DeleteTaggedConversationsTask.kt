/*
 * Removes every item flagged isTag from the built list, and their conversations from the raw list,
 * then refreshes even when nothing was flagged.
 */
package com.rallenia.obteto.local.helper.conversationlist

private class DeleteTaggedConversationsTask(private val viewModel: ConversationListViewModel) {
    fun run() {
        val taggedList = viewModel.imConversationList.filter { it.isTag }
        viewModel.imConversationList.removeAll(taggedList)
        val conversationList = viewModel.conversationList
        conversationList.removeAll(taggedList.map { it.conversation })
        viewModel.notifyDataSetChanged()
    }
}
