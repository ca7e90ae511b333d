/*
 * Success handler for insertIncomingMessage: it translates the inserted client message back into a
 * Rong Message and gives it to the optional callback. A translation that fails or throws, or a
 * result that lacks a required field, is reported as PARAMETER_ERROR instead. When a callback is
 * set, each invoke therefore calls exactly one of onSuccess or onError.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class InsertIncomingSuccess(private val resultCallback: RongIMClient.ResultCallback<Message>?) :
        (com.elvaren.momarsd.clientlike.model.message.Message) -> Unit {
    override fun invoke(message: com.elvaren.momarsd.clientlike.model.message.Message) {
        var insertMessage: Message? = null
        try {
            val translatorBySelfMessage = MessageTranslator.getTranslatorBySelfMessage(message)
            insertMessage = translatorBySelfMessage.translateToRongMessage(message)
            if (insertMessage?.content == null) {
                insertMessage = null
            }
        } catch (e: Exception) {
        }

        if (insertMessage != null) {
            // Example: content present but senderUserId empty takes the else branch and yields
            // PARAMETER_ERROR.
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
