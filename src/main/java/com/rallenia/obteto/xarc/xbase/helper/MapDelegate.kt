package com.rallenia.obteto.xarc.xbase.helper

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * # Map code delegate
 * @param key 默认使用变量名 key = variable name
 * ```
 * var age: Int by MapDelegate(map)
 * ```
 */
class MapDelegate<T>(
    val map: Map<String, T>,
    val key: String? = null
) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // A missing key, or a key mapped to null, throws IllegalStateException with an empty
        // message.
        return map[key ?: property.name] ?: error("")
    }

    // Read-only map: assignments are ignored
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {

    }

}
