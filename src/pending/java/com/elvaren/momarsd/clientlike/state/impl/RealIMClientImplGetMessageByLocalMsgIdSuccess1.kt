/*
 * Converts LpcMessage entries to Messages, dropping those toMessage maps to null, and delivers the
 * list to an optional onSuccess.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.client.toMessage
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage

/**
 * Extracted from [RealIMClientImpl.getMessageByLocalMsgId]
 */
class RealIMClientImplGetMessageByLocalMsgIdSuccess1(private val onSuccess: ((List<Message>) -> Unit)?) :
    (List<LpcMessage>) -> Unit {
    override fun invoke(list: List<LpcMessage>) {
        // A null callback skips the conversion entirely.
        onSuccess?.invoke(list.mapNotNull { it.toMessage() })
    }
}
