/*
 * Lets Gson read and write org.json JSONObject values. deserialize turns a Gson tree, or a string
 * holding JSON text, into a JSONObject. serialize prints the JSONObject as text and parses it back
 * into a Gson object tree.
 */
package com.ralvifen.common.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * 适配Gson解析JsonObject
 */
class JSONObjectAdapter : JsonDeserializer<JSONObject>, JsonSerializer<JSONObject> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): JSONObject {
        return when {
            // An object node is printed to text and reparsed, so the result is a new JSONObject
            // built from Gson's own output.
            json != null && json.isJsonObject -> {
                JSONObject(json.toString())
            }
            // A primitive is read as a string of JSON text, e.g. "{\"a\":1}"; text that does not
            // parse as an object gives an empty JSONObject instead of an exception.
            json != null && json.isJsonPrimitive -> {
                try {
                    JSONObject(json.asString)
                } catch (e: Exception) {
                    JSONObject() // Invalid JSON string
                }
            }
            else -> {
                JSONObject() // Default empty JSONObject
            }
        }
    }

    override fun serialize(
        src: JSONObject?, typeOfSrc: Type?, context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = src.toString()
        return JsonParser.parseString(jsonObject).asJsonObject
    }
}
