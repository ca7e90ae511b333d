/*
 * Runs with the sent message, ignores it and pushes the merged expansion map as JSON, together
 * with the original message id, to MoMarsService.updateMessageExpansion. The result reaches the
 * caller through the success and failure adapters.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.mobusd.client.MoMarsService
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.utils.toJson

import kotlin.jvm.internal.Ref

internal class UpdateMessageExpansionSent(
    private val tempExtra: Ref.ObjectRef<Map<String, String>>,
    private val messageId: Long,
    private val onSuccess: (() -> Unit)?,
    private val onError: ((error: IMError) -> Unit)?
) : ((message: Message) -> Unit) {
    override fun invoke(message: Message) {
        // The shared reference is read at call time, so this sends whatever map
        // UpdateMessageExpansionAction left in it.
        MoMarsService.updateMessageExpansion(
            tempExtra.element.toJson(),
            messageId,
            UpdateMessageExpansionSuccess(onSuccess),
            UpdateMessageExpansionFailure(onError)
        )
    }
}
