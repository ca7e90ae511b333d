/*
 * Serializable image reference with size, type and local path, whose originUrl adds a
 * source=origin query for type 1.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Image(
    @SerializedName("url")
    val url: String,
    @SerializedName("localPath")
    val localPath: String = "",
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("type")
    val type: Int
) : Serializable {
    /**
     * Example: type 1 with "a.jpg?w=1" gives "a.jpg?w=1&source=origin"; other types return url
     * unchanged.
     */
    val originUrl: String
        get() = if (type == 1) if (url.contains("?")) "${url}&source=origin" else "${url}?source=origin" else url
}
