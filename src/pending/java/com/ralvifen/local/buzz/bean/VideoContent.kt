/*
 * Adds video size and URL to the image fields it passes up to MediaContent.
 */
package com.ralvifen.local.buzz.bean

import androidx.annotation.Keep

@Keep
class VideoContent(
    val video_height: Int,
    val video_width: Int,
    val video_url: String,
    image_height: Int,
    image_width: Int,
    image_url: String
) : MediaContent(image_height, image_width, image_url)
