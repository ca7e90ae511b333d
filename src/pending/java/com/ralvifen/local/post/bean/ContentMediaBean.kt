/*
 * Describes one media entry (text, image or video with sizes) parsed by Gson from either
 * snake_case or camelCase keys. Every parameter has a default, so a key missing from the JSON
 * leaves its default in place rather than null. It implements ContentInfo2 and ContentInfo by
 * exposing contentText and imageUrl, and it is Serializable.
 */
package com.ralvifen.local.post.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ContentInfo
import unnamed.ContentInfo2

data class ContentMediaBean(
    @SerializedName("content_text", alternate = ["contentText"])
    val contentText: String = "",        //内容（文字信息）
    @SerializedName("video_height", alternate = ["videoHeight"])
    val videoHeight: Int = 0,            //视频信息
    @SerializedName("image_height", alternate = ["imageHeight"])
    val imageHeight: Int = 0,            //图片高
    @SerializedName("video_url", alternate = ["videoUrl"])
    val videoUrl: String = "",           //视频地址
    @SerializedName("image_url", alternate = ["imageUrl", "videoPreviewUrl"])
    val imageUrl: String = "",           //图片地址
    @SerializedName("video_width", alternate = ["videoWidth"])
    val videoWidth: Int = 0,             //视频宽
    @SerializedName("image_width", alternate = ["imageWidth"])
    val imageWidth: Int = 0,             //图片宽
    @SerializedName("data_type", alternate = ["dataType"])
    var dataType: Int = -1,
) : ContentInfo2, ContentInfo, Serializable {
    override val text: String?
        get() = this.contentText

    override val photoUrl: String?
        get() = this.imageUrl
}
