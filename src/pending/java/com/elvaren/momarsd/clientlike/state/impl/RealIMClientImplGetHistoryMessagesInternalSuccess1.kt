/*
 * Converts stored LpcMessage entries into Message objects and passes them to onSuccess.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.client.toMessage
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage

/**
 * Extracted from [RealIMClientImpl.getHistoryMessagesInternal]
 */
class RealIMClientImplGetHistoryMessagesInternalSuccess1(private val onSuccess: (List<Message>) -> Unit) :
    (List<LpcMessage>) -> Unit {
    override fun invoke(list: List<LpcMessage>) {
        // mapNotNull drops entries whose toMessage gives null, so three inputs with one
        // unconvertible entry deliver a list of two.
        onSuccess(
            list.mapNotNull { it.toMessage() }
        )
    }
}
