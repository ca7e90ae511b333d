/*
 * Drops an insertion only when it is exactly one newline. Any other text, including pasted text
 * that contains newlines, passes unchanged, and a null source yields empty text.
 */
package com.ralvifen.local.view

import android.text.InputFilter
import android.text.Spanned

class NewlineFilter : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // Якщо вставляється "\n" (тобто Enter)
        return if (source.toString().contentEquals("\n")) "" else source ?: ""
    }
}
