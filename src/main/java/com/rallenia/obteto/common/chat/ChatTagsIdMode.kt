/*
 * Enumerates chat tag ids as strings; only STRANGER is defined.
 */
package com.rallenia.obteto.common.chat

enum class ChatTagsIdMode(val tagId: String) {
    STRANGER("stranger")
}
