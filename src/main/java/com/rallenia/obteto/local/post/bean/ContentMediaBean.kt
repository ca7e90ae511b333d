/*
 * Holds one text, image or video entry read by Gson, which accepts either snake_case or camelCase
 * keys, and serves its image URL and text through the IContentInfo getters.
 */
package com.rallenia.obteto.local.post.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so absent keys keep them; dataType alone is mutable and stays -1
 * when missing.
 */
data class ContentMediaBean constructor(
    @field:SerializedName(
        value = "content_text",
        alternate = ["contentText"]
    ) val contentText: String = "",
    @field:SerializedName(
        value = "video_height",
        alternate = ["videoHeight"]
    ) val videoHeight: Int = 0,
    @field:SerializedName(
        value = "image_height",
        alternate = ["imageHeight"]
    ) val imageHeight: Int = 0,
    @field:SerializedName(
        value = "video_url",
        alternate = ["videoUrl"]
    ) val videoUrl: String = "",
    @field:SerializedName(
        value = "image_url",
        alternate = ["imageUrl", "videoPreviewUrl"]
    ) val imageUrl: String = "",
    @field:SerializedName(
        value = "video_width",
        alternate = ["videoWidth"]
    ) val videoWidth: Int = 0,
    @field:SerializedName(
        value = "image_width",
        alternate = ["imageWidth"]
    ) val imageWidth: Int = 0,
    @field:SerializedName(
        value = "data_type",
        alternate = ["dataType"]
    ) var dataType: Int = -1
) : IContentInfo, IContentDataInfo, Serializable {
    /**
     * imageUrl also reads videoPreviewUrl, so a video's preview image comes back here when only
     * that key was sent.
     */
    override fun getPhotoUrl(): String {
        return imageUrl
    }

    override fun getText(): String {
        return contentText
    }

}
