package com.rallenia.obteto.xarc.xbase.helper

import org.json.JSONObject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * # Json code delegate
 *
 * @param key 默认使用变量名 key = variable name
 *
 * 如果定义的 key 是变量名，则无需在初始化时指定 key
 *
 * ```
 * var age: Int by JsonDelegate(json)
 * ```
 *
 * 若是不同的 key 则需要指定：
 *
 * ```
 * var myName: String by JsonDelegate(json, "name")
 * ```
 */
class JsonDelegate<T>(
    val json: JSONObject,
    val key: String? = null
) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Unchecked cast: a stored value of another type fails only where it is used, and a
        // missing key throws JSONException.
        return json.get(key ?: property.name) as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // Writes straight into the shared JSONObject, so every holder of that object sees the
        // change.
        json.put(key ?: property.name, value)
    }

}
