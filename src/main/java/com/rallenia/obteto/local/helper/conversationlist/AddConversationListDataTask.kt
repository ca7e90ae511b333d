/*
 * Adds a page of conversations to the view model. Raw entries go in at once, and built chat items
 * are added in the load callback. After that, the state context either loads another page or
 * returns to its normal state.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.md.imlib.model.Conversation

internal class AddConversationListDataTask(
    private val list: List<Conversation>,
    private val needClear: Boolean,
    private val viewModel: ConversationListViewModel,
    private val incrementCount: Int,
    private val hasMore: Boolean
) {
    fun run() {
        // Copies the list so this run works on a fixed snapshot.
        val taskList = list.toList()

        if (needClear) {
            viewModel.conversationList.clear()
            viewModel.imConversationList.clear()
        }

        viewModel.conversationList.addAll(taskList)

        val filtered = viewModel.filterNoCacheConversations(taskList)
        viewModel.loadChatListData(filtered, taskList, needClear) { baseItems ->
            viewModel.checkAndSetStrangerTag(baseItems)
            val increment = viewModel.calculateIncrement(viewModel.imConversationList, baseItems)
            viewModel.imConversationList.addAll(baseItems)
            // Counts add up across pages: 4 carried in plus 3 from this page is 7, which is under
            // 10, so another page loads if hasMore.
            val newIncrement = incrementCount + increment
            // Keep loading while fewer than 10 new items were added and more are available
            if (newIncrement < 10 && hasMore) {
                viewModel.stateContext.loadMoreConversationList(viewModel.loadMoreTimestamp, newIncrement)
            } else {
                viewModel.stateContext.enterNormalState()
            }
        }
    }
}
