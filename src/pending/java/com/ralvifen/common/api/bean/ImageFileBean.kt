/*
 * Describes an image as read from JSON: size under "h" and "w", a list of URLs, and score data
 * kept untyped as Any.
 */
package com.ralvifen.common.api.bean

import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.Serializable
import org.json.JSONObject

class ImageFileBean : Serializable {
    @SerializedName(value = "img_scores")
    var imageJsonInfo: Any? = null

    @SerializedName(value = "h")
    var height = 0

    @SerializedName(value = "w")
    var width = 0

    /**
     * Transient, so neither Gson nor Java serialization writes or reads this field or file.
     */
    @Transient
    var jsonObject: JSONObject? = null

    @Transient
    var file: File? = null

    @SerializedName(value = "image_urls")
    var imageUrls: ArrayList<String>? = null

    companion object {
        const val format = "JPEG"
    }
}
