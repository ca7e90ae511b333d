/*
 * Gson-mapped leaderboard entry: snake_case JSON keys map to camelCase fields, and missing values
 * default to null or zero.
 */
package com.ralvifen.local.googleMap.bean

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
