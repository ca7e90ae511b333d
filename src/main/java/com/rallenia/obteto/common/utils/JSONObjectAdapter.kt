/*
 * Gson adapter between Gson's tree model and org.json's JSONObject. Both directions copy the
 * object by printing it to JSON text and parsing that text again, and deserializing also accepts a
 * primitive whose string holds object text.
 */
package com.rallenia.obteto.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.json.JSONObject
import java.lang.reflect.Type

class JSONObjectAdapter : JsonDeserializer<JSONObject?>, JsonSerializer<JSONObject> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?,
    ): JSONObject {
        if (jsonElement != null) {
            if (jsonElement.isJsonObject) {
                return JSONObject(jsonElement.toString())
            } else if (jsonElement.isJsonPrimitive) {
                try {
                    // A string such as "{\"a\":1}" parses into a one-key object; other text throws
                    // here and falls through to the empty result.
                    return JSONObject(jsonElement.asString)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
        // JSON null, arrays and unparsable strings all end here, so deserializing never returns
        // null.
        return JSONObject()
    }

    override fun serialize(
        jsonObject: JSONObject?,
        type: Type?,
        jsonSerializationContext: JsonSerializationContext?,
    ): JsonElement {
        // The org.json text is parsed by Gson and cast to a JsonObject.
        return JsonParser.parseString(jsonObject.toString()).asJsonObject
    }
}
