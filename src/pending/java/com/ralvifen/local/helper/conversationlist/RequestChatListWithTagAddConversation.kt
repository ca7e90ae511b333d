/*
 * Appends the bean's conversation to the shared list cache before handing the bean to the optional
 * callback.
 */
package com.ralvifen.local.helper.conversationlist

import com.ralvifen.local.model.ImConversationsBean

fun requestChatListWithTagAddConversation(imConversationsBean: ImConversationsBean, callback: ((list: ImConversationsBean) -> Unit)?) {
    ConversationListHandlerUtils.instance.getCachedConversations().add(imConversationsBean.conversation)
    callback?.invoke(imConversationsBean)
}
