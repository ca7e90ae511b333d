/*
 * Wraps the weekday album data, read from the JSON key list, and a total count.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class WeekInfoBean : Serializable {

    @SerializedName("list")
    var weekBean: WeekBean? = null//影集数据

    var total: Int = 0

}
