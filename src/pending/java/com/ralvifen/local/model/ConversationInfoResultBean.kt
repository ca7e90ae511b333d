/*
 * Wraps a group-relation flag, default 0, and a nullable conversation list that has no default.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConversationInfoResultBean(

    @SerializedName("is_have_group")
    var isHaveGroup: Int = 0, //是否有群组关系

    @SerializedName("conversation_list")
    var conversationList: List<ImConversationsBean>?


)
