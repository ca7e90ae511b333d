/*
 * Caps edited text at maxLength UTF-16 chars, trimming an insertion to what still fits and
 * optionally toasting when nothing fits.
 */
package com.rallenia.obteto.local.unity.state.view

import android.text.InputFilter
import android.text.Spanned
import com.rallenia.obteto.news.util.ToastUtils

/**
 * 文本长度拦截过滤器
 */
class TextLengthFilter(val maxLength: Int, private val maxToastMsg: String? = null) :
    InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Room left once the replaced span is removed. For example, max 10 with 8 chars present
        // and 5 inserted gives keep 2, so two chars are kept, or one if the second would split a
        // surrogate pair.
        val keep: Int = maxLength - (dest.length - (dend - dstart))
        return when {
            keep <= 0 -> "".also { maxToastMsg?.let { ToastUtils.show(maxToastMsg) } }
            keep >= end - start -> null // 保持原样
            else -> {
                // 不在代理对中间截断
                val keepAdd = if (Character.isHighSurrogate(source[keep - 1 + start])) -1 else 0
                if (keep + keepAdd + start == start) ""
                else source.subSequence(start, keep + keepAdd + start) // 截断编辑
            }

        }
    }

}
