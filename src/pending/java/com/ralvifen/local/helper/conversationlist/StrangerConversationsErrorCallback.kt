/*
 * When a stranger conversation load fails, completes with the conversations cached so far and
 * ignores the error code.
 */
package com.ralvifen.local.helper.conversationlist

import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Conversation

class StrangerConversationsErrorCallback(private val complete: ((List<Conversation>) -> Unit)?) :
    (IRongCoreEnum.CoreErrorCode?) -> Unit {

    override fun invoke(code: IRongCoreEnum.CoreErrorCode?) {
        complete?.invoke(ConversationListHandlerUtils.cachedConversations)
    }

}
