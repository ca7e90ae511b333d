/*
 * Reports a failed removal of conversations from a tag to the optional core operation callback. It
 * first maps the client code to a RongIMClient error code: block relation becomes
 * REJECTED_BY_BLACKLIST, and other codes are looked up by number.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

class RemoveConversationsFromTagErrorHandler(
    private val operationCallback: IRongCoreCallback.OperationCallback?
): (IMError) -> Unit {
    override fun invoke(errorCode: IMError) {
        // OperationCallback takes an IRongCoreEnum.CoreErrorCode, so the mapped Rong code's number
        // is converted a second time.
        operationCallback?.onError(IRongCoreEnum.CoreErrorCode.valueOf(
            when (errorCode.code) {
                ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                else -> RongIMClient.ErrorCode.valueOf(errorCode.code)
            }.code
        ))
    }
}
