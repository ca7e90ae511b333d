/*
 * Pairs each tag with its ChatTagsIdMode id and a display name, both mutable.
 */
package com.rallenia.obteto.common.chat

enum class ChatTagsMode(var tagId: String, var tagName: String) {
    STRANGER_TAG(ChatTagsIdMode.STRANGER.tagId, "")
}
