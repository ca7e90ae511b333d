/*
 * Wraps one Gson instance, created once inside a lazily built singleton, for converting values to
 * and from JSON. MMKVUtil uses it for any type that has no typed MMKV accessor.
 */
package com.ralvifen.xarc.xstorage

import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.LazyThreadSafetyMode

//Gson转换工具
class GsonUtils {
    companion object {
        @JvmStatic
        val INSTANCE: GsonUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GsonUtils() }
    }

    private val gson: Gson = Gson()

    fun <T> fromJson(json: String, typeOfT: Type): T = gson.fromJson(json, typeOfT)
    fun getGson(): Gson {
        return gson
    }

    fun toJson(src: Any?): String = gson.toJson(src)

    fun toJson(src: Any?, typeOfT: Type): String = gson.toJson(src, typeOfT)
}
