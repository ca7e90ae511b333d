/*
 * Replaces the stored body of one message with the given bytes, finding the row by chat id and
 * chat type derived from the target and conversation type, plus the message id.
 */
package com.rallenia.obteto.local.chat.imhelpernew

import com.md.imlib.model.Conversation

internal class UpdateBodyTask(private val targetId: String, private val conversationType: Conversation.ConversationType, private val msgId: String, private val byteArray: ByteArray) {
    suspend fun run(){
        val chatDBModel = chatDBHelper.queryChatDBModel(
                toChatWithId(targetId, conversationType), toChatType(
                conversationType
        ), msgId)
        // No matching row means no write and no signal to the caller.
        chatDBModel?.let {
            chatDBModel.body = byteArray
            chatDBHelper.updateChatDBModel(chatDBModel)
        }
    }
}
