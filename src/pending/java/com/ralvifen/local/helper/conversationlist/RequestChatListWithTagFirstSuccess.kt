/*
 * Builds a success callback; when invoked, it queues work on the data thread to purge cached
 * conversations for the bean's target, then notifies the callback.
 */
package com.ralvifen.local.helper.conversationlist

import com.ralvifen.local.model.ImConversationsBean
import io.rong.imlib.model.Conversation

/** requestChatListWithTag 成功回调 - First */
fun requestChatListWithTagFirstSuccess(
    callback: ((list: ImConversationsBean) -> Unit)?,
    imConversationsBean: ImConversationsBean,
): () -> Unit = {
    //注意放入线程操作
    ConversationListHandlerUtils.instance.runOnDataThread {
        // Only PRIVATE entries are removed, whatever type the bean's own conversation has.
        ConversationListHandlerUtils.instance.getCachedConversations().removeAll {
            it.targetId == imConversationsBean.conversation.targetId && it.conversationType == Conversation.ConversationType.PRIVATE
        }
        callback?.invoke(imConversationsBean)
    }
}
