/*
 * One followed user for the boop row, with profile, an optional online status and an unread flag.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, and createTime stays -1 until create_at supplies a value.
 */
data class FollowBoopBean(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("nick_name")
    val nickname: String = "",
    @SerializedName("profile")
    val profile: String = "",
    @SerializedName("online_status")
    val onlineStatus: OnlineStatus? = null,
    @SerializedName("has_unread_showoff")
    var hasUnreadShowoff: Int = 0,
    @SerializedName("create_at")
    val createTime: Long = -1,
)
