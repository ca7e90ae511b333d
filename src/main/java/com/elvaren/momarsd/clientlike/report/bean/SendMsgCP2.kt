/*
 * Turns a send-message checkpoint record into a string map with snake_case keys, where op_name and
 * cp_name are always written and the two ids only when non-null.
 */
package com.elvaren.momarsd.clientlike.report.bean

data class SendMsgCP2(
        val opName: String = "sendmsg",
        val opSessionId: String? = null,
        val cpName: String = "read_data",
        val localMsgId: String? = null
) : IMapBean {
    override fun toMap(): Map<String, String> {
        val map = HashMap<String, String>()
        map["op_name"] = opName
        // A null id leaves its key out entirely rather than storing an empty value.
        opSessionId?.let {
            map["op_session_id"] = it
        }
        map["cp_name"] = cpName
        localMsgId?.let {
            map["local_msg_id"] = it
        }
        return map
    }
}
