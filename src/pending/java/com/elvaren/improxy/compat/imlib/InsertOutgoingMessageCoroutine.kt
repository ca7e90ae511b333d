/*
 * Builds a Rong message from the target id, conversation type, sent status and content. It
 * translates that message into the client's own model and asks the client to insert it as
 * outgoing. If translation returns null or throws, the optional callback gets PARAMETER_ERROR and
 * nothing is inserted. Otherwise the handler objects built around the same callback report the
 * insert's outcome.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.IMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import com.elvaren.momarsd.clientlike.model.message.Message as SelfMessage

class InsertOutgoingMessageCoroutine(
    private val targetId: String,
    private val type: Conversation.ConversationType,
    private val sentStatus: Message.SentStatus,
    private val content: MessageContent,
    private val resultCallback: RongIMClient.ResultCallback<Message>?
) {

    suspend operator fun invoke() {
        // Make sure the target id mapping is known before the message is translated
        SelfIMClientProxyImpl.checkTargetIdMapping(targetId, type)
        val rongMessage = Message().apply {
            conversationType = type
            targetId = this@InsertOutgoingMessageCoroutine.targetId
            sentStatus = this@InsertOutgoingMessageCoroutine.sentStatus
            content = this@InsertOutgoingMessageCoroutine.content
        }
        // Any exception from finding or running a translator becomes null, so a thrown error and a
        // null translation both take the single error path below.
        val message: SelfMessage? = try {
            MessageTranslator.getTranslatorByRongMessage(rongMessage).translateToSelfMessage(rongMessage)
        } catch (_: Exception) {
            null
        }

        if (message == null) {
            resultCallback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
            return
        }

        IMClient.getInstance().insertOutgoingMessage(
            message = message,
            successHandler = InsertOutgoingMessageCoroutineSuccessHandler(resultCallback),
            errorHandler = InsertOutgoingMessageCoroutineErrorHandler(resultCallback)
        )
    }
}
