/*
 * Gson adapter between Gson's tree model and org.json's JSONArray. Both directions copy the array
 * by printing it to JSON text and parsing that text again, and deserializing also accepts a
 * primitive whose string holds array text.
 */
package com.rallenia.obteto.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.json.JSONArray
import java.lang.reflect.Type

class JSONArrayAdapter : JsonDeserializer<JSONArray?>, JsonSerializer<JSONArray> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?,
    ): JSONArray {
        if (jsonElement != null) {
            if (jsonElement.isJsonArray) {
                return JSONArray(jsonElement.toString())
            } else if (jsonElement.isJsonPrimitive) {
                try {
                    // A string such as "[1,2]" parses into a two-element array; text that is not
                    // an array throws here and falls through to the empty result.
                    return JSONArray(jsonElement.asString)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
        // JSON null, objects and unparsable strings all end here, so deserializing never returns
        // null.
        return JSONArray()
    }

    override fun serialize(
        jsonArray: JSONArray?,
        type: Type?,
        jsonSerializationContext: JsonSerializationContext?,
    ): JsonElement {
        // The org.json text is parsed by Gson and cast to a JsonArray.
        return JsonParser.parseString(jsonArray.toString()).asJsonArray
    }
}
