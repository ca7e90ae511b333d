/*
 * Open base class carrying an image's height, width and URL, which ImageContent extends.
 */
package com.ralvifen.local.buzz.bean

import androidx.annotation.Keep

@Keep
open class MediaContent(
    val image_height: Int,
    val image_width: Int,
    val image_url: String
) {}
