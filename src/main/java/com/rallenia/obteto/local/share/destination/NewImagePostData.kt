/*
 * Holds one image's paths and pixel size; @Keep preserves its field names for JSON.
 */
package com.rallenia.obteto.local.share.destination

import androidx.annotation.Keep

@Keep
data class NewImagePostData(
    val compositedImagePath: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val originImagePath: String
)
