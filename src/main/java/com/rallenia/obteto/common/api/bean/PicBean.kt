/*
 * A picture's URL and the time it was taken, both strings that stay null when the JSON lacks them.
 */
package com.rallenia.obteto.common.api.bean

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
