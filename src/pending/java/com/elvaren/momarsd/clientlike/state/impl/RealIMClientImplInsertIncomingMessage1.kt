/*
 * Handles an insert result: a message that is non-null and converts goes to
 * onMessageAfterAttachDB, then onSuccess; else onError gets INSERT_MESSAGE_ERROR.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.client.toMessage
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.momars_local_message.MomarsLocal

//1.content insert result: inserted message, or null on failure
internal class RealIMClientImplInsertIncomingMessage1(
    val onError: ((IMError ) -> Unit)?,
    val onSuccess: ((Message) -> Unit)?
) : (MomarsLocal.LpcMessage?) -> Unit {
    override fun invoke(lpcMessage: MomarsLocal.LpcMessage?) {
        val message = run {
            // return@run null only leaves run, so null input or a failed conversion reaches the
            // error line.
            lpcMessage ?: return@run null
            val converted = lpcMessage.toMessage() ?: return@run null
            RealIMClientImpl.onMessageAfterAttachDB(converted)
            onSuccess?.invoke(converted)
            // A bare return exits invoke, so success never reaches the error line.
            return
        }
        message ?: onError?.invoke(ErrorCode.INSERT_MESSAGE_ERROR)
    }
}
