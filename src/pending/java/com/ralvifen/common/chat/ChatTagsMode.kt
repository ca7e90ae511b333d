/*
 * Pairs each tag id with a display name read from string resources when the enum loads, so the
 * application context must already be set.
 */
package com.ralvifen.common.chat

import com.ralvifen.common.YacBaseApplication
import com.ralvifen.yac.common.R

import java.util.Objects

enum class ChatTagsMode(var tagId: String,var tagName:String) {
    /**
     * 陌生人
     */
    STRANGER_TAG(ChatTagsIdMode.STRANGER.tagId, Objects.requireNonNull(
        YacBaseApplication.context.getString(R.string.message_chatsession_activitygroup_title),"YacBaseApplication.conte\u2026sion_activitygroup_title) must not be null")
    );
}
