/*
 * Keeps the conversation list in its idle state: it listens for chat connections and for
 * conversation changes, and it turns a load-more request into a switch to the load-more state. The
 * connect callback and the subscription are set up in init, when the manager builds this state.
 * They stay active whichever state is current until release undoes both.
 */
package com.ralvifen.local.helper.conversationlist.status

import com.ralvifen.local.helper.RedBadgeHelper
import com.ralvifen.local.helper.conversationlist.ConversationListHandlerUtils
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.reactivex.disposables.CompositeDisposable
import unnamed.ChatService
import unnamed.ConversationState
import unnamed.ServiceLocator

/**
 * 消息列表正常状态
 */
class ConversationNormalState(private val stateContext : IConversationStateContext) : ConversationState {

    /**
     * Registered with the ChatService in init and removed in release; both calls must use this
     * same instance so that removal finds it.
     */
    private val connectCallback : RongIMClient.ConnectCallback = object : RongIMClient.ConnectCallback() {
        override fun onSuccess(userId: String) {
            // 连接成功后，更新红点
            RedBadgeHelper.refreshMessageUnread()

            context().switchToRefreshState()
        }

        override fun onError(e: RongIMClient.ConnectionErrorCode) {}

        override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {}

    }

    /**
     * Holds the conversation subscription; release clears it, which disposes it.
     */
    private var disposables = CompositeDisposable()

    init {
        (ServiceLocator.getInstance().findService("ChatService") as ChatService?)?.addConnectCallback(connectCallback)

        disposables.add(ConversationListHandlerUtils.observeConversations()
            .subscribe {
                context().viewModel.updateImConversations(it)
            })
    }

    fun context(): IConversationStateContext = stateContext

    override fun onEnter() {
        // 进入常态时，展示会话
        context().viewModel.showConversations()
    }

    override fun exitState() {
    }

    override fun release() {
        (ServiceLocator.getInstance().findService("ChatService") as ChatService?)?.removeConnectCallback(connectCallback)
        disposables.clear()
    }

    override fun loadMore(time: Long, increment: Int) {
        // 该状态下，不支持分页加载
        context().switchToLoadMoreState()
    }
}
