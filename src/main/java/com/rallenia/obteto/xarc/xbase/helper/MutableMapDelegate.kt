package com.rallenia.obteto.xarc.xbase.helper

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * # MutableMap code delegate
 *
 * @param key 默认使用变量名 key = variable name
 *
 * ```
 * var age: Int by MutableMapDelegate(map)
 * ```
 */
class MutableMapDelegate<T>(
    val map: MutableMap<String, T>,
    val key: String? = null
) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Throws on a missing or null entry; no default is returned.
        return map[key ?: property.name] ?: error("")
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // Mutates the caller's map in place.
        map[key ?: property.name] = value
    }

}
