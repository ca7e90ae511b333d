/*
 * Holds a points summary decoded from JSON: available points, reward counters and a nullable
 * refresh time.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * refreshRewardTimeAt has no default, so code constructing this class must pass it, even as null.
 */
@Keep
data class PointsMainBean(
    @SerializedName("available_points")
    val availablePoints: Long = 0,
    @SerializedName("left_reward_num")
    val leftRewardNum: Int = 0, // 剩余獎勵次數
    @SerializedName("reward_num")
    val rewardNum: Int = 0,
    @SerializedName("refresh_reward_time_at")
    val refreshRewardTimeAt: Long?
)
