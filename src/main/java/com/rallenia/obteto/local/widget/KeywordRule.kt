/*
 * Holds layout settings for one keyword label; every field defaults to zero or false.
 */
package com.rallenia.obteto.local.widget

import androidx.annotation.Keep

@Keep
data class KeywordRule (
    val visible : Boolean = false,
    val textSize : Float = 0f,
    val strokSize : Float = 0f,
    val shadowY : Float = 0f,
    val maxWidth : Float = 0f,
    var bottomMargin : Float = 0f,
    var leftMargin : Float = 0f,
    val rotation : Float = 0f,
    val zindex : Int = 0
) {
}
