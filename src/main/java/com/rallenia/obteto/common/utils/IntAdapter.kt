/*
 * Gson deserializer that reads a JSON number or numeric string as an Int, returning 0 instead of
 * failing on null, non-primitive, boolean or unparsable input.
 */
package com.rallenia.obteto.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class IntAdapter : JsonDeserializer<Int?> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?,
    ): Int {
        if (jsonElement == null || !jsonElement.isJsonPrimitive) {
            return 0
        }
        val p = jsonElement.asJsonPrimitive
        return if (p.isNumber) {
            // A fractional number is narrowed by toInt, so 3.7 becomes 3.
            p.asNumber.toInt()
        } else if (p.isString) {
            try {
                // Example: "42" gives 42, while "4.2" or "abc" throws NumberFormatException and
                // yields 0.
                p.asString.toInt()
            } catch (e: NumberFormatException) {
                0
            }
        } else {
            0
        }
    }
}
