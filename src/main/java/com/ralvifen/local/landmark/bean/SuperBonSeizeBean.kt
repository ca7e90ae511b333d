/*
 * Maps a user record of nickname, profile, rank, score and user id from snake_case JSON keys
 * through Gson. Every field is nullable.
 */
package com.ralvifen.local.landmark.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperBonSeizeBean(
    @SerializedName("nick_name")
    var nickName: String? = null,
    @SerializedName("profile")
    var profile: String? = null,
    @SerializedName("rank")
    var rank: Int? = null,
    @SerializedName("score")
    var score: Int? = null,
    @SerializedName("user_id")
    var userId: String? = null
)
