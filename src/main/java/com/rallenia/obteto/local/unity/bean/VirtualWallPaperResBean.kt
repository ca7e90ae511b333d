/*
 * One wallpaper option; -1 marks unset resource values, and selected marks the chosen one.
 */
package com.rallenia.obteto.local.unity.bean

import androidx.annotation.Keep

@Keep
data class VirtualWallPaperResBean(
    var bgRes: Int = -1,
    var colorRes: Int = -1,
    var colorImage: Int = -1,
    var selected: Boolean = false
)
