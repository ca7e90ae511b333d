/*
 * Forwards an IMError to an OperationCallback as a CoreErrorCode, converting through
 * RongIMClient.ErrorCode first; a null operationCallback makes the call a no-op.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

class RemoveTagErrorCallback(private val operationCallback: IRongCoreCallback.OperationCallback?) :
    (errorCode: IMError) -> Unit {
    override fun invoke(errorCode: IMError) {
        operationCallback?.onError(
            IRongCoreEnum.CoreErrorCode.valueOf(
                when (errorCode.code) {
                    // BLOCK_RELATION becomes REJECTED_BY_BLACKLIST, any other code goes through
                    // RongIMClient.ErrorCode.valueOf, and the code of the chosen value is then
                    // passed to CoreErrorCode.valueOf.
                    ErrorCode.BLOCK_RELATION.code -> {
                        RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                    }
                    ErrorCode.BLOCK_RELATION.code -> {
                        RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                    }
                    else -> {
                        RongIMClient.ErrorCode.valueOf(errorCode.code)
                    }
                }.code
            )
        )
    }
}
