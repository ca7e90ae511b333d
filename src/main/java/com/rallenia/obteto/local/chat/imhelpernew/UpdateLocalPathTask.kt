/*
 * Stores a local media path on one message row, found by chat id, chat type and message id; if no
 * row matches, nothing changes and nothing is reported.
 */
package com.rallenia.obteto.local.chat.imhelpernew

import com.md.imlib.model.Conversation

internal class UpdateLocalPathTask(private val targetId: String, private val conversationType: Conversation.ConversationType, private val msgId: String, private val localPath: String) {
    suspend fun run() {
        val chatDBModel =
            chatDBHelper.queryChatDBModel(toChatWithId(targetId, conversationType), toChatType(conversationType), msgId)
        chatDBModel?.let {
            chatDBModel.localMediaPath = localPath
            chatDBHelper.updateChatDBModel(chatDBModel)
        }
    }
}
