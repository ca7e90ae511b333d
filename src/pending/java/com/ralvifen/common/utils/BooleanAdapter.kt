/*
 * Gson deserializer that turns loosely typed JSON into a Boolean. Positive numbers and numeric
 * strings are true and JSON booleans pass through. Everything else is false, including null, zero,
 * negatives, non-numeric strings, arrays and objects.
 */
package com.ralvifen.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BooleanAdapter: JsonDeserializer<Boolean> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Boolean {
        if (json != null && json.isJsonPrimitive) {
            val jsonPrimitive = json.asJsonPrimitive
            if (jsonPrimitive.isNumber) {
                // The number is truncated first, so 0.9 gives false and 1.5 gives true.
                return jsonPrimitive.asNumber.toInt() > 0
            } else if (jsonPrimitive.isString) {
                return try {
                    jsonPrimitive.asString.toInt() > 0
                } catch (e: NumberFormatException) {
                    false
                }
            } else if (jsonPrimitive.isBoolean) {
                return jsonPrimitive.asBoolean
            }
        }
        return false
    }
}
