/*
 * Translates a message returned by the underlying client back into a Rong Message and reports it
 * to an optional Rong callback. The callback gets onSuccess only for a result with content, a
 * conversation type, and non-empty sender and target ids. A thrown exception, a missing
 * translation or any failed check produces PARAMETER_ERROR instead.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class InsertOutgoingSuccess(private val resultCallback: RongIMClient.ResultCallback<Message>?) :
    (com.elvaren.momarsd.clientlike.model.message.Message) -> Unit {
    override fun invoke(message: com.elvaren.momarsd.clientlike.model.message.Message) {
        var insertMessage: Message? = null
        try {
            val translatorBySelfMessage = MessageTranslator.getTranslatorBySelfMessage(message)
            insertMessage = translatorBySelfMessage.translateToRongMessage(message)
            // A result without content counts as no message, so the check below reports
            // PARAMETER_ERROR.
            if (insertMessage?.content == null) {
                insertMessage = null
            }
        } catch (e: Exception) {
        }

        if (insertMessage != null) {
            if (insertMessage.content != null &&
                !insertMessage.senderUserId.isNullOrEmpty() &&
                insertMessage.conversationType != null &&
                !insertMessage.targetId.isNullOrEmpty()
            ) {
                resultCallback?.onSuccess(insertMessage)
            } else {
                resultCallback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
            }
        } else {
            resultCallback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)

        }
    }
}
