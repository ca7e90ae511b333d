/*
 * Wraps MMKV key-value storage in named stores: a null domain means defaultDomain, and the
 * ByGlobal variants pass globalDomain. init must run before any other call, because MMKV stores
 * can be opened only after MMKV.initialize. Writes choose the typed put from the value's runtime
 * class and fall back to a Gson JSON string. Reads choose the typed get from the runtime class of
 * the default value. Each call opens the store again by its id through mmkvWithID.
 */
package com.rallenia.obteto.common.utils

import android.content.Context
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * MMKV工具类
 */
object MMKVHelper {

    // 默认域
    const val defaultDomain = "defaultDomain"

    // 全局域
    const val globalDomain = "globalDomain"

    /**
     * 初始化
     */
    fun init(context: Context) {
        MMKV.initialize(context)
    }

    /**
     * 默认域存入值
     */
    fun putValue(key: String, value: Any, domain: String? = null) {
        MMKV.mmkvWithID(domain ?: defaultDomain)?.apply {
            when (value) {
                is Int -> putInt(key, value)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                is ByteArray -> putBytes(key, value)
                else -> {
                    // Any other type, such as a data class or a list, is stored as its JSON
                    // string; if Gson throws, the message is logged and nothing is written.
                    try {
                        putString(key, Gson().toJson(value))
                    } catch (e: Exception) {
                        LogUtils.e("mmkv", e.message)
                    }
                }
            }
        }
    }

    /**
     * 全局域存入值
     */
    fun putValueByGlobal(key: String, value: Any) {
        putValue(key, value, globalDomain)
    }

    /**
     * 默认域获取存入值
     */
    fun <T> getValue(key: String, defValue: Any, domain: String? = null): T {
        val value = MMKV.mmkvWithID(domain ?: defaultDomain)?.run {
            // The read type comes from defValue, not from T; an object stored as JSON can be read
            // back only as its raw string by passing a String default, and any other default class
            // yields null.
            when (defValue) {
                is Int -> getInt(key, defValue)
                is String -> getString(key, defValue)
                is Boolean -> getBoolean(key, defValue)
                is Float -> getFloat(key, defValue)
                is Long -> getLong(key, defValue)
                is ByteArray -> getBytes(key, defValue)
                else -> null
            }
        }
        // The cast is unchecked, so T must match defValue's type, or the mismatch surfaces where
        // the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /**
     * 全局域获取存入值
     */
    fun <T> getValueByGlobal(key: String, defValue: Any): T {
        return getValue(key, defValue, globalDomain)
    }

    /**
     * 清楚全部的key键值
     */
    fun removeAllValues(domain: String? = null) {
        // Empties only the given domain's store, so other domains keep their keys.
        MMKV.mmkvWithID(domain ?: defaultDomain)?.run {
            clearAll()
            async()
        }
    }

    /**
     * 移除某个key值已经对应的值
     */
    fun removeKey(key: String, domain: String? = null) {
        MMKV.mmkvWithID(domain ?: defaultDomain)?.apply {
            removeValueForKey(key)
        }

    }

    /**
     * MMKV 字符串数组辅助
     */
    fun putStringSet(key: String, value: Set<String>, domain: String? = null) {
        MMKV.mmkvWithID(domain ?: defaultDomain)?.apply {
            putStringSet(key, value)
        }
    }

    /**
     * Returns defValue when the key is absent, and null when the store cannot be opened.
     */
    fun getStringSet(key: String, defValue: Set<String>?, domain: String? = null): Set<String>? {
        return MMKV.mmkvWithID(domain ?: defaultDomain)?.getStringSet(key, defValue)
    }
}
