/*
 * A mutable wallpaper option with resource ids that default to -1 and a selected flag that starts
 * false.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class VirtualWallPaperResBean(
    var bgRes: Int = -1,
    var colorRes: Int = -1,
    var colorImage: Int = -1,
    var selected: Boolean = false) {

}
