/*
 * Wraps one conversation-list row, tagging it with a UiConversationItemType and carrying the
 * payload that type uses; the companion factories set the type and its payload together.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.model.MessageCenterTopNewBean

data class UiConversationItemWrapper(
    val type: UiConversationItemType,
    val imConversation: ImConversationsBean? = null,
    val headerData: MessageCenterTopNewBean? = null,
    var isChange: Boolean = false
) {
    companion object {
        fun obtainConversation(imConversation: ImConversationsBean): UiConversationItemWrapper {
            return UiConversationItemWrapper(type = UiConversationItemType.Conversation, imConversation = imConversation)
        }

        fun obtainHeader(headerData: MessageCenterTopNewBean): UiConversationItemWrapper {
            return UiConversationItemWrapper(type = UiConversationItemType.Header, headerData = headerData)
        }

        /**
         * The Empty row still carries a placeholder ImConversationsBean whose id and type are both
         * the fixed string "4", so code reading imConversation finds a non-null value.
         */
        fun obtainEmpty(): UiConversationItemWrapper {
            val param = ImConversationsBean().apply {
                conversationId = "4"
                conversationType = "4"
            }
            return UiConversationItemWrapper(type = UiConversationItemType.Empty, imConversation = param)
        }
    }
}
