/*
 * Maps an IMError to a RongIMClient.ErrorCode and reports it through onError of an optional Rong
 * callback, using the same mapping as the insert-incoming error handlers.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class InsertOutgoingError(private val resultCallback: RongIMClient.ResultCallback<Message>?) :
        (IMError) -> Unit {
    override fun invoke(errorCode: IMError) {
        resultCallback?.onError(
                when (errorCode.code) {
                    // The block-relation code is reported as REJECTED_BY_BLACKLIST; every other
                    // code is resolved by number through valueOf.
                    ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                    ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                    else -> {
                        RongIMClient.ErrorCode.valueOf(errorCode.code)
                    }
                }
        )
    }
}
