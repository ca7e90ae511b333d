package com.rallenia.obteto.im.service

import com.md.imlib.model.TagInfo
import com.rallenia.obteto.common.chat.ChatTagsMode

object TagService {
    const val TAG = "MDIM.TagService"

    /**
     * Registers one tag per ChatTagsMode value, using its tagId and tagName.
     */
    fun initChatTag() {
        ChatTagsMode.values().forEach {
            addTag(TagInfo(it.tagId, it.tagName))
        }
    }

    /**
     * Removes by the same ChatTagsMode ids that initChatTag adds.
     */
    fun clearAllTag() {
        ChatTagsMode.values().forEach {
            removeTag(it.tagId)
        }
    }

    fun addTag(tagInfo: TagInfo) {
        // A null list is allowed here; the lookup then yields null.
        getTags { list ->
            // Looks up an existing tag with the same id; the result is not acted on
            list?.find { it.tagId == tagInfo.tagId }
        }
    }


    fun updateTag(tagInfo: TagInfo) {
    }

    private fun removeTag(tagId: String) {
    }

    private fun getTags(success: (List<TagInfo>?) -> Unit) {
    }
}
