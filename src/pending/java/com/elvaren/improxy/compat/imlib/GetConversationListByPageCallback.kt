/*
 * Wraps a paged conversation-list callback: each outcome is first reported under the session id
 * given at construction, then forwarded to the caller, with the error code converted to the
 * package's type.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.report.IMLogReportManager

import io.rong.imlib.model.Conversation

internal class GetConversationListByPageCallback constructor(private  val  sessionId :String,private  val callback: RongIMClient.ResultCallback<List<Conversation>>) :
    io.rong.imlib.RongIMClient.ResultCallback<List<Conversation>>() {
    override fun onError(p0: io.rong.imlib.RongIMClient.ErrorCode?) {
        // A null error code is reported as the text "null".
        IMLogReportManager.reportRongConversationListCPendFail(sessionId,p0?.value.toString(),p0?.message)
        callback.onError(RongIMClient.ErrorCode.convert(p0))
    }

    override fun onSuccess(p0: List<Conversation>?) {
        IMLogReportManager.reportRongConversationListCPendSuccess(sessionId)
        callback.onSuccess(p0)
    }
}
