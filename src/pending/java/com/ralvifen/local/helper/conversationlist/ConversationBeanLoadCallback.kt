/*
 * Handles a loaded conversation info result: on the data thread it saves the returned conversation
 * list, then attaches the Rong conversation to the first saved bean and passes that bean to
 * callback.
 */
package com.ralvifen.local.helper.conversationlist

import com.ralvifen.local.model.ConversationInfoResultBean
import com.ralvifen.local.model.ImConversationsBean
import io.rong.imlib.model.Conversation

class ConversationBeanLoadCallback(
    private val conversation: Conversation,
    private val callback: (ImConversationsBean) -> Unit
) : (ConversationInfoResultBean?) -> Unit {

    override fun invoke(bean: ConversationInfoResultBean?) {
        ConversationListHandlerUtils.runOnDataThread {
            // A null result or a null list ends here without calling callback.
            bean?.conversationList?.run {
                ConversationListHandlerUtils.saveConversationBeansFor(this) {
                    // Only the first saved bean is used; if none were saved, callback is not
                    // called.
                    it.firstOrNull()?.run {
                        this.conversation = this@ConversationBeanLoadCallback.conversation
                        this@ConversationBeanLoadCallback.callback.invoke(this)
                    }
                }
            }
        }
    }

}
