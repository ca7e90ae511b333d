/*
 * Error handler passed by insertIncomingMessageWithSentTime: it turns an IMError from IMClient
 * into a RongIMClient.ErrorCode and delivers it through onError when a callback is set.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class InsertIncomingWithSentTimeError(private val resultCallback: RongIMClient.ResultCallback<Message>?) :
    (IMError) -> Unit {
    override fun invoke(errorCode: IMError) {
        resultCallback?.onError(
            when (errorCode.code) {
                // Only the block-relation code is special-cased; other codes pass through
                // ErrorCode.valueOf by number.
                ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                else -> {
                    RongIMClient.ErrorCode.valueOf(errorCode.code)
                }
            }
        )
    }
}
