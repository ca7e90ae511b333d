/*
 * Handles a successful history-message fetch by reporting the number of messages under the report
 * session id. It then passes the same list, without conversion, to the caller.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.report.IMLogReportManager

/**
 * 获取历史消息成功回调（handler） - [RealIMClientImpl.getHistoryMessages] 的内部回调.
 */
class GetHistoryMessagesSuccessHandler(
    private val reportSessionId: String,
    private val onSuccess: (List<Message>) -> Unit
) : (List<Message>) -> Unit {
    override fun invoke(messages: List<Message>) {
        // The size is sent as a string, so three messages report "3"; an empty list reports "0"
        // and still reaches onSuccess.
        IMLogReportManager.reportSelfGetHistoryMessageCPendSuccess(
            reportSessionId,
            messages.size.toString()
        )

        onSuccess.invoke(messages)
    }
}
