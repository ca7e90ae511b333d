/*
 * Sets the local status of one stored message and reports through the optional callback: success
 * after the row is saved, or a not-found failure carrying the target id.
 */
package com.rallenia.obteto.local.chat.imhelpernew

import com.md.im.MDLog
import com.md.im.logic.store.ResultCallback
import com.md.imlib.model.Conversation

internal class UpdateLocalStatusTask(private val targetId: String, private val conversationType: Conversation.ConversationType, private val msgId: String, private val localStatus: Int, private val callback: ResultCallback<Boolean>?) {
    suspend fun run() {
        val chatDBModel =
            chatDBHelper.queryChatDBModel(toChatWithId(targetId, conversationType), toChatType(conversationType), msgId)
        if (chatDBModel != null) {
            chatDBModel.localStatus = localStatus
            chatDBHelper.updateChatDBModel(chatDBModel)
            // The callback fires only after the update call returns.
            callback?.onSuccess(true)
            MDLog.ds("MDIM.IMManagerNew", "updateLocalStatus success $msgId")
        } else {
            callback?.onFail("not found message", targetId)
        }
    }
}
