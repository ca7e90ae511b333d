package com.rallenia.obteto.utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JSONObjectUtil {

    /**
     * Unchecked cast; a wrong element type fails later, where the element is used. A null array
     * gives an empty list.
     */
    inline fun <reified T> JSONArray?.toArrayList(): ArrayList<T> {
        val list = ArrayList<T>()
        if (this == null) return list
        for (i in 0 until this.length()) {
            list.add(this[i] as T)
        }
        return list
    }

    /**
     * Recursively converts nested arrays and objects into plain lists and maps.
     */
    fun JSONArray.toList(): List<Any> {
        val list = ArrayList<Any>()
        for (i in 0 until this.length()) {
            var value: Any = this[i]
            if (value is JSONArray) {
                value = value.toList()
            } else if (value is JSONObject) {
                value = value.toMap()
            }
            list.add(value)
        }
        return list
    }

    fun JSONObject.toMap(): Map<String, Any> {
        // LinkedHashMap keeps keys in the iteration order of the JSONObject.
        val map = LinkedHashMap<String, Any>()
        val keysItr = this.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            var value: Any = this[key]
            if (value is JSONArray) {
                value = value.toList()
            } else if (value is JSONObject) {
                value = value.toMap()
            }
            map[key] = value
        }
        return map
    }

    /**
     * 仅仅解析json数据的一层
     */
    @Throws(JSONException::class)
    fun JSONObject.toMapOneDeep(): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        val keysItr = this.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            val value: Any = this[key]
            map[key] = value
        }
        return map
    }

    /**
     * The strings of the array under [key] in [json]; empty when [json] is not a JSONObject or
     * holds no such array.
     */
    fun getStringList(key: String, json: Any?): List<String> {
        val array = (json as? JSONObject)?.optJSONArray(key) ?: return emptyList()
        return (0 until array.length()).map { array.optString(it) }
    }

    /**
     * The strings of the array under [key] in [json], as a list the caller may change; empty when
     * there is no such array.
     */
    fun optStringArray(json: JSONObject, key: String): ArrayList<String> = ArrayList(getStringList(key, json))
}
