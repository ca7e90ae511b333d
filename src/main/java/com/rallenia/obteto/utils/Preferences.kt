/*
 * Caches one wrapper per SharedPreferences file name and offers typed reads, writes and removals
 * on it. Each single write opens its own editor and saves through apply. For several writes at
 * once, applyModel returns an SpApplyModel that chains putValue calls on one editor until its
 * apply runs. Files open in MODE_PRIVATE from SpUtil.context, which has to be usable before the
 * first getSP call.
 */
package com.rallenia.obteto.utils

import android.content.Context
import android.content.SharedPreferences
import com.rallenia.obteto.common.utils.SpUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor is private, so instances come only from getSP, one per file name.
 */
class Preferences private constructor(spName: String) {
    private val sharedPreferences: SharedPreferences =
        SpUtil.context.getSharedPreferences(spName, Context.MODE_PRIVATE)

    companion object {
        private val instanceMap = ConcurrentHashMap<String, Preferences>()
        // Double-checked: the unlocked containsKey skips the lock once a name is cached. The
        // recheck under the class lock stops two threads from building two wrappers for the same
        // name. Without an argument the file is local_common_sp.
        fun getSP(spName: String = "local_common_sp"): Preferences {
            if (!instanceMap.containsKey(spName)) {
                synchronized(Preferences::class.java) {
                    if (!instanceMap.containsKey(spName)) {
                        instanceMap[spName] = Preferences(spName)
                    }
                }
            }
            // The !! holds because instanceMap is only ever added to.
            return instanceMap[spName]!!
        }
    }

    fun applyModel(): SpApplyModel {
        return SpApplyModel(sharedPreferences.edit())
    }

    fun cleanAll() {
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * The returned set belongs to SharedPreferences and should not be modified; copy it before
     * changing it.
     */
    fun getStringSet(key: String, defValue: Set<String>): Set<String>? {
        return sharedPreferences.getStringSet(key, defValue)
    }

    /**
     * The read is chosen by defValue's runtime type, so getValue("count", 0) uses getInt. A type
     * outside the five listed returns defValue without reading. A key stored with another type
     * makes SharedPreferences throw ClassCastException.
     */
    fun <T : Comparable<T>> getValue(key: String, defValue: T): T {
        if (defValue is String) {
            return sharedPreferences.getString(key, defValue) as T
        } else if (defValue is Boolean) {
            return sharedPreferences.getBoolean(key, defValue) as T
        } else if (defValue is Int) {
            return sharedPreferences.getInt(key, defValue) as T
        } else if (defValue is Long) {
            return sharedPreferences.getLong(key, defValue) as T
        } else if (defValue is Float) {
            return sharedPreferences.getFloat(key, defValue) as T
        }
        return defValue
    }

    fun putStringSet(key: String, value: Set<String>) {
        val editor = sharedPreferences.edit()
        editor.putStringSet(key, value)
        editor.apply()
    }

    /**
     * Null throws IllegalArgumentException. A type outside the five cases leaves the editor empty,
     * so apply stores nothing.
     */
    fun <T : Comparable<T>> putValue(key: String, value: T?) {
        if (value == null) {
            throw IllegalArgumentException("value cannot be null.")
        }
        val editor = sharedPreferences.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
        }
        editor.apply()
    }

    fun <T> putValueCommit(key: String, value: T) {
        if (value == null) {
            throw IllegalArgumentException("value cannot be null.")
        }
        val editor = sharedPreferences.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
        }
        editor.apply()
    }

    fun removeKey(key: String) {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }


    /**
     * Nothing is stored until apply. Null values and unlisted types are skipped while the chain
     * goes on.
     */
    class SpApplyModel(val editor: SharedPreferences.Editor) {

        fun <T> putValue(key: String, value: T?): SpApplyModel {
            if (value is String) {
                editor.putString(key, value)
            } else if (value is Boolean) {
                editor.putBoolean(key, value)
            } else if (value is Int) {
                editor.putInt(key, value)
            } else if (value is Long) {
                editor.putLong(key, value)
            } else if (value is Float) {
                editor.putFloat(key, value)
            }
            return this
        }

        fun apply() {
            editor.apply()
        }
    }


}
