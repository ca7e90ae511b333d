/*
 * Fetches whether the other party of a conversation can message, and records the answer on the
 * given conversation bean and the conversation cache. For private conversations it then moves the
 * conversation into or out of the stranger tag, both on the server and in the shared
 * allStrangerTagConversations list. All state changes and the callback run through
 * runOnDataThread. The callback fires once per response, whether the request or the tag update
 * succeeds or fails.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.md.im.MDLog
import com.md.imlib.model.Conversation
import com.md.imlib.model.ConversationIdentifier
import com.rallenia.obteto.common.chat.ChatTagsMode
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.im.service.TagConversationService
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils.TAG
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils.allStrangerTagConversations
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils.runOnDataThread
import com.rallenia.obteto.local.model.ImConversationsBean
import org.json.JSONObject

/**
 *
 * @Description:  获取对方聊天状态监听
 */
internal class ChatListTagObserver(
    private val imConversationsBean: ImConversationsBean,
    private val callback: ((ImConversationsBean) -> Unit)?
) : BaseObserver<JSONObject>() {
    override fun onSuccess(result: JSONObject?) {
        MDLog.d(TAG, "requestChatListWithTag result: $result")
        // A null result or a missing key both give "1". For example, {"can_message":"0"} gives
        // "0", while {} gives "1".
        val relationship = result?.optString("can_message", "1") ?: "1"
        runOnDataThread {
            imConversationsBean.relationship = relationship
            // The cache is updated with the new relationship before any tag work, and for every
            // conversation type.
            ConversationService.updateIMConversationCache(
                imConversationsBean.conversationId,
                imConversationsBean
            )
            // Only private conversations are tagged. Any other type goes straight to the callback
            // with just the relationship updated.
            if (imConversationsBean.conversation.conversationType == Conversation.ConversationType.PRIVATE) {
                // "1" means the other party can message, so the conversation leaves the stranger
                // tag. Any other value, such as "0", adds it to the tag.
                if (relationship == "1") {
                    //从陌生人标签中删除
                    TagConversationService.removeTagsFromConversation(
                        ChatTagsMode.STRANGER_TAG.tagId,
                        imConversationsBean.conversation.targetId,
                        Conversation.ConversationType.PRIVATE,
                        success = {
                            runOnDataThread {
                                // removeAll drops every entry matching both target id and private
                                // type, so duplicates are cleared too.
                                allStrangerTagConversations.removeAll { it.targetId == imConversationsBean.conversation.targetId && it.conversationType == Conversation.ConversationType.PRIVATE }
                                callback?.invoke(imConversationsBean)
                            }
                        },
                        failure = {
                            runOnDataThread {
                                // The failure branch repeats the success branch, so the local list
                                // follows the intended state even when the server call fails.
                                allStrangerTagConversations.removeAll { it.targetId == imConversationsBean.conversation.targetId && it.conversationType == Conversation.ConversationType.PRIVATE }
                                callback?.invoke(imConversationsBean)
                            }
                        }
                    )
                } else {
                    //往陌生人标签中添加
                    TagConversationService.addConversationToStrangerTag(
                        ConversationIdentifier().apply {
                            targetId = imConversationsBean.conversation.targetId
                            type = imConversationsBean.conversation.conversationType
                        },
                        success = {
                            runOnDataThread {
                                allStrangerTagConversations.add(imConversationsBean.conversation)
                                callback?.invoke(imConversationsBean)
                            }
                        },
                        failure = {
                            runOnDataThread {
                                // As with removal, the local list is updated even when the server
                                // call fails.
                                allStrangerTagConversations.add(imConversationsBean.conversation)
                                callback?.invoke(imConversationsBean)
                            }
                        }
                    )
                }
            } else {
                callback?.invoke(imConversationsBean)
            }
        }
    }

    /**
     * On request failure, the relationship and cache stay unchanged, but the caller is still
     * notified with the bean as it was.
     */
    override fun onFailure(errorMessage: String?) {
        runOnDataThread {
            callback?.invoke(imConversationsBean)
        }
    }
}
