package com.rallenia.obteto.push.controller

import android.content.Context
import com.rallenia.obteto.local.MainApp

/**
 * Push-side key/value store (the "push_sp" preferences), e.g. the token a push channel registered.
 */
class PushSharedPreferenceUtil private constructor() {

    companion object {
        private const val SP_NAME = "push_sp"

        @get:JvmName("instanceLazy") private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PushSharedPreferenceUtil() }

        @JvmStatic
        fun getInstance(): PushSharedPreferenceUtil = instance
    }

    private val sp by lazy { MainApp.instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE) }

    fun writeString(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    fun readString(key: String): String = sp.getString(key, "") ?: ""
}
