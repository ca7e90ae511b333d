/*
 * Turns a single-connect result report into a string map; unlike the connect beans, it has no
 * session id field.
 */
package com.elvaren.momarsd.clientlike.report.bean

/**
 * Single connect report for the "result" checkpoint.
 */
data class ConnectStatusBean(
    val opName: String = "single_connect",
    val cpName: String = "result",
    val cpStatus: String? = null,
    val cpStatusCode: String? = null,
    val cpInfo: String? = null
) : IMapBean {
    override fun toMap(): Map<String, String> {
        return hashMapOf<String, String>().also { map ->
            map["op_name"] = opName
            map["cp_name"] = cpName
            // Each null status field drops its key, so a default instance maps to just op_name and
            // cp_name.
            cpStatus?.let { map["cp_status"] = it }
            cpStatusCode?.let { map["cp_status_code"] = it }
            cpInfo?.let { map["cp_info"] = it }
        }
    }
}
