/*
 * Holds a floating filter's gender code, which defaults to 2, and an optional language list, and
 * toString prints both.
 */
package com.rallenia.obteto.local.floating.bean

import androidx.annotation.Keep

@Keep
data class FloatingFilterConfig(
    var floatingGender: Int = 2,
    var floatingLanguages: List<String>? = null

) {
    override fun toString(): String {
        return "FloatingFilterConfig{floatingGender=$floatingGender, floatingLanguages=$floatingLanguages}"
    }
}
