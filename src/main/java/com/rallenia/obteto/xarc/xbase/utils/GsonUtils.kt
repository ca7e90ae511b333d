/*
 * Wraps one Gson instance for JSON conversion. INSTANCE gives a shared copy, but the public
 * constructor also allows separate ones.
 */
package com.rallenia.obteto.xarc.xbase.utils

import com.google.gson.Gson

import java.lang.reflect.Type

import kotlin.LazyThreadSafetyMode

class GsonUtils {

    companion object {
        @JvmStatic
        val INSTANCE: GsonUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GsonUtils()
        }
    }

    fun toJson(src: Any?): String? {
        return gson.toJson(src)
    }

    fun toJson(src: Any?, typeOfT: Type?): String? {
        return gson.toJson(src, typeOfT)
    }

    /**
     * Gson's generic result is taken as T, so typeOfT should describe T.
     */
    fun <T> fromJson(json: String?, typeOfT: Type?): T? {
        return gson.fromJson(json, typeOfT)
    }

    val gson = Gson()

}
