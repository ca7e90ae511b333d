package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message

/**
 * Receives a failed send's message and error, discards the message and forwards only the error to
 * the optional handler; UpdateMessageExpansionAction registers it as the send's failure callback.
 */
internal class UpdateMessageExpansionSendFailure(
    private val onError: ((error: IMError) -> Unit)?
) : (Message, IMError) -> Unit {
    override fun invoke(message: Message, error: IMError) {
        onError?.invoke(error)
    }
}
