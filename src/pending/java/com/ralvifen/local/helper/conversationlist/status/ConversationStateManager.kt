/*
 * Owns one instance each of the normal, refresh and load-more states, and forwards load-more
 * requests to whichever of them is current. The states drive transitions themselves through the
 * switch methods, and each switch is carried out inside runOnDataThread. The constructor makes the
 * normal state current without calling its onEnter.
 */
package com.ralvifen.local.helper.conversationlist.status

import com.ralvifen.local.helper.conversationlist.ConversationListHandlerUtils
import com.ralvifen.local.helper.conversationlist.ConversationListType
import unnamed.ConversationLoadMoreState
import unnamed.ConversationRefreshState
import unnamed.ConversationState
import unnamed.ConversationViewModel

/**
 * 会话列表状态管理类
 *
 *
 *  常态（默认状态）
 *  刷新 [ConversationRefreshState]
 *  加载更多 [ConversationLoadMoreState]
 *
 *  @see ConversationRefreshState
 *  @see ConversationLoadMoreState
 *  @see ConversationNormalState
 */
class ConversationStateManager(override val viewModel: ConversationViewModel, private val conversationListType: ConversationListType) : IConversationStateContext {

    private val normalState : ConversationState = ConversationNormalState(this)
    private val refreshState : ConversationState = ConversationRefreshState.create(this, conversationListType)
    private val loadMoreState : ConversationState = ConversationLoadMoreState.create(this, conversationListType)

    private var currentState : ConversationState = normalState

    /**
     * Releases all three states, whichever one is current.
     */
    override fun release() {
        normalState.release()
        refreshState.release()
        loadMoreState.release()
    }

    override fun loadMore(time : Long, increment: Int) {
        currentState.loadMore(time, increment)
    }

    override fun switchToLoadMoreState() {
        changeState(loadMoreState)
    }

    override fun switchToRefreshState() {
        changeState(refreshState)
    }

    override fun switchToNormalState() {
        changeState(normalState)
    }

    /**
     * Requesting the state that is already current does nothing, so onEnter is not run twice, for
     * example on switchToNormalState while normal is current. Otherwise the old state's exitState
     * runs before the swap and the new state's onEnter runs after it.
     */
    @Synchronized
    private fun changeState(state: ConversationState) {
        ConversationListHandlerUtils.runOnDataThread {
            if (this.currentState == state) {
                return@runOnDataThread
            }
            this.currentState.exitState()
            this.currentState = state
            this.currentState.onEnter()
        }
    }
}
