/*
 * Reports the first checkpoint of fetching a message list: createData turns the caller's values
 * into a GetMessageListCP1 map, and eventName tags it as opcp_im_getmsgCP1.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event
import com.elvaren.momarsd.clientlike.client.toMsgType
import com.elvaren.momarsd.clientlike.model.ConversationType

class SelfGetMessageListCP1(
    val userId: String? = null,
    val conversationType: List<ConversationType>? = null,
    val targetId: String? = null,
    val dbId: String? = null,
    val count: String? = null
) : IReport {
    /**
     * Built once, on first read, as epoch millis, an underscore and then userId, e.g. 1234_u7; a
     * null userId appends the text null. Later reads and createData calls reuse the same value.
     */
    val opSessionId: String by lazy { System.currentTimeMillis().toString() + "_" + userId }

    /**
     * Conversation types become comma-separated message-type numbers, e.g. types mapping to 1 and
     * 3 give "1,3"; a null list leaves convoTypes null.
     */
    override fun createData(): Map<String, String> =
        GetMessageListCP1(
            opSessionId = opSessionId,
            convoTypes = conversationType?.joinToString(",") { it.toMsgType().number.toString() },
            targetId = targetId,
            dbId = dbId,
            count = count
        ).toMap()

    override val eventName: Event = Event.opcp_im_getmsgCP1
}
