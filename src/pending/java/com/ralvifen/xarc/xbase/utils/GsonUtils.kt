/*
 * Wraps one Gson instance for converting objects to and from JSON. INSTANCE is built lazily under
 * a lock, but the constructor stays public, so separate instances can still be made.
 */
package com.ralvifen.xarc.xbase.utils

import com.google.gson.Gson
import java.lang.reflect.Type

class GsonUtils {

    val gson: Gson = Gson()

    fun <T> fromJson(text: String?, type: Type?): T = gson.fromJson(text, type)

    fun toJson(obj: Any?): String = gson.toJson(obj)

    companion object {
        @JvmStatic
        val INSTANCE: GsonUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GsonUtils()
        }
    }
}
