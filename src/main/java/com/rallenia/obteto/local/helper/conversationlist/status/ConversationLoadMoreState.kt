/*
 * Base class for the load-more step of the conversation list. The companion factory picks the
 * normal or stranger subclass by list type. Entering the state starts a page load from the view
 * model's saved timestamp and database id, with an increment count of zero. Subclasses supply the
 * query itself.
 */
package com.rallenia.obteto.local.helper.conversationlist.status

import com.rallenia.obteto.local.helper.conversationlist.ConversationListType

/**
 * 提供跟随配置随时可能变化的加载数据方法
 */
abstract class ConversationLoadMoreState(val stateContext: IConversationStateContext) :
    IConversationState {
    companion object{
        fun getLoadMoreState(
            stateContext: IConversationStateContext,
            conversationListType: ConversationListType
        ): ConversationLoadMoreState {
            return when(conversationListType){
                ConversationListType.NORMAL -> NormalConversationLoadMoreState(stateContext)
                ConversationListType.STRANGER -> StrangerConversationLoadMoreState(stateContext)
            }
        }
    }


    override fun enterState() {
        loadMoreConversationList(
            stateContext.viewModel.loadMoreTimestamp,
            stateContext.viewModel.loadMoreDbId, 0)
    }

    override fun exitState() {
    }

    override fun onCleared() {
        super.onCleared()
    }


}
