/*
 * Handles a history-fetch failure by reporting the session id, the code as text and the message to
 * IMLogReportManager.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.report.IMLogReportManager

/**
 * Extracted from [RealIMClientImpl.getHistoryMessages]
 */
class RealIMClientImplGetHistoryMessagesFail6(
    private val reportSessionId: String,
    private val onError: (IMError) -> Unit
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        IMLogReportManager.reportSelfGetHistoryMessageCPendFail(reportSessionId, code.toString(), msg)
        // This runs only after that report returns, converting the code and message into an
        // IMError through ErrorCode.fromCode.
        onError(ErrorCode.fromCode(code, msg))
    }
}
