/*
 * Finalizes an outgoing message after the send layer reports success. It copies the send time,
 * message id and local message id from the returned header, plus send status, read status and
 * direction, onto the Message. It reports success under reportSessionId, then passes the updated
 * Message to the optional onSuccess.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.model.message.ReadStatus
import com.elvaren.momarsd.clientlike.model.message.SendStatus
import com.elvaren.momarsd.clientlike.model.message.toDirection
import com.elvaren.momarsd.clientlike.report.IMLogReportManager
import com.elvaren.momarsd.momars_local_message.MomarsLocal

internal class RealIMClientImplSendMessageInternalSuccess(
    private val message: Message,
    private val reportSessionId: String,
    private val onSuccess: ((Message) -> Unit)?
) : (MomarsLocal.LpcMessage) -> Unit {
    override fun invoke(lpcMessage: MomarsLocal.LpcMessage) {
        message.sendTime = lpcMessage.remoteMessage.header.sendTime
        message.messageId = lpcMessage.remoteMessage.header.msgId
        message.localMsgId = lpcMessage.remoteMessage.header.localMsgId
        // Statuses are mapped by their numeric value from the returned record into the client
        // enums.
        message.sendStatus = SendStatus.valueOf(lpcMessage.sendStatus.number)
        message.readStatus = ReadStatus.valueOf(lpcMessage.readStatus.number)
        message.direction = lpcMessage.msgDirection.toDirection()

        // The report runs after localMsgId is assigned above, so it carries the value from the
        // returned header.
        IMLogReportManager.reportSelfSendMessageSuccess(
            reportSessionId,
            message.localMsgId
        )
        onSuccess?.invoke(message)
    }
}
