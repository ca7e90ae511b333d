/*
 * Adapts the core-layer send callback to the package's send callback, reporting attach, failure
 * and success under the session id before each forward.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.report.IMLogReportManager

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Message

internal class SendDirectionalMessageCallback4 constructor(val sessionId :String,val callback: IRongCallback.ISendMessageCallback?
) : IRongCoreCallback.ISendMessageCallback {

    override fun onAttached(p0: Message?) {
        IMLogReportManager.reportRongSendMessageCP2(sessionId)
        callback?.onAttached(p0)
    }

    override fun onError(p0: Message, p1: IRongCoreEnum.CoreErrorCode?) {
        IMLogReportManager.reportRongSendMessageFail(sessionId,p1?.value.toString(),p1?.value?.toString());
        // The core error's value goes straight to the package ErrorCode.valueOf, with -1 when the
        // error is null.
        callback?.onError(p0, RongIMClient.ErrorCode.valueOf(p1?.value?:-1))
    }

    override fun onSuccess(p0: Message?) {
        IMLogReportManager.reportRongSendMessageSuccess(sessionId)
        callback?.onSuccess(p0)
    }
}
