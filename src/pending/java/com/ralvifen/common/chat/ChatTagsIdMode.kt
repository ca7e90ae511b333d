/*
 * Chat tag identifiers; STRANGER carries the id string "stranger".
 */
package com.ralvifen.common.chat

enum class ChatTagsIdMode(val tagId: String) {
    /**
     * 陌生人标签
     */
    STRANGER("stranger");
}
