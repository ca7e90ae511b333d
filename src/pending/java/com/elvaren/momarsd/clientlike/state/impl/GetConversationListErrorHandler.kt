/*
 * Handles a failed paged conversation-list fetch in two steps: it first reports the failure under
 * the report session id, then passes an IMError to the caller.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.report.IMLogReportManager

/**
 * 获取会话列表失败回调（handler） - [RealIMClientImpl.getConversationListByPage] 的内部回调.
 */
class GetConversationListErrorHandler(
    private val reportSessionId: String,
    private val onError: (IMError) -> Unit
) : (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorMsg: String) {
        // The report gets the code as a string, so 404 becomes "404", along with the raw message.
        IMLogReportManager.reportSelfConversationListCPendFail(
            reportSessionId,
            errorCode.toString(),
            errorMsg
        )
        // The report is sent before the callback runs, so it is recorded even if onError throws.
        onError.invoke(ErrorCode.fromCode(errorCode, errorMsg))
    }
}
