/*
 * Holds one friend-application entry as Gson-mapped nullable properties; any key missing from the
 * JSON leaves its property null.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class FirstFriendsApplyModule {
    /**
     *    friends_userid : 用户id
     *    profile : 头像
     */
    @SerializedName("rec_reason_key")
    var recReasonKey: String? = null

    @SerializedName("rec_reason")
    var recReason: String? = null

    @SerializedName("status")
    var status: Int? = null

    /**
     * The friends_userid key maps to friendsserid, so the JSON name and the property name differ.
     */
    @SerializedName("friends_userid")
    var friendsserid: String? = null

    @SerializedName("profile")
    var profile: String? = null

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("virtual_profile")
    var virtualProfile: String? = null

    @SerializedName("id")
    var id: String? = null
}
