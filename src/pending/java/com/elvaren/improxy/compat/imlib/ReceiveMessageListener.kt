/*
 * Entry point for messages delivered by the client. It logs each message, then passes
 * SelfIMClientProxyImpl.syncGetIdMapping a list of ids to resolve together with a translate action
 * to run. A group message with a null conversation id still sends one empty string. Messages of
 * other types send an empty list.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.client.annotation.CallBackThread
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.utils.LogUtils
import com.elvaren.momarsd.clientlike.model.ReceivedProfile as SelfReceivedProfile
import com.elvaren.momarsd.clientlike.model.message.Message as SelfMessage

object ReceiveMessageListener: (SelfMessage, SelfReceivedProfile) -> Unit {

    @CallBackThread(1)
    override fun invoke(message: SelfMessage, profile: SelfReceivedProfile) {
        LogUtils.d("SelfIMClientProxyImpl", "receiveMessageListener: $message")
        // Only group conversations need their id mapping resolved first
        syncGetIdMapping(
            if (message.conversationType == ConversationType.Group) listOf(message.conversationId ?: "") else emptyList(),
            ReceiveMessageTranslateAction(message, profile)
        )
    }

    /**
     * Delegates unchanged to SelfIMClientProxyImpl, so id resolution and the moment the action
     * runs are decided there.
     */
    private fun syncGetIdMapping(ids: List<String>, action: () -> Unit) =
        SelfIMClientProxyImpl.syncGetIdMapping(ids, action)
}
