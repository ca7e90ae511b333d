/*
 * Finds where to cut a string so that it keeps at most a given number of UTF-16 chars without
 * splitting a surrogate pair. getSubstringData counts chars up to one past the limit and returns
 * that count together with the cut index in SubstringData.
 */
package com.rallenia.obteto.local.helper

import kotlin.text.Charsets

object StringLimitLengthHelper {
    /**
     * 计算按 maxCharacterLength 截取字符串的位置，截取时不拆开代理对，
     * 超过 maxCharacterLength 时 charPosition 为截取位置，否则为 0
     * @param value 要获取的字符串
     * @param maxCharacterLength 要获取的字符长度 : 例如20
     * @return SubstringData
     */
    fun getSubstringData(value: String, maxCharacterLength: Int): SubstringData {
        val value = value
        val byteArray = value.encodeToByteArray()
        // 将字节数组转换为UTF-8编码的字符串形式
        val utf8String = byteArray.toString(Charsets.UTF_8)

        var charLengthCount = 0
        var charPosition = 0
        for (i in value.indices) {
            if (++charLengthCount > maxCharacterLength) {
                val end: Int
                if (i + 1 <= value.length) {
                    // Equal counts mean index i is the low half of a pair, so the cut moves back
                    // to i - 1. Example: limit 2 on a, emoji, b gives 1, and limit 2 on a, b,
                    // emoji gives 2.
                    end = if (value.codePointCount(0, i) == value.codePointCount(
                            0,
                            i + 1
                        )
                    ) {
                        value.offsetByCodePoints(0, value.codePointCount(0, i - 1))
                    } else {
                        value.offsetByCodePoints(0, value.codePointCount(0, i))
                    }
                } else {
                    end = value.offsetByCodePoints(0, value.codePointCount(0, i))
                }
                // 全局位置等于当前位置
                charPosition = end
                break
            }
        }
        // Position 0 is returned both when nothing is cut and when the limit is 0 (count 1); only
        // characterLength tells the two apart.
        return SubstringData(charLengthCount, charPosition)
    }

    /**
     * @param characterLength 已计数的字符数，超过限制时为 maxCharacterLength + 1
     * @param charPosition  字符截取的位置，substring(0, charPosition) 不超过 maxCharacterLength 个字符；未超过限制时为 0
     */
    data class SubstringData(val characterLength: Int, val charPosition: Int)
}
