/*
 * Holds image upload metadata: URL list, height and width under the short keys "h" and "w", and a
 * score value. file and jsonObject are @Transient, so both Gson and Java serialization skip them.
 */
package com.rallenia.obteto.common.api.bean

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.File
import java.io.Serializable

class ImageFileBean : Serializable {
    @SerializedName("image_urls")
    var imageUrls: ArrayList<String>? = null
    @SerializedName("h")
    var height = 0
    @SerializedName("w")
    var width = 0
    @SerializedName("img_scores")
    var imageJsonInfo: Any? = null
    /**
     * 图片文件，非序列化
     */
    @Transient
    var file: File? = null
    @Transient
    var jsonObject: JSONObject? = null

    companion object {
        /**
         * 图片格式
         */
        const val format = "JPEG"
    }
}
