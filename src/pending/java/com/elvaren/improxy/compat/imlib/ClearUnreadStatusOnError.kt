/*
 * Passes an IMError to an optional RongIMClient.ResultCallback<Boolean> as a
 * RongIMClient.ErrorCode.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

class ClearUnreadStatusOnError(private val callback: RongIMClient.ResultCallback<Boolean>?) :
    (IMError) -> Unit {
    override fun invoke(errorCode: IMError) {
        callback?.onError(
            when (errorCode.code) {
                // A block relation becomes REJECTED_BY_BLACKLIST, and the numeric code is not used
                // for the lookup.
                ErrorCode.BLOCK_RELATION.code -> {
                    RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                }
                ErrorCode.BLOCK_RELATION.code -> {
                    RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                }
                else -> {
                    // Any other code goes to RongIMClient.ErrorCode.valueOf, which picks the
                    // constant with the same number.
                    RongIMClient.ErrorCode.valueOf(errorCode.code)
                }
            }
        )
    }
}
