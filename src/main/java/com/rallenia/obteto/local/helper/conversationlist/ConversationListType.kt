/*
 * Defines the two conversation list kinds, NORMAL and STRANGER.
 */
package com.rallenia.obteto.local.helper.conversationlist

enum class ConversationListType {
    NORMAL,
    STRANGER
}
