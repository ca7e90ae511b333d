/*
 * Kinds of row a UiConversationItemWrapper can hold.
 */
package com.rallenia.obteto.local.helper.conversationlist

enum class UiConversationItemType {
    Conversation,
    Header,
    Empty
}
