/*
 * Passes an IMError to an optional RongIMClient.ResultCallback<Boolean?> as a
 * RongIMClient.ErrorCode, with no core enum conversion.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

class ClearMessagesError(
    private val callback: RongIMClient.ResultCallback<Boolean?>?,
): (IMError) -> Unit {
        override fun invoke(errorCode: IMError) {
            callback?.onError(
                when(errorCode.code){
                    // BLOCK_RELATION becomes REJECTED_BY_BLACKLIST, and any other code is looked
                    // up by number.
                    ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                    ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                    else -> RongIMClient.ErrorCode.valueOf(errorCode.code)
                }

            )
        }

    }
