/*
 * Turns an IMError from the client into a Rong error code and hands it to the optional callback. A
 * null callback makes it a no-op.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import io.rong.imlib.model.Message

class InsertOutgoingMessageErrorHandler(
    private val resultCallback: RongIMClient.ResultCallback<Message>?
): (IMError) -> Unit {
    override fun invoke(errorCode: IMError) {
        // The block relation code becomes REJECTED_BY_BLACKLIST, and every other code is looked up
        // by its number through RongIMClient.ErrorCode.valueOf.
        resultCallback?.onError(when (errorCode.code) {
            ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
            ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
            else -> RongIMClient.ErrorCode.valueOf(errorCode.code)
        })
    }
}
