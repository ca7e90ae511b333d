/*
 * Receives the batch conversation info response and passes it to every waiter registered under the
 * same request list, calling the first function of each pair on success and the second on failure.
 */
package com.ralvifen.local.helper.conversationlist

import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.model.ConversationInfoResultBean
import com.ralvifen.local.model.ConversationsBean
import com.ralvifen.local.model.ImConversationsBean
import unnamed.ApiCallback

// conversations 作为 pendingCallbacks 的 key；成功或失败时移除对应的回调并逐个通知。
class ConversationInfoCallback(private val conversations: List<ConversationsBean>?) : ApiCallback<ConversationInfoResultBean>() {

    override fun onSuccess(bean: ConversationInfoResultBean?) {
        // remove returns null when no waiter is registered, so nobody is notified in that case.
        ConversationListHandlerUtils.pendingCallbacks.remove(conversations)?.forEach {
            it.first.invoke(bean)
        }
        // Group conversations also trigger a group info fetch.
        bean?.conversationList?.forEach {
            if (it.conversationType == ImConversationsBean.ConversationType.GROUP.value) {
                GroupManagerService.fetchGroupInfoDefault(it.conversationId, false, null, null)
            }
        }
    }

    override fun onFailure(errMsg: String?) {
        ConversationListHandlerUtils.pendingCallbacks.remove(conversations)?.forEach {
            it.second.invoke(errMsg.orEmpty())
        }
    }

}
