/*
 * Turns a start-checkpoint connect report into a string map with snake_case keys.
 */
package com.elvaren.momarsd.clientlike.report.bean

/**
 * Connect report for the "start" checkpoint.
 */
data class ConnectBeanCP1(
    val opName: String = "connect",
    val opSessionId: String? = null,
    val cpName: String = "start",
    val longLinkIp: String? = null,
    val shortLinkIp: String? = null
) :
    IMapBean {
    /**
     * Builds a new map on each call; op_name and cp_name are always set.
     */
    override fun toMap(): Map<String, String> {
        return hashMapOf<String, String>().also { map ->
            map["op_name"] = opName
            // A null optional field leaves its key out rather than writing a placeholder value.
            opSessionId?.let { map["op_session_id"] = it }
            map["cp_name"] = cpName
            longLinkIp?.let { map["longlink_ip"] = it }
            shortLinkIp?.let { map["shortlink_ip"] = it }
        }
    }
}
