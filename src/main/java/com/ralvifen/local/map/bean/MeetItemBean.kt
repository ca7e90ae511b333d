/*
 * Holds one meeting record that Gson fills from snake_case JSON keys via SerializedName. Every
 * property is nullable with a null default, so absent keys stay null; only meetEmoji is var and
 * may change later.
 */
package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MeetItemBean(
    @SerializedName("lat")
    val lat: String? = null, // 纬度
    @SerializedName("lon")
    val lon: String? = null, // 经度
    @SerializedName("meet_emoji")
    var meetEmoji: String? = null, // unicode表情
    @SerializedName("meet_id")
    val meetId: Long? = null, // 会面ID
    @SerializedName("meet_text")
    val meetText: String? = null, // 描述
    @SerializedName("meet_time")
    val meetTime: String? = null, // 日期
    @SerializedName("meet_times")
    val meetTimes: Int? = null, // 第几次会面
    @SerializedName("is_first_meet")
    val isFirstMeet: Int? = null, // 是否第一次会面
)
