package com.rallenia.obteto.local.utils

import android.util.Patterns
import java.util.regex.Pattern

/**
 * Text checks for input fields: e-mail, single characters (Chinese, English, digit) for nicknames,
 * and emoji in a text.
 */
object PatternUtils {
    private val CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]")
    private val ENGLISH = Pattern.compile("[a-zA-Z]")
    private val NUMBER = Pattern.compile("[0-9]")

    fun isMail(text: String?): Boolean = !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

    fun chinesePatter(text: String): Boolean = CHINESE.matcher(text).matches()

    fun englishPatter(text: String): Boolean = ENGLISH.matcher(text).matches()

    fun numberPatter(text: String): Boolean = NUMBER.matcher(text).matches()

    /** True when the text holds a code point from the emoji and pictograph blocks. */
    fun containsEmoji(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        var i = 0
        while (i < text.length) {
            val cp = text.codePointAt(i)
            if (cp in 0x1F000..0x1FAFF || cp in 0x2600..0x27BF || cp in 0x2B00..0x2BFF || cp == 0xFE0F) return true
            i += Character.charCount(cp)
        }
        return false
    }
}
