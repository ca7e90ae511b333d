/*
 * Dispatches actions named by string to GroupConversationManager and answers the ResultResolver.
 * Actions that hand the resolver down leave the answer to the manager; the rest report success as
 * soon as the manager call returns, without waiting on its outcome. An action matching no branch
 * gets no answer.
 */
package com.rallenia.obteto.local.chat.service

import android.text.TextUtils
import com.rallenia.obteto.local.chat.service.group.GroupConversationManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.chat.IConversationService

/**
 * 提供unity与im群会话交互的服务
 */
class IMConversationService : IConversationService() {

    override fun onInit() {

    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        when (action) {
            "startGroupConversation" -> {
                // No answer here: the manager receives the resolver and replies through it.
                GroupConversationManager.startGroupConversation(params, resolver)
            }
            "showGroupConversation" -> {
                // The resolver goes to the manager, and success is also sent here right after the
                // call returns.
                GroupConversationManager.showGroupConversationList(params, resolver)
                resolver.success("success")
            }
            "hideGroupConversation" -> {
                GroupConversationManager.hideConversationList()
                resolver.success("success")
            }
            "endGroupConversation" -> {
                // End the group conversation; the result is ignored
                GroupConversationManager.endGroupConversation {

                }
                resolver.success("success")
            }
            "stopGroupInTimer" -> {
                GroupConversationManager.stopGroupInPeriodicTask("Action_stop")
                resolver.success("success")
            }
            "updateParams" -> {
                GroupConversationManager.updateParams(params)
                resolver.success("success")
            }
            "updateGroupTagInfo" -> {
                GroupConversationManager.updateGroupTagInfo(params, resolver)
            }
            "blockUser" -> {
                // params is taken in its string form; an empty one fails with code -1 and returns
                // before the manager is called.
                if (TextUtils.isEmpty(params.toString())) {
                    resolver.fail(-1, "block user id is empty", "")
                    return
                }
                GroupConversationManager.blockUser(params.toString())
                resolver.success("success")
            }
            "unBlockUser" -> {
                if (TextUtils.isEmpty(params.toString())) {
                    resolver.fail(-1, "unblock user id is empty", "")
                    return
                }
                GroupConversationManager.unBlockUser(params.toString())
                resolver.success("success")
            }
        }

    }

    override fun onExit() {

    }


    companion object {

        /**
         * Shared instance built on first read; the default lazy mode is synchronized, so
         * concurrent first reads get one object.
         */
        val instance: IMConversationService by lazy {
            IMConversationService()
        }
    }
}
