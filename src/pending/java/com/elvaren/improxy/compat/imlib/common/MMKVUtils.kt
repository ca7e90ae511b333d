/*
 * Wraps one MMKV instance, opened under PREFERENCE_NAME, as a process-wide key-value store with
 * typed put and get calls. init must run before any other member. The instance is a lateinit
 * field, so any access before init throws UninitializedPropertyAccessException; callers can check
 * isInit first. put picks its storage call from the runtime type of the value, and getString and
 * getByteArray return the default when the lookup gives null.
 */
package com.elvaren.improxy.compat.imlib.common

import android.content.Context

import com.tencent.mmkv.MMKV

object MMKVUtils {

    /**
     * Synchronized so that concurrent first calls cannot interleave; calling it again reassigns
     * mmkv.
     */
    @Synchronized
    fun init(context: Context) {
        MMKV.z(context.applicationContext)
        mmkv = MMKV.E(PREFERENCE_NAME)
    }
    private lateinit var mmkv: MMKV

    fun isInit(): Boolean {
        return this::mmkv.isInitialized
    }

    fun remove(key: String) {
        mmkv.H(key)
    }

    fun put(key: String, value: Any) {
        // An Int takes the Int call and is not widened to Long. A type outside this list, such as
        // a List, is stored as its toString() text through the same call as String, so it can only
        // be read back with getString.
        when (value) {
            is String -> mmkv.u(key, value)
            is Boolean -> mmkv.w(key, value)
            is Int -> mmkv.s(key, value)
            is Long -> mmkv.t(key, value)
            is Float -> mmkv.r(key, value)
            is Double -> mmkv.q(key, value)
            is ByteArray -> mmkv.x(key, value)
            else -> mmkv.u(key, value.toString())
        }
    }

    fun contains(key: String): Boolean {
        return mmkv.c(key)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.d(key, defaultValue)
    }

    fun getByteArray(key: String, defaultValue: ByteArray): ByteArray {
        return mmkv.e(key, defaultValue) ?: defaultValue
    }

    fun getDouble(key: String, defaultValue: Double): Double {
        return mmkv.f(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return mmkv.g(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.h(key, defaultValue)
    }

    fun getKeys(): Set<String> {
        // A null result from allKeys becomes an empty set, so callers never see null.
        return mmkv.allKeys()?.toSet() ?: setOf()
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return mmkv.i(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String): String {
        return mmkv.j(key, defaultValue) ?: defaultValue
    }

    fun clearMemoryCache() {
        mmkv.clearMemoryCache()
    }

    fun clear() {
        mmkv.clearAll()
    }


}
