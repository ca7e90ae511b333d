/*
 * Wraps one shared Gson instance to turn objects into JSON strings and back again.
 */
package com.elvaren.improxy.compat.imlib.common

import com.google.gson.Gson

internal object JsonUtils {
    private val gson = Gson()

    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        return gson.fromJson(json, clazz)
    }

    fun toJson(obj: Any?): String {
        return gson.toJson(obj)
    }
}
