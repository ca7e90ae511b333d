/*
 * Starts handling one incoming message: it loads the conversation bean, flagging whether the
 * message creates a group, and hands the bean and the message to the conversation handler.
 */
package com.ralvifen.local.helper.conversationlist

import com.ralvifen.local.chat.bean.GroupExactlyCreateMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class ConversationHandlingTask(
    private val conversation: Conversation,
    private val message: Message
) {

    fun run() {
        val isGroupCreation = message.content is GroupExactlyCreateMessage
        ConversationListHandlerUtils.loadImConversationBean(conversation, isGroupCreation) {
            ConversationListHandlerUtils.handleImConversationBeanFor(it, conversation, message)
        }
    }

}
