/*
 * Describes one recent message, mapped from JSON keys by Gson and made Parcelable through
 * Parcelize so it can pass between Android components.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each parameter has a default, and sendTime falls back to the current time in milliseconds.
 */
@Parcelize
data class RecentMsgInfo(
    @SerializedName("from_user_info")
    val fromUserInfo: FromUserInfo = FromUserInfo(),
    @SerializedName("msg_id")
    val msgId: String = "",
    @SerializedName("msg_summary_key")
    val msgSummaryKey: String = "",
    @SerializedName("type_id")
    val typeId: Int = 0,
    @SerializedName("comment_content")
    val content: String = "",
    @SerializedName("push_title_key")
    val pushTitleKey: String = "",
    @SerializedName("create_at")
    val sendTime: Long = System.currentTimeMillis()
) : Parcelable
