/*
 * Holds one emoji's code and img strings; @Keep stops shrinking so Gson in EmojiListUtils can fill
 * it.
 */
package com.rallenia.obteto.local.utils

import androidx.annotation.Keep

@Keep
class EmojiItem {
     var code: String? = null
    var img: String? = null
}
