/*
 * The contract that the conversation list states use to reach the view model and Android context,
 * to forward load-more requests, and to switch between the refresh, normal and load-more states.
 * It also holds shared paging constants and the supported conversation types.
 */
package com.rallenia.obteto.local.helper.conversationlist.status

import android.content.Context

import com.md.imlib.model.Conversation

interface IConversationStateContext {

    val viewModel: IConversationViewModel

    val context: Context

    fun loadMoreConversationList(timestamp: Long = 0L, dbId: Int = 0, incrementCount: Int = 0)

    fun enterRefreshState()

    fun enterNormalState()

    fun enterLoadMoreState()

    fun onCleared()

    companion object{
        const val MAX_RETRY_COUNT = 5
        const val MIN_PAGE_COUNT = 10
        // The load-more state uses this value both as the page size and as the "has more" test. A
        // page of 20 results means more may follow.
        const val MAX_PAGE_COUNT = 20

        val SUPPORT_CONVERSATION_TYPE
                by lazy {
                    arrayOf(
                        Conversation.ConversationType.PRIVATE,
                        Conversation.ConversationType.GROUP,
                        Conversation.ConversationType.SYSTEM
                    )
                }
    }
}
