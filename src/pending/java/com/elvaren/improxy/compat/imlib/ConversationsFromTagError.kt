/*
 * Relays a failed tag-based conversation query to an optional core callback, turning the IMError
 * into an IRongCoreEnum.CoreErrorCode.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Conversation

internal class ConversationsFromTagError internal constructor(
	private val resultCallback: IRongCoreCallback.ResultCallback<List<Conversation>>?
) : (IMError) -> Unit {
	override fun invoke(errorCode: IMError) {
		// BLOCK_RELATION becomes REJECTED_BY_BLACKLIST and other codes go through
		// RongIMClient.ErrorCode.valueOf; the resulting numeric code then selects the
		// CoreErrorCode, and a null callback makes this a no-op.
		resultCallback?.onError(
			IRongCoreEnum.CoreErrorCode.valueOf(
				(if (errorCode.code == ErrorCode.BLOCK_RELATION.code) RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
				else if (errorCode.code == ErrorCode.BLOCK_RELATION.code) RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
				else RongIMClient.ErrorCode.valueOf(errorCode.code)).code
			)
		)
	}
}
