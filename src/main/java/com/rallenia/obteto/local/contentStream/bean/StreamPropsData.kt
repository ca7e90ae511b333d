/*
 * Gson-mapped media payload for a stream item: optional video and image dimensions and URLs, a
 * text body and a color-block flag, with every field nullable because any key may be absent.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.google.gson.annotations.SerializedName

class StreamPropsData(
    @SerializedName("video_height") val videoHeight: Int?,
    @SerializedName("video_width") val videoWidth: Int?,
    @SerializedName("video_url") val videoUrl: String?,
    @SerializedName("image_height") val imageHeight: Int?,
    @SerializedName("image_width") val imageWidth: Int?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("content_text") val contentText: String?,
    @SerializedName("color_block") val colorBlock: Boolean?,
)
