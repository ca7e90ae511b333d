/*
 * Fetches details for uncached conversations in batches through ConversationListViewModel.fetch,
 * collects every batch's results in order, and hands the combined list to the callback on the main
 * thread.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.md.im.MDLog
import com.md.imlib.model.Conversation
import com.rallenia.obteto.local.model.ConversationsBean
import com.rallenia.obteto.local.model.ImConversationsBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun loadChatListData(
    scope: CoroutineScope,
    noCacheConversations: List<ConversationsBean>,
    model: ConversationListViewModel,
    list: List<Conversation>,
    callback: ((List<ImConversationsBean>) -> Unit)? = null
) {
    val resultAll = mutableListOf<ImConversationsBean>()
    // Batches hold at most 20 entries, and each is awaited before the next starts, so 45 entries
    // make three sequential fetches of 20, 20 and 5.
    noCacheConversations.chunked(20).forEach {
        val res = scope.async {
            model.fetch(it, list)
        }
        val ret = res.await()
        resultAll.addAll(ret)

    }
    MDLog.ds(ConversationListViewModel.TAG, "loadChatListData fetchPoiGroupChatList")
    withContext(Dispatchers.Main) {
        callback?.invoke(resultAll)
    }
}
