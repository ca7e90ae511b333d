/*
 * Receives the Rong conversation looked up for a message and forwards it, with that message, to
 * the conversation handler; a null conversation or an error is ignored.
 */
package com.ralvifen.local.helper.conversationlist

import com.elvaren.improxy.compat.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class ConversationResultCallback(private val message: Message) : RongIMClient.ResultCallback<Conversation>() {

    override fun onSuccess(conversation: Conversation?) {
        conversation ?: return

        ConversationListHandlerUtils.handleConversationFor(conversation, message)
    }

    override fun onError(e: RongIMClient.ErrorCode) {
        // 回调失败
    }

}
