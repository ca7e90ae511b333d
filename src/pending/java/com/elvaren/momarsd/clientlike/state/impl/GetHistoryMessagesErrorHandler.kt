/*
 * Handles a failed history-message fetch by reporting the error code and message under the report
 * session id. It then forwards the same IMError, unchanged, to the caller.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.report.IMLogReportManager

/**
 * 获取历史消息失败回调（handler） - [RealIMClientImpl.getHistoryMessages] 的内部回调.
 */
class GetHistoryMessagesErrorHandler(private val reportSessionId: String, private val onError: (IMError) -> Unit) : (IMError) -> Unit {
    override fun invoke(error: IMError) {
        IMLogReportManager.reportSelfGetHistoryMessageCPendFail(
            reportSessionId,
            error.code.toString(),
            error.msg
        )

        // The received IMError object is passed through as is; no ErrorCode mapping happens here
        // because the error arrives already built.
        onError(error)
    }
}
