/*
 * Holds one image's raw and text-containing file paths, its pixel size and optional photo ids.
 */
package com.rallenia.obteto.common.event

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PublishImageData(
    val rawFile: String,
    val containTextFile: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val photoIds: String? = null,
) : Serializable
