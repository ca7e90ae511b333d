/*
 * Takes a loaded page of history messages and, before any translation, sends the conversation ids
 * of its group messages to SelfIMClientProxyImpl.syncGetIdMapping. It also hands over a
 * HistoryMessagesSuccess3 that translates the whole page for the resultCallback when invoked.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.message.Message as SelfMessage
import io.rong.imlib.model.Message

internal class HistoryMessagesGroupResolver3(
    private val resultCallback: RongIMClient.ResultCallback<List<Message>>
) : (List<SelfMessage>) -> Unit {

    override fun invoke(messageList: List<SelfMessage>) {
        // Group conversation ids need their id mapping synced before translation
        val groupConverIds = messageList.filter {
            // Null or empty ids are filtered out, so the later !! cannot throw.
            it.conversationType == ConversationType.Group && !it.conversationId.isNullOrEmpty()
        }

        SelfIMClientProxyImpl.syncGetIdMapping(
                groupConverIds.map { it.conversationId!! },
                HistoryMessagesSuccess3(resultCallback, messageList)
        )
    }
}
