/*
 * Asks ConversationListHandlerUtils to update the cache from a bean and a Conversation, then hands
 * that bean to the callback.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.md.imlib.model.Conversation
import com.rallenia.obteto.local.model.ImConversationsBean

internal fun updateCacheAndNotify(
    bean: ImConversationsBean,
    conversation: Conversation,
    callback: (ImConversationsBean) -> Unit
) {
    ConversationListHandlerUtils.updateCacheImConversationBeanByRong(
        bean,
        conversation
    )
    // Runs only after the cache update call returns.
    callback(bean)
}
