/*
 * Handles the first step of a successful history-message query: it collects group conversation ids
 * from the messages and passes them to SelfIMClientProxyImpl.syncGetIdMapping, with
 * HistoryMessagesTranslated as the follow-up.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ConversationType
import io.rong.imlib.model.Message

internal class HistoryMessagesIdMapper internal constructor(
	private val callback: RongIMClient.ResultCallback<List<Message>>
) : (List<com.elvaren.momarsd.clientlike.model.message.Message>) -> Unit {
	override fun invoke(messageList: List<com.elvaren.momarsd.clientlike.model.message.Message>) {
		// Only group messages with a non-empty conversation id qualify, so the !! never sees null.
		val requestIdList = messageList
			.filter { it.conversationType == ConversationType.Group && !it.conversationId.isNullOrEmpty() }
			.map{ it.conversationId!!}

		SelfIMClientProxyImpl.syncGetIdMapping(
			requestIdList,
			HistoryMessagesTranslated(callback, messageList)
		)
	}
}
