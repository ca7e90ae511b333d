/*
 * Converts a failure reported by the underlying IMClient as an IMError into a
 * RongIMClient.ErrorCode, and passes it to an optional Rong result callback; insertIncomingMessage
 * supplies it as the error handler.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class InsertIncomingError(private val resultCallback: RongIMClient.ResultCallback<Message>?) :
        (IMError) -> Unit {
    override fun invoke(errorCode: IMError) {
        resultCallback?.onError(
                when (errorCode.code) {
                    // Block-relation errors map to REJECTED_BY_BLACKLIST; any other numeric code
                    // goes through RongIMClient.ErrorCode.valueOf.
                    ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                    ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                    else -> {
                        RongIMClient.ErrorCode.valueOf(errorCode.code)
                    }
                }
        )
    }
}
