/*
 * Wraps one nullable target id; the data class gives value equality.
 */
package com.rallenia.obteto.event

data class ChatPresentGifListEvent(
    val targetId: String?
)
