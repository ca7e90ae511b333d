/*
 * Maps user JSON keys to fields by their serialized names, kept intact through code shrinking.
 */
package com.rallenia.obteto.local.unity.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfo(
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("avatar")
    var avatar: String?,
    @SerializedName("master")
    val master: Int,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("sex")
    val sex: Int,
    @SerializedName("obteto_id")
    val obtetoId: String?,
)
