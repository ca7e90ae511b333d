/*
 * Turns the result checkpoint of a send-message operation into a string map with snake_case keys.
 * By default op_name is "sendmsg" and cp_name is "result".
 */
package com.elvaren.momarsd.clientlike.report.bean

data class SendMsgCPend(
        val opName: String = "sendmsg",
        val opSessionId: String? = null,
        val cpName: String = "result",
        val cpStatus: String? = null,
        val cpStatusCode: String? = null,
        val cpInfo: String? = null,
        val localMsgId: String? = null,
        val msgInfo: String? = null
) : IMapBean {
    /**
     * Each call builds a new HashMap, so the order in which its keys are iterated is not fixed.
     */
    override fun toMap(): Map<String, String> {
        val map = HashMap<String, String>()
        map["op_name"] = opName
        opSessionId?.let {
            map["op_session_id"] = it
        }
        map["cp_name"] = cpName
        // Every later field is optional, and each null one is skipped, so the map holds between
        // two and eight entries.
        cpStatus?.let {
            map["cp_status"] = it
        }
        cpStatusCode?.let {
            map["cp_status_code"] = it
        }
        cpInfo?.let {
            map["cp_info"] = it
        }
        localMsgId?.let {
            map["local_msg_id"] = it
        }
        msgInfo?.let {
            map["msg_info"] = it
        }
        return map
    }
}
