/*
 * Takes the message the client reports as inserted and translates it back into the Rong model. A
 * message that passes the field check below goes to the optional callback as success. A message
 * that fails the check, or whose translation throws, is reported as PARAMETER_ERROR.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import io.rong.imlib.model.Message
import com.elvaren.momarsd.clientlike.model.message.Message as SelfMessage

class InsertOutgoingMessageSuccessHandler(
    private val resultCallback: RongIMClient.ResultCallback<Message>?
): (SelfMessage) -> Unit {
    override fun invoke(message: SelfMessage) {
        // Only a translated message with content, sender, conversation type and target counts as valid
        val rongMessage = try {
            MessageTranslator.getTranslatorBySelfMessage(message).translateToRongMessage(message).takeIf {
                it != null && it.content != null && !it.senderUserId.isNullOrEmpty() && it.conversationType != null && !it.targetId.isNullOrEmpty()
            }
        } catch (_: Exception) {
            null
        }
        // Null here covers three cases: a null translation, a failed field check and a thrown
        // exception.
        if (rongMessage != null) {
            resultCallback?.onSuccess(rongMessage)
        } else {
            resultCallback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }
}
