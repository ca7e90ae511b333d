package com.rallenia.obteto.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * The app's common key-value settings, kept in one SharedPreferences file. [init] keeps the context (the
 * application's) and returns the store; [with] returns it once a context is kept.
 */
@SuppressLint("StaticFieldLeak")
object SpUtil {
    private const val SP_NAME = "obteto_sp"

    lateinit var context: Context

    private val sp: SharedPreferences
        get() = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun init(context: Context): SpUtil {
        this.context = context.applicationContext ?: context
        return this
    }

    @JvmStatic
    fun with(): SpUtil = this

    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getString(key: String, defValue: String): String = sp.getString(key, defValue) ?: defValue

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    fun hasKey(key: String): Boolean = sp.contains(key)
}
