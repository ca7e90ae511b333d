/*
 * Completes a history-message query by translating each message, dropping failed or incomplete
 * ones, and reporting the rest through onSuccess in input order.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import io.rong.imlib.model.Message

internal class HistoryMessagesTranslated internal constructor(
	private val callback: RongIMClient.ResultCallback<List<Message>>,
	private val messageList: List<com.elvaren.momarsd.clientlike.model.message.Message>
) : () -> Unit {
	override fun invoke() {
		val result = ArrayList<Message>().apply {
			var tempMessage: Message?
			for (message in messageList) {
				tempMessage = null
				// Any exception during translation leaves tempMessage null, so that message is
				// skipped rather than failing the whole list.
				try {
					tempMessage = MessageTranslator.getTranslatorBySelfMessage(message)
						.translateToRongMessage(message)

					if (tempMessage?.content == null) {
						tempMessage = null
					}
				} catch (e: Exception) {
				}

				tempMessage?.let {
					add(it)
				}
			}
		}.filter {
			// Keeps only messages that have content, a non-empty sender id, a conversation type
			// and a non-empty target id.
			! (it.content == null
					|| it.senderUserId.isNullOrEmpty()
					|| it.conversationType == null
					|| it.targetId.isNullOrEmpty())
		}

		callback.onSuccess(result)
	}
}
