/*
 * Holds a floating-bottle result parsed by Gson; absent keys keep the defaults, false, null
 * records and empty countdown strings.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class FloatingBottleResultBean {
    @SerializedName("has_red")
    //是否还有回应未看
    var hasRed = false

    @SerializedName("records")
    var records: ArrayList<BottleInfoBean>? = null

    @SerializedName("reply_next_time")
    //回复时间倒计时
    var replyNextTime: String = ""

    @SerializedName("bottle_next_time")
    //重新捡瓶时间倒计时
    var bottleNextTime: String = ""
}
