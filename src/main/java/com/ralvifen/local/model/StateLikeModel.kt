/*
 * Gson model of a like-list response: an is_liked integer, a page count and a list of users, each
 * with nickname, id, status, profile, toast and action time.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class StateLikeModel {

    @SerializedName("is_liked")
    var isLiked = 0

    @SerializedName("totalpage")
    var totalpage = 1

    @SerializedName("user_list")
    var userList: List<UserListDTO>? = null

    class UserListDTO {
        @SerializedName("nickname")
        var nickname: String? = null

        @SerializedName("userid")
        var userid: String? = null

        @SerializedName("user_status")
        var userStatus = 0

        @SerializedName("profile")
        var profile: String? = null

        @SerializedName("toast")
        var toast: String? = null

        @SerializedName("action_time")
        var actionTime: String? = null

    }

}
