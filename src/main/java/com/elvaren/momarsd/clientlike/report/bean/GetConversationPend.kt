/*
 * Builds the string map for the result checkpoint of the conversation fetch, with the same op_name
 * default as the start bean and cp_name defaulting to result.
 */
package com.elvaren.momarsd.clientlike.report.bean

data class GetConversationPend(val opName:String="getconvo",//"getconvo"
                               val opSessionId: String? = null,
                               val cpName:String="result",//Pend "result"
                               val cpStatus: String? = null,
                               val cpStatusCode: String? = null,
                               val cpInfo: String? = null,
                               val arrayCount: String? = null): IMapBean{
    /**
     * op_name and cp_name always appear, while status, status code, info and array count appear
     * only when non-null, so a default-constructed bean yields exactly two entries.
     */
    override fun toMap(): Map<String, String> {
        val map = HashMap<String,String>()

        map["op_name"] = opName
        if(opSessionId!=null)
            map["op_session_id"] = opSessionId
        map["cp_name"] = cpName
        if(cpStatus!=null)
            map["cp_status"] = cpStatus
        if(cpStatusCode!=null)
            map["cp_status_code"] = cpStatusCode
        if(cpInfo!=null)
            map["cp_info"] = cpInfo
        if(arrayCount!=null)
            // arrayCount is passed through as a string and is never parsed or checked here.
            map["array_count"] = arrayCount

        return map
    }
}
