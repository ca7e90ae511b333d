/*
 * Reports a failed history-messages request to a Rong ResultCallback, converting the IMError to a
 * RongIMClient.ErrorCode first.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import io.rong.imlib.model.Message

internal class HistoryMessagesError2(
    private val callback: RongIMClient.ResultCallback<List<Message>>
) : (IMError) -> Unit {

    override fun invoke(errorCode: IMError) {
        callback.onError(
            when (errorCode.code) {
                // Block-relation errors reach callers as REJECTED_BY_BLACKLIST; any other code is
                // passed by its number to ErrorCode.valueOf.
                ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                else -> RongIMClient.ErrorCode.valueOf(errorCode.code)
            }
        )
    }
}
