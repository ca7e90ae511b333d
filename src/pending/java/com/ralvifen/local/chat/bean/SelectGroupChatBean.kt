/*
 * Holds one page of group search results: paging counters plus a list of Group hits. Each hit
 * reports an item type, so a multi-type adapter can choose a row layout for it.
 */
package com.ralvifen.local.chat.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import unnamed.ConversationRules
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * These top-level fields carry no SerializedName, so their property names must match the JSON keys
 * exactly. page_size, hit_num and total_num have no defaults and must be passed when building one
 * in code.
 */
@Keep
data class SelectGroupChatBean (

    var min_join_time:Long = 0,

    var page_size: Int,

    var hit_num: Int,

    var hits: MutableList<Group>? = null,

    var total_num: Int
) : Serializable {

    /**
     * itemType is 4 when ConversationRules.shared.matches returns true for this groupId against
     * "3", and 1 otherwise, so the adapter gets one row type per hit.
     */
    @Keep
    data class Group (

        @SerializedName("group_avatar")
        var groupAvatar: String?= null,

        @SerializedName("avatar_color")
        var avatarColor: String? = null,

        @SerializedName("group_id")
        var groupId: String?= null,

        @SerializedName("group_name")
        var groupName: String? =null,

        var avatar: List<String?> = emptyList(),

        @SerializedName("group_type")
        var groupType: Int = 0,

        @SerializedName("join_time")
        var joinTime: Long = 0,

        @SerializedName("tuas_conv_id")
        var tuasConversationId: String? = null
    ) : MultiItemEntity {
        // The group with id "3" is shown with its own item type
        override val itemType: Int
            get() = if (ConversationRules.shared.matches(groupId, "3")) 4 else 1

    }

}
