/*
 * Adds video width, height and URL; the image size and URL are plain parameters passed on to
 * MediaContent.
 */
package com.rallenia.obteto.local.buzz.bean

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
