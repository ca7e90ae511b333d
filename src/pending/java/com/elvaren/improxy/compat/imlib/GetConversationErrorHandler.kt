/*
 * Reports a failed single-conversation lookup to the RongIMClient callback, mapping BLOCK_RELATION
 * to REJECTED_BY_BLACKLIST and any other IMError code through RongIMClient.ErrorCode.valueOf.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import io.rong.imlib.model.Conversation

internal class GetConversationErrorHandler internal constructor(
	private val callback: RongIMClient.ResultCallback<Conversation>
) : (IMError) -> Unit {
	override fun invoke(errorCode: IMError) {
		callback.onError(
			if (errorCode.code == ErrorCode.BLOCK_RELATION.code) RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
			else if (errorCode.code == ErrorCode.BLOCK_RELATION.code) RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
			else RongIMClient.ErrorCode.valueOf(errorCode.code)
		)
	}
}
