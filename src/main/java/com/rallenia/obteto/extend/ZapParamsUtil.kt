/*
 * Turns arbitrary values into org.json objects: strings are parsed, existing JSON values pass
 * through, and any exception yields null instead of propagating.
 */
package com.rallenia.obteto.extend

import com.rallenia.obteto.common.utils.toJson

import org.json.JSONArray
import org.json.JSONObject

fun Any?.getJSONArray(): JSONArray? {
    if (this == null) return null

    return try {
        if (this is String && length > 0) {
            JSONArray(this)
        } else if (this is JSONArray) {
            this
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

fun Any?.getJSONObject(): JSONObject? {
    if (this == null) return null
    return try {
        if (this is String && length > 0) {
            JSONObject(this)
        } else if (this is JSONObject) {
            this
        } else {
            // Any other value is serialized with toJson and parsed from that text, while the array
            // variant returns null for such values.
            JSONObject(this.toJson())
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Same as [Any.getJSONObject], for callers that pass the value as an argument.
 */
@JvmName("getJSONObjectOf")
fun getJSONObject(any: Any?): JSONObject? = any.getJSONObject()
