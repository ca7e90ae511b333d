/*
 * Reads a nested array or object that may be stored either natively or as JSON text: the typed
 * value wins, otherwise the string is parsed, and a missing key or unparseable text gives null.
 */
@file:JvmName("JSONObjectUtilKt")

package com.rallenia.obteto.statistic.sensor

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun JSONObject.optJSONArraySafe(key: String): JSONArray? {
    return if (this.has(key)) {
        this.optJSONArray(key) ?: try {
            JSONArray(this.optString(key))
        } catch (ignore: JSONException) {
            null
        }
    } else null
}

fun JSONObject.optJSONObjectSafe(key: String): JSONObject? {
    return if (this.has(key)) {
        this.optJSONObject(key) ?: try {
            JSONObject(this.optString(key))
        } catch (ignore: JSONException) {
            null
        }
    } else null
}
