/*
 * Reduces a getMessageByDbId result list to a single optional Message for onSuccess.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.client.toMessage
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage

/**
 * Extracted from [RealIMClientImpl.getMessageByDbId]
 */
class RealIMClientImplGetMessageByDbIdSuccess1(private val onSuccess: (Message?) -> Unit) :
    (List<LpcMessage>) -> Unit {
    override fun invoke(list: List<LpcMessage>) {
        // Only the first entry is used and any later entries are ignored.
        if (list.isNotEmpty()) {
            onSuccess(list[0].toMessage())
        } else {
            // An empty result gives null, and null can also arrive above when toMessage itself
            // returns null.
            onSuccess(null)
        }
    }
}
