/*
 * Holds one matched user as read by Gson, with each field filled from the snake_case JSON key
 * named in its annotation.
 */
package com.rallenia.obteto.local.chat.ui.bean

import com.google.gson.annotations.SerializedName
import service.UserOnlineStatus

data class MatchBean(
    @SerializedName("user_id") val userId: String,
    @SerializedName("nick_name") val nickName: String,
    @SerializedName("profile") val profile: String,
    @SerializedName("online_status") val onlineStatus: UserOnlineStatus,
    @SerializedName("match_result") val matchResult: String,
)
