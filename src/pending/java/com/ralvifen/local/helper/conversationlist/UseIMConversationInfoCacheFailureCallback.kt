/*
 * Failure callback for the info lookup. It discards the code, message and id and still hands the
 * unchanged bean to the callback on the data coroutine, so the caller is notified either way.
 */
package com.ralvifen.local.helper.conversationlist

import com.ralvifen.local.model.ImConversationsBean

class UseIMConversationInfoCacheFailureCallback(
    private val callback: (ImConversationsBean)->Unit,
    private val bean:ImConversationsBean
    ):
    (@kotlin.ParameterName(name = "code") Int, @kotlin.ParameterName(name = "errorMessage") String?, @kotlin.ParameterName(
        name = "id"
    ) String?) -> Unit {
    override fun invoke(code: Int, errorMessage: String?, id: String?) {
        ConversationListHandlerUtils.instance.runOnDataThread {
            callback(bean)
        }
    }
}
