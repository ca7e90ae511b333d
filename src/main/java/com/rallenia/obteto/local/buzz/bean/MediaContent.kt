/*
 * Open holder of an image URL with its pixel height and width.
 */
package com.rallenia.obteto.local.buzz.bean

import androidx.annotation.Keep

@Keep
open class MediaContent(
    val image_height: Int,
    val image_width: Int,
    val image_url: String
)
