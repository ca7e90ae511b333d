/*
 * Turns a prepare-checkpoint connect report into a string map with snake_case keys.
 */
package com.elvaren.momarsd.clientlike.report.bean

/**
 * Connect report for the "prepare" checkpoint.
 */
data class ConnectBeanCP2(
    val opName: String = "connect",
    val opSessionId: String? = null,
    val cpName: String = "prepare"
) :
    IMapBean {
    override fun toMap(): Map<String, String> {
        return hashMapOf<String, String>().also { map ->
            map["op_name"] = opName
            // op_session_id is left out, not emptied, when no session id is set.
            opSessionId?.let { map["op_session_id"] = it }
            map["cp_name"] = cpName
        }
    }
}
