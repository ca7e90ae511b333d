/*
 * Takes a batch of offline local messages, converts them inside imWorker and hands them to
 * handleReceiveMessages with isOffline set.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.client.proxy.imWorker
import com.elvaren.momarsd.clientlike.client.toMessage
import com.elvaren.momarsd.clientlike.utils.LogUtils
import com.elvaren.momarsd.momars_local_message.MomarsLocal

//2.离线消息监听
internal object RealIMClientImplInitReceiveMessageListener2 : (List<MomarsLocal.LpcMessage>) -> Unit {
    override fun invoke(
        lpcMessages: List<MomarsLocal.LpcMessage>
    ) {
        imWorker {
            LogUtils.d("IMClient", "receive offline lpcMessages:$lpcMessages")
            // Entries whose toMessage yields null are dropped: 5 messages with one failure hand on
            // 4.
            val messages = lpcMessages.mapNotNull(MomarsLocal.LpcMessage::toMessage)
            RealIMClientImpl.handleReceiveMessages(messages, isOffline = true)
        }
    }
}
