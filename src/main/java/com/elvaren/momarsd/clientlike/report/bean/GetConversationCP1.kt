/*
 * Builds the flat string map reported for the start checkpoint of a conversation fetch, through
 * the IMapBean toMap contract. op_name and cp_name are always written, since both are non-null
 * with defaults, while each nullable field is added only when it is set.
 */
package com.elvaren.momarsd.clientlike.report.bean

data class GetConversationCP1(val opName:String="getconvo",//"getconvo"
                              val opSessionId: String? = null,
                              val cpName:String="start",//CP1 "start"
                              val convoType: String? = null,
                              val convoId: String? = null,
                              val targetId: String? = null,
                              val timestamp: String? = null,//option
                              val count: String? = null): IMapBean{
    /**
     * A null field leaves its key out entirely, but an empty string is still written. Example:
     * GetConversationCP1(convoId = "7").toMap() gives three entries: op_name=getconvo,
     * cp_name=start and convo_id=7.
     */
    override fun toMap(): Map<String,String>{
        val map = HashMap<String,String>()

        map["op_name"] = opName
        if(opSessionId!=null)
            map["op_session_id"] = opSessionId
        map["cp_name"] = cpName
        if(convoType!=null)
            map["convo_type"] = convoType
        if(convoId!=null)
            map["convo_id"] = convoId
        if(targetId!=null)
            map["target_id"] = targetId
        if(timestamp!=null)
            // The key names differ from the property names here: timestamp goes under
            // getconvo_time and count under msg_count.
            map["getconvo_time"] = timestamp
        if(count!=null)
            map["msg_count"] = count

        return map

    }
}
