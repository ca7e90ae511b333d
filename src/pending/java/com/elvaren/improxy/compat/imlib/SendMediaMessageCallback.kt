/*
 * Reports a media send's attach, failure and success under the given session id, then forwards
 * every event to the optional caller callback. Cancel and progress are forwarded without a report.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.report.IMLogReportManager

import io.rong.imlib.model.Message

internal class SendMediaMessageCallback constructor(val sessionId :String,val callback: IRongCallback.ISendMediaMessageCallback?) :
    io.rong.imlib.IRongCallback.ISendMediaMessageCallback {
    override fun onAttached(p0: Message?) {
        IMLogReportManager.reportRongSendMessageCP2(sessionId)
        callback?.onAttached(p0)
    }

    override fun onCanceled(p0: Message?) {
        callback?.onCanceled(p0)
    }

    override fun onError(p0: Message?, p1: io.rong.imlib.RongIMClient.ErrorCode?) {
        // A null error is reported as the text "null" with a null detail, then converted for the
        // caller.
        IMLogReportManager.reportRongSendMessageFail(sessionId,p1?.value.toString(),p1?.value?.toString());
        callback?.onError(p0, RongIMClient.ErrorCode.convert(p1))
    }

    override fun onProgress(p0: Message?, p1: Int) {
        callback?.onProgress(p0,p1)
    }

    override fun onSuccess(p0: Message?) {
        IMLogReportManager.reportRongSendMessageSuccess(sessionId)
        callback?.onSuccess(p0)
    }
}
