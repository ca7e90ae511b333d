/*
 * Translates a page of stored messages into Rong messages and hands the survivors, possibly none,
 * to onSuccess in one call.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.model.message.Message as SelfMessage
import io.rong.imlib.model.Message

internal class HistoryMessagesSuccess2(
    private val callback: RongIMClient.ResultCallback<List<Message>>,
    private val messageList: List<SelfMessage>
) : () -> Unit {

    override fun invoke() {
        messageList.mapNotNull {
            try {
                // Each message gets its own translator; a null result, null content or a thrown
                // exception drops just that message.
                MessageTranslator.getTranslatorBySelfMessage(it).translateToRongMessage(it)?.takeIf { i -> i.content != null }
            } catch (e: Exception) {
                null
            }
        }.filter { message ->
            message.content != null && !message.senderUserId.isNullOrEmpty() && message.conversationType != null && !message.targetId.isNullOrEmpty()
        }.let(callback::onSuccess)
    }
}
