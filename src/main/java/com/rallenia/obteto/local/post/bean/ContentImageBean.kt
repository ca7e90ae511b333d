/*
 * An image content item that Gson fills from snake_case or camelCase keys. Missing values default
 * to empty text and zero width and height.
 */
package com.rallenia.obteto.local.post.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContentImageBean(
    @SerializedName(value = "content_text", alternate = ["contentText"])
    val contentText: String = "",
    @SerializedName(value = "image_height", alternate = ["imageHeight"])
    val imageHeight: Int = 0,
    @SerializedName(value = "image_url", alternate = ["imageUrl"])
    val imageUrl: String = "",
    @SerializedName(value = "image_width", alternate = ["imageWidth"])
    val imageWidth: Int = 0,
) : IContentInfo, IContentDataInfo, Serializable {
    /**
     * These IContentDataInfo getters return the stored URL and text unchanged.
     */
    override fun getPhotoUrl(): String = imageUrl

    override fun getText(): String = contentText
}
