/*
 * One top-bid entry read by Gson; only nickName is renamed, and the other fields use their own
 * names as JSON keys.
 */
package com.rallenia.obteto.local.landmark.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BiddingTop(
    @SerializedName("nick_name")
    var nickName: String? = null,
    var price: Long? = null,
    var profile: String? = null,
    var rank: Int? = null,
    var userid: String? = null
)
