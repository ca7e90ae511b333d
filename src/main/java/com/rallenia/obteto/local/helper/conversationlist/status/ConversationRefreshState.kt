/*
 * Base class for the refresh step, with normal and stranger variants chosen by list type. Entering
 * the state loads from the start: timestamp 0 and database id 0. Every load-more request made
 * while refreshing is routed to getConversations, which the subclass implements.
 */
package com.rallenia.obteto.local.helper.conversationlist.status

import com.rallenia.obteto.local.helper.conversationlist.ConversationListType

abstract class ConversationRefreshState(val stateContext: IConversationStateContext):
    IConversationState {

    companion object{
        fun getRefreshState(stateContext: IConversationStateContext, conversationListType: ConversationListType): ConversationRefreshState{
            return when(conversationListType){
                ConversationListType.NORMAL -> NormalConversationRefreshState(stateContext)
                ConversationListType.STRANGER -> StrangerConversationRefreshState(stateContext)
            }
        }
    }

    abstract fun getConversations(timestamp: Long = 0L, dbId: Int, incrementCount: Int = 0)

    override fun loadMoreConversationList(timestamp: Long, dbId: Int, incrementCount: Int) {
        // incrementCount is not passed on, so getConversations always receives its default of 0.
        getConversations(timestamp, dbId)
    }

    override fun enterState() {
        // Zero timestamp and id request the first page rather than continuing after a saved
        // position.
        loadMoreConversationList(0L, 0, 0)
    }

    override fun exitState() {

    }

    override fun onCleared() {
        super.onCleared()
    }

}
