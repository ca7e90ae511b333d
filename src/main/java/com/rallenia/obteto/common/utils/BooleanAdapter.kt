/*
 * A Gson deserializer for loosely typed flags. Numbers and numeric strings are true when they are
 * greater than zero, and real booleans pass through unchanged. Null, objects, arrays and
 * non-numeric strings all become false.
 */
package com.rallenia.obteto.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BooleanAdapter : JsonDeserializer<Boolean?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Boolean {
        if (json == null || !json.isJsonPrimitive) return false
        val jsonPrimitive = json.asJsonPrimitive

        if (jsonPrimitive.isNumber) {
            // Fractions are truncated first, so 0.5 becomes 0 and yields false.
            return jsonPrimitive.asNumber.toInt() > 0
        }
        if (jsonPrimitive.isString) {
            try {
                // "1" yields true, while "true" throws here and falls through to false.
                return jsonPrimitive.asString.toInt() > 0
            } catch (_: NumberFormatException) {}
        } else if (jsonPrimitive.isBoolean) {
            return jsonPrimitive.asBoolean
        }
        return false
    }
}
