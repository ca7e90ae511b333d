/*
 * Refreshes the untagged conversation list once all stranger-tag conversations have been loaded.
 * It fetches one page from the tag-page query with null as the tag, working back from the given
 * timestamp and dbId. It then records whether local storage holds older rows and hands the page to
 * the view model on the data thread. Errors are ignored, so the view model hears nothing when the
 * query fails.
 */
package com.rallenia.obteto.local.helper.conversationlist.status

import com.md.im.MDLog
import com.md.im.logic.store.ChatDBHelper
import com.md.imlib.ICoreCallback
import com.md.imlib.ICoreEnum
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils
import kotlin.math.max

class NormalConversationRefreshState(stateContext: IConversationStateContext) :
    ConversationRefreshState(stateContext) {
    val TAG = "MDIM.NormalConversationRefreshState"

    override fun getConversations(timestamp: Long, dbId: Int, incrementCount: Int) {
        ConversationListHandlerUtils.loadAllStrangerTagConversations{
            // The page is never smaller than 20 and grows to the displayed count. For example, 35
            // visible rows gives 35, and 5 gives 20.
            var count = max(20,
                stateContext.viewModel.displayConversationCount)
            MessageProcessorUtils.getConversationsFromTagByPage(
                null, timestamp, dbId, count,
                object : ICoreCallback.ResultCallback<List<Conversation?>?>() {
                    // noMoreData takes the earliest receivedTime in the page and asks ChatDBHelper
                    // for a row count at that time, treating a count of zero or less as no more
                    // data. A null list gives false, and an empty list passes 0.
                    override fun onSuccess(t: List<Conversation?>?) {
                        //判断本地是否还有更早的会话数据
                        val noMoreData =
                            if (t != null) (ChatDBHelper.getInstance(MainApp.getInstance())
                                .queryChatListModelCount(t.filterNotNull().minByOrNull { it.receivedTime }?.receivedTime
                                    ?: 0) <= 0) else false
                        stateContext.viewModel.setHasNoMoreData(noMoreData)

                        MDLog.d(
                            TAG, "getConversations response unread count :" +
                                    (t?.sumBy { it?.unreadMessageCount ?: 0 })
                                    + " timestamp = " + timestamp + " hasNoMoreData = " + noMoreData
                        )
                        ConversationListHandlerUtils.runOnDataThread {
                            if(t != null){
                                // A page that fills count is flagged as possibly having more, and
                                // timestamp 0 is passed as true for the third flag.
                                stateContext.viewModel.addConversationListData(
                                    t, t.size >= count, timestamp == 0L,
                                    incrementCount
                                )
                            }
                            else{
                                // A null result still reaches the view model as an empty, not-full
                                // page.
                                stateContext.viewModel.addConversationListData(
                                    emptyList(), false, timestamp == 0L,
                                    incrementCount
                                )
                            }
                        }
                    }

                    override fun onError(code: ICoreEnum.CoreErrorCode?) {}
                })
        }
    }
}
