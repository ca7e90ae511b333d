/*
 * Gson-mapped leaderboard entry; `nick_name` and `user_id` use snake_case JSON keys, and the
 * missing fields default to null or 0.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserRank(
    @SerializedName("nick_name")
    val nickName: String? = null,
    val profile: String? = null,
    val rank: Int = 0,
    val score: Int = 0,
    @SerializedName("user_id")
    val userId: String? = null
)
