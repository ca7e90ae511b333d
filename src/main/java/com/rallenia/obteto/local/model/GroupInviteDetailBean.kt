/*
 * Describes a group invitation as Gson reads it: its type, the viewer's own status, its creation
 * time and the invited members.
 */
package com.rallenia.obteto.local.model

import com.google.gson.annotations.SerializedName

class GroupInviteDetailBean {
    var type = 0

    /**
     * Status and flag Ints start at 0 and keep that value when the JSON key is absent.
     */
    @SerializedName("self_status")
    var selfStatus = 0

    @SerializedName("create_time")
    var createTime: Long = 0
    @SerializedName("member_list")
    var memberList: List<GroupInviteMember>? = null

    /**
     * One entry in memberList, with plain Int flags for owner, status, agreement and friendship.
     */
    class GroupInviteMember {
        var userid: String = ""
        var profile: String = ""
        var nickname: String = ""
        var owner = 0

        @SerializedName("user_status")
        var userStatus = 0

        @SerializedName("is_agree")
        var isAgree = 0

        @SerializedName("is_friend")
        var isFriend = 0
    }
}
