/*
 * Gson deserializer that reads a JSON number or numeric string as a Long, returning 0 for null,
 * non-primitive, boolean or unparsable input instead of throwing.
 */
package com.rallenia.obteto.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LongAdapter : JsonDeserializer<Long?> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?,
    ): Long {
        if (jsonElement == null || !jsonElement.isJsonPrimitive) {
            return 0
        }
        val p = jsonElement.asJsonPrimitive
        return if (p.isNumber) {
            p.asNumber.toLong()
        } else if (p.isString) {
            try {
                // Example: "9000000000" gives 9000000000L, while "1.5" or "" throws
                // NumberFormatException and yields 0.
                p.asString.toLong()
            } catch (e: NumberFormatException) {
                0
            }
        } else {
            0
        }
    }
}
