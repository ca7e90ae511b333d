/*
 * Carries a new-friends summary (latest message info, unread total, timestamp) decoded from JSON
 * by Gson, and is parcelable between Android components.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * When built in code without a time, sendTime defaults to the current epoch milliseconds.
 */
@Parcelize
data class NewFriends(
    @SerializedName("recent_msg_info")
    val recentMsgInfo: RecentMsgInfo = RecentMsgInfo(),

    @SerializedName("total_unread_cnt")
    val totalUnreadCnt: Int = 0,

    @SerializedName("create_at")
    val sendTime: Long = System.currentTimeMillis()
) : Parcelable
