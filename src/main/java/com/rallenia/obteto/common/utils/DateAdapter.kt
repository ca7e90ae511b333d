/*
 * Gson adapter that reads a Date from epoch numbers or "yyyy-MM-dd HH:mm:ss" strings and writes
 * dates back in that text form. Input that fits no branch gives Date(0), the epoch, rather than
 * null or an exception. One SimpleDateFormat per adapter instance is reused by every call.
 */
package com.rallenia.obteto.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateAdapter : JsonDeserializer<Date>, JsonSerializer<Date> {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        if (json == null || !json.isJsonPrimitive) {
            return Date(0)
        }
        val primitive = json.asJsonPrimitive
        if (primitive.isString) {
            // Try long
            try {
                val time = primitive.asLong
                // A 13-character value is taken as milliseconds and any other length as seconds:
                // "1700000000" becomes 1700000000 * 1000 ms, while "1700000000000" is used
                // unchanged.
                return if (primitive.asString.length == 13) {
                    Date(time)
                } else {
                    Date(time * 1000)
                }
            } catch (e: Exception) {
                /* go try date */
            }
            // Try date
            try {
                // This is reached only when the string is not a whole number; the text is parsed
                // with the China locale.
                return sdf.parse(primitive.asString) as Date
            } catch (ignored: Exception) { }
        } else if (primitive.isNumber) {
            // Try long
            try {
                // The same length rule as for strings applies, measured on the number's text form.
                return if (primitive.asString.length == 13) {
                    Date(primitive.asLong)
                } else {
                    Date(primitive.asLong * 1000)
                }
            } catch (ignored: Exception) { }
        }
        return Date(0)
    }

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // The output uses the same pattern the string branch parses, so a serialized date reads
        // back to the second, with milliseconds lost.
        return JsonPrimitive(sdf.format(src))
    }
}
