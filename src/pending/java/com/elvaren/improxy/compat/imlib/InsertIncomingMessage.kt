/*
 * Bridges a Rong-style insert-incoming request to the underlying IMClient. The arguments become a
 * Rong Message, a MessageTranslator turns that into the client's own message model, and
 * IMClient.insertIncomingMessage receives the result. The outcome reaches the caller's callback
 * through InsertIncomingSuccess or InsertIncomingError, which both hold that same callback.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.IMClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

suspend fun insertIncomingMessage(
    targetId: String,
    type: Conversation.ConversationType,
    senderUserId: String?,
    receivedStatus: Message.ReceivedStatus?,
    content: MessageContent?,
    resultCallback: RongIMClient.ResultCallback<Message>?
) {
    SelfIMClientProxyImpl.checkTargetIdMapping(targetId, type)
    val message = Message().apply {
        conversationType = type
        this.targetId = targetId
        this.senderUserId = senderUserId
        this.receivedStatus = receivedStatus
        this.content = content
    }

    var inputMessage: com.elvaren.momarsd.clientlike.model.message.Message? = null
    // Exceptions from looking up or running the translator are dropped, so they leave inputMessage
    // null and end in PARAMETER_ERROR below.
    try {
        val translatorByRongMessage = MessageTranslator.getTranslatorByRongMessage(message)
        inputMessage = translatorByRongMessage.translateToSelfMessage(message)
    } catch (e: Exception) {

    }

    if (inputMessage == null) {
        resultCallback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        return
    }

    // From here on, the callback is reached only when IMClient calls one of the two handlers.
    IMClient.getInstance()
            .insertIncomingMessage(
                    inputMessage,
                    InsertIncomingSuccess(resultCallback),
                    InsertIncomingError(resultCallback)
            )
}
