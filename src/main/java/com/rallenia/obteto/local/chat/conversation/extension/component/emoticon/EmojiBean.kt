/*
 * Holds one emoji as a serializable string built from a char or a Unicode code point;
 * string2CodePoint prints a string's first code point as lowercase hex, e.g. "U+1f600".
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.emoticon

import java.io.Serializable

data class EmojiBean(val emoji: String) : Serializable {

    companion object {
        fun fromChar(ch: Char): EmojiBean {
            return EmojiBean(ch.toString())
        }

        fun fromCodePoint(codePoint: Int): EmojiBean {
            return EmojiBean(newString(codePoint))
        }

        fun string2CodePoint(emoji: String): String {
            return "U+" + Integer.toHexString(emoji.codePointAt(0))
        }

        /**
         * Code points above U+FFFF need two UTF-16 chars, so Character.toChars builds the
         * surrogate pair.
         */
        private fun newString(codePoint: Int): String {
            return if (Character.charCount(codePoint) == 1) {
                codePoint.toChar().toString()
            } else {
                String(Character.toChars(codePoint))
            }
        }
    }
}
