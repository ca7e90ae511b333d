/*
 * Maps card JSON keys to fields; the last three are mutable after parsing.
 */
package com.rallenia.obteto.local.unity.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VirtualCardInfo(
    @SerializedName("join_time")
    val joinTime: Long,
    @SerializedName("join_days")
    val joinDays: Int,
    @SerializedName("share_url")
    val shareUrl: String?,
    @SerializedName("avatar")
    var avatar: String?,
    @SerializedName("apose")
    var aPose: String?,
    @SerializedName("isReady")
    var isReady: Boolean = false,
)
