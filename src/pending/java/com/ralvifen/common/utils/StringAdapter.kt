/*
 * A Gson deserializer that always produces a String. Primitives go through asString (5 becomes
 * "5"), objects and arrays become their JSON text ({"a":1} stays {"a":1}), and null or JsonNull
 * becomes "".
 */
package com.ralvifen.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StringAdapter : JsonDeserializer<String> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String {
        if (json?.isJsonPrimitive == true){
            return json.asString
        }
        if (json?.isJsonObject == true || json?.isJsonArray == true){
            return json.toString()
        }
        // when json is null or JsonNull
        return ""
    }
}
