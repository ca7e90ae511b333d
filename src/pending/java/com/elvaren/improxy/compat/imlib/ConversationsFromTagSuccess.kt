/*
 * Delivers a tag-based conversation query result to an optional core callback after translating
 * each conversation to its Rong form.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.toRongConversation
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.model.Conversation

internal class ConversationsFromTagSuccess internal constructor(
	private val resultCallback: IRongCoreCallback.ResultCallback<List<Conversation>>?
) : (List<com.elvaren.momarsd.clientlike.model.Conversation>) -> Unit {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(conversations: List<com.elvaren.momarsd.clientlike.model.Conversation>) {
		// Each input maps to one output entry in the same order, with no validity filtering.
		resultCallback?.onSuccess(conversations.map { it.toRongConversation() } as List<Conversation>)
	}
}
