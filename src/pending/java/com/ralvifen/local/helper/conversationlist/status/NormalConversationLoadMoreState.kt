/*
 * Loads the next page of conversations of the supported types through RongIMClient, 20 per page,
 * starting from the given time, and hands each non-empty page to the view model. An empty page, a
 * null list or an error ends loading by switching back to the normal state.
 */
package com.ralvifen.local.helper.conversationlist.status

import com.ralvifen.local.helper.conversationlist.ConversationListHandlerUtils
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import unnamed.ConversationLoadMoreState

/**
 * 默认的会话加载
 */
class NormalConversationLoadMoreState(conversationStateContext: IConversationStateContext) : ConversationLoadMoreState(conversationStateContext) {

    /**
     * 会话分页加载，每页20条
     *
     * @param time 时间戳
     * @param increment 增量计数
     */
    override fun loadMore(time: Long, increment: Int) {
        val rongCallback : RongIMClient.ResultCallback<List<Conversation>?> = object : RongIMClient.ResultCallback<List<Conversation>?>() {
            override fun onSuccess(conversations: List<Conversation>?) {
                ConversationListHandlerUtils.runOnDataThread {
                    if (conversations != null) {
                        if (conversations.isEmpty()) {
                            // 不再加载数据，切换到常态
                            context().switchToNormalState()
                        } else {
                            // hasMore is true only for a full page, so 20 results give true and 13
                            // give false; showLoadMore is false here.
                            context().viewModel.updateConversations(conversations, conversations.size >= 20, false, increment)
                        }
                    } else {
                        // 获取失败，切换到默认状态
                        context().switchToNormalState()
                    }
                }
            }

            // Calls switchToNormalState directly rather than inside runOnDataThread; changeState
            // still posts the state change itself through runOnDataThread.
            override fun onError(errorCode: RongIMClient.ErrorCode) {
                // 获取失败，切换到默认状态
                context().switchToNormalState()
            }
        }

        IConversationStateContext.supportConversationTypes.let {
            RongIMClient.getConversationListByPage(
                rongCallback,
                time,
                20,
                *it
            )
        }
    }
}
