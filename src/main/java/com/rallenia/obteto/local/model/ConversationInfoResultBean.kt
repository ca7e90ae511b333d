/*
 * Gson result holding a group flag and the conversation list.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConversationInfoResultBean(
    //用户是否有群
    @SerializedName("is_have_group")
    var isHaveGroup: Int = 0,
    //会话列表
    @SerializedName("conversation_list")
    var conversationList: List<ImConversationsBean>?
)
