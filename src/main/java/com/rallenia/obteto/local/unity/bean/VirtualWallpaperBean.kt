/*
 * Mutable data holder for a pose URL, background and color ids, and a readiness flag.
 */
package com.rallenia.obteto.local.unity.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class; both ids default to -1.
 */
@Keep
data class VirtualWallpaperBean(
    var poseUrl: String,
    var bgRes :Int = -1,
    var colorRes :Int = -1,
    var isReady: Boolean = false,
)
