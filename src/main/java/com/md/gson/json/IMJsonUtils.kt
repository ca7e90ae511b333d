/*
 * Converts between JSON text and flat maps with org.json.
 */
package com.md.gson.json

import org.json.JSONObject

object IMJsonUtils {

    fun jsonToMap(jsonString: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        // Empty input parses as "{}" and gives an empty map; nested values become their JSON text.
        val jsonString0 = if (jsonString.isEmpty()) "{}" else jsonString
        val jsonObject = JSONObject(jsonString0)
        val keysIterator = jsonObject.keys()
        keysIterator.forEach { key ->
            val value = jsonObject.get(key)
            map[key] = value.toString()
        }
        return map
    }

    fun <K, V> Map<K, V>.toJson(): String {
        // Keys are stringified, so keys with equal toString collapse and the last one wins; a
        // JSONException, such as from a NaN double, returns "".
        return try {
            val jsonObject = JSONObject()
            val entries = this.entries
            for (entry in entries) {
                val key = entry.key
                val value = entry.value
                jsonObject.put(key.toString(), value)
            }
            jsonObject.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
