/*
 * An image payload that passes its height, width and URL unchanged to MediaContent.
 */
package com.ralvifen.local.buzz.bean

import androidx.annotation.Keep

@Keep
class ImageContent(
    image_height: Int,
    image_width: Int,
    image_url: String
) : MediaContent(image_height, image_width, image_url)
