/*
 * Stores and reads typed key-value pairs through MMKV, grouping keys by domain, with a null domain
 * mapping to "default". Ints, strings, booleans, floats, longs and byte arrays go through MMKV's
 * own typed calls. Any other type is written as a JSON string by GsonUtils and parsed back on
 * read. init must run before any other call, because MMKV has to be initialized before a domain
 * can be opened.
 */
package com.rallenia.obteto.xarc.xstorage

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Description:MMKV工具类
 */
class MMKVUtil private constructor() : IStorage {
    /**
     * Domain used whenever a caller passes a null domain.
     */
    private var defaultDomain="default"
    /**
     * Opens the domain in multi-process mode; only the two removal methods use it.
     */
    private fun getMMKV(domain:String?):MMKV?{
        return if(domain==null) MMKV.mmkvWithID(defaultDomain,MMKV.MULTI_PROCESS_MODE)
        else MMKV.mmkvWithID(domain, MMKV.MULTI_PROCESS_MODE)
    }

    companion object {
        /**
         * Single shared instance, built once on first access under a lock; the constructor is
         * private.
         */
        @JvmStatic
        val INSTANCE: MMKVUtil by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            MMKVUtil()
        }
    }

    fun init(context: Context) {
        MMKV.initialize(context)
    }
    /**
     * Picks the read call by matching tclass against each supported type in turn. With a null
     * defaultValue, the primitive branches fall back to 0, false or 0.0f, so reading a missing Int
     * key with no default gives 0, not null. Any exception, including a failed JSON parse, is
     * swallowed and defaultValue is returned.
     */
    override fun <T> getValue(key: String, domain: String?, defaultValue: T?, tclass: Class<T>): T? {
        try {
            val mMMKV = if(domain==null) MMKV.mmkvWithID(defaultDomain) else MMKV.mmkvWithID(domain)
            if (tclass.isAssignableFrom(Int::class.java)) {
                return if(defaultValue!=null) mMMKV?.getInt(key, defaultValue as Int) as T
                else  mMMKV?.getInt(key, 0) as T?
            } else if (tclass.isAssignableFrom(String::class.java)) {
                return if(defaultValue!=null) mMMKV?.getString(key, defaultValue as String?) as T?
                else mMMKV?.getString(key, null) as T?
            } else if (tclass.isAssignableFrom(Boolean::class.java)) {
                return if(defaultValue!=null) mMMKV?.getBoolean(key, defaultValue as Boolean) as T?
                else mMMKV?.getBoolean(key, false) as T?
            } else if (tclass.isAssignableFrom(Float::class.java)) {
                return if(defaultValue!=null) mMMKV?.getFloat(key, defaultValue as Float) as T?
                else mMMKV?.getFloat(key, 0.0f) as T?
            } else if (tclass.isAssignableFrom(Long::class.java)) {
                return if(defaultValue!=null) mMMKV?.getLong(key, defaultValue as Long) as T?
                else mMMKV?.getLong(key, 0L) as T?
            } else if (tclass.isAssignableFrom(ByteArray::class.java)) {
                return if(defaultValue!=null) mMMKV?.getBytes(key, defaultValue as ByteArray) as T?
                else mMMKV?.getBytes(key, null) as T?
            } else {
                // putValue stores other types as JSON text. A missing or empty string returns
                // defaultValue without parsing.
                val s = mMMKV?.getString(key, null)
                return if (s == null || s.isEmpty()) defaultValue
                else GsonUtils.INSTANCE.fromJson(s, tclass)
            }
        } catch (e: Exception) {

        }
        return defaultValue
    }

    /**
     * Chooses the write call from the runtime type of value. Anything unmatched is serialized to
     * JSON, which getValue's last branch reads back with the same tclass.
     */
    override fun <T> putValue(value: T, key: String, domain: String?)  {
        val mMMKV = if(domain==null) MMKV.mmkvWithID(defaultDomain) else MMKV.mmkvWithID(domain)
        if (value is Int) {
            mMMKV?.putInt(key, value)
        } else if (value is String) {
            mMMKV?.putString(key, value as String?)
        } else if (value is Boolean) {
            mMMKV?.putBoolean(key, value as Boolean)
        } else if (value is Float) {
            mMMKV?.putFloat(key, value)
        } else if (value is Long) {
            mMMKV?.putLong(key, value)
        } else if (value is ByteArray) {
            mMMKV?.putBytes(key, value as ByteArray?)
        } else {
            val s = GsonUtils.INSTANCE.toJson(value)
            mMMKV?.putString(key, s)
        }
    }

    override fun removeAllValues(domain: String?) {
        // Clears every key in this one domain only.
        getMMKV(domain)?.clearAll()
    }

    override fun removeValue(key: String, domain: String?) {
        getMMKV(domain)?.removeValueForKey(key)
    }
}
