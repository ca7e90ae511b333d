/*
 * Handles an outgoing insert result: a non-null message that converts is passed to
 * onMessageAfterAttachDB, then onSuccess; otherwise onError gets INSERT_MESSAGE_ERROR.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.client.toMessage
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.momars_local_message.MomarsLocal

//1.1) content insert result: inserted message, or null on failure
internal class RealIMClientImplInsertOutgoingMessage1(
    val onError: ((IMError ) -> Unit)?,
    val onSuccess: ((Message) -> Unit)?
) : (MomarsLocal.LpcMessage?) -> Unit {
    override fun invoke(lpcMessage: MomarsLocal.LpcMessage?) {
        val message = run {
            // return@run null exits just the run block, so null input or a failed conversion falls
            // to the error line.
            lpcMessage ?: return@run null
            val converted = lpcMessage.toMessage() ?: return@run null
            RealIMClientImpl.onMessageAfterAttachDB(converted)
            onSuccess?.invoke(converted)
            // A bare return leaves invoke entirely, skipping the error report after success.
            return
        }
        message ?: onError?.invoke(ErrorCode.INSERT_MESSAGE_ERROR)
    }
}
