/*
 * Resolves string resources by name at runtime, including composite keys whose segments name a
 * format resource followed by its arguments. Context.getString(key) splits such a key and looks
 * each segment up with getIdentifier. When a name has no resource, onResourceIsZero falls back to
 * DynamicReplaceTextWrapper text. generateInternationLanguageString builds composite keys, and
 * countPlaceholders decides how many resolved segments each format consumes.
 */
package com.rallenia.obteto.common.utils

import android.content.Context
import com.rallenia.obteto.common.stringupdate.DynamicReplaceTextWrapper
import com.rallenia.obteto.yac.common.R
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern

/**
 * Holds every R.string field name, loaded by hasLocalStringKey whenever it finds the list empty.
 */
private val sLocalStringKeyRes = CopyOnWriteArrayList<String>()

/**
 * Same as [Context.getString] with the key, for callers that pass the context as an argument.
 */
@JvmName("getStringByKey")
fun getString(context: Context, key: String?): String = context.getString(key)

/**
 * Same as [Context.getString] with the key and format arguments, for callers that pass the context
 * as an argument; a null argument is formatted as "null".
 */
@JvmName("getStringByKeyFormat")
fun getString(context: Context, key: String?, vararg formatArgs: Any?): String {
    if (key.isNullOrEmpty()) return ""
    return try {
        val resId = context.resources.getIdentifier(key, "string", context.packageName)
        context.getString(resId, *formatArgs)
    } catch (e: Exception) {
        // An unknown name gives id 0, on which getString throws, so the key itself is returned.
        key
    }
}

fun Context.getString(key: String?): String {
    if (key.isNullOrEmpty()) return ""
    try {
        // Keys with fewer than three underscores are returned unchanged as literal text.
        val needIntercept = isObtetoStrKey(key)
        if (!needIntercept) return key

        //先分割出各段key
        var keysplit: Array<String> = Pattern.compile("\\x7F").split(key)
        if (keysplit.size == 1) {
            keysplit = key.split("\\x7F").toTypedArray()
        }
        if (keysplit.size == 1) keysplit = key.split("\\u007F").toTypedArray()

        // The first segment names the format resource, and any later segments supply its
        // arguments.
        val resId = resources.getIdentifier(keysplit[0], "string", packageName)
        return if (resId == 0) {
            onResourceIsZero(keysplit, keysplit[0], this)
        } else {
            if (keysplit.size == 1) {
                this.getString(resId)
            } else if (keysplit.size == 2) {
                // The single argument segment is resolved recursively through this function,
                // falling back to replacement text or to the segment itself.
                keysplit.toList().subList(1, keysplit.size)
                    .map { key ->
                        var keyRes = key
                        val subResId = resources.getIdentifier(key, "string", packageName)
                        if (subResId == 0) {
                            keyRes = onResourceIsZero(keysplit, keyRes, this)
                        } else {
                            try {
                                keyRes = this.getString(keyRes)
                            } catch (ex: Exception) {
                            }
                        }
                        keyRes
                    }
                    .toTypedArray()
                    .let { this.getString(resId, *it) }
            } else {
                // Segments are resolved from last to first onto retList, and each format pops as
                // many trailing entries as it has %s placeholders. Example: take segments A, B, C,
                // D where B takes one argument and A takes two. D gives [d], C gives [d, c], B
                // pops c to give [d, B(c)], and A pops both to return A(B(c), d).
                val retList = mutableListOf<String>()
                //倒着来，刚好一层层……
                keysplit.reversed().forEach { s ->
                    val tmpResId =
                        resources.getIdentifier(s, "string", packageName)
                    if (tmpResId == 0) {
                        retList.add(onResourceIsZero(keysplit, s, this))
                    } else {
                        // A numeric segment whose lookup returns its own value is kept as literal
                        // text.
                        if (tmpResId == s.toIntOrNull()) {
                            retList.add(s)
                        } else {
                            try {
                                this.getString(tmpResId)
                                    .let { countPlaceholders(it) }
                                    .let {
                                        retList.subList(
                                            (retList.size - it).coerceAtLeast(
                                                0
                                            ), retList.size
                                        )
                                    }
                                    .let {
                                        // retList holds arguments in reverse, so the popped slice
                                        // is flipped back to positional order.
                                        val listInOrder = it.reversed()
                                        val tmp =
                                            this.getString(tmpResId, *listInOrder.toTypedArray())
                                        retList.removeAll(it.toSet())
                                        retList.add(tmp)
                                    }
                            } catch (ex: Exception) {
                                retList.add(s)
                            }
                        }
                    }
                }
                retList[0]
            }
        }
    } catch (e: Exception) {
        // Any failure yields an empty string, not the key.
        return ""
    }
}

fun Context.getString(key: String?, vararg formatArgs: Any): String {
    if (key.isNullOrEmpty()) return ""
    return try {
        val resId = this.resources.getIdentifier(key, "string", this.packageName)
        this.getString(resId, *formatArgs)
    } catch (e: Exception) {
        key
    }
}

/**
 * 求解一句话里面有几个格式化参数
 */
fun countPlaceholders(input: String): Int {
    // Only %s and %n$s are counted, so "%1$s of %2$s" gives 2, while %d placeholders consume no
    // segment.
    return "%(\\d+\\$)?s".toRegex().findAll(input).count()
}

/**
 * 给出一个key到参数列表的映射，拼接成一个字符串
 */
fun generateInternationLanguageString(pair: Map<String, List<String>>): String {
    // For example, {"k" to ["a","b"]} gives k\x7Fa\x7Fk\x7Fb, with the separator written as
    // literal backslash text.
    return pair.flatMap {
        it.value.map { ext ->
            "${it.key}\\x7F${ext}"
        }
    }.joinToString("\\x7F")
}

fun Context.getStrings(): HashMap<String, String> {
    val retMap = hashMapOf<String, String>()
    val fields = R.string::class.java.fields
    fields.forEach {
        val key = it.name
        // Names with fewer than three underscores map to themselves, not to resource text.
        retMap[key] = getString(key)
    }
    return retMap
}

fun hasLocalStringKey(key: String): Boolean {
    if (sLocalStringKeyRes.isEmpty()) {
        sLocalStringKeyRes.addAll(R.string::class.java.fields.map { it.name })
    }
    return sLocalStringKeyRes.contains(key)
}

fun isObtetoStrKey(key: String?): Boolean {
    if (key == null) return false
    var count = 0
    repeat(key.length) {
        if (key[it] == '_') {
            count++
        }
    }
    return count >= 3
}

private fun onResourceIsZero(keysplit: Array<out String>, key: String, context: Context): String {
    // A single unresolved key with no registered replacement yields an empty string.
    if (keysplit.size == 1) {
        val instance = DynamicReplaceTextWrapper.getInstance()
        if (instance.isReplaceText(key)) {
            return instance.getChReplaceText(context, key)
        }
        return ""
    }
    val instance = DynamicReplaceTextWrapper.getInstance()
    if (instance.isReplaceText(key)) {
        val replaceStr =
            instance.getChReplaceText(context, key)

        // Registered replacement text serves as the format, with every segment after the first
        // resolved as an argument; an unregistered name is returned as is.
        return String.format(
            replaceStr,
            *keysplit.toList().subList(1, keysplit.size).map {
                context.getString(it)
            }.toTypedArray()
        )
    }
    return key
}
