/*
 * Describes one image to publish: two file strings, width, height and optional photoIds.
 */
package com.ralvifen.common.event

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field must be Serializable to travel inside PublishData.
 */
@Keep
data class PublishImageData(
        val rawFile: String,
        val containTextFile: String,
        val imageWidth: Int,
        val imageHeight: Int,
        val photoIds: String? = null
) : Serializable
