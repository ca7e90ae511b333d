/*
 * A picture URL and the time it was taken, both kept as raw strings from JSON.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class PicBean : Serializable {

    @SerializedName("pic_url")
    var url: String? = null

    @SerializedName("take_pic_time")
    var takePicTime: String? = null
}
