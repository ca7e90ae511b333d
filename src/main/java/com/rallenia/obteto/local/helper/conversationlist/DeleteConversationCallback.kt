/*
 * Handles the result of a server-side delete. On success it removes the conversation from both
 * view model lists on the data thread. On error it only shows the error text.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.md.imlib.IMClient
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.news.util.ToastUtils

class DeleteConversationCallback(
    private val viewModel: ConversationListViewModel,
    private val bean: ImConversationsBean
) : IMClient.ResultCallback<Boolean>() {
    override fun onSuccess(t: Boolean) {
        ConversationListHandlerUtils.runOnDataThread {
            viewModel.imConversationList.remove(bean)
            viewModel.conversationList.remove(bean.conversation)
            viewModel.notifyDataSetChanged()
            if (viewModel.imConversationList.isEmpty()) {
                // postValue lets the empty flag be set from outside the main thread.
                viewModel.deleteToEmpty.postValue(true)
            }
        }
    }

    override fun onError(e: IMClient.ErrorCode) {
        ToastUtils.show(e.msg)
    }
}
