/*
 * Shortens text by display width, where CJK ideographs, CJK and general punctuation and fullwidth
 * forms count two and other chars one. It appends "..." whenever text is cut.
 */
package com.rallenia.obteto.local.chat.utils

import java.lang.Character.UnicodeBlock

fun isChineseChar(c: Char): Boolean {
    val uBlock = UnicodeBlock.of(c)
    // GENERAL_PUNCTUATION is included, so marks such as the em dash also count double.
    return (uBlock === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || uBlock === UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
            || uBlock === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || uBlock === UnicodeBlock.GENERAL_PUNCTUATION
            || uBlock === UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || uBlock === UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)
}

fun truncateString(str: String, maxLength: Int): String {
    val result = StringBuilder()
    var totalLength = 0
    for (char in str) {
        // 如果是中文，则按两个字符计数
        totalLength += if (isChineseChar(char)) 2 else 1
        // The char that would exceed the limit is dropped. For "ab中文" with max 4, the counts are
        // 1, 2, 4 and then 6, giving "ab中...".
        if (totalLength > maxLength) {
            break
        }
        result.append(char)
    }

    // 如果截取的字符串小于原字符串，则在末尾添加...
    if (result.length < str.length) {
        result.append("...")
    }
    return result.toString()
}

fun String.truncateSubString(maxLength: Int) = truncateString(this, maxLength)
