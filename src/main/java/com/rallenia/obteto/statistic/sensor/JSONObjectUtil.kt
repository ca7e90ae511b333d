/*
 * Converts org.json trees into plain Kotlin maps and lists by recursing through nested objects and
 * arrays, while values such as strings, numbers and JSONObject.NULL are left as they are. Both
 * functions are member extensions of this object, so callers must bring it into scope, as
 * with(JSONObjectUtil) does.
 */
package com.rallenia.obteto.statistic.sensor

import org.json.JSONArray
import org.json.JSONObject

object JSONObjectUtil {
    fun JSONObject.toMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        val keysItr: Iterator<String> = this.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            var value: Any? = this[key]
            // Only containers are replaced, so {"a":[1,{"b":2}]} becomes a map with a -> [1, {b ->
            // 2}], and key order follows keys() because mutableMapOf keeps insertion order.
            when (value) {
                is JSONArray -> value = value.toList()
                is JSONObject -> value = value.toMap()
            }
            map[key] = value
        }
        return map
    }

    fun JSONArray.toList(): List<Any?> {
        val list = mutableListOf<Any?>()
        for (i in 0 until this.length()) {
            var value: Any? = this[i]
            when (value) {
                is JSONArray -> value = value.toList()
                is JSONObject -> value = value.toMap()
            }
            list.add(value)
        }
        return list
    }
}
