/*
 * Resolves a local-id lookup to one Rong message: only the first stored message is translated, and
 * a result with content goes to onSuccess. Every other outcome sends NOT_FIND_MESSAGE_FROM_LOCAL
 * to onError, and a null onError leaves it silent.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message as SelfMessage
import io.rong.imlib.model.Message

internal class MessageByLocalIdHandler(
    private val onError: ((IMError) -> Unit)?,
    private val onSuccess: ((Message) -> Unit)?
) : (List<SelfMessage>) -> Unit {

    override fun invoke(messages: List<SelfMessage>) {
        // onError also fires when there is no success handler to take the message
        (if (messages.isNotEmpty()) {
            messages.firstOrNull()?.let { msg ->
                try {
                    // A null translation, null content or thrown exception all fall through to the
                    // error branch.
                    MessageTranslator.getTranslatorBySelfMessage(msg).translateToRongMessage(msg)?.takeIf { i -> i.content != null }
                } catch (e: Exception) {
                    null
                }
            }
        } else null)?.let { message ->
            onSuccess?.let { consumer -> consumer(message) }
        } ?: run {
            onError?.let { consumer -> consumer(ErrorCode.NOT_FIND_MESSAGE_FROM_LOCAL) }
        }
    }
}
