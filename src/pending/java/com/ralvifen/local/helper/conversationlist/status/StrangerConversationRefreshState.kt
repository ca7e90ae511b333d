/*
 * Refreshes the stranger-tag conversation list by requesting one page from TagConversationService
 * and pushing the result into the state context's view model. The success callback posts its work
 * through runOnDataThread. A null result and the failure callback both deliver an empty list
 * marked as having no further pages.
 */
package com.ralvifen.local.helper.conversationlist.status

import com.ralvifen.common.chat.ChatTagsMode
import com.ralvifen.im.service.TagConversationService
import com.ralvifen.local.helper.conversationlist.ConversationListHandlerUtils
import unnamed.BaseConversationState

class StrangerConversationRefreshState(stateContext: IConversationStateContext): BaseConversationState(stateContext) {

    // At least 20 conversations are requested per page
    val pageSize: Int get() = maxOf(20, stateContext.viewModel.loadedCount())

    override fun loadConversations(unreadCount: Long, incrementCount: Int) {
        TagConversationService.getConversationsFromTagByPage2(
            ChatTagsMode.STRANGER_TAG.tagId,
            unreadCount.toLong(),
            pageSize,
            { it ->
                ConversationListHandlerUtils.runOnDataThread {
                    if (it != null) {
                        // More data is assumed only when the page came back full. With a pageSize
                        // of 20, 20 items give true and 19 give false.
                        stateContext.viewModel.updateConversations(it, it.size >= pageSize, true, incrementCount)
                    } else {
                        stateContext.viewModel.updateConversations(emptyList(),  false, true, incrementCount)
                    }
                }
            }
        ) {
            // The failure lambda sends the same empty update as a null result, but it is not
            // wrapped in runOnDataThread.
            stateContext.viewModel.updateConversations(emptyList(),  false, true, incrementCount)
        }
    }
}
