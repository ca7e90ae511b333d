/*
 * Loads the next page of stranger-tag conversations, 20 at a time, and adds it to the view model
 * on the data thread. A null result, an empty page or an error switches the context back to the
 * normal state instead of adding data.
 */
package com.rallenia.obteto.local.helper.conversationlist.status

import com.rallenia.obteto.common.chat.ChatTagsMode
import com.rallenia.obteto.im.service.TagConversationService
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils

class StrangerConversationLoadMoreState(stateContext: IConversationStateContext) :
    ConversationLoadMoreState(stateContext) {
    override fun loadMoreConversationList(
        timestamp: Long,
        dbId: Int,
        incrementCount: Int
    ) {
        TagConversationService.getConversationsFromTagByPage(ChatTagsMode.STRANGER_TAG.tagId, timestamp, dbId, 20, {
            ConversationListHandlerUtils.runOnDataThread {
                if (it != null) {
                    // An empty page means the stranger conversations are used up, so paging moves
                    // to the normal state.
                    if(it.isEmpty()) {
                        stateContext.enterNormalState()
                    } else {
                        // Only a page of exactly 20 or more is flagged as full.
                        stateContext.viewModel.addConversationListData(
                            it, it.size >= 20, false,
                            incrementCount
                        )
                    }
                } else {
                    stateContext.enterNormalState()
                }
            }
        }, {
                stateContext.enterNormalState()
        })
    }
}
