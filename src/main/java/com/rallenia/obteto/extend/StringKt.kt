/*
 * String and CharSequence helpers for cutting text to a measured width with a trailing ellipsis,
 * branching on null or empty text, finding every occurrence of a substring, and Base64 encoding.
 */
package com.rallenia.obteto.extend

import android.graphics.Paint
import android.util.Base64

fun String?.ellipsizeEnd(fontLength: Int): String {
    if (this == null) return ""
    val texLen = fontLength.toFloat()
    val paint = Paint()
    paint.textSize = 10f
    val strWidth = paint.measureText(this)
    // Every measurement uses the fixed text size of 10, so the width limit is fontLength scaled by
    // that size.
    val displayLen = texLen * 10
    if (strWidth <= displayLen) return this
    var total = 0f
    var result = ""
    for (i in indices) {
        val s = this[i].toString()
        val txt_width = paint.measureText(s)
        total += txt_width
        val width = paint.measureText("...")
        // Characters are kept only while their running width plus the width of "..." still fits,
        // so the shortened text with its ellipsis stays within the limit.
        if (total + width <= displayLen) {
            result += s
        } else {
            break
        }
    }
    return if (result.length < length) {
        "$result..."
    } else this
}

fun CharSequence?.ifNotNullOrEmpty(default: (CharSequence) -> CharSequence): CharSequence? {
    if(this == null || isEmpty()) {
        return this
    }
    return default(this)
}

fun <T : CharSequence> T?.ifNullOrEmpty(default: () -> T): T {
    if (this == null || isEmpty()) return default()
    return this
}

fun CharSequence.indexOfAll(target: String): List<Int> {
    val list = mutableListOf<Int>()
    if (target.isEmpty()) return list
    var index = indexOf(target)
    while (index != -1) {
        list.add(index)
        // Searching again from index + 1 lets matches overlap: "aa" in "aaa" gives 0 and 1.
        index = indexOf(target, index + 1)
    }
    return list
}

fun String?.toBase64(flag: Int): String? {
    if (this == null) {
        return null
    }
    return Base64.encodeToString(this.toByteArray(), flag)
}
