/*
 * Compile-time string constants for trace names: media, location and page opening.
 */
package com.rallenia.obteto.yac.aninterface

/**
 * traceName
 */
object PerformanceTraceName {
    const val MEDIA = "media"
    const val LOCATION = "location"
    const val OPEN_PAGE = "openPage"
}
