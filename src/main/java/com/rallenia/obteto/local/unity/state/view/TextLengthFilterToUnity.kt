/*
 * Limits input by a weighted length in which ideographs, kana, CJK punctuation and Hangul count as
 * 2 and other chars as 1, trimming insertions that would pass maxLength. Along the way it posts
 * XEventService events. A max-limit notification is posted when input arrives with no room left. A
 * less-than-max notification is posted once, then again only after a max-limit hit clears the
 * flag.
 */
package com.rallenia.obteto.local.unity.state.view

import android.text.InputFilter
import android.text.Spanned
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import zap.XEventService

class TextLengthFilterToUnity(val maxLength: Int) : InputFilter {
    /**
     * True once the less-than-max event has been posted; only the no-room branch resets it, so
     * that event fires again after each limit hit.
     */
    private var maxLengthReached = false

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence {
        // 计算已有内容的长度（中文字符算两个长度）
        val currentLength = getCurrentLength(dest) - getInputLength(dest, dstart, dend)
        // 计算即将输入内容的长度（中文字符算两个长度）
        val inputLength = getInputLength(source, start, end)

        if (currentLength + inputLength > maxLength) {
            // 如果已有内容已经达到最大长度，不允许再输入任何内容
            if (maxLength - currentLength == 0) {
                maxLengthReached = false
                val inputWidget =
                    "kInputWidgetMaxLimitNotification"

                val event = XBaseEvent(inputWidget, null)
                XEventService.postEvent(event)
                return ""
            } else {
                if (!maxLengthReached) {
                    val inputWidget =
                        "kInputWidgetLessThanMaxLimitNotification"

                    val event = XBaseEvent(inputWidget, null)
                    XEventService.postEvent(event)
                    maxLengthReached = true
                }
            }
            // 如果已有内容没有达到最大长度，允许输入部分内容
            // 计算允许输入的最大字符数量（中文字符算两个长度）
            val allowedLength = maxLength - currentLength
            // 获取即将输入的内容
            val sourceSubset = source.subSequence(start, end)
            // 遍历即将输入的内容，找到不超过最大允许长度的部分
            val result = StringBuilder()
            // Example: maxLength 10, current 7 and two ideographs as input (weight 4) give
            // allowedLength 3. The first ideograph adds 2 and is kept; the second would reach 4
            // and stops the loop, so one is returned. If current already exceeds maxLength,
            // allowedLength is negative and the result is empty.
            var newLength = 0
            for (i in sourceSubset.indices) {
                val char = sourceSubset[i]
                newLength += getCharLength(char)
                if (newLength > allowedLength) break
                result.append(char)
            }
            return result.toString()

        } else {
            if (!maxLengthReached) {
                val inputWidget =
                    "kInputWidgetLessThanMaxLimitNotification"

                val event = XBaseEvent(inputWidget, null)
                XEventService.postEvent(event)
                maxLengthReached = true
            }
            // 如果总长度没有超过最大长度限制，则允许输入限定内容
            return source.subSequence(start, end)
        }
    }

    // 计算已有内容的长度（中文字符算两个长度）
    private fun getCurrentLength(dest: Spanned): Int {
        var length = 0
        for (i in 0 until dest.length) {
            length += getCharLength(dest[i])
        }
        return length
    }

    // 计算即将输入内容的长度（中文字符算两个长度）
    private fun getInputLength(source: CharSequence, start: Int, end: Int): Int {
        var length = 0
        for (i in start until end) {
            length += getCharLength(source[i])
        }
        return length
    }

    // 计算单个字符的长度（中文字符算两个长度）
    private fun getCharLength(char: Char): Int {
        // Judged per UTF-16 char, so each half of a surrogate pair falls in a surrogate block and
        // counts as 1.
        return if (isCJKCharacter(char) || isHangulCharacter(char)) 2 else 1
    }

    // 判断是否为中文、日文字符
    private fun isCJKCharacter(char: Char): Boolean {
        val block = Character.UnicodeBlock.of(char)
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                block == Character.UnicodeBlock.HIRAGANA ||
                block == Character.UnicodeBlock.KATAKANA
    }

    // 判断是否为韩文字符
    private fun isHangulCharacter(char: Char): Boolean {
        val block = Character.UnicodeBlock.of(char)
        return block == Character.UnicodeBlock.HANGUL_SYLLABLES ||
                block == Character.UnicodeBlock.HANGUL_JAMO ||
                block == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO
    }

}
