/*
 * Builds the first step of the get-conversation report, creating a session id and flattening the
 * query lists into comma-joined strings.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event
import com.elvaren.momarsd.clientlike.client.toMsgType
import com.elvaren.momarsd.clientlike.model.ConversationType

/**
 * 获取会话埋点：
 */
class SelfGetConversationCP1(val userId: String? = null, val conversationTypes: List<ConversationType>? = null, val conversationIds: List<String>? = null,
                             val targetIds: List<String>? = null, val timestamp: String? = null, val count: String? = null) : IReport {

    override val eventName: Event
        get() = Event.opcp_im_getconvoCP1


    /**
     * Fixed on first read as the current millis, an underscore and userId.
     */
    val opSessionId: String by lazy {
        "${System.currentTimeMillis()}_$userId"
    }

    override fun createData(): Map<String, String> {

        // Each conversation type maps through toMsgType().number, and the types, ids and target
        // ids are joined with commas (ids [a, b] give "a,b"); a null list stays null, and
        // timestamp and count pass through unchanged.
        return GetConversationCP1(opSessionId = opSessionId,
                conversationType = conversationTypes?.map { it.toMsgType().number }?.joinToString(","),
                conversationId = conversationIds?.joinToString(","), targetId = targetIds?.joinToString(","),
                timestamp = timestamp, count = count).toMap()
    }
}
