/*
 * Holds one share-target row: conversation id, name and type (private by default), avatar data,
 * checked flag and an optional linked conversation bean.
 */
package com.rallenia.obteto.local.model

import com.md.imlib.model.Conversation

/**
 * 添加分享好友的 bean
 */
class SendToFriendBean(
    decorationName: String = "",
    itemType: Int = 2,
) {
    var id: String = ""
    var name: String = ""
    var conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE

    /**
     * Group头像
     */
    var groupAvatar: String? = null
    var profiles: List<String> = emptyList()

    var avatarColor: String? = null
    var isChecked = false
    var decorationName = ""
    var imConversationsBean: ImConversationsBean? = null
    var itemType = 2

    /**
     * Copies the constructor arguments into the mutable properties, so omitted arguments keep the
     * defaults shown.
     */
    init {
        this.decorationName = decorationName
        this.itemType = itemType
    }
}
