/*
 * Holds a Gson-mapped entry for a user in a live list and presents it to a multi-item adapter as
 * item type LIVE_TYPE. The role checks compare numeric codes, and isBff asks friendRelationManager
 * about the user's following record.
 */
package com.rallenia.obteto.local.post.bean

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import service.friend.friendRelationManager

@Keep
data class LiveBean(
        @SerializedName("create_time")
        var createTime: String? = null,
        @SerializedName("nickname")
        var nickname: String? = null,
        @SerializedName("userid")
        var userid: String? = null,
        @SerializedName("profile")
        var profile: String? = null,
        @SerializedName("vip_type")
        var vipType: Int = 0,
        @SerializedName("user_type")
        var userType: Int = 0): MultiItemEntity {

    fun isOfficer(): Boolean {
        return userType == 9
    }

    fun isVip(): Boolean {
        return vipType == 1
    }

    fun isAiBot(): Boolean {
        return userType == 8
    }

    /**
     * A null userid is looked up as an empty string, and a missing following record gives false.
     */
    fun isBff(): Boolean {
        return friendRelationManager.getFollowing(userid?:"")?.isBff() == 1
    }

    override val itemType: Int
        get() = LIVE_TYPE

    companion object {
        const val LIVE_TYPE = 1
    }
}
