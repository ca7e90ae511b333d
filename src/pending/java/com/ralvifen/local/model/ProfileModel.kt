/*
 * Gson-mapped relationship profile between the current user and another user, holding follow and
 * block flags for each direction as nullable Ints where 1 means set. Helper methods compare these
 * flags with 1 or 0 to give booleans, or a BlockStatus ordinal for blocking. A null flag matches
 * neither 1 nor 0, so isStranger returns false when followStatus is null.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class ProfileModel {
    /**
     * 远端信息相关
     */
    @SerializedName("profile")
    @set:JvmName("setProfile")
    var userInfo: UserInfo? = null
    var requestUserInfoOver: Boolean = false

    /**
     *  自己单方面操作状态（自己是否关注、拉黑）
     */
    //1关注 0未关注 〈--我对他的关注状态
    @SerializedName("follow_status")
    var followStatus: Int? = null

    //我对他的拉黑状态 1 拉黑了  0 未拉黑
    @SerializedName("block_status")
    var blockStatus: Int? = null
    @SerializedName("to_user_relation_count")
    var relationCount: RelationCountBean? = null

    fun isMutualFollowStatus(): Boolean {
        // Both directions must equal 1; a null or 0 on either side gives false.
        if (followStatus == 1 && followedStatus == 1) {
            return true
        }
        return false
    }
    fun isBlock():Boolean{
        return blockStatus == 1
    }
    //双方状态，联系当前用户相关操作
    /**
     * 远端信息相关
     */
    //1关注 0未关注 〈--别人（远端信息）对我（数据上报用的userID）的关注状态
    @SerializedName("followed_status")
    var followedStatus: Int? = null

    @SerializedName("blocked_status")
    var blockedStatus: Int? = null           //别人（远端信息）对我（数据上报用的userID）的拉黑状态 1 拉黑了  0 未拉黑

    fun isBlocked():Boolean{
        return blockedStatus == 1
    }
    /**
     * 1 我关注了他
     */
    fun isFollowingStatus():Boolean{
        return followStatus == 1
    }

    @SerializedName("notename")
    var noteName: String? = null

    @SerializedName("apply_id")
    var applyId: String? = null





    @SerializedName("from")
    var from: Int? = null

    fun isStranger(): Boolean {
        return followStatus == 0
    }

    /**
     * Blocking in both directions is checked first, ahead of either one-way case; for example,
     * blockedStatus 1 with blockStatus 0 gives Blocked.ordinal, and two nulls give Normal.ordinal.
     */
    fun getBlockRelation(): Int {
        if (blockedStatus == 1 && blockStatus == 1) {
            return BlockStatus.BlockEachOther.ordinal
        } else if (blockedStatus == 1) {//我被他拉黑了
            return BlockStatus.Blocked.ordinal
        } else if (blockStatus == 1) {//我单方拉黑了他
            return BlockStatus.BlockOther.ordinal
        } else {
            return BlockStatus.Normal.ordinal
        }
    }

    var requestFriendInfoOver: Boolean = false

}
