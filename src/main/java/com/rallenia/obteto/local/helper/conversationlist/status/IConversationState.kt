package com.rallenia.obteto.local.helper.conversationlist.status

/**
 * One state of the conversation-list loader (normal, refresh, load-more); ConversationStateManager
 * switches between them, calling exitState on the old one and enterState on the new one.
 */
interface IConversationState {
    fun loadMoreConversationList(timestamp: Long, dbId: Int, incrementCount: Int)

    fun enterState()

    fun exitState()

    fun onCleared() {}
}
