package com.rallenia.obteto.news.util

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * Gson and org.json conversions that give null instead of throwing.
 */
object JsonUtil {

    private val gson = Gson()

    /** Parses [json] (a JSON String, JSONObject or any object's toString) into [clazz]. */
    @JvmStatic
    fun <T> fromJson(json: Any?, clazz: Class<T>): T? {
        json ?: return null
        return try {
            gson.fromJson(json.toString(), clazz)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun toJson(text: String?): JSONObject? {
        if (text.isNullOrEmpty()) return null
        return try {
            JSONObject(text)
        } catch (e: Exception) {
            null
        }
    }

    /** Each element of [array] as a string. */
    @JvmStatic
    fun parseJSONString(array: JSONArray?): List<String>? {
        array ?: return null
        return (0 until array.length()).map { array.get(it).toString() }
    }
}
