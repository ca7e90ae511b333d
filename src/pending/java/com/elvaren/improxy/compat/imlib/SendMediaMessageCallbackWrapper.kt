/*
 * Bridges the SDK's media send callback, which carries an uploader and progress updates, to this
 * package's callback type. Attach, success and error are reported to IMLogReportManager under the
 * session ID before they are forwarded. Cancel and progress are only forwarded.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.report.IMLogReportManager

import io.rong.imlib.model.Message

/**
 * Forwards the SDK's media send callbacks to the compat callback and reports each send stage.
 */
class SendMediaMessageCallbackWrapper(
    private val sessionId: String,
    private val callback: IRongCallback.ISendMediaMessageCallbackWithUploader?
) : io.rong.imlib.IRongCallback.ISendMediaMessageCallbackWithUploader() {

    /**
     * Each call wraps the SDK uploader in a new compat MediaMessageUploader. The !! checks run
     * only when callback is non-null, because a safe call skips evaluating its arguments. When
     * they do run, a null message or uploader throws NullPointerException.
     */
    override fun onAttached(message: Message?, uploader: io.rong.imlib.IRongCallback.MediaMessageUploader?) {
        IMLogReportManager.reportRongSendMessageCP2(sessionId)
        callback?.onAttached(message!!, IRongCallback.MediaMessageUploader(uploader!!))
    }

    override fun onCanceled(message: Message?) {
        callback?.onCanceled(message!!)
    }

    /**
     * Unlike the other handlers, this one passes message on without !!, so a null message reaches
     * the callback.
     */
    override fun onError(message: Message?, code: io.rong.imlib.RongIMClient.ErrorCode?) {
        IMLogReportManager.reportRongSendMessageFail(
            sessionId,
            code?.value.toString(),
            code?.value?.toString()
        )
        callback?.onError(message, RongIMClient.ErrorCode.convert(code))
    }

    override fun onProgress(message: Message?, progress: Int) {
        callback?.onProgress(message!!, progress)
    }

    override fun onSuccess(message: Message?) {
        IMLogReportManager.reportRongSendMessageSuccess(sessionId)
        callback?.onSuccess(message!!)
    }
}
