/*
 * A Gson model of one recommended user that maps snake_case JSON keys to nullable properties.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

/**
 * Unity好友推荐
 */
class UnityFriendsRecommendModel {
    /**
     * A nullable Int, so a missing key stays null instead of becoming zero.
     */
    @SerializedName("is_friend")
    var isFriend: Int? = null

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("profile")
    var profile: String? = null

    @SerializedName("rec_reason")
    var recReason: String? = null

    /**
     * Holds strategy names as strings; null when absent.
     */
    @SerializedName("recommend_strategy")
    var recommendStrategy: List<String>? = null

    @SerializedName("userid")
    var userid: String? = null

}
