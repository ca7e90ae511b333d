/*
 * Appends the conversation entries from a successful request to a list that may already hold
 * cached entries, then completes the Single with that list. Any failure fails the Single with a
 * fixed error.
 */
package com.ralvifen.push.controller

import com.rallenia.obteto.local.model.ConversationInfoResultBean
import com.rallenia.obteto.local.model.ImConversationsBean
import io.reactivex.SingleEmitter
import com.rallenia.obteto.common.net.adapter.BaseObserver as ApiCallback
/**
 * 会话信息请求回调：把请求结果并入已有列表后发射
 */

class ConversationInfoCallback(
        private val list: MutableList<ImConversationsBean>,
        private val emitter: SingleEmitter<List<ImConversationsBean>>
) : ApiCallback<ConversationInfoResultBean>() {

    /**
     * On success, this list carries both the entries handed in at construction and the fetched
     * ones.
     */
    override fun onSuccess(data: ConversationInfoResultBean?) {
        // A null result or null conversationList adds nothing, so the Single still succeeds with
        // only the pre-filled entries, possibly none.
        list += data?.conversationList ?: listOf()
        // The same mutable list passed to the constructor is emitted, not a copy.
        emitter.onSuccess(list)
    }

    override fun onFailure(msg: String?) {
        // The server message in msg is discarded.
        emitter.onError(Throwable("getPushUserInfo error"))
    }
}
