/*
 * Lets Gson read any JSON value into a String field instead of failing on input that is not a
 * string.
 */
package com.rallenia.obteto.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class StringAdapter : JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): String {
        // Primitives yield their text (5 becomes "5"), objects and arrays yield their JSON text,
        // and a null or JSON null yields "".
        if (json != null && json.isJsonPrimitive) {
            return json.asString
        } else if ((json != null) && (json.isJsonObject || json.isJsonArray)) {
            return json.toString()
        }
        return ""
    }

}
