package com.rallenia.obteto.local.unity.state.view

import android.text.InputFilter
import android.text.Spanned

/**
 * 禁止换行过滤器: line breaks in typed or pasted text are dropped, so the text stays on one line.
 */
class TextNoEnterFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val input = source.subSequence(start, end)
        // null keeps the input as it is when it holds no line break.
        if (!input.contains('\n') && !input.contains('\r')) return null
        return input.toString().replace("\r", "").replace("\n", "")
    }
}
