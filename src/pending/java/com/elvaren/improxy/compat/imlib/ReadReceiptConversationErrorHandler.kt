/*
 * Logs the IMError's code and message when the conversation lookup for a read receipt fails, then
 * reports PARAMETER_ERROR with a null message to the optional callback.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.utils.LogUtils

internal class ReadReceiptConversationErrorHandler(private val callback: IRongCallback.ISendMessageCallback?) :
    (IMError) -> Unit {
    override fun invoke(error: IMError) {
        LogUtils.printLogInfoToList(
            6,
            "SelfIMClientProxyImpl",
            "sendReadReceiptMessage: getConversation error" +
                    ", errorCode = ${error.code}" +
                    ",errorMsg = ${error.msg}"
        )
        // The callback never sees the original IMError code, which appears only in the log line
        // above.
        callback?.onError(null, RongIMClient.ErrorCode.PARAMETER_ERROR)
    }
}
