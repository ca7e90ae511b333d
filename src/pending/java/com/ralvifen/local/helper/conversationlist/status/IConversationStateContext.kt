/*
 * Lets each state switch the list between states, request pages and reach the view model, and
 * holds the conversation types that the RongIMClient page queries ask for.
 */
package com.ralvifen.local.helper.conversationlist.status

import io.rong.imlib.model.Conversation
import unnamed.ConversationViewModel

/**
 * 会话状态切换
 */
interface IConversationStateContext {
    fun switchToLoadMoreState()
    fun switchToRefreshState()
    fun switchToNormalState()
    fun loadMore(time : Long, increment: Int)
    fun release()
    val viewModel: ConversationViewModel

    companion object {
        /**
         * Built on first use and spread with * as the vararg of getConversationListByPage.
         */
        val supportConversationTypes by lazy {
            arrayOf(
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.SYSTEM)
        }
    }
}
