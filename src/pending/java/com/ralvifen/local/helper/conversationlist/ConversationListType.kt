/*
 * Marks which list a conversation belongs to: ordinary chats or strangers.
 */
package com.ralvifen.local.helper.conversationlist

enum class ConversationListType {
    NORMAL,
    STRANGER
}
