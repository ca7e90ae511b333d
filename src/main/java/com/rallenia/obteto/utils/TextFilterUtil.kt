/*
 * Builds Android InputFilters that cap input by UTF-8 byte count, by a weighted character length,
 * or by a regex plus that length. Returning null keeps the typed source, a CharSequence replaces
 * it, and "" drops it. Weight comes from getCharLength: 2 for characters isCJKCharacter accepts, 1
 * otherwise.
 */
package com.rallenia.obteto.utils

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.news.util.ToastUtils
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

object TextFilterUtil {

    /**
     * One or more CJK ideographs in U+4E00 to U+9FA5, ASCII letters, digits or underscores, with
     * nothing else.
     */
    const val REGEX_NICKNAME = "^[\\u4E00-\\u9FA5A-Za-z0-9_]+$"


    private  fun getCharLength(c: Char): Int {
        return if (isCJKCharacter(c)) 2 else 1 // 中文占两个字符，英文占一个字符
    }
    private  fun isCJKCharacter(c: Char): Boolean {
        return false
    }

    fun getLanguageLength(text: CharSequence): Int {
        var length = 0
        for (i in text.indices) {
            length += getCharLength(text[i])
        }
        return length
    }
    /**
     * Caps the field's UTF-8 size. With maxBytes 10 and dest "abcde" (5 bytes), typing "中文x" (7
     * bytes) totals 12, leaving room for 5. 中 takes 3 bytes, and 文 would bring the count to 6, so
     * only 中 is inserted.
     */
    fun getMaxByteFilter(maxBytes: Int):InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            val input = source?.subSequence(start,end).toString().toByteArray(StandardCharsets.UTF_8) // 新输入的文本
            val existing = dest.toString().toByteArray(StandardCharsets.UTF_8) // 已经存在的文本

            val newLength = existing.size + input.size

            if (newLength > maxBytes) {
                val remaining = maxBytes - existing.size // 还能容纳的字节数
                // dest alone already uses every allowed byte, so the input is dropped.
                if (remaining <= 0) return@InputFilter "" // 如果已经超出最大长度，则拒绝输入

                // 截断输入内容，确保输入部分的字节数不超过剩余字节数
                var byteCount = 0
                var truncatedEnd = start
                for (i in start until end) {
                    // A low surrogate already measured as the second half of a pair is skipped so
                    // its bytes are not counted twice.
                    if (i > start && Character.isLowSurrogate(source!![i]) && Character.isHighSurrogate(source[i - 1])) continue
                    // A pair is measured as one unit because a lone surrogate encodes to a single
                    // replacement byte instead of the pair's four bytes.
                    val charEnd = if (Character.isHighSurrogate(source!![i]) && i + 1 < end && Character.isLowSurrogate(source[i + 1])) i + 2 else i + 1
                    val charByteCount: Int = source.subSequence(i, charEnd).toString().toByteArray(StandardCharsets.UTF_8).size
                    byteCount += charByteCount
                    if (byteCount > remaining) break
                    // The cut always falls on a whole character (a surrogate pair counts as one)
                    // that fits. Characters after the first one that overflows are dropped.
                    truncatedEnd = charEnd
                }
                source!!.subSequence(start, truncatedEnd)
            }
            else {
                source?.subSequence(start, end)?:""
            }

        }
    }

    fun getInputfilter(maxLength: Int, regEx: String?): InputFilter {
        val pattern = regEx?.let { Pattern.compile(it) }
        return InputFilter { source, start, end, dest, dstart, dend ->
            val matcher = pattern?.matcher(source)
            // The whole inserted chunk must match, so a paste with one disallowed character is
            // dropped entirely. An empty source returns "", the same text a deletion inserts, so
            // deletions still go through.
            if (TextUtils.isEmpty(source) || !TextUtils.isEmpty(regEx) && matcher != null && !matcher.matches()) { //正则表达
                return@InputFilter ""
            }
            if (getTextLength(dest.toString()) + getTextLength(source.toString()) <= maxLength) {
                return@InputFilter null
            }
            // With maxLength 5, dest "abc" and source "defg", 3 + 4 exceeds 5, so
            // subStringWithML(2, "defg") keeps "de".
            if (getTextLength(dest.toString()) < maxLength) {
                subStringWithML(maxLength - getTextLength(dest.toString()),
                    source.toString())
            } else ""
        }
    }

    fun getTextLength(text: String): Int {
        var length = 0
        for (ch in text.toCharArray()) {
            if (isCJKCharacter(ch)) length += 2
            else length++
        }
        return length
    }
    /**
     * Overrides LengthFilter's filter without calling it, so maxLength counts getCharLength units
     * rather than chars. A non-empty tips is toasted whenever input is cut or refused.
     */
    fun getMaxLanguageFilter(maxLength: Int, tips: String? = ""): InputFilter{
        return object : InputFilter.LengthFilter(maxLength) {
            private fun getCurrentLength(text: CharSequence): Int {
                var length = 0
                for (i in text.indices) {
                    length += getCharLength(text[i])
                }
                return length
            }

            private fun getInputLength(text:CharSequence, start:Int, end:Int):Int{
                var length = 0
                for (i in start until end) {
                    length += getCharLength(text[i])
                }
                return length
            }

            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                if (source == null || dest == null) {
                    return null
                }

                try {
                    // Weighted length of the text that remains: dest minus the range dstart..dend
                    // that the input replaces.
                    val otherLength = getCurrentLength(dest) - getCurrentLength(dest.subSequence(dstart, dend))
                    val currentLength = otherLength +  getInputLength(source,start,end)

                    if (currentLength > maxLength) {
                        if(maxLength - otherLength == 0){
                            //此时已经无法继续输入
                            if (tips.isNotNullOrEmpty()) {
                                ToastUtils.show(tips)
                            }
                            return ""
                        }
                        //归一法计算当前剩余可以输入的长度。
                        if(maxLength - otherLength > 0){
                            val inputString = source.subSequence(start, end)
                            // With maxLength 10, otherLength 8 and five weight-1 characters
                            // pasted, the room is 2 and the integer average weight is 5 / 5 = 1,
                            // so the first 2 characters are kept.
                            val endIndex = ((maxLength - otherLength)/((getCurrentLength(inputString)/inputString.length))).coerceAtMost(inputString.length)
                            if (tips.isNotNullOrEmpty()) {
                                ToastUtils.show(tips)
                            }
                            return inputString.subSequence(0, endIndex)
                        }

                        // Reached when dest alone is over maxLength; the input is refused without
                        // a toast.
                        return ""
                    }
                    return null
                }catch (e:Exception){
                   // Any exception is logged, and null lets the input through unfiltered.
                   MDLog.e("TextFilterUtil", "Error in filter: " + e.message)
                   return null
                }
            }
        }
    }

    /**
     * Grows the result one char at a time, re-measuring with getTextLength. It returns once the
     * measure equals length, and drops the last char when that char pushed the measure past
     * length.
     */
    private  fun subStringWithML(length: Int, source: String): String {
        if (source.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            for (ch in source.toCharArray()) {
                if (getTextLength(stringBuilder.toString()) == length) return stringBuilder.toString()
                if (getTextLength(stringBuilder.toString()) > length) return stringBuilder.substring(
                    0,
                    stringBuilder.toString().length - 1)
                stringBuilder.append(ch)
            }
        }
        return ""
    }
}
