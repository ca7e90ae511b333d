/*
 * A mutable wallpaper entry with a required poseUrl, ids that default to -1, and isReady set to
 * false.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class VirtualWallpaperBean(
    var poseUrl: String,
    var bgRes: Int = -1,
    var colorRes: Int = -1,
    var isReady: Boolean = false
) {

}
