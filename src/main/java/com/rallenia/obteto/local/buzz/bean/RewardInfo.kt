/*
 * Immutable reward description that Gson reads from snake_case JSON keys and that Android can pass
 * in a Bundle or Intent as a Parcelable.
 */
package com.rallenia.obteto.local.buzz.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RewardInfo(
    @SerializedName("reward_image_url")
    val rewardImageUrl: String,
    @SerializedName("reward_name")
    val rewardName: String,
    @SerializedName("reward_rules")
    val rewardRules: String
): Parcelable
