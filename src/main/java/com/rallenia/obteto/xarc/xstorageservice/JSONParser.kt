/*
 * Adds lenient typed readers to JSONObject that return null, or a caller-supplied default, when
 * the key is absent, empty or the lookup throws.
 */
package com.rallenia.obteto.xarc.xstorageservice

import org.json.JSONObject

//解析对应的值，解析失败不会抛出异常
@Suppress("UNCHECKED_CAST")
internal fun <T>JSONObject.get(key: String): T?{
    return try {
        if (!this.has(key) || key.isEmpty()) return null
        // Member functions take precedence over extensions, so this calls JSONObject's own get and
        // does not recurse.
        this.get(key) as T
    }catch (e: Exception){
        null
    }
}

/**
 * Same lookup, but the absent-key, empty-key and exception paths return defalut instead of null.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T>JSONObject.get(key: String, defalut: T): T{
    return try {
        if (!this.has(key) || key.isEmpty()) return defalut
        this.get(key) as T
    }catch (e: Exception){
        defalut
    }
}
