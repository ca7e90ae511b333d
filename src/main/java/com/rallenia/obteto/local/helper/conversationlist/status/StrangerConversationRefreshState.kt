/*
 * Refreshes the stranger-tag conversation list and always passes true as the third flag to the
 * view model. On a null result or an error, the view model still receives an empty, not-full page.
 */
package com.rallenia.obteto.local.helper.conversationlist.status

import com.rallenia.obteto.common.chat.ChatTagsMode
import com.rallenia.obteto.im.service.TagConversationService
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils
import kotlin.math.max

class StrangerConversationRefreshState(stateContext: IConversationStateContext) :
    ConversationRefreshState(stateContext) {
    // Read on each refresh, so the page covers every row already displayed.
    val count: Int
        get() = max(
            20,
            stateContext.viewModel.displayConversationCount
        )

    override fun getConversations(timestamp: Long, dbId: Int, incrementCount: Int) {
        // count is read again when the page is checked for fullness.
        TagConversationService.getConversationsFromTagByPage(ChatTagsMode.STRANGER_TAG.tagId, timestamp, dbId, count, {
            ConversationListHandlerUtils.runOnDataThread {
                if(it != null) {
                    stateContext.viewModel.addConversationListData(it,
                        it.size >= count, true,
                    incrementCount)
                } else {
                    stateContext.viewModel.addConversationListData(emptyList(),
                        false, true,
                    incrementCount)
                }
            }
        }, {
            // The error callback calls the view model directly rather than through
            // runOnDataThread.
            stateContext.viewModel.addConversationListData(emptyList(),
                false, true,
            incrementCount)
        })
    }
}
