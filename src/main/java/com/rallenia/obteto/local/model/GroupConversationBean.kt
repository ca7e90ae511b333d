/*
 * Models a group conversation as Gson reads it from snake_case JSON, and as a Parcelable that can
 * be passed between Android components. Members are kept in two lists, current and quit, and
 * lookups by user id search current members first. Display names come through
 * IGroupPushNotification: the group name falls back to a localized string found by key, and a
 * sender's name comes from GroupMembers.getNickname, which applies the runtime remark. Status
 * checks read raw fields directly: forbidden time, user type and VIP type.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import kotlinx.parcelize.Parcelize
import service.UserOnlineStatus
import service.friend.bean.NetFriendAssetsBean

const val EFFECTIVE_SCOPE_DEFAULT = 0
const val EFFECTIVE_SCOPE_SIGNAL_CHAT = 1
const val EFFECTIVE_SCOPE_ALL = 2

/**
 * Keep stops shrinking from renaming or removing this class, so Gson can still fill its fields by
 * reflection.
 */
@Keep
@Parcelize
data class GroupConversationBean(//群基本信息
        @SerializedName("group_id") val groupId: String,
        @SerializedName("gid") val gid: String,
        @SerializedName("group_name") val groupName: String,
        @SerializedName("group_name_key") val groupNameKey: String,
        @SerializedName("owner_userid") val ownerUserId: String,
        @SerializedName("is_owner") val isOwner: Int,
        val ceiling: Int,
        var mute: Int,
        @SerializedName("cover_url") var coverUrl: String = "",
        @SerializedName("cover_userids") var coverUserids: String = "",
        @SerializedName("group_members") val groupMembers: List<GroupMembers> = arrayListOf(),
        @SerializedName("quit_group_members") val quitedMembers: List<GroupMembers>? = arrayListOf(),
        @SerializedName("group_status") var groupStatus: Int,
        var quited: Int = 0,
        var avatar: MutableList<String> = mutableListOf(),
        @SerializedName("self_user_info") var selfUserInfo: NetFriendAssetsBean.UserInfoBean? = null,// 扩展群聊- 会话设置页面中 自己对应的userinfo
        @SerializedName("friend_list") var friendList: MutableList<NetFriendAssetsBean.UserInfoBean>? = arrayListOf(),
        @SerializedName("space_info") var spaceInfo: SpaceInfo? = null,
        @SerializedName("tuas_conv_id") val tuasConversationId: String? = null, // 消息多端同步会话ID
        @SerializedName("group_type") val groupType: Int,
        @SerializedName("group_avatar") var groupAvatar: String? = null,
        @SerializedName("avatar_color") var avatarColor: String? = null,
        @SerializedName("forbidden_time") var forbiddenTime: String = "0",//禁言时间
        @SerializedName("join_num") var joinNum: Int = 0,//群人数
        @SerializedName("can_message") var relationship: String? = "0",        // 0非好友；1好友
        @SerializedName("biz_id") val buzId: String? = null,
        @SerializedName("notice") val notice: Notice? = null, // 群公告
        @SerializedName("user_type") var userType: Int,
        @SerializedName("vip_type") var vipType: Int,
        @SerializedName("is_risky") var isRisky: Boolean = false,
        @SerializedName("effect_stack") var effectStack: MutableList<Effect>? = arrayListOf(),
        @SerializedName("freeze_skill_left_num") var freezeSkillLeftNum: Int = 0 // 冻结技能剩余数量
) : Parcelable, IGroupPushNotification {
    // Declared in the body, so @Parcelize does not write it to the Parcel and it comes back null
    // after parcelling; it is also left out of equals, hashCode and copy.
    @SerializedName("online_status")
    var onlineStatus: UserOnlineStatus? = null // 在线状态

    // Returns the first match in groupMembers and only then searches quitedMembers, so a user in
    // both lists resolves to the current entry; returns null when neither list matches or
    // quitedMembers is null.
    fun getMember(userId: String): GroupMembers? {
        return groupMembers.firstOrNull { it.userid == userId }
                ?: quitedMembers?.firstOrNull { it.userid == userId }
    }

    // An empty groupName means the name is looked up as a localized string through groupNameKey
    // instead.
    override fun groupName(): String {
        return if (TextUtils.isEmpty(groupName))
            MainApp.instance.getString(groupNameKey)
        else
            groupName
    }

    fun isBot(): Boolean {
        return userType == 8
    }

    // Only the exact string "0" means not forbidden; any other value, such as "" or "00", makes
    // this return true.
    fun isForbidden(): Boolean {
        return !TextUtils.equals("0", forbiddenTime)
    }

    fun isVip(): Boolean {
        return vipType == 1
    }

    // Unlike getMember, this searches only current members, so a sender who has quit gets an empty
    // string rather than a name.
    override fun pushSenderName(senderId: String): String {
        groupMembers.forEach {
            if (it.userid == senderId) {
                return it.getNickname()
            }
        }
        return ""
    }

    // Clears only the two user-specific fields and leaves all other group data in place.
    fun removeUserResource() {
        selfUserInfo = null
        friendList = null
    }
}
