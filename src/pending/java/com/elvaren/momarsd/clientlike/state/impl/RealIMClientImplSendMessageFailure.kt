/*
 * Reacts to a code-and-message failure by calling RealIMClientImpl.sendMessageInternal with the
 * same message, callbacks and stored error.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message

class RealIMClientImplSendMessageFailure(
    private val message: Message,
    private val onSuccess: ((Message) -> Unit)?,
    private val onError: ((Message, IMError) -> Unit)?,
    private val onAttached: ((Message) -> Unit)?,
    private val error: IMError?
) : (Int, String) -> Unit {
    /**
     * code and msg are not used; the error passed on is the one captured at construction, which
     * may be null.
     */
    override fun invoke(code: Int, msg: String) {
        RealIMClientImpl.sendMessageInternal(
            message,
            onSuccess,
            onError,
            onAttached,
            error
        )
    }
}
