/*
 * Load-more state for the normal conversation list. It requests one page of up to MAX_PAGE_COUNT
 * conversations with no tag filter, starting after the given timestamp and database id. Results
 * are handled on the data thread. A non-empty page is appended to the view model. An empty page
 * ends paging and returns to the normal state. A null result returns to the normal state without
 * marking the end.
 */
package com.rallenia.obteto.local.helper.conversationlist.status

import com.md.imlib.ICoreCallback
import com.md.imlib.ICoreEnum
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils

class NormalConversationLoadMoreState(
    stateContext: IConversationStateContext,
) : ConversationLoadMoreState(stateContext){
    override fun loadMoreConversationList(
        timestamp: Long,
        dbId: Int,
        incrementCount: Int
    ) {
        // The first argument is the tag, and it is null here.
        MessageProcessorUtils.getConversationsFromTagByPage(
            null,
            timestamp,
            dbId,
            IConversationStateContext.MAX_PAGE_COUNT,
            object : ICoreCallback.ResultCallback<List<Conversation?>?>() {
                override fun onSuccess(t: List<Conversation?>?) {
                    // The callback's thread is not assumed. Results are handled on the data
                    // thread, the same one where the manager swaps states.
                    ConversationListHandlerUtils.runOnDataThread {
                        if (t != null){
                            if (t.isNotEmpty()){
                                // hasMore is true only for a full page. For example, 20 results
                                // give true and 13 give false. This branch does not leave the
                                // load-more state itself.
                                stateContext.viewModel.addConversationListData(
                                    t,
                                    t.size >= IConversationStateContext.MAX_PAGE_COUNT,
                                    false,
                                    incrementCount
                                )
                            }else{
                                // An empty page means no older conversations remain, so the end
                                // flag is set after returning to normal.
                                stateContext.enterNormalState()
                                stateContext.viewModel.setHasNoMoreData(true)
                            }
                        }else{
                            // A null result is treated like a failure: the list returns to normal
                            // state but is not marked as ended.
                            stateContext.enterNormalState()
                        }
                    }
                }

                override fun onError(e: ICoreEnum.CoreErrorCode?) {
                    // A failed query returns to normal state without marking the end, so a later
                    // load-more can retry.
                    ConversationListHandlerUtils.runOnDataThread {
                        stateContext.enterNormalState()
                    }
                }

            }
        )
    }
}
