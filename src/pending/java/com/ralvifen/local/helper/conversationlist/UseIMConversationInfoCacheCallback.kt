/*
 * Success callback for a group info lookup. It ignores the returned GroupConversationBean, applies
 * info from the held conversation to the held bean on the data coroutine, and then passes that
 * bean on.
 */
package com.ralvifen.local.helper.conversationlist

import com.ralvifen.local.model.GroupConversationBean
import com.ralvifen.local.model.ImConversationsBean
import io.rong.imlib.model.Conversation

class UseIMConversationInfoCacheCallback(
    private val bean:ImConversationsBean,
    private val conversation:Conversation,
    private val callback: (ImConversationsBean)->Unit
    ):
    (@kotlin.ParameterName(name = "bean") GroupConversationBean) -> Unit {

    override fun invoke(result: GroupConversationBean) {
        ConversationListHandlerUtils.instance.runOnDataThread {
            ConversationListHandlerUtils.instance. applyConversationInfo(bean, conversation)
            callback(bean)
        }
    }
}
