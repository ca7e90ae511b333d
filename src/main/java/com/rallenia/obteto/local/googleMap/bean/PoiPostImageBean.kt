/*
 * Adds the image_height, image_url and image_width keys to those inherited from PoiPostTextBean.
 * The inherited values stay at their defaults unless Gson fills them.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PoiPostImageBean(
    imageHeight: Int = 0,
    imageUrl: String = "",
    imageWidth: Int = 0
) : PoiPostTextBean() {
    @SerializedName("image_height")
    val imageHeight: Int = imageHeight

    @SerializedName("image_url")
    val imageUrl: String = imageUrl

    @SerializedName("image_width")
    val imageWidth: Int = imageWidth
}
