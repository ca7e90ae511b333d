/*
 * Provides, per call, a new empty LinkedHashSet for (Message, ReceivedProfile) listeners; the set
 * keeps insertion order and ignores duplicate entries.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ReceivedProfile
import com.elvaren.momarsd.clientlike.model.message.Message

// Reveive Message listeners
internal object RealIMClientImplReceiveMessageListeners2 : () -> MutableSet<(Message, ReceivedProfile) -> Unit>{

    override fun invoke(): MutableSet<(Message, ReceivedProfile) -> Unit> = LinkedHashSet()
}
