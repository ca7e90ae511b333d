/*
 * Configures a MoMarsService.MessageSender for one outgoing message by setting the lpcMessage to
 * send and wiring three callbacks. Each callback wraps the same Message and reportSessionId, so
 * the success, error and attach handlers all update that one Message and report under one session.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.mobusd.client.MoMarsService
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.momars_local_message.MomarsLocal

internal class RealIMClientImplSendMessageInternalSender(
    private val lpcMessage: MomarsLocal.LpcMessage,
    private val message: Message,
    private val reportSessionId: String,
    private val onSuccess: ((Message) -> Unit)?,
    private val error: IMError?,
    private val onError: ((Message, IMError) -> Unit)?,
    private val onAttached: ((Message) -> Unit)?
) : (MoMarsService.MessageSender) -> Unit {
    override fun invoke(sender: MoMarsService.MessageSender) {
        sender.message = lpcMessage
        sender.onSuccess = RealIMClientImplSendMessageInternalSuccess(
            message,
            reportSessionId,
            onSuccess
        )
        // Only the error wrapper also gets the stored error, whose code and message override the
        // service's when present.
        sender.onError = RealIMClientImplSendMessageInternalError(
            message,
            error,
            reportSessionId,
            onError
        )
        sender.onAttached =
            RealIMClientImplSendMessageInternalAttached(
                message,
                lpcMessage,
                reportSessionId,
                onAttached
            )
    }
}
