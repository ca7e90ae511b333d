/*
 * Wraps one emoji string as a serializable value, with helpers that build it from a Unicode code
 * point or a single char and that turn its first code point back into a "U+" hex label.
 */
package com.ralvifen.local.chat.conversation.extension.component.emoticon

import java.io.Serializable

/**
 * Emoji 数据类，伴生对象提供创建与转换方法
 */
data class EmojiBean(val emoji: String) : Serializable {
    companion object {
        fun fromCodePoint(codePoint: Int): EmojiBean {
            return EmojiBean(codePointToString(codePoint))
        }

        fun fromChar(codePoint: Char): EmojiBean {
            return EmojiBean(codePoint.toString())
        }

        fun codePointToString(codePoint: Int): String {
            val chars: String
            // A code point in the Basic Multilingual Plane fits in one char, while a supplementary
            // one such as 0x1F600 needs the two-char surrogate pair from Character.toChars.
            if (Character.charCount(codePoint) == 1) {
                chars = codePoint.toChar().toString()
            } else {
                val surrogatePair = Character.toChars(codePoint)
                chars = String(surrogatePair)
            }
            return chars
        }

        fun toUnicodeHex(emoji: String): String {
            // Only the first code point is read, and the hex is lowercase without padding, so "😀"
            // gives "U+1f600"; an empty string throws.
            return "U+" + Integer.toHexString(emoji.codePointAt(0))
        }
    }
}
