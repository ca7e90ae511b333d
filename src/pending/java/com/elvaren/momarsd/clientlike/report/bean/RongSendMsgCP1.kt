/*
 * Builds the first step of the send-message report, creating a session id and describing the
 * conversation type, the target and the message.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.report.IMLogReportManager

/**
 * 发送消息step1：
 */
class RongSendMsgCP1(val userId: String? = null, val convoType: ConversationType? = null, val targetId: String? = null,
                     val msgProto: String? = null, val localMsgId: String? = null, val messageName: String? = null) : IReport {

    override val eventName: Event
        get() = Event.opcp_im_r_sendmsgCP1

    /**
     * Fixed on first read as the current millis, an underscore and userId, so repeated reads and
     * every createData call share one value.
     */
    val opSessionId: String by lazy {
        "${System.currentTimeMillis()}_$userId"
    }

    override fun createData(): Map<String, String> {
        // The same conversation type code is computed twice and written to both conversationType
        // and convoType, while msgProto, localMsgId and messageName pass through unchanged.
        return SendMsgCP1(opSessionId = opSessionId,
                conversationType = IMLogReportManager.toRongConversationTypeCode(convoType).toString(),
                targetId = targetId,
                convoType = IMLogReportManager.toRongConversationTypeCode(convoType).toString(),
                msgProto = msgProto, localMsgId = localMsgId, messageName = messageName).toMap()
    }
}
