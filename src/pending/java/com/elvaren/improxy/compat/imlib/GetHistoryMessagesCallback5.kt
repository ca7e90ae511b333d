/*
 * Wraps a history-message callback so each outcome is logged against the request's session id
 * before the caller sees it. The success list is forwarded unchanged and may be null, and the
 * error code is converted to the package's type.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.report.IMLogReportManager

import io.rong.imlib.model.Message

internal class GetHistoryMessagesCallback5 constructor(
    private val sessionId : String,
    private val resultCallback: RongIMClient.ResultCallback<List<Message>>
) : io.rong.imlib.RongIMClient.ResultCallback<List<Message>>() {

    /**
     * 获取历史消息失败，回调错误码
     *
     * @param errorCode 错误码
     */
    override fun onError(errorCode: io.rong.imlib.RongIMClient.ErrorCode?) {
        // Reporting comes first, so the failure is logged even if the caller's handler throws; a
        // null code is reported as "null".
        IMLogReportManager.reportRongGetHistoryMessageCPendFail(sessionId,errorCode?.value.toString(),errorCode?.message)
        resultCallback.onError(RongIMClient.ErrorCode.convert(errorCode))
    }

    /**
     * 获取历史消息成功，回调此方法
     *
     * @param historymessages 历史消息列表
     */
    override fun onSuccess(historymessages: List<Message>?) {
        IMLogReportManager.reportRongGetHistoryMessageCPendSuccess(sessionId)
        resultCallback.onSuccess(historymessages);
    }
}
