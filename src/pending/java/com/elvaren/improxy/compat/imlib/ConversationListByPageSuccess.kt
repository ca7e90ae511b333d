/*
 * Completes a paged conversation-list request by keeping entries whose type is in
 * selfConversationTypeList, translating them to Rong conversations and reporting them through
 * onSuccess.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.isValid
import com.elvaren.improxy.compat.imlib.common.toRongConversation
import com.elvaren.momarsd.clientlike.model.ConversationType
import io.rong.imlib.model.Conversation

internal class ConversationListByPageSuccess internal constructor(
	private val callback: RongIMClient.ResultCallback<List<Conversation>>,
	private val conversationList: List<com.elvaren.momarsd.clientlike.model.Conversation>,
	private val selfConversationTypeList: List<ConversationType>
) : () -> Unit {
	override fun invoke() {
		val filteredList = ArrayList<com.elvaren.momarsd.clientlike.model.Conversation>()

		for (conversation in conversationList) {
			// keep only the requested conversation types
			if (selfConversationTypeList.contains(conversation.conversationType)) {
				filteredList.add(conversation)
			}
		}
		// Entries whose toRongConversation result is null are dropped, and any that fail isValid
		// are then filtered out, so the callback can get fewer items than filteredList, including
		// an empty list.
		callback.onSuccess(ArrayList<Conversation>().apply {
			for (conversation in filteredList) {
				conversation.toRongConversation()?.let {
					add(it)
				}
			}
		}.filter { it.isValid() })
	}
}
