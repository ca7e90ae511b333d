/*
 * Holds the fields reported when a message fetch finishes and flattens them into a string map with
 * snake_case keys; opName and cpName default to the constants getmsg and result.
 */
package com.elvaren.momarsd.clientlike.report.bean

data class GetMessageListCPend(
    val opName: String = OpName,
    val opSessionId: String? = null,
    val cpName: String = CPName,
    val cpStatus: String? = null,
    val cpStatusCode: String? = null,
    val cpInfo: String? = null,
    /**
     * 返回的消息数量
     */
    val arrayCount: String? = null
) : IMapBean {
    /**
     * The op_name and cp_name keys are always written, while each nullable field gets its key only
     * when non-null, so a null value never appears as an entry.
     */
    override fun toMap(): Map<String, String> = mutableMapOf<String, String>().also {
        it["op_name"] = opName
        opSessionId?.let { p -> it["op_session_id"] = p }
        it["cp_name"] = cpName
        cpStatus?.let { p -> it["cp_status"] = p }
        cpStatusCode?.let { p -> it["cp_status_code"] = p }
        cpInfo?.let { p -> it["cp_info"] = p }
        arrayCount?.let { p -> it["array_count"] = p }
    }

    companion object {
        const val OpName = "getmsg"
        const val CPName = "result"
    }
}
