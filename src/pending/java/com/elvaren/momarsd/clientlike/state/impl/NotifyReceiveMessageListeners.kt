/*
 * Calls each listener in RealIMClientImpl.receiveMessageListeners with the same message and
 * profile, in list order, on the calling thread.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ReceivedProfile
import com.elvaren.momarsd.clientlike.model.message.Message
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.notifyReceiveMessageListeners(message: Message, profile: ReceivedProfile) {
    RealIMClientImpl.receiveMessageListeners.forEach {
        it(message, profile)
    }
}
