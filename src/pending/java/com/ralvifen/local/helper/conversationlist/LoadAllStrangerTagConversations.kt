/*
 * Optionally empties the shared conversation cache, then asks the tag service for stranger-tag
 * conversations, passing the timestamp and routing both success and failure to complete.
 */
package com.ralvifen.local.helper.conversationlist

import com.ralvifen.im.service.TagConversationService
import io.rong.imlib.model.Conversation

/** 加载所有陌生人标签会话 - Load All Stranger Tag Conversations */
fun loadAllStrangerTagConversations(
    needClear: Boolean,
    timestamp: Long,
    complete: (result: List<Conversation>) -> Unit,
) {
    if (needClear) {
        ConversationListHandlerUtils.instance.getCachedConversations().clear()
    }
    TagConversationService.instance.getStrangerTagConversations(loadAllStrangerTagSuccess(complete), loadAllStrangerTagFailure(complete), timestamp)
}
