/*
 * Holds one user's profile as parsed from JSON, plus the viewer's follow, block and note-name
 * relation to that user. Assigning userInfo fans its relation and relation counts out into the
 * model. The relation setter then copies each flag into top-level fields, which the predicates
 * below read. The UserInfo and RelationBean helpers are built to run inside copy-then-modify
 * blocks, so the original objects stay untouched.
 */
package com.rallenia.obteto.local.model

import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.GsonUtil
import service.friend.friendRelationManager
import utils.UserInfoServiceManager

class ProfileModel {
    @SerializedName("profile")
    var userInfo: UserInfo? = null
        set(value) {
            field = value
            relation = value?.relation
            relationCount = value?.toUserRelationCount
        }

    @SerializedName("apply_id")
    var applyId: String? = null

    var relation: RelationBean? = null
        /**
         * A null value only clears relation; the flag fields keep their previous values.
         */
        private set(value) {
            value?.let {
                this.noteName = value.noteName
                this.followStatus = value.followStatus
                this.followedStatus = value.followedStatus
                this.blockStatus = value.blockStatus
                this.blockedStatus = value.blockedStatus
                this.from = value.from
            }
            field = value
        }

    @SerializedName("from")
    var from: Int? = null

    @SerializedName("follow_status") // 0-未关注 1-已关注
    var followStatus: Int? = null
    @SerializedName("followed_status") // 0-未被关注 1-已被关注
    var followedStatus: Int? = null
    @SerializedName("block_status") // 0-未拉黑 1-已拉黑
    var blockStatus: Int? = null
    @SerializedName("blocked_status") // 0-未被拉黑 1-已被拉黑
    var blockedStatus: Int? = null
    @SerializedName("notename")
    var noteName: String? = null

    @SerializedName("to_user_relation_count")
    var relationCount: RelationCountBean? = null

    val blockRelation: Int
        get() {
            if (blockStatus == 1 && blockedStatus == 1) return BlockStatus.BlockEachOther.ordinal

            if (blockStatus == 1) return BlockStatus.BlockOther.ordinal

            if (blockedStatus == 1) return BlockStatus.Blocked.ordinal

            return BlockStatus.Normal.ordinal
        }

    fun isMutualFollowStatus(): Boolean {
        return followStatus == 1 && followedStatus == 1
    }

}

/**
 * Runs block on a shallow copy of userInfo and returns the result without storing it. With no
 * userInfo, the block is skipped and a default UserInfo is returned.
 */
fun ProfileModel.updateUserInfo(block: UserInfo.() -> UserInfo) = userInfo?.copy()?.run(block)?: UserInfo()

/**
 * Mutates the receiver in place, unlike updateTags, so call it on a copy such as the one
 * updateUserInfo passes in.
 */
fun UserInfo.updateVisitorCount(visitor: Int): UserInfo {
    this.newVisitorCount = visitor
    return this
}

fun UserInfo.updateTags(tags: List<Tag>): UserInfo {
    return this.copy(tags = tags)
}

fun UserInfo.updateVisitorProfile(firstIcon: String) : UserInfo {
    this.firstVisitorProfile = firstIcon
    return this
}

fun RelationBean.updateFollowStatus(followStatus: Int): RelationBean {
    this.followStatus = followStatus
    return this
}

fun RelationBean.updateBlockStatus(blockStatus: Int): RelationBean {
    this.blockStatus = blockStatus
    return this
}

fun RelationBean.updateNoteName(noteName: String): RelationBean {
    this.noteName = noteName
    return this
}

/**
 * Returns a new UserInfo whose relation is a modified copy, or a fresh RelationBean when none
 * exists, so the in-place RelationBean setters above never touch the original.
 */
fun UserInfo.updateRelation(block: RelationBean.() -> RelationBean) = this.copy(relation = (relation?.copy() ?: RelationBean()).run(block))

/**
 * 增加扩展方法对UserInfo里的字段补偿
 */
