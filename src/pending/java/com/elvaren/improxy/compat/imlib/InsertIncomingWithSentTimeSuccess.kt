/*
 * Success handler for insertIncomingMessageWithSentTime, which reverses the translation: the
 * client message returned by IMClient becomes a Rong Message via MessageTranslator. Only a result
 * with content, a conversation type, and non-empty sender and target ids is passed to onSuccess. A
 * failed or throwing translation, or a missing field, becomes PARAMETER_ERROR.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class InsertIncomingWithSentTimeSuccess(private val resultCallback: RongIMClient.ResultCallback<Message>?) :
        (com.elvaren.momarsd.clientlike.model.message.Message) -> Unit {
    override fun invoke(message: com.elvaren.momarsd.clientlike.model.message.Message) {
        var insertMessage: Message? = null
        try {
            val translatorBySelfMessage = MessageTranslator.getTranslatorBySelfMessage(message)
            insertMessage = translatorBySelfMessage.translateToRongMessage(message)
            // Dropping a result without content here sends it down the same PARAMETER_ERROR path
            // as a translation that threw.
            if (insertMessage?.content == null) {
                insertMessage = null
            }
        } catch (e: Exception) {
        }

        if (insertMessage != null) {
            if (insertMessage.content != null &&
                !insertMessage.senderUserId.isNullOrEmpty() &&
                insertMessage.conversationType != null &&
                !insertMessage.targetId.isNullOrEmpty()) {
                resultCallback?.onSuccess(insertMessage)
            } else {
                resultCallback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
            }
        } else {
            resultCallback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)

        }
    }
}
