/*
 * Reports the start of sending a message: createData maps the caller's values into a SendMsgCP1
 * map, adding a generated session id, and eventName tags it as opcp_im_sendmsgCP1.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event
import com.elvaren.momarsd.clientlike.client.toMsgType
import com.elvaren.momarsd.clientlike.model.ConversationType

class SelfSendMsgCP1(
    val userId: String? = null,
    val convoType: ConversationType? = null,
    val targetId: String? = null,
    val msgProto: String? = null,
    val localMsgId: String? = null,
    val messageName: String? = null
) : IReport {
    /**
     * Built once, on first read, from epoch millis, an underscore and userId, e.g. 1234_u7, so
     * repeated createData calls share one session id.
     */
    val opSessionId: String by lazy { System.currentTimeMillis().toString() + "_" + userId }

    /**
     * convo_type and msg_type both get the same message-type number from toMsgType.
     */
    override fun createData(): Map<String, String> =
        SendMsgCP1(
            opSessionId = opSessionId,
            convoType = convoType?.toMsgType()?.number.toString(),
            targetId = targetId,
            msgType = convoType?.toMsgType()?.number.toString(),
            msgProto = msgProto,
            localMsgId = localMsgId,
            messageName = messageName
        ).toMap()

    override val eventName: Event = Event.opcp_im_sendmsgCP1
}