fun UserInfo.updateVipType(vipType: Int): UserInfo {
    this.vipType = vipType
    return this
}

fun UserInfo.updateVipCurrentUserStatus(vipTypeCurrentStatus: Int): UserInfo {
    this.vipCurrentUserStatus = vipTypeCurrentStatus
    return this
}

/**
 * A null model or a missing status reads as 100, which isNormalUser counts as normal because only
 * 400 and 500 are excluded.
 */
fun ProfileModel?.userStatus(): Int {
    return this?.userInfo?.userStatus?:100
}

fun ProfileModel?.isNormalUser(): Boolean = (this?.userStatus() != 500) && (this?.userStatus() != 400)

fun ProfileModel?.isVip(): Boolean = this?.userInfo?.vipType == 1

fun ProfileModel?.isSelf(): Boolean {
    return this?.userInfo?.userid == UserInfoServiceManager.getUserId()
}

/**
 * JvmName keeps this plain function from clashing on the JVM with the same-named extension, which
 * compiles to the same static signature; the later wrappers follow the same pattern.
 */
@JvmName("isSelfOf")
fun isSelf(profileModel: ProfileModel?): Boolean = profileModel.isSelf()

fun ProfileModel?.isFriend(): Boolean {
    // A mutual follow with yourself is not counted as friendship.
    return if(isSelf()) false else this?.isMutualFollowStatus() ?: false
}

fun ProfileModel?.isStranger(): Boolean {
    return this?.followStatus == 0
}

fun ProfileModel?.isFollowing(): Boolean {
    return this?.followStatus == 1
}

fun ProfileModel?.isFollowed(): Boolean {
    return this?.followedStatus == 1
}

fun ProfileModel?.isBff(): Boolean {
    // A missing userid becomes the string "null" before the lookup.
    return friendRelationManager.getFollowing(this?.userInfo?.userid.toString())?.isBff() == 1
}

fun ProfileModel?.isBlock(): Boolean {
    return if(this?.blockStatus == 1) true else this?.blockedStatus == 1
}

// 没有资料时按互相拉黑处理
fun ProfileModel?.isBlockEach(): Boolean {
    return (this?.blockRelation ?: BlockStatus.BlockEachOther.ordinal) == BlockStatus.BlockEachOther.ordinal
}


fun ProfileModel?.isBlocked(): Boolean {
    // True only for a one-sided block by the other user; a mutual block gives false.
    return (this?.blockRelation ?: BlockStatus.Normal.ordinal) == BlockStatus.Blocked.ordinal
}

fun ProfileModel?.isBot(): Boolean {
    return this?.userInfo?.userType == 8
}

fun ProfileModel?.isOfficial(): Boolean {
    return this?.userInfo?.userType == 9
}

fun ProfileModel?.getFriendState(): String {
    // Because of this order, a mutual block yields "black": isBlocked is false for it while
    // isBlock is true.
    return when {
        isBlocked() -> "blacked" //被对方拉黑
        isBlock() -> "black" //已将对方拉黑
        else -> "default" // 默认状态
    }
}

fun ProfileModel?.isPrivate() : Boolean {
    return this?.userInfo?.isPrivate == 1
}

fun ProfileModel.newInstance(block: ProfileModel.() -> Unit) : ProfileModel {
    // Deep-copies through a Gson round trip, which sets fields directly without running setters,
    // then applies block to the copy.
    return (GsonUtil.gson.fromJson(GsonUtil.gson.toJson(this),ProfileModel::class.java) as ProfileModel).apply(block)
}

@JvmName("isFollowingOf")
fun isFollowing(profileModel: ProfileModel?): Boolean = profileModel.isFollowing()

@JvmName("isBlockOf")
fun isBlock(profileModel: ProfileModel?): Boolean = profileModel.isBlock()

@JvmName("isPrivateOf")
fun isPrivate(profileModel: ProfileModel?): Boolean = profileModel.isPrivate()
