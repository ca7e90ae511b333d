/*
 * Holds a total count and, under the key list, a weekday-keyed object rather than an array.
 */
package com.rallenia.obteto.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class WeekInfoBean : Serializable {
    var total = 0

    @SerializedName("list")
    var weekBean: WeekBean? = null
}
