/*
 * Converts between objects and JSON text through GsonUtil.gson, the default instance. The reified
 * helpers capture T in an anonymous TypeToken so that generic arguments such as List<Foo> survive,
 * and they turn empty input or a parse failure into null. deepConversion and deepCopy pass
 * T::class.java instead, so type arguments are erased, and their exceptions propagate.
 */
@file:JvmName("GsonUtilKt")

package com.rallenia.obteto.common.utils

import com.google.gson.reflect.TypeToken

@Deprecated("deprecated not safe ", ReplaceWith(" fromJson(json) or String?.fromJsonToBean() "))
fun <T> TypeToken<T>.fromJson(json: String): T {
    return GsonUtil.gson.fromJson(json, this.type)
}


inline fun <reified T> String?.fromJsonToBean(): T? {
    return if (this.isNullOrEmpty()) {
        null
    } else {
        try {
            val type = object : TypeToken<T>() {}.type
            GsonUtil.gson.fromJson(this, type)
        } catch (e: Exception) {
            e.printStackTrace(); null
        }
    }
}

inline fun <reified T> fromJson(json: String?): T? {
    return if (json.isNullOrEmpty()) {
        null
    } else {
        try {
            val type = object : TypeToken<T>() {}.type
            GsonUtil.gson.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace(); null
        }
    }
}

/**
 * Round-trips the receiver through toJson; a null receiver yields "" and so returns null.
 */
inline fun <reified T> T.deepCopyGen(): T? {
    return this.toJson().run {
        if (this.isNullOrEmpty()) {
            null
        } else {
            try {
                val type = object : TypeToken<T>() {}.type
                GsonUtil.gson.fromJson(this, type)
            } catch (e: Exception) {
                e.printStackTrace(); null
            }
        }
    }
}

/**
 * True for null, empty text, or a String equal to "null", which is what Gson writes for a null
 * value.
 */
fun CharSequence?.isJsonNullOrEmpty(): Boolean {
    return this.isNullOrEmpty() || this == "null"
}

inline fun <reified T> Any.deepConversion(): T {
    return GsonUtil.gson.fromJson(GsonUtil.gson.toJson(this), T::class.java)
}

inline fun <reified T> T.deepCopy(): T {
    return GsonUtil.gson.fromJson(GsonUtil.gson.toJson(this), T::class.java) as T
}

/**
 * A null receiver gives an empty string rather than "null".
 */
fun <T> T.toJson(): String {
    return this?.run { GsonUtil.gson.toJson(this) } ?: ""
}
