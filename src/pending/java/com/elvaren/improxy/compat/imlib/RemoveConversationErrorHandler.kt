/*
 * Maps a client IMError for a conversation removal to a Rong error code for the optional Boolean
 * callback. The block relation code becomes REJECTED_BY_BLACKLIST; any other code goes through
 * RongIMClient.ErrorCode.valueOf by number.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

class RemoveConversationErrorHandler(
    private val callback: RongIMClient.ResultCallback<Boolean>?
): (IMError) -> Unit {
    override fun invoke(errorCode: IMError) {
        callback?.onError(when (errorCode.code) {
            ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
            ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
            else -> RongIMClient.ErrorCode.valueOf(errorCode.code)
        })
    }
}
