/*
 * Returns a lambda that behaves like the First variant, purging cached private conversations for
 * the bean's target on the data thread.
 */
package com.ralvifen.local.helper.conversationlist

import com.ralvifen.local.model.ImConversationsBean
import io.rong.imlib.model.Conversation

fun requestChatListWithTagSecondSuccess(
    callback: ((list: ImConversationsBean) -> Unit)?,
    imConversationsBean: ImConversationsBean,
): () -> Unit = {
    //注意放入线程操作
    ConversationListHandlerUtils.instance.runOnDataThread {
        // Because removal runs before the callback, any cache read inside the callback no longer
        // sees these entries.
        ConversationListHandlerUtils.instance.getCachedConversations().removeAll {
            it.targetId == imConversationsBean.conversation.targetId && it.conversationType == Conversation.ConversationType.PRIVATE
        }
        callback?.invoke(imConversationsBean)
    }
}
