/*
 * Receives a list of local messages and copies send time, conversation id, message id and
 * conversation sequence id from the first one's header onto the Message. It then continues with
 * RealIMClientImpl.sendMessageInternal.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.momars_local_message.MomarsLocal

internal class RealIMClientImplSendMessageList(
    private val message: Message,
    private val onSuccess: ((Message) -> Unit)?,
    private val onError: ((Message, IMError) -> Unit)?,
    private val onAttached: ((Message) -> Unit)?,
    private val error: IMError?
) : (List<MomarsLocal.LpcMessage>) -> Unit {
    override fun invoke(it: List<MomarsLocal.LpcMessage>) {
        // An empty list skips the copy, but the send below still runs with the Message unchanged;
        // entries after the first are ignored.
        it.firstOrNull()?.let { lpcMessage ->
            message.sendTime = lpcMessage.remoteMessage.header.sendTime
            message.conversationId = lpcMessage.remoteMessage.header.convId
            message.messageId = lpcMessage.remoteMessage.header.msgId
            message.conversationSeqId = lpcMessage.remoteMessage.header.convSeqId
        }
        RealIMClientImpl.sendMessageInternal(
            message,
            onSuccess,
            onError,
            onAttached,
            error
        )
    }
}
