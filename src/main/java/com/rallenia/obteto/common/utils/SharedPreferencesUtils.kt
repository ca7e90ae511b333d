package com.rallenia.obteto.common.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Typed put/get over SharedPreferences: the value's type (String, Int, Boolean, Float, Long)
 * picks the accessor, and get returns the default's type. Without a file name the values go to
 * [FILE_NAME]; any other type is stored as its toString().
 */
object SharedPreferencesUtils {

    const val FILE_NAME = "share_data"

    @JvmStatic
    fun put(context: Context, key: String, value: Any?) = put(context, FILE_NAME, key, value)

    @JvmStatic
    fun put(context: Context, fileName: String, key: String, value: Any?) {
        val editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun <T> get(context: Context, key: String, defaultValue: T): T = get(context, FILE_NAME, key, defaultValue)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(context: Context, fileName: String, key: String, defaultValue: T): T {
        val sp: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        return when (defaultValue) {
            is String -> sp.getString(key, defaultValue)
            is Int -> sp.getInt(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            else -> sp.getString(key, defaultValue?.toString())
        } as T
    }
}
