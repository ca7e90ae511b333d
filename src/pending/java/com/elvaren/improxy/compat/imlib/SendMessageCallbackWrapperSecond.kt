/*
 * Does the same as SendMessageCallbackWrapper in this package. Each SDK send stage is reported
 * under the stored session ID and then forwarded to the optional compat callback. The messages go
 * on as the same nullable references.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.report.IMLogReportManager

import io.rong.imlib.model.Message

/**
 * Forwards the SDK's send callbacks to the compat callback and reports each send stage.
 */
class SendMessageCallbackWrapperSecond(
    private val sessionId: String,
    private val callback: IRongCallback.ISendMessageCallback?
) : io.rong.imlib.IRongCallback.ISendMessageCallback {

    override fun onAttached(message: Message?) {
        IMLogReportManager.reportRongSendMessageCP2(sessionId)
        callback?.onAttached(message)
    }

    /**
     * When code is null, the second report argument is the string "null" and the third is null.
     * The callback receives whatever ErrorCode.convert returns for that code.
     */
    override fun onError(message: Message?, code: io.rong.imlib.RongIMClient.ErrorCode?) {
        IMLogReportManager.reportRongSendMessageFail(
            sessionId,
            code?.value.toString(),
            code?.value?.toString()
        )
        callback?.onError(message, RongIMClient.ErrorCode.convert(code))
    }

    override fun onSuccess(message: Message?) {
        IMLogReportManager.reportRongSendMessageSuccess(sessionId)
        callback?.onSuccess(message)
    }
}
