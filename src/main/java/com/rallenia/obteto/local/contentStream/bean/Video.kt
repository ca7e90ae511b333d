/*
 * Gson-mapped video reference with a URL, dimensions and a second video URL, Serializable so Java
 * object serialization can write it.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Video(
    @SerializedName("url") val url: String ,
    @SerializedName("height") val height: Int ,
    @SerializedName("width") val width: Int ,
    @SerializedName("video_url") val videoUrl: String,
): Serializable
