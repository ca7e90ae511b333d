/*
 * Works like insertIncomingMessage, except that the Rong Message it builds also carries the
 * caller's sentTime, and results go through InsertIncomingWithSentTimeSuccess and
 * InsertIncomingWithSentTimeError. A message that cannot be translated is rejected with
 * PARAMETER_ERROR before IMClient is called.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.IMClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

suspend fun insertIncomingMessageWithSentTime(
    targetId: String,
    type: Conversation.ConversationType,
    senderUserId: String?,
    receivedStatus: Message.ReceivedStatus?,
    content: MessageContent?,
    sentTime: Long,
    resultCallback: RongIMClient.ResultCallback<Message>?
) {
    SelfIMClientProxyImpl.checkTargetIdMapping(targetId, type)
    val message = Message().apply {
        conversationType = type
        this.targetId = targetId
        this.senderUserId = senderUserId
        this.receivedStatus = receivedStatus
        this.content = content
        // sentTime can reach IMClient only through what translateToSelfMessage copies, since the
        // insert call below takes no time argument.
        this.sentTime = sentTime
    }

    var inputMessage: com.elvaren.momarsd.clientlike.model.message.Message? = null
    try {
        // A thrown exception is swallowed here; the null check that follows turns it into
        // PARAMETER_ERROR for the callback.
        val translatorByRongMessage = MessageTranslator.getTranslatorByRongMessage(message)
        inputMessage = translatorByRongMessage.translateToSelfMessage(message)
    } catch (e: Exception) {

    }

    if (inputMessage == null) {
        resultCallback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        return
    }

    IMClient.getInstance()
            .insertIncomingMessage(
                    inputMessage,
                    InsertIncomingWithSentTimeSuccess(resultCallback),
                    InsertIncomingWithSentTimeError(resultCallback)
            )
}
