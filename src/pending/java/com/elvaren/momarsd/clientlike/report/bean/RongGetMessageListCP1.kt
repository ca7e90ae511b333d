/*
 * Builds the first step of the get-message-list report, creating its own session id and describing
 * the requested conversation types.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.report.IMLogReportManager

/**
 * 获取消息列表埋点：
 */
class RongGetMessageListCP1(val userId: String? = null, val conversationType: List<ConversationType>? = null) : IReport {

    override val eventName: Event
        get() = Event.opcp_im_r_getmsgCP1

    /**
     * Computed once, on first read, as the current millis, an underscore and userId (for example
     * <millis>_42, or <millis>_null when userId is null), so later reads return the same id.
     */
    val opSessionId: String by lazy {
        "${System.currentTimeMillis()}_$userId"
    }

    /**
     * Each conversation type is turned into its code through IMLogReportManager, and the codes are
     * joined with commas; a null list leaves conversationType null.
     */
    override fun createData(): Map<String, String> {
        val bean = GetMessageListCP1(opSessionId = opSessionId,
                conversationType = conversationType?.map { IMLogReportManager.toRongConversationTypeCode(it).toString() }?.joinToString(","))
        return bean.toMap()
    }
}
