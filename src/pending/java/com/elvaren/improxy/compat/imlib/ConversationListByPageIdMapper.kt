/*
 * Handles the first step of a successful paged conversation list: it gathers group ids and hands
 * them to SelfIMClientProxyImpl.syncGetIdMapping, with ConversationListByPageSuccess as the
 * follow-up that reports to the callback.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ConversationType
import io.rong.imlib.model.Conversation

internal class ConversationListByPageIdMapper internal constructor(
	private val callback: RongIMClient.ResultCallback<List<Conversation>>,
	private val selfConversationTypeList: List<ConversationType>
) : (List<com.elvaren.momarsd.clientlike.model.Conversation>) -> Unit {
	override fun invoke(conversationList: List<com.elvaren.momarsd.clientlike.model.Conversation>) {
		// Only group conversations with a non-empty id qualify, so the !! never sees null.
		val requestIdList = conversationList
			.filter { it.conversationType == ConversationType.Group && !it.conversationId.isNullOrEmpty() }
			.map { it.conversationId!! }

		SelfIMClientProxyImpl.syncGetIdMapping(
			requestIdList,
			ConversationListByPageSuccess(callback, conversationList, selfConversationTypeList)
		)
	}
}
