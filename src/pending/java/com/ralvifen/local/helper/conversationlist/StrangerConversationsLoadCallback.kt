/*
 * Receives one page of stranger conversations and keeps paging: each non-empty page is appended to
 * the cache, and the next load starts from the last cached sentTime.
 */
package com.ralvifen.local.helper.conversationlist

import io.rong.imlib.model.Conversation

class StrangerConversationsLoadCallback(private val complete: ((List<Conversation>) -> Unit)?) :
    (ArrayList<Conversation>?) -> Unit {

    override fun invoke(list: ArrayList<Conversation>?) {
        list?.let {
            // An empty page, like a null list, ends paging and completes with the cache.
            if (it.isEmpty()) {
                complete?.invoke(ConversationListHandlerUtils.cachedConversations)
            } else {
                ConversationListHandlerUtils.cachedConversations.addAll(it)
                ConversationListHandlerUtils.loadAllStrangerTagConversations(
                    false, ConversationListHandlerUtils.cachedConversations.lastOrNull()?.sentTime ?: 0, complete
                )
            }
        } ?: complete?.invoke(ConversationListHandlerUtils.cachedConversations)
    }

}
