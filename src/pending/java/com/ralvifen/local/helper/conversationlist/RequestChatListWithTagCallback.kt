/*
 * Handles the API reply that says whether a conversation may be messaged, and files the
 * conversation into the normal or the stranger list. Both failure and success move their work into
 * runOnDataThread before touching the bean. On success, the can_message value is stored on the
 * bean and the bean is cached by conversation id. For private conversations, the stranger tag is
 * then removed or added to match that value. The callback gets the updated bean only after the tag
 * call answers, whether that call succeeds or fails.
 */
package com.ralvifen.local.helper.conversationlist

import com.ralvifen.common.chat.ChatTagsMode
import com.ralvifen.common.net.ApiCallback
import com.ralvifen.im.service.TagConversationService
import com.ralvifen.local.cache.ConversationCache
import com.ralvifen.local.model.ImConversationsBean
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import org.json.JSONObject

class RequestChatListWithTagCallback(val bean: ImConversationsBean, val callback: ((ImConversationsBean) -> Unit)?) :
    ApiCallback<JSONObject>() {
    override fun onFailure(errorMessage: String?) {
        ConversationListHandlerUtils.instance.runOnDataThread {
            onChatListRequestFailed(callback, bean)
        }
    }

    override fun onSuccess(result: JSONObject?) {
        // A null result and a missing key both fall back to "1", so absent data counts as
        // messageable.
        val canMessage = result?.optString("can_message", "1") ?: "1"
        ConversationListHandlerUtils.instance.runOnDataThread {
            bean.relationship = canMessage
            ConversationCache.instance.put(bean.conversationId, bean)
            // Only private conversations are tagged; any other type is cached and handed back at
            // once.
            if (bean.conversation.conversationType != Conversation.ConversationType.PRIVATE) {
                callback?.invoke(bean)
                return@runOnDataThread
            }
            if (canMessage == "1") {
                //可聊天的放在聊天列表
                TagConversationService.instance.removeTagFromConversation(
                    ChatTagsMode.STRANGER_TAG.tagId,
                    bean.conversation.targetId,
                    Conversation.ConversationType.PRIVATE,
                    {
                        onStrangerTagRemoved(callback, bean)
                    }, {
                        onStrangerTagRemoveFailed(callback, bean)
                    })
            } else {
                val identifier = ConversationIdentifier()
                identifier.targetId = bean.conversation.targetId
                identifier.type = bean.conversation.conversationType
                TagConversationService.instance.addToStrangerTag(
                    identifier,
                    {
                        // Both the success and the failure branch append the conversation to the
                        // cached list before notifying, so the tagging outcome does not change
                        // what the caller receives.
                        ConversationListHandlerUtils.instance.runOnDataThread {
                            ConversationListHandlerUtils.instance.getCachedConversations()
                                .add(bean.conversation)
                            callback?.invoke(bean)
                        }
                    },
                    {
                        ConversationListHandlerUtils.instance.runOnDataThread {
                            ConversationListHandlerUtils.instance.getCachedConversations()
                                .add(bean.conversation)
                            callback?.invoke(bean)
                        }
                    })
            }
        }
    }
}
