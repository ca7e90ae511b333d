/*
 * Gson model for a floating group with its ids, active flag and members, plus a lookup by user id
 * and a friend check against the friend relation manager.
 */
package com.ralvifen.local.floating.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import service.friend.getFriendRelationManager

import utils.UserInfoServiceManager

@Keep
class FloatingGroupBean {

    @SerializedName("floating_id") var floatingId: String? = null
    @SerializedName("conversation_id") var conversationId: String? = null
    /**
     * Null when the payload has no members; getMember then returns null and isFriend returns
     * false.
     */
    @SerializedName("members") var memberList: List<Members>? = null
    @SerializedName("active") var active: Boolean = false
    @SerializedName("epoch_id") var epochId: String? = null

    @Keep
    class Members {

        @SerializedName("userid") var userid: String? = null
        @SerializedName("type") var type: String? = null
        @SerializedName("boat_id") var boatId: String? = null
        @SerializedName("nickname") var nickname: String? = null
        @SerializedName("user_profile") var userProfile: String? = null
        @SerializedName("status") var status: String? = null
        @SerializedName("start_time") var startTime: String? = null
        @SerializedName("join_time") var joinTime: String? = null
        @SerializedName("pose") var pose: String? = null

    }

    /**
     * 按用户 id 查找第一个匹配的成员
     */
    fun getMember(userId: String): Members? {
        // Returns the first member whose id matches; later duplicates are never reached.
        memberList?.forEach {
            if (it.userid == userId) {
                return it
            }
        }
        return null
    }

    /**
     * 判断除自己以外的成员是否为好友（以最后一个其他成员为准）
     */
    fun isFriend(): Boolean {
        var isFriend = false
        memberList?.forEach {
            // A member with a null userid counts as another member here, unless the current user
            // id is also null, and yields false, so it can override an earlier friend result.
            if (it.userid != UserInfoServiceManager.getCurrentUserId()) {
                isFriend = it.userid?.let { userid ->
                    !(getFriendRelationManager().getFriend(userid) == null)
                } ?: false
                return@forEach
            }
        }
        return isFriend
    }

}
