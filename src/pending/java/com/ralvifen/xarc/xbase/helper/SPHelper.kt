/*
 * Backs Kotlin delegated properties with one private-mode SharedPreferences file named by cate. A
 * property declared with a SharedPreference delegate reads through getValue into readPreference
 * and writes through setValue into writePreference, both using the fixed key. The runtime type of
 * the default or written value picks the typed getter or putter, so only Long, String, Int,
 * Boolean and Float are accepted.
 */
package com.ralvifen.xarc.xbase.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SPHelper(val context: Context, val cate: String) {

    inner class SharedPreference<T>(
            private val key: String,
            private val defaultValue: T,
            private val commit: Boolean = false
    ) : ReadWriteProperty<Any?, T> {

        /**
         * The file is opened on first access, so creating a delegate does not touch storage; each
         * delegate instance holds its own lazy handle.
         */
        private val _prefs: Lazy<SharedPreferences> = lazy {
            context.getSharedPreferences(cate, Context.MODE_PRIVATE)
        }

        val prefs: SharedPreferences
            get() = _prefs.value

        @Suppress("UNCHECKED_CAST")
        fun readPreference(name: String, default: T): T = with(default) {
            // A default of any other type, or a null default, throws here; a Double default of
            // 1.0, for example, fails.
            val res: Any = when (default) {
                is Long -> prefs.getLong(name, default)
                is String -> prefs.getString(name, default) ?: default
                is Int -> prefs.getInt(name, default)
                is Boolean -> prefs.getBoolean(name, default)
                is Float -> prefs.getFloat(name, default)
                else -> throw IllegalArgumentException("Type Error, cannot be got!")
            }
            return res as T
        }

        // Returns the commit result when committing, Unit when applying
        @SuppressLint("ApplySharedPref")
        fun writePreference(name: String, value: T) = with(prefs.edit()) {
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> throw IllegalArgumentException("Type Error, cannot be saved!")
            }.let {
                // commit writes synchronously and returns whether it succeeded; apply queues the
                // write and returns Unit.
                if (commit) it.commit()
                else it.apply()
            }
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
                readPreference(key, defaultValue)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            writePreference(key, value)
        }
    }
}
