/*
 * Image variant of MediaContent, filled by Gson when buzz_type is image.
 */
package com.rallenia.obteto.local.buzz.bean

import androidx.annotation.Keep

@Keep
class ImageContent(
    image_height: Int,
    image_width: Int,
    image_url: String
) : MediaContent(image_height, image_width, image_url) {

}
