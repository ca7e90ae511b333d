/*
 * Adapts an IMError handler to a RongIMClient.OperationCallback. The block-relation code becomes
 * REJECTED_BY_BLACKLIST, any other code goes through ErrorCode.valueOf, and a null callback makes
 * it do nothing.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

private class UpdateMessageExpansionError(
    private val callback: RongIMClient.OperationCallback?
) : (IMError) -> Unit {
    override fun invoke(errorCode: IMError) {
        if (callback != null) {
            val rongErrorCode = when (errorCode.code) {
                ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                else -> RongIMClient.ErrorCode.valueOf(errorCode.code)
            }
            callback.onError(rongErrorCode)
        }
    }
}
