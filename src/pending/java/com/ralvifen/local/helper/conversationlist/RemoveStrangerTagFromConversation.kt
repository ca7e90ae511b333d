/*
 * Removes a conversation's stranger tag: it sets the cached bean's relationship to "1", asks the
 * tag service to drop the tag, and evicts the conversation from the list cache.
 */
package com.ralvifen.local.helper.conversationlist

import com.ralvifen.im.service.TagConversationService
import io.rong.imlib.model.Conversation
import unnamed.ConversationCache

/** 移除陌生人重点关注标签 - Remove Stranger Tag */
fun removeStrangerTagFromConversation(targetId: String, tagId: String, conversationType: Conversation.ConversationType?) {
    //是陌生人会话-需要处理扩展字段
    val bean = ConversationCache.getBean(targetId)
    if (bean != null) {
        bean.relationship = "1"
        ConversationCache.putBean(targetId, bean)
    }
    TagConversationService.instance.removeTagFromConversation(tagId, targetId, conversationType, {}, {})
    // Both id and type must match, so conversations with the same id but another type stay cached.
    ConversationListHandlerUtils.instance.getCachedConversations().removeAll {  it.targetId == targetId && it.conversationType == conversationType }
}
