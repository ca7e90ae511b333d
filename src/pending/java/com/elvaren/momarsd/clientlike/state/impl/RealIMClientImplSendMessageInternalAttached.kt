/*
 * Handles the point where an outgoing message has been stored locally. It copies the stored
 * record's database id, send and read status, direction and send time onto the Message, and
 * records a report checkpoint. It then notifies RealIMClientImpl and the caller's onAttached, in
 * that order.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.model.message.ReadStatus
import com.elvaren.momarsd.clientlike.model.message.SendStatus
import com.elvaren.momarsd.clientlike.model.message.toDirection
import com.elvaren.momarsd.clientlike.report.IMLogReportManager
import com.elvaren.momarsd.momars_local_message.MomarsLocal

internal class RealIMClientImplSendMessageInternalAttached(
    private val message: Message,
    private val lpcMessage: MomarsLocal.LpcMessage,
    private val reportSessionId: String,
    private val onAttached: ((Message) -> Unit)?
) : (MomarsLocal.LpcMessage) -> Unit {
    override fun invoke(it: MomarsLocal.LpcMessage) {
        message.localDbId = it.dbMsgId
        message.sendStatus = SendStatus.valueOf(it.sendStatus.number)
        message.readStatus = ReadStatus.valueOf(it.readStatus.number)
        message.direction = it.msgDirection.toDirection()

        message.sendTime = it.remoteMessage.header.sendTime
        // localMsgId comes from the lpcMessage captured at construction, not the one passed to
        // invoke, while sendTime above comes from the argument.
        message.localMsgId = lpcMessage.remoteMessage.header.localMsgId
        IMLogReportManager.reportSelfSendMessageCP2(
            reportSessionId,
            message.localMsgId
        )

        // Runs before onAttached, so the caller receives the Message only after the client has
        // handled it.
        RealIMClientImpl.onMessageAfterAttachDB(message)
        onAttached?.invoke(message)
    }
}
