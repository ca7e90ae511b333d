/*
 * Holds one image post's caption, image URL and pixel size, reading either snake_case or camelCase
 * JSON keys. It exposes the caption and URL through ContentTextInfo and ContentInfo.
 */
package com.ralvifen.local.post.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import unnamed.ContentInfo
import unnamed.ContentTextInfo

/**
 * Every field has a default, so a missing key becomes an empty string or zero.
 */
data class ContentImageBean(

    @SerializedName(value = "content_text", alternate = ["contentText"])
    val contentText: String = "",

    @SerializedName(value = "image_height", alternate = ["imageHeight"])
    val imageHeight: Int = 0,

    @SerializedName(value = "image_url", alternate = ["imageUrl"])
    val imageUrl: String = "",

    @SerializedName(value = "image_width", alternate = ["imageWidth"])
    val imageWidth: Int = 0,

    ) : Serializable, ContentTextInfo, ContentInfo {

    override fun getPhotoUrl(): String = imageUrl

    override fun getText(): String = contentText
}
