/*
 * Binds Kotlin properties to entries in the private SharedPreferences file named by cate, through
 * the inner SharedPreference delegate. Reads pick the typed getter from the runtime type of the
 * default value. Writes pick the typed putter from the runtime type of the assigned value, so only
 * Long, String, Int, Boolean and Float are accepted. Writes use apply unless commit is true.
 */
package com.rallenia.obteto.xarc.xbase.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SPHelper(
    val context: Context,
    val cate: String,
) {
    inner class SharedPreference<T>(
        private val key: String,
        private val def: T,
        private val commit: Boolean = false
    ) :
        ReadWriteProperty<Any?, T> {

        /**
         * Fetched on the first read or write, not when the delegate is built.
         */
        private val prefs: SharedPreferences by lazy {
            context.getSharedPreferences(cate, Context.MODE_PRIVATE)
        }

        /**
         * 获取SharedPreferences
         */
        @Suppress("UNCHECKED_CAST")
        private fun getSharePreferences(name: String, def: T) = with(prefs) {
            // A null default matches no branch and throws.
            val res: Any? = when (def) {
                is Long -> getLong(name, def)
                is String -> getString(name, def)
                is Int -> getInt(name, def)
                is Boolean -> getBoolean(name, def)
                is Float -> getFloat(name, def)
                else -> throw IllegalArgumentException("Type Error, cannot be got!")
            }
            res as T
        }

        /**
         * 存储SharedPreferences
         */
        @SuppressLint("ApplySharedPref")
        private fun putSharePreferences(name: String, value: T) = with(prefs.edit()) {
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> throw IllegalArgumentException("Type Error, cannot be saved!")
            }.let {
                // commit blocks until written; apply returns at once.
                if (commit) commit()
                else apply()
            }
        }

        /**
         * The property name is ignored; the key given at construction is used.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return getSharePreferences(key, def)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            putSharePreferences(key, value)
        }

    }

}
