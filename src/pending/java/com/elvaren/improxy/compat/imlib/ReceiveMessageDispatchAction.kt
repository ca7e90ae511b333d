/*
 * Passes a received Rong message to every listener in SelfIMClientProxyImpl.messageListenerList.
 * It stops early when needInternalHandlerMessage returns true.
 */
package com.elvaren.improxy.compat.imlib

import io.rong.imlib.model.Message
import com.elvaren.momarsd.clientlike.model.ReceivedProfile as SelfReceivedProfile

class ReceiveMessageDispatchAction(
    private val rongMessage: Message,
    private val profile: SelfReceivedProfile
): () -> Unit {
    override operator fun invoke() {
        if (SelfIMClientProxyImpl.needInternalHandlerMessage(rongMessage)) return

        SelfIMClientProxyImpl.messageListenerList.forEach {
            // The profile given to listeners keeps only the offline flag; the other two arguments
            // are fixed at 0 and false.
            it.onReceivedMessage(rongMessage, io.rong.imlib.model.ReceivedProfile(0, false, profile.offline))
        }
    }
}
