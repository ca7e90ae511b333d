/*
 * Does the same as the plain insert coroutine but also copies a caller-given sentTime onto the
 * Rong message before translation. Its constructor takes the conversation type before the target
 * id. A translation failure, null or thrown, reports PARAMETER_ERROR to the optional callback and
 * stops there. Otherwise the shown InsertOutgoingMessageSuccessHandler and
 * InsertOutgoingMessageErrorHandler report the client's result to that same callback.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.IMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import com.elvaren.momarsd.clientlike.model.message.Message as SelfMessage

class InsertOutgoingMessageWithTimeCoroutine(
    private val type: Conversation.ConversationType,
    private val targetId: String,
    private val sentStatus: Message.SentStatus,
    private val content: MessageContent,
    private val sentTime: Long,
    private val resultCallback: RongIMClient.ResultCallback<Message>?
) {

    suspend operator fun invoke() {
        // Make sure the target id mapping is known before the message is translated
        SelfIMClientProxyImpl.checkTargetIdMapping(targetId, type)
        val rongMessage = Message().apply {
            conversationType = type
            targetId = this@InsertOutgoingMessageWithTimeCoroutine.targetId
            sentStatus = this@InsertOutgoingMessageWithTimeCoroutine.sentStatus
            content = this@InsertOutgoingMessageWithTimeCoroutine.content
            // The time is set on the Rong message, so it reaches the client only if the translator
            // carries sentTime over.
            sentTime = this@InsertOutgoingMessageWithTimeCoroutine.sentTime
        }
        // Exceptions from the translator lookup or the translation itself are folded into null.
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
            successHandler = InsertOutgoingMessageSuccessHandler(resultCallback),
            errorHandler = InsertOutgoingMessageErrorHandler(resultCallback)
        )
    }
}
