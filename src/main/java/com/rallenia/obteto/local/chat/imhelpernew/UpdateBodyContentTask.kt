/*
 * Rewrites the stored body of one message from a content object: the row is found by chat id, chat
 * type and message id, and the content is converted and serialized into it before saving.
 */
package com.rallenia.obteto.local.chat.imhelpernew

import com.google.protobuf.ByteString
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter

internal class UpdateBodyContentTask(private val targetId: String, private val conversationType: Conversation.ConversationType, private val msgId: String, private val content: MessageContent) {
    suspend fun run(){

        val chatDBModel = chatDBHelper.queryChatDBModel(
                toChatWithId(targetId, conversationType), toChatType(
                conversationType
        ), msgId)

        // A missing row makes the whole run a silent no-op.
        chatDBModel?.let {
            val messageLite = MessageConverter.convertToMessageLite(content, conversationType)
            // If conversion yields null, the body becomes an empty byte array rather than keeping
            // its old value.
            val byteArray = messageLite?.toByteArray()?: ByteString.EMPTY.toByteArray()
            chatDBModel.body = byteArray
            chatDBHelper.updateChatDBModel(chatDBModel)
        }
    }
}
