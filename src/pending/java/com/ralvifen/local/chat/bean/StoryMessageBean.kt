/*
 * Pairs a target id with its RongIM conversation type; both are immutable.
 */
package com.ralvifen.local.chat.bean

import androidx.annotation.Keep

import io.rong.imlib.model.Conversation

@Keep
data class StoryMessageBean(
    val mTargetId: String,
    val type: Conversation.ConversationType
)
