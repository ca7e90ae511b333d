/*
 * Reports a failed remote message delete to an optional OperationCallback as a
 * RongIMClient.ErrorCode.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

class DeleteRemoteMessagesOnError(
    private val callback: RongIMClient.OperationCallback?
) : Function1<IMError, Unit> {
    override fun invoke(errorCode: IMError) {
        callback?.onError(
            when (errorCode.code) {
                // A block relation maps to REJECTED_BY_BLACKLIST, and every other code goes
                // through RongIMClient.ErrorCode.valueOf with its number.
                ErrorCode.BLOCK_RELATION.code -> {
                    RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                }
                ErrorCode.BLOCK_RELATION.code -> {
                    RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                }
                else -> {
                    RongIMClient.ErrorCode.valueOf(errorCode.code)
                }
            }
        )
    }
}
