/*
 * Gson-mapped points summary: available points and both reward counts default to zero under the
 * Kotlin constructor, while the reward refresh time has no default and may be null.
 */
package com.ralvifen.local.model

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PointsMainBean(
    @SerializedName("available_points")
    val availablePoints: Long = 0L,
    @SerializedName("left_reward_num")
    val leftRewardNum: Int = 0,
    @SerializedName("reward_num")
    val rewardNum: Int = 0,
    @SerializedName("refresh_reward_time_at")
    val refreshRewardTimeAt: Long?,
)
