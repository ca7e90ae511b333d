/*
 * Takes a list of messages and sends one DeleteMsgMessage to the stored conversation type and
 * target id. The DeleteMsgMessage carries the conversation sequence id of the first message. The
 * outcome of that send is only logged.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.message.DeleteMsgMessage
import com.elvaren.momarsd.clientlike.model.message.Message

class DeleteMessagesHandler(
    private val conversationType: ConversationType,
    private val targetId: String,
    private val timestamp: Long
) : (List<Message>) -> Unit {
    override fun invoke(message: List<Message>) {
        // An empty list sends nothing; with several messages only the first one's
        // conversationSeqId is used, so [a, b] sends a delete for a.conversationSeqId.
        if (message.isEmpty()) return
        // On success a new DeleteMessageSuccessLogger logs the stored timestamp; on failure the
        // shared DeleteMessageFailureLogger singleton logs the error.
        RealIMClientImpl.sendMessage(
            Message.obtain(
                conversationType,
                targetId,
                DeleteMsgMessage(message.first().conversationSeqId, false)
            ),
            DeleteMessageSuccessLogger(timestamp),
            DeleteMessageFailureLogger
        )
    }
}
