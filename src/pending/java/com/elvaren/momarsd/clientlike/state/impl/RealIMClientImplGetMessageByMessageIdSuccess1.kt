/*
 * Reduces a getMessageByMessageId result list to one optional Message for onSuccess.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.client.toMessage
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage

/**
 * Extracted from [RealIMClientImpl.getMessageByMessageId]
 */
class RealIMClientImplGetMessageByMessageIdSuccess1(private val onSuccess: (Message?) -> Unit) :
    (List<LpcMessage>) -> Unit {
    override fun invoke(list: List<LpcMessage>) {
        // Only index zero is converted, so a two-entry result still yields just the first message.
        if (list.isNotEmpty()) {
            onSuccess(list[0].toMessage())
        } else {
            // An empty result gives null, which toMessage can also produce for a non-empty list.
            onSuccess(null)
        }
    }
}
