/*
 * Handles a successful history fetch by first reporting the result count under the session id,
 * then delivering converted messages to onSuccess.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.client.toMessage
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.report.IMLogReportManager
import com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcMessage

/**
 * Extracted from [RealIMClientImpl.getHistoryMessages]
 */
class RealIMClientImplGetHistoryMessagesSuccess3(
    private val reportSessionId: String,
    private val onSuccess: (List<Message>) -> Unit
) : (List<LpcMessage>) -> Unit {
    override fun invoke(list: List<LpcMessage>) {
        // The count is the raw input size, taken before conversion, so it can exceed the delivered
        // size.
        IMLogReportManager.reportSelfGetHistoryMessageCPendSuccess(reportSessionId, list.size.toString())
        // For example, five entries with one null toMessage report "5" but pass four messages on.
        onSuccess(
            list.mapNotNull { it.toMessage() }
        )
    }
}
