/*
 * On a load error, shows the message as a toast, then on the data thread resolves the conversation
 * from the existing bean and hands the result to callback.
 */
package com.ralvifen.local.helper.conversationlist

import com.ralvifen.local.model.ImConversationsBean
import io.rong.imlib.model.Conversation
import unnamed.ToastUtils

class ConversationBeanErrorCallback(
    private val bean: ImConversationsBean?,
    private val conversation: Conversation,
    private val callback: (ImConversationsBean) -> Unit
) : (String) -> Unit {

    override fun invoke(errorMessage: String) {
        ToastUtils.show(errorMessage)
        ConversationListHandlerUtils.runOnDataThread {
            // With a null bean, nothing happens after the toast.
            bean?.let {
                ConversationListHandlerUtils.resolveImConversationInfo(it, conversation, callback)
            }
        }
    }

}
