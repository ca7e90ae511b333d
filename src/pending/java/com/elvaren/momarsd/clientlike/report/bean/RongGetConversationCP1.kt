/*
 * Reports the opcp_im_r_getconvoCP1 event for a conversation query: it makes a session id from the
 * current time and the user id, and flattens the optional lists of conversation types, ids and
 * target ids into comma-separated strings for GetConversationCP1.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.report.IMLogReportManager

class RongGetConversationCP1(
    val userId: String? = null,
    val conversationTypes: List<ConversationType>? = null,
    val conversationIds: List<String>? = null,
    val targetIds: List<String>? = null
) : IReport {

    /**
     * 生成一个opSessionId
     */
    val opSessionId: String by lazy { "${System.currentTimeMillis()}_$userId" }

    override val eventName: Event
        get() = Event.opcp_im_r_getconvoCP1

    override fun createData(): Map<String, String> {
        return GetConversationCP1(
            opSessionId = opSessionId,
            conversationTypes = conversationTypes?.map {
                // Each type becomes its code from toRongConversationTypeCode as text; a null list
                // stays null, while an empty list joins to an empty string.
                IMLogReportManager.toRongConversationTypeCode(it).toString()
            }?.joinToString(separator = ","),
            conversationIds = conversationIds?.joinToString(separator = ","),
            targetIds = targetIds?.joinToString(separator = ",")
        ).toMap()
    }

}
