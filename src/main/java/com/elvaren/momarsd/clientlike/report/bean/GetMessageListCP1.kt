/*
 * Builds the string map for the start checkpoint of a message-list fetch, using the same IMapBean
 * pattern as the conversation beans.
 */
package com.elvaren.momarsd.clientlike.report.bean

data class GetMessageListCP1(val opName: String = "getmsg",//CP1 "getmsg"
                             val opSessionId: String? = null,
                             val cpName: String = "start",//CP1 "start"
                             val convoType: String? = null,
                             val getType:String="0",
                             val targetId: String? = null,
                             val dbId: String? = null,
                             val count: String? = null): IMapBean{
    override fun toMap(): Map<String,String>{
        val map = HashMap<String,String>()

        map["op_name"] = opName
        if(opSessionId!=null)
            map["op_session_id"] = opSessionId
        map["cp_name"] = cpName
        if(convoType!=null)
            map["convo_type"] = convoType

        // getType is non-null with default "0", so, like op_name and cp_name, it is always
        // written. A default bean therefore yields three entries.
        map["get_type"] = getType

        if(targetId!=null)
            map["target_id"] = targetId
        if(dbId!=null)
            map["db_id"] = dbId
        if(count!=null)
            // count is written under msg_count, the same key GetConversationCP1 uses for its
            // count.
            map["msg_count"] = count

        return map
    }
}
