/*
 * Handles a failed send of a group read message while unread status is being cleared. It logs the
 * error and then reports it to an optional ResultCallback<Boolean>. The failed Message is ignored,
 * and only the IMError's code is translated.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.utils.LogUtils

class ClearUnreadStatusOnSendError(private val callback: RongIMClient.ResultCallback<Boolean>?) :
    (Message, IMError) -> Unit {
    override fun invoke(message: Message, errorCode: IMError) {
        // The log line is written before the null check, so the failure is recorded even when
        // there is no callback.
        LogUtils.e(
            "SelfIMClientProxyImpl",
            "clearMessagesUnreadStatus: send group read message error,errorCode = $errorCode"
        )
        callback?.onError(
            when (errorCode.code) {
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
