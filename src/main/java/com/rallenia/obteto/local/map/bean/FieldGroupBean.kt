/*
 * Models a pixel block and its group chat as Gson fills it from JSON by the serialized names.
 * Members are held in two copy-on-write lists, one for current members and one for those who quit.
 * getMember searches the current list first and then the quit list, so a user who appears in both
 * resolves to the current entry. Member holds one person's id, nickname, avatar and join time, and
 * GroupChatMember pairs one such member with a chat id.
 */
package com.rallenia.obteto.local.map.bean

import com.google.gson.annotations.SerializedName
import java.util.concurrent.CopyOnWriteArrayList

class FieldGroupBean {
    @SerializedName("field_id")
    var fieldId: String? = null
    @SerializedName("field_chat_id")
    var conversationId: String? = null        // 像素块的会话id
    @SerializedName("owner_id")
    var ownerUserId: String? = null           // 像素块拥有者用户id
    @SerializedName("owner_bon_id")
    var ownerBonId: String? = null            // 像素块拥有者bonId
    @SerializedName("field_status")
    var fieldState: Int? = 0                  // 0: 像素块存在 1：像素块被删除
    @SerializedName("field_type")
    var fieldType = 1                         // 1:小块  2:大块
    /**
     * A copy-on-write list lets one thread iterate without locking while another adds members;
     * each write copies the whole array.
     */
    @SerializedName("group_members")
    var memberList = CopyOnWriteArrayList<Member>()     // 该像素块群成员
    @SerializedName("quit_group_members")
    var quitedMembers = CopyOnWriteArrayList<Member>()  // 已经退出该像素块的用户
    @SerializedName("active")
    var active: Boolean = false               // 像素块是否激活
    @SerializedName("pageName")
    var pageName: String? = null              // 像素块所在的大区

    /**
     * Every fieldType other than 1 maps to "big", so both 2 and an unexpected 0 give "big".
     */
    val domainType get() = if (fieldType == 1) "small" else "big"

    fun getMember(userId: String): Member? {
        // Returns early when both lists are empty; the loops below would return null in that case
        // anyway.
        if (memberList.isEmpty() && quitedMembers.isEmpty()) return null
        for (member in memberList) {
            // A member whose userid is null never matches, because the argument is non-null.
            if (member.userid == userId) return member
        }
        for (member in quitedMembers) {
            if (member.userid == userId) return member
        }
        return null
    }

    class Member {
        @SerializedName("userid")
        var userid: String? = null                              // 像素块群成员用户id
        @SerializedName("user_nickname")
        var userNickname: String? = null                        // 像素块群成员昵称
        @SerializedName("profile")
        var userProfile: String? = null                         // 像素块群成员头像
        @SerializedName("join_time")
        var joinTime: Long? = null                              // 加入时间/被邀请时间
        @SerializedName("nickname")
        var nickname: String? = null
    }

    class GroupChatMember {
        @SerializedName("field_chat_id")
        var fieldChatId: String? = null
        @SerializedName("member")
        var member : Member? = null
    }
}
