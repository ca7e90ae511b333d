/*
 * Handles a successful paged conversation-list fetch in three steps. It reports how many raw
 * conversations arrived under the report session id. It then converts each one to a Conversation
 * and passes the resulting list to the caller.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.Conversation
import com.elvaren.momarsd.clientlike.model.toConversation
import com.elvaren.momarsd.clientlike.report.IMLogReportManager
import com.elvaren.momarsd.momars_local_message.MomarsLocal

/**
 * 获取会话列表成功回调（handler） - [RealIMClientImpl.getConversationListByPage] 的内部回调.
 */
class GetConversationListSuccessHandler(
    private val reportSessionId: String,
    private val onSuccess: (List<Conversation>) -> Unit
) : (List<MomarsLocal.LpcConversation>) -> Unit {
    override fun invoke(messages: List<MomarsLocal.LpcConversation>) {
        // The count is taken before conversion and sent as a string; an empty input reports "0"
        // and still calls onSuccess with an empty list.
        IMLogReportManager.reportSelfConversationListCPendSuccess(
            reportSessionId,
            messages.size.toString()
        )

        // map keeps both order and size, giving one Conversation for each input entry.
        val conversations =
            messages.map { it.toConversation() }
        onSuccess.invoke(conversations)
    }
}
