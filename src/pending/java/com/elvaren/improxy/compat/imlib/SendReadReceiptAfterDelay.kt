/*
 * Suspends briefly, then asks IMClient for the conversation's newest message and routes the reply
 * to read-receipt callbacks that report through the caller's send-message callback.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.toConversationId
import com.elvaren.momarsd.clientlike.IMClient
import com.elvaren.momarsd.clientlike.model.ConversationType
import io.rong.imlib.IRongCallback
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

/**
 * 延时一小会的时间(20ms）后获取会话最新一条消息，用于发送已读回执
 */
internal suspend fun CoroutineScope.sendReadReceiptAfterDelay(
    targetId: String,
    conversationType: Conversation.ConversationType,
    selfConversationType: ConversationType,
    timestamp: Long,
    callback: IRongCallback.ISendMessageCallback,
) {
    delay(20)
    // Read after the delay and handed to the success callback together with targetId and the
    // caller's timestamp.
    val mappingError =
        SelfIMClientProxyImpl.getMappingError(targetId, conversationType)
    // targetId is converted to a conversation id for selfConversationType; the count 1 limits the
    // fetch to one message, and failures go to ReadReceiptLatestMessagesErrorCallback with the
    // same send callback.
    IMClient.getInstance().getLatestMessages(
        selfConversationType,
        targetId.toConversationId(
            selfConversationType
        ),
        1,
        ReadReceiptLatestMessagesCallback(
            selfConversationType,
            targetId,
            mappingError,
            timestamp,
            callback
        ),
        ReadReceiptLatestMessagesErrorCallback(callback)
    )
}
