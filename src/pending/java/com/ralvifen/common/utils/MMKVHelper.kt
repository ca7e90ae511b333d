/*
 * Typed put and get helpers over MMKV key-value storage, split into named domains. Every call
 * first gets a store with MMKV.E, using the given domain or defaultDomain when it is null. When
 * that store is null, writes do nothing and reads return null. Writes choose the MMKV setter from
 * the value's runtime type, and reads choose the getter from the default value's runtime type.
 */
package com.ralvifen.common.utils

import android.content.Context
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * Kotlin 封装的 MMKV 工具类
 */
object MMKVHelper {
    /**
     * Names of the two stores. The plain helpers use defaultDomain unless told otherwise, and the
     * ByGlobal helpers use globalDomain.
     */
    const val defaultDomain = "defaultDomain"
    const val globalDomain = "globalDomain"

    /**
     * 初始化 MMKV
     */
    fun init(context: Context) {
        MMKV.z(context)
    }

    /**
     * 存储数据
     * 支持的类型：Int, String, Boolean, Float, Long, ByteArray，其他类型转为 JSON 字符串存储
     */
    fun putValue(key: String, value: Any, domain: String? = null) {
        val mmkv: MMKV? = MMKV.E(domain ?: defaultDomain)
        if (mmkv != null) {
            // Types not listed here are stored as a Gson JSON string. getValue has no branch for
            // them, so read such values with a String default and parse the result.
            when (value) {
                is Int -> mmkv.putInt(key, value)
                is String -> mmkv.putString(key, value)
                is Boolean -> mmkv.putBoolean(key, value)
                is Float -> mmkv.putFloat(key, value)
                is Long -> mmkv.putLong(key, value)
                is ByteArray -> mmkv.G(key, value)
                else -> try {
                    mmkv.putString(key, Gson().toJson(value))
                } catch (e: Exception) {
                    // If Gson cannot serialize the value, the error is logged and nothing is
                    // stored.
                    LogUtils.e("mmkv", e.message)
                }
            }
        }
    }

    /**
     * 存储全局数据
     */
    fun putValueByGlobal(key: String, value: Any) {
        putValue(key, value, globalDomain)
    }

    /**
     * 存储 Set<String>
     */
    fun putStringSet(key: String, value: Set<String>, domain: String? = null) {
        val mmkv: MMKV? = MMKV.E(domain ?: defaultDomain)
        mmkv?.putStringSet(key, value)
    }

    /**
     * 获取数据
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, defValue: Any, domain: String? = null): T? {
        val mmkv: MMKV? = MMKV.E(domain ?: defaultDomain)
        return mmkv?.run {
            // The default picks the getter, so a default of 0 reads an Int while 0L reads a Long
            // under the same key. Any other default type returns null.
            when (defValue) {
                is Int -> getInt(key, defValue)
                is String -> getString(key, defValue)
                is Boolean -> getBoolean(key, defValue)
                is Float -> getFloat(key, defValue)
                is Long -> getLong(key, defValue)
                is ByteArray -> y(key, defValue)
                else -> null
            }
        } as? T
    }

    /**
     * 获取全局数据
     */
    fun <T> getValueByGlobal(key: String, defValue: Any): T? {
        return getValue(key, defValue, globalDomain)
    }

    /**
     * 获取 Set<String>
     */
    fun getStringSet(key: String, defValue: Set<String>?, domain: String? = null): Set<String>? {
        val mmkv: MMKV? = MMKV.E(domain ?: defaultDomain)
        return mmkv?.getStringSet(key, defValue)
    }

    /**
     * 删除指定的 key
     */
    fun removeKey(key: String, domain: String? = null) {
        val mmkv: MMKV? = MMKV.E(domain ?: defaultDomain)
        mmkv?.H(key)
    }

    /**
     * 清空所有数据
     */
    fun removeAllValues(domain: String? = null) {
        val mmkv: MMKV? = MMKV.E(domain ?: defaultDomain)
        // This clears the whole domain store, not a single key.
        mmkv?.clearAll()
        mmkv?.a()
    }
}
