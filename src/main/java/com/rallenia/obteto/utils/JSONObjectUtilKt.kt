/*
 * JSONObject extensions that accept nested objects or arrays stored as JSON text, and rebuild an
 * object with such text parsed, down to a set depth.
 */
package com.rallenia.obteto.utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Returns the array value, else parses the key's string form; an absent key or unparsable text
 * gives null.
 */
fun JSONObject.optJSONArraySafe(key: String): JSONArray? {
    return if (has(key)) {
        this.optJSONArray(key) ?: try {
            JSONArray(this.optString(key))
        } catch (e: JSONException) {
            null
        }
    } else {
        null
    }
}

fun JSONObject.optJSONObjectSafe(key: String): JSONObject? {
    return if (has(key)) {
        this.optJSONObject(key) ?: try {
            JSONObject(this.optString(key))
        } catch (e: JSONException) {
            null
        }
    } else {
        null
    }
}

/**
 * Objects are tried before arrays, so text that parses as an object wins; only objects are
 * recursed into, arrays are copied as found, and depth 0 returns the receiver itself. Example: the
 * string {"b":1} stored under "a" becomes a nested object.
 */
fun JSONObject.toSafeJSONObject(depth: Int = 5): JSONObject {

    if (depth == 0) {
        return this
    }

    val result = JSONObject()

    keys().forEach { key ->
        var has = false
        optJSONObjectSafe(key.toString())?.let {
            has = true
            result.put(key.toString(), it.toSafeJSONObject(depth - 1))
        }

        if (!has) {
            optJSONArraySafe(key.toString())?.let {
                has = true
                result.put(key.toString(), it)
            }

            if (!has) {
                result.put(key.toString(), opt(key.toString()))
            }
        }
    }

    return result
}
