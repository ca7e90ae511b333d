/*
 * A SpannableStringBuilder whose setSpan silently drops out-of-range spans instead of letting the
 * superclass throw. Every other override only delegates to the superclass.
 */
package com.rallenia.obteto.common.utils

import android.text.SpannableStringBuilder

class BoundsSafeSpannableStringBuilder : SpannableStringBuilder {
    constructor() : this("")
    constructor(text: CharSequence?) : super(text)

    override fun append(text: CharSequence?): SpannableStringBuilder {
        return super.append(text)
    }

    override fun append(text: CharSequence?, what: Any?, flags: Int): SpannableStringBuilder {
        return super.append(text, what, flags)
    }

    override fun get(index: Int): Char = super.get(index)

    override val length: Int
        get() = super.length

    override fun append(text: CharSequence?, start: Int, end: Int): SpannableStringBuilder {
        return super.append(text, start, end)
    }

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        // The start must be strictly below length. With length 5, a span of (2,5) is kept, while
        // (5,5) and (3,7) are dropped, and any span on empty text is dropped.
        if (start in 0..<length && end <= length) {
            super.setSpan(what, start, end, flags)
        }
    }
}
