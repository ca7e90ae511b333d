/*
 * Holds the user's points and reward counters, which Gson fills from snake_case JSON keys. Every
 * field is nullable with a null default, so any key missing from the JSON stays null.
 */
package com.ralvifen.local.landmark.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PointsInfoBean(
    @SerializedName("left_reward_num")
    var leftRewardNum: Int? = null,
    @SerializedName("available_points")
    var availablePoints: Long? = null,
    @SerializedName("refresh_reward_time_at")
    var refreshRewardTimeAt: Long? = null,
    @SerializedName("reward_num")
    var rewardNum: Int? = null,
    @SerializedName("vip_current_user_status")
    var vipCurrentUserStatus: Int? = null,
    @SerializedName("vip_points")
    var vipPoints: Int? = null,
    @SerializedName("vip_type")
    var vipType: Int? = null
)
