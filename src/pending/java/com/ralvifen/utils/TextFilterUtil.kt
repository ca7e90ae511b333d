/*
 * Builds Android InputFilters that drop insertions not matching an optional regex and that cap the
 * field at a weighted length. getTextLength counts each char above 0xff as 2 and every other char
 * as 1. subStringWithML trims an insertion to the remaining budget.
 */
package com.ralvifen.utils

import android.text.InputFilter
import android.text.TextUtils

import java.util.regex.Pattern

object TextFilterUtil {
    const val REGEX_NICKNAME = "^[\\u4E00-\\u9FA5A-Za-z0-9_]+$"

    fun getInputfilter(maxLength: Int, regEx: String?): InputFilter {
        val pattern = regEx?.let {
            Pattern.compile(it)
        }
        return InputFilter { source, start, end, dest, dstart, dend ->
            val matcher = pattern?.matcher(source)
            // Only the inserted text is matched against the regex, not the whole field; returning
            // "" discards the insertion.
            if (TextUtils.isEmpty(source) || (!TextUtils.isEmpty(regEx) && matcher != null && !matcher.matches())) {
                ""
            } else {
                val destLength = getTextLength(dest.toString())
                val sourceLength = getTextLength(source.toString())

                // Returning null keeps the insertion as typed. Example: maxLength 10, dest "abcd"
                // (4) plus two chars above 0xff (4) gives 8 ≤ 10, so it is kept.
                if (destLength + sourceLength <= maxLength) {
                    null
                } else if (destLength < maxLength) {
                    subStringWithML(maxLength - destLength, source.toString())
                } else {
                    ""
                }
            }
        }

    }

    private fun subStringWithML(length: Int, source: String): String {
        if (source.length > 0) {
            val res = StringBuilder()
            for (c in source.toCharArray()) {
                if (getTextLength(res.toString()) == length) {
                    return res.toString()
                } else if (getTextLength(res.toString()) > length) {
                    // An overshoot caused by a weight-2 char drops the last char. Example: budget
                    // 2 and source "a" plus a wide char plus "b": res becomes weight 3 before "b",
                    // so "a" is returned.
                    return res.substring(0, res.toString().length - 1)
                }
                res.append(c)
            }
        }
        return ""
    }

    fun getTextLength(text: String): Int {
        var length = 0
        val len = text.length
        for (i in 0 until len) {
            length += if (text[i].toInt() > 0xff) {
                2
            } else {
                1
            }
        }
        return length
    }
}
