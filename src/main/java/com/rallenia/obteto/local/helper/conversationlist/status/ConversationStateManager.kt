/*
 * Owns one instance each of the normal, refresh and load-more states and tracks which one is
 * current. State switches are posted to the data thread, where the old state's exitState runs
 * before the new state's enterState. Load-more calls are forwarded to whichever state is current.
 * States call back into this object through IConversationStateContext to move between each other.
 */
package com.rallenia.obteto.local.helper.conversationlist.status

import android.content.Context

import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils
import com.rallenia.obteto.local.helper.conversationlist.ConversationListType

/**
 * 会话列表状态管理器
 */
class ConversationStateManager(
    override val viewModel: IConversationViewModel,
    private val conversationListType: ConversationListType
) : IConversationStateContext {

    /**
     * All three states are built once and reused. ConversationNormalState registers its listeners
     * in its constructor, so those listeners are active from the moment the manager is created.
     */
    private val normalState: IConversationState = ConversationNormalState(this)
    private val refreshState: IConversationState = ConversationRefreshState.getRefreshState(this, conversationListType)
    private val loadMoreState: IConversationState = ConversationLoadMoreState.getLoadMoreState(this, conversationListType)

    private var currentState: IConversationState = normalState

    /**
     * The lock only covers posting the task. The comparison and the swap run later on the data
     * thread.
     */
    @Synchronized
    private fun changeState(newState: IConversationState){
        ConversationListHandlerUtils.runOnDataThread {
            // A switch to the state that is already current does nothing, so enterState does not
            // run again. For example, a second enterRefreshState during a refresh does not start
            // another load.
            if (currentState != newState) {
                currentState.exitState()
                currentState = newState
                currentState.enterState()
            }
        }
    }

    override fun enterLoadMoreState() {
        changeState(loadMoreState)
    }

    override fun enterNormalState() {
        changeState(normalState)
    }

    override fun enterRefreshState() {
        changeState(refreshState)
    }

    override val context: Context
        get() = viewModel.context

    override fun loadMoreConversationList(
        timestamp: Long,
        dbId: Int,
        loadCount: Int
    ) {
        currentState.loadMoreConversationList(timestamp, dbId, loadCount)
    }

    /**
     * 释放资源
     */
    override fun onCleared(){
        // All three states are cleared, not only the current one, because the normal state holds
        // listeners even while it is not current.
        normalState.onCleared()
        refreshState.onCleared()
        loadMoreState.onCleared()
    }

}
