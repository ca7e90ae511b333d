/*
 * Gson target for a group invitation's details: its creation time, the caller's own status, a type
 * code and the invited members. Each GroupInviteMember carries integer flags for owner, friendship
 * and agreement, which default to 0 when absent.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class GroupInviteDetailBean {
    @SerializedName("create_time")
    var createTime = 0L

    @SerializedName("self_status")
    var selfStatus = 0
    var type = 0

    @SerializedName("member_list")
    var memberList: List<GroupInviteMember>? = null

    class GroupInviteMember {
        var userid: String = ""
        var nickname: String = ""
        var profile: String = ""

        @SerializedName("user_status")
        var userStatus = 0
        var owner = 0

        @SerializedName("is_friend")
        var isFriend = 0

        @SerializedName("is_agree")
        var isAgree = 0
    }
}
