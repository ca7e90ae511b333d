/*
 * Row kinds in the conversation list: a conversation, a header or an empty placeholder.
 */
package com.ralvifen.local.helper.conversationlist

enum class UiConversationItemType {
    Conversation,
    Header,
    Empty
}
