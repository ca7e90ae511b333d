/*
 * Holds one video's size, duration and file paths; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.rallenia.obteto.local.share.destination

import androidx.annotation.Keep

@Keep
data class NewVideoPostData(
    val compositedImagePath:String,
    val videoHeight: Int,
    val videoWidth: Int,
    val originVideoPath: String,
    val duration: Long,
    val previewImagePath:String
)
