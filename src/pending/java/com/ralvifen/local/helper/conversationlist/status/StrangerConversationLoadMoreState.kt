/*
 * Pages through conversations carrying the stranger tag via TagConversationService, 20 at a time
 * from the given time, with the same rules as the normal load-more state. A non-empty page goes to
 * the view model, and an empty page, a null list or the error callback switches back to the normal
 * state.
 */
package com.ralvifen.local.helper.conversationlist.status

import com.ralvifen.common.chat.ChatTagsMode
import com.ralvifen.im.service.TagConversationService
import com.ralvifen.local.helper.conversationlist.ConversationListHandlerUtils
import unnamed.ConversationLoadMoreState

/**
 * 陌生人会话加载更多
 */
class StrangerConversationLoadMoreState(stateContext: IConversationStateContext) : ConversationLoadMoreState(stateContext) {

    override fun loadMore(time: Long, increment: Int) {
        TagConversationService.getConversationsFromTagByPage2(ChatTagsMode.STRANGER_TAG.tagId, time, 20, { iConversations ->
            ConversationListHandlerUtils.runOnDataThread {
                if (iConversations != null) {
                    if (iConversations.isEmpty()) {
                        // 不再加载数据，切换到常态
                        context().switchToNormalState()
                    } else {
                        // A full page of 20 sets hasMore, and fewer means no more pages.
                        context().viewModel.updateConversations(iConversations, iConversations.size >= 20, false, increment)
                    }
                } else {
                    // 获取失败，切换到默认状态
                    context().switchToNormalState()
                }
            }
        }, {
            // 获取失败，切换到默认状态
            context().switchToNormalState()
        })
    }

}
