/*
 * Mutable conversation model in which every property has a default, so Conversation() can be built
 * empty and then filled field by field, as the converters do.
 */
package com.elvaren.momarsd.clientlike.model

import com.elvaren.momarsd.clientlike.model.message.Message

/**
 * Sequence ids are Long here but Int in the LpcConversation form, so they narrow on the way out.
 */
data class Conversation(
    var conversationId: String? = null,
    var conversationType: ConversationType? = null,
    var latestMessageTime: Long = 0L,
    var digest: String? = null,
    var unReadCount: Int = 0,
    var conversationSeqId: Long = 0L,
    var readConversationSeqId: Long = 0L,
    var draftMessage: String? = null,
    var isTop: Boolean = false,
    var topTime: Long = 0L,
    var mentionCount: Int = 0,
    var muteType: MuteType? = null,
    var readTime: Long = 0L,
    var receiptTime: Long = 0L,
    var latestMessage: Message? = null,
    var targetId: String? = null
)
