/*
 * Holds one recommended user's profile and relation data, filled by Gson from JSON; SerializedName
 * binds the snake_case keys, and the class is open for subclassing.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

open class RecommendBase {
    var userid: String = ""
    var nickname: String = ""
    var profile: String = ""

    /**
     * Gson fills this field from the JSON key rec_reason.
     */
    @SerializedName("rec_reason")
    var comonFriendNum: String = ""

    @SerializedName("recommend_strategy")
    var recommendStrategy: ArrayList<String> = ArrayList()

    @SerializedName("is_friend")
    var isFriend: Int = 0

    @SerializedName("friends_count")
    var friendsCount: Int = 0

    @SerializedName("current_nickname")
    var currentNickname: String? = null

    var isAdded: Boolean = false
}
