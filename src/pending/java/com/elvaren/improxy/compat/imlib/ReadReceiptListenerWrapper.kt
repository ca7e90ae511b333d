/*
 * Adapts the SDK's read receipt listener to this package's RongIMClient listener. Each of the
 * three receipt events is forwarded one to one, with no state kept and nothing reported.
 */
package com.elvaren.improxy.compat.imlib

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * Forwards the SDK's read receipt events to the compat listener.
 */
class ReadReceiptListenerWrapper(
    private val listener: RongIMClient.ReadReceiptListener
) : io.rong.imlib.RongIMClient.ReadReceiptListener {

    override fun onReadReceiptReceived(message: Message) {
        listener.onReadReceiptReceived(message)
    }

    override fun onMessageReceiptRequest(
        type: Conversation.ConversationType,
        targetId: String,
        messageUId: String
    ) {
        listener.onMessageReceiptRequest(
            type,
            targetId,
            messageUId
        )
    }

    /**
     * The nullable HashMap of user IDs to Long values is handed on as the same reference it
     * arrived as, null included.
     */
    override fun onMessageReceiptResponse(
        type: Conversation.ConversationType,
        targetId: String,
        messageUId: String,
        respondUserIdList: HashMap<String, Long>?
    ) {
        listener.onMessageReceiptResponse(
            type,
            targetId,
            messageUId,
            respondUserIdList
        )
    }
}
