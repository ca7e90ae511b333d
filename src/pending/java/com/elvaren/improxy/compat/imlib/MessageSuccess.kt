/*
 * Translates one stored message into a Rong Message and calls exactly one of the callback's
 * onSuccess or onError.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.model.message.Message as SelfMessage
import io.rong.imlib.model.Message

internal class MessageSuccess(
    private val callback: RongIMClient.ResultCallback<Message>
) : (SelfMessage?) -> Unit {

    override fun invoke(message: SelfMessage?) {
        (if (message != null) {
            try {
                // A null input or a throwing or null translation becomes null, which the takeIf
                // below turns into the error path.
                MessageTranslator.getTranslatorBySelfMessage(message).translateToRongMessage(message)?.takeIf { i -> i.content != null }
            } catch (e: Exception) {
                null
            }
        } else null).takeIf { matchingMsg ->
            matchingMsg?.let { msg ->
                msg.content != null && !msg.senderUserId.isNullOrEmpty() && msg.conversationType != null && !msg.targetId.isNullOrEmpty()
            } ?: false
        }.let {
            if (it != null) {
                callback.onSuccess(it)
            } else {
                // Missing content, sender id, conversation type or target id ends here too,
                // reported as PARAMETER_ERROR.
                callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
            }
        }
    }
}
