/*
 * The list-side operations that the conversation list states call: adding, replacing and deleting
 * conversations, redrawing, and marking the end of the data. It also exposes the saved paging
 * position that the load-more state resumes from.
 */
package com.rallenia.obteto.local.helper.conversationlist.status

import android.content.Context

import com.md.imlib.model.Conversation
import com.rallenia.obteto.local.model.ImConversationsBean

interface IConversationViewModel {

    val context: Context
    val displayConversationCount: Int

    fun refreshConversationListData()

    fun deleteConversation(targetId: String, conversationType: Conversation.ConversationType)

    /**
     * needClear defaults to true. The load-more state passes false so that a page is appended
     * rather than replacing the list.
     */
    fun addConversationListData(
        list: List<Conversation?>,
        hasMore: Boolean = false,
        needClear: Boolean = true,
        incrementCount: Int = 0
    )

    fun addOrReplaceConversation(imConversationsBean: ImConversationsBean)

    fun notifyDataSetChanged()

    fun setHasNoMoreData(hasNoMoreData: Boolean)

    fun loadMore()

    fun refresh()

    /**
     * Together with loadMoreDbId, this is read once each time the load-more state is entered.
     */
    val loadMoreTimestamp: Long

    val loadMoreDbId: Int
}
