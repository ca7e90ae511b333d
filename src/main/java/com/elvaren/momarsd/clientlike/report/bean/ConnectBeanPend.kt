/*
 * Turns a result-checkpoint connect report, with optional status, status code and info, into a
 * string map.
 */
package com.elvaren.momarsd.clientlike.report.bean

/**
 * 连接上报
 */
data class ConnectBeanPend(
    val opName: String = "connect",
    val opSessionId: String? = null,
    val cpName: String = "result",
    val cpStatus: String? = null,
    val cpStatusCode: String? = null,
    val cpInfo: String? = null
) : IMapBean {
    /**
     * Only op_name and cp_name are always present; for example ConnectBeanPend(cpStatus = "ok")
     * gives three entries: op_name, cp_name and cp_status.
     */
    override fun toMap(): Map<String, String> {
        return hashMapOf<String, String>().also { map ->
            map["op_name"] = opName
            opSessionId?.let { map["op_session_id"] = it }
            map["cp_name"] = cpName
            cpStatus?.let { map["cp_status"] = it }
            cpStatusCode?.let { map["cp_status_code"] = it }
            cpInfo?.let { map["cp_info"] = it }
        }
    }
}
