/*
 * Turns string keys into display text. A key with at least three underscores is looked up as an
 * Android string resource, with format arguments appended after DEL separators. When no resource
 * exists, the text comes from DynamicReplaceTextWrapper, and anything left unresolved becomes an
 * empty string. Other keys pass through unchanged. Helpers read all R.string names by reflection.
 */
package com.ralvifen.common.utils

import android.content.Context
import com.ralvifen.common.stringupdate.DynamicReplaceTextWrapper
import com.ralvifen.yac.common.R
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern

/***************获取本地资源文件****************/
@JvmField
val sLocalStringKeyRes = CopyOnWriteArrayList<String>()

// 根据key与后台配置文案
fun Context.getString(key: String?): String {
    return try {
        if (key.isNullOrEmpty()) return ""
        if (!isObtetoStrKey(key)) return key
        // key与格式化参数以\x7F分隔
        var args = Pattern.compile("\\x7F").split(key, 0)
        // If the regex split leaves one piece, the key is split again on the literal
        // four-character text backslash-x-7-F, so keys holding that escape as plain text still
        // yield arguments.
        if (args.size == 1) {
            args = key.split("\\x7F").toTypedArray()
        }
        val id = resources.getIdentifier(args[0], "string", packageName)
        // getIdentifier gives 0 when no local resource has that name, so the text must come from
        // DynamicReplaceTextWrapper; a key it does not recognize yields an empty string.
        if (id == 0) {
            if (args.size == 1) {
                DynamicReplaceTextWrapper.getInstance()
                    .takeIf { it.isReplaceText(key) }?.getChReplaceText(key) ?: ""
            } else {
                DynamicReplaceTextWrapper.getInstance()
                    .takeIf {
                        it.isReplaceText(
                            args[0]
                        )
                    }?.run {
                        this.getChReplaceText(args[0])
                            .format(*args.toList().subList(1, args.size)
                                .map {
                                    getString(it)
                                }.toTypedArray())
                    } ?: ""
            }
        } else {
            if (args.size == 1) {
                getString(id)
            } else {
                getString(
                    id,
                    *args.toList().subList(1, args.size)
                        .map {
                            val idchild = resources.getIdentifier(it, "string", packageName)
                            if (idchild != 0) {
                                // getIdentifier answers a numeric name with that number, so an
                                // argument like "12" whose id equals 12 stays literal text instead
                                // of loading resource 12.
                                val digits = it.toIntOrNull()
                                if (digits != null && idchild == digits) {
                                    it
                                } else {
                                    try {
                                        getString(idchild)
                                    } catch (e: Exception) {
                                        it
                                    }
                                }
                            } else it
                        }.toTypedArray()
                )
            }
        }
    } catch (e: Exception) {
        ""
    }
}

// 获取全部R.string
fun Context.getStrings(): HashMap<String, String> {
    val map = HashMap<String, String>()
    val rClass = R.string::class.java
    rClass.fields.forEach {
        // Each name goes through the key overload above, so a name with fewer than three
        // underscores, such as app_name, maps to itself.
        map[it.name] = getString(it.name)
    }
    return map
}


fun hasLocalStringKey(key: String): Boolean {
    // The cache is filled from R.string field names on the first call only.
    if (sLocalStringKeyRes.isEmpty()) {
        val rClass = R.string::class.java
        sLocalStringKeyRes.addAll(rClass.fields.map { it.name })
    }
    return sLocalStringKeyRes.contains(key)
}

// 至少含有3个下划线的key视为字符串资源key
fun isObtetoStrKey(key: String?): Boolean {
    if (key != null) {
        var underLineCount = 0
        for (i in 0 until key.length) {
            val ch: Char = key[i]
            if (ch == '_') {
                underLineCount++
            }
            // Returns at the third underscore: "a_b_c_d" is true, "a_b_c" is false, and null is
            // false.
            if (underLineCount >= 3) {
                return true
            }
        }
    }
    return false
}

fun Context.getString(key: String?, vararg formatArgs: Any?): String {
    return try {
        if (key.isNullOrEmpty()) return ""
        getString(resources.getIdentifier(key, "string", packageName), *formatArgs)
    } catch (e: Exception) {
        // A missing name makes getString(0) throw Resources.NotFoundException, so the raw key is
        // returned instead.
        key ?: ""
    }
}
