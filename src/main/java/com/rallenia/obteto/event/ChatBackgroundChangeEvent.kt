/*
 * Immutable pairing of a background-set message with a target id string.
 */
package com.rallenia.obteto.event

import com.rallenia.obteto.local.chat.bean.VipChatBackgroundSetMessage

data class ChatBackgroundChangeEvent(
    val messageContent: VipChatBackgroundSetMessage,
    val targetId: String
)
