/*
 * SpannableStringBuilder that drops span requests falling outside its text instead of passing them
 * to the base class. The append overrides and the get and length members only delegate to the base
 * class.
 */
package com.ralvifen.common.utils

import android.text.SpannableStringBuilder

class BoundsSafeSpannableStringBuilder: SpannableStringBuilder {
    constructor() : this("")
    constructor(text: CharSequence?) : super(text)

    override fun append(text: CharSequence?): SpannableStringBuilder {
        val builder = super.append(text)
        return builder
    }

    override fun append(text: CharSequence?, start: Int, end: Int): SpannableStringBuilder {
        val builder = super.append(text, start, end)
        return builder
    }

    override fun append(text: CharSequence?, what: Any?, flags: Int): SpannableStringBuilder {
        val builder = super.append(text, what, flags)
        return builder
    }


    // Spans whose range falls outside the current text are silently ignored
    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        // A start equal to length is rejected too, so an empty span at the very end, with start
        // and end both 5 on a 5-character text, is dropped.
        if (start < 0 || start >= length) return
        if (end > length) return
        super.setSpan(what, start, end, flags)
    }

    override fun get(i: Int): Char {
        return super.charAt(i)
    }

    override val length: Int
        get() = super.length
}
