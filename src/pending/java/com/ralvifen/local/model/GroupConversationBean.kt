/*
 * Holds one group chat conversation, filled by Gson from the JSON keys in the annotations and
 * passed between Android components as a Parcelable. The secondary constructor and writeToParcel
 * must stay in lockstep: each field is read in the same order and with the same type it was
 * written. Nullable lists, the space info and the notice are preceded by an int flag, 0 for null
 * and 1 for present. Member lookups try active members before those who quit. The display name
 * falls back to a string resource key when the stored name is empty.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.ralvifen.common.utils.getString
import com.ralvifen.local.MainApp
import com.google.gson.annotations.SerializedName
import service.friend.bean.NetFriendAssetsBean

@Keep
data class GroupConversationBean(
    @SerializedName("group_id")
    val groupId: String,
    @SerializedName("group_name")
    val groupName: String,
    @SerializedName("group_name_key")
    val groupNameKey: String,
    @SerializedName("owner_userid")
    val ownerUserId: String,

    /**
     * 0 否 1 是
     */
    @SerializedName("is_owner")
    val isOwner: Int,

    // 置顶的层级
    val ceiling: Int,

    // 0 未静音 1 已静音
    var mute: Int,

    @SerializedName("cover_url")
    var coverUrl: String = "",

    @SerializedName("cover_userids")
    var coverUserids: String = "",

    @SerializedName("group_members")
    val groupMembers: List<GroupMembers> = ArrayList<GroupMembers>(),
    @SerializedName("quit_group_members")
    val quitedMembers: List<GroupMembers>? = ArrayList<GroupMembers>(),

    /**
     * 0 启用 1 禁用 2 解散
     */
    @SerializedName("group_status")
    var groupStatus: Int,

    var quited: Int/*是否已退出 0 否 1 是*/ = 0,

    var avatar: List<String> = ArrayList<String>(),

    @SerializedName("self_user_info")
    var selfUserInfo: NetFriendAssetsBean.UserInfoBean? = null,
    @SerializedName("friend_list")
    var friendList: List<NetFriendAssetsBean.UserInfoBean>? = ArrayList<NetFriendAssetsBean.UserInfoBean>(),
    @SerializedName("space_info")
    var spaceInfo: SpaceInfo? = null,
    @SerializedName("tuas_conv_id")
    val tuasConversationId: String? = null,
    @SerializedName("group_type")
    val groupType: Int,//2 商务群, 1 普通群
    @SerializedName("group_avatar")
    var groupAvatar: String? = null,
    @SerializedName("avatar_color")
    var avatarColor: String? = null,

    /* 禁言时长 为0时没有禁言 否则就是时间戳*/
    @SerializedName("forbidden_time")
    var forbiddenTime: String = "0",
    /* 与群的关系 0: 未加群 不可聊天 1: 已加群 可以聊天*/
    @SerializedName("can_message")
    var relationship: String? = "0",

    @SerializedName("biz_id")
    val buzId: String? = null,

    @SerializedName("notice")
    val notice: Notice? = null
) : Parcelable, IGroupPushNotification {

    // Reads fields positionally in the order writeToParcel writes them, so a read with the wrong
    // type or out of place shifts every later field. The `as String` casts throw if a null string
    // was written for those fields.
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readInt().let { i ->
            val list = ArrayList<GroupMembers>(i)
            // groupMembers carries no null flag: the count comes first, then that many records,
            // e.g. 2 followed by two GroupMembers.
            for (item in 0 until i) {
                list.add(GroupMembers.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readInt().let { i ->
            if (i == 0) {
                // Flag 0 restores null rather than an empty list, so a null written out comes back
                // as null.
                null
            } else {
                // 非空标记之后才是列表长度
                val size = parcel.readInt()
                val list = ArrayList<GroupMembers>(size)
                for (item in 0 until size) {
                    list.add(GroupMembers.CREATOR.createFromParcel(parcel))
                }
                list
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readSerializable() as NetFriendAssetsBean.UserInfoBean?,
        parcel.readInt().let { i ->
            if (i == 0) {
                null
            } else {
                // Each friend is read as a Serializable object, matching the per-item
                // writeSerializable call.
                val size = parcel.readInt()
                val list = ArrayList<NetFriendAssetsBean.UserInfoBean>(size)
                for (item in 0 until size) {
                    list.add(parcel.readSerializable() as NetFriendAssetsBean.UserInfoBean)
                }
                list
            }
        },
        parcel.readInt().let { i ->
            if (i == 0) {
                null
            } else {
                // SpaceInfo has a flag but no size, since it is a single object.
                SpaceInfo.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() as String,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // The notice uses the same 0/1 flag, read last to match the final write.
            if (it == 0) null else Notice.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    // Checks active members first and searches quitedMembers only when there is no active match.
    // The result is null when neither list matches or quitedMembers is null.
    fun getMember(userId: String):GroupMembers? {
        return groupMembers.find {
            it.userid == userId
        } ?: quitedMembers?.find {
            it.userid == userId
        }
    }

    // TextUtils.isEmpty is true for both null and "", and either one switches to resolving
    // groupNameKey through the getString extension on MainApp.startTime.
    override fun groupName(): String {
        return if (TextUtils.isEmpty(groupName)) {
            MainApp.startTime.getString(groupNameKey)
        } else {
            groupName
        }
    }

    /**
     * 是否被禁言
     */
    fun isForbidden(): Boolean {
        // Only the exact string "0" means not muted. Any other value counts as muted, and the time
        // itself is never compared with the current time.
        return !TextUtils.equals("0", forbiddenTime)
    }

    // Searches active members only and returns the first matching nickname. A sender who has quit,
    // or is unknown, gives "".
    override fun pushSenderName(senderId: String): String {
        groupMembers.forEach {
            if (it.userid == senderId) {
                return it.nickname
            }
        }
        return ""
    }

    // After this call, writeToParcel writes a null Serializable for selfUserInfo and flag 0 for
    // friendList, and the read side restores both as null.
    fun removeUserResource() {
        selfUserInfo = null
        friendList = null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        parcel.writeString(groupNameKey)
        parcel.writeString(ownerUserId)
        parcel.writeInt(isOwner)
        parcel.writeInt(ceiling)
        parcel.writeInt(mute)
        parcel.writeString(coverUrl)
        parcel.writeString(coverUserids)
        // Size first, then each member, mirroring the unflagged read in the constructor.
        parcel.writeInt(groupMembers.size)
        groupMembers.forEach {
            it.writeToParcel(parcel, flags)
        }
        // quitedMembers is a val, so the null check smart-casts it, while friendList below is a
        // var and needs !!.
        if (quitedMembers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quitedMembers.size)
            quitedMembers.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(groupStatus)
        parcel.writeInt(quited)
        // Read back with createStringArrayList()!!, which relies on avatar being non-null here.
        parcel.writeStringList(avatar)
        parcel.writeSerializable(selfUserInfo)
        if (friendList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(friendList!!.size)
            friendList!!.forEach {
                parcel.writeSerializable(it)
            }
        }
        if (spaceInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            spaceInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(tuasConversationId)
        parcel.writeInt(groupType)
        parcel.writeString(groupAvatar)
        parcel.writeString(avatarColor)
        parcel.writeString(forbiddenTime)
        parcel.writeString(relationship)
        parcel.writeString(buzId)
        if (notice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notice.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android finds a Parcelable's creator through a static field named CREATOR, which this named
    // companion object provides.
    companion object CREATOR : Parcelable.Creator<GroupConversationBean> {
        override fun createFromParcel(parcel: Parcel): GroupConversationBean {
            return GroupConversationBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupConversationBean?> {
            return arrayOfNulls(size)
        }
    }
}
