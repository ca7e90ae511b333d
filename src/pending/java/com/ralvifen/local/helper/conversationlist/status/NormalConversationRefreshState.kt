/*
 * Reloads the conversation list from the given time once
 * loadAllStrangerTagConversationsWithDefaults invokes its block. It requests at least as many
 * conversations as the view model already holds, so the page size is never smaller than the
 * current list. Results reach the view model with showLoadMore set to true, and a null list or an
 * error produces an empty list with hasMore false.
 */
package com.ralvifen.local.helper.conversationlist.status

import com.ralvifen.local.helper.conversationlist.ConversationListHandlerUtils
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlin.math.max
import unnamed.ConversationRefreshState

/**
 * 默认的会话刷新
 */
class NormalConversationRefreshState(stateContext: IConversationStateContext) : ConversationRefreshState(stateContext) {

    override fun refresh(time: Long, increment: Int) {
        ConversationListHandlerUtils.loadAllStrangerTagConversationsWithDefaults{
            // For example, 35 conversations shown gives a request of 35, and 5 shown gives 20.
            val num = max(20, context().viewModel.currentCount())
            val rongCallback : RongIMClient.ResultCallback<List<Conversation>?> = object : RongIMClient.ResultCallback<List<Conversation>?>() {
                override fun onSuccess(conversations: List<Conversation>?) {
                    ConversationListHandlerUtils.runOnDataThread {
                        if (conversations != null) {
                            // hasMore is true only when the page comes back full, for example 35
                            // of 35.
                            context().viewModel.updateConversations(conversations, conversations.size >= num, true, increment)
                        } else {
                            // 获取数据失败，更新为空列表
                            context().viewModel.updateConversations(
                                emptyList(),
                                hasMore = false,
                                showLoadMore = true,
                                increment = increment)
                        }
                    }
                }

                // Unlike onSuccess, this update is not wrapped in runOnDataThread.
                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    // 获取失败，更新数据
                    context().viewModel.updateConversations(
                        emptyList(),
                        hasMore = false,
                        showLoadMore = true,
                        increment = increment)
                }
            }

            RongIMClient.getConversationListByPage(
                rongCallback,
                time,
                num,
                *IConversationStateContext.supportConversationTypes)
        }
    }
}
