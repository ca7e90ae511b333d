package com.rallenia.obteto.local.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The interactions entry of the message center header, same shape as [NewFriends]: the latest
 * interaction, the unread count and when it was sent.
 */
@Parcelize
data class Interactions(
    @SerializedName("recent_msg_info")
    val recentMsgInfo: RecentMsgInfo = RecentMsgInfo(),

    @SerializedName("total_unread_cnt")
    val totalUnreadCnt: Int = 0,

    @SerializedName("create_at")
    val sendTime: Long = System.currentTimeMillis()
) : Parcelable
