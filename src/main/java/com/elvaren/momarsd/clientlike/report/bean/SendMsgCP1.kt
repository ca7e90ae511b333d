/*
 * Builds the start checkpoint record for sending a message as a string map, turning each field
 * into a snake_case key; op_name defaults to sendmsg and cp_name to start.
 */
package com.elvaren.momarsd.clientlike.report.bean

/**
 * 发送消息模块CP1埋点
 */
data class SendMsgCP1(
    val opName: String = "sendmsg",
    val opSessionId: String? = null,
    val cpName: String = "start",
    val convoType: String? = null,
    val targetId: String? = null,
    val msgType: String? = null,
    val msgProto: String? = null,
    val localMsgId: String? = null,
    val messageName: String? = null
) : IMapBean {
    // Optional fields are only added when present
    override fun toMap(): Map<String, String> = HashMap<String, String>().apply {
        // op_name and cp_name are non-null and always written, so the map has at least two entries
        // and at most nine.
        put("op_name", opName)
        opSessionId?.let { put("op_session_id", it) }
        put("cp_name", cpName)
        convoType?.let { put("convo_type", it) }
        targetId?.let { put("target_id", it) }
        msgType?.let { put("msg_type", it) }
        msgProto?.let { put("msg_proto", it) }
        localMsgId?.let { put("local_msg_id", it) }
        messageName?.let { put("message_name", it) }
    }
}
