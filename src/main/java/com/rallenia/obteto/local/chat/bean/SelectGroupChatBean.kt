/*
 * Gson-mapped page of group search results with paging counts, where each Group reports an adapter
 * item type based on its group id.
 */
package com.rallenia.obteto.local.chat.bean

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.utils.IMUtils

import java.io.Serializable

@Keep
data class SelectGroupChatBean(
        var min_join_time: Long=0,
        var page_size: Int,
        var hit_num: Int,
        var hits: MutableList<Group>? = null,
        var total_num: Int,
): Serializable {
    @Keep
    data class Group(
        @SerializedName("group_avatar") var groupAvatar: String? = null,
        @SerializedName("avatar_color") var avatarColor: String? = null,
        @SerializedName("group_id") var groupId: String? = null,
        @SerializedName("gid") var gid: String? = null,
        @SerializedName("group_name") var groupName: String? = null,
        var avatar: List<String> = emptyList(),
        @SerializedName("group_type") var groupType: Int = 0,
        @SerializedName("join_time") var joinTime: Long = 0,
        @SerializedName("tuas_conv_id") var tuasConversationId: String? = null
    ): MultiItemEntity {

        override val itemType: Int
            get() {
                // Yields 4 when IMUtils.isActivityGroup accepts groupId together with "3",
                // otherwise 1, so a multi-type adapter can choose a layout per group.
                return if (IMUtils.isActivityGroup(groupId, "3")) 4 else 1
            }
    }
}
