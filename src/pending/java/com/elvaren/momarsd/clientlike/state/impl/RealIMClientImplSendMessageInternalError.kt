/*
 * Marks an outgoing message as failed when the send layer reports an error. It copies the
 * response's error code, tips and type, plus send time and direction, onto the Message and sets
 * status FAILED. It reports the failure with the lpcMessage serialized by gson, then hands the
 * caller an IMError.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.mobusd.service.Ret
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.model.message.SendStatus
import com.elvaren.momarsd.clientlike.model.message.toDirection
import com.elvaren.momarsd.clientlike.report.IMLogReportManager
import com.elvaren.momarsd.momars_local_message.MomarsLocal

internal class RealIMClientImplSendMessageInternalError(
    private val message: Message,
    private val error: IMError?,
    private val reportSessionId: String,
    private val onError: ((Message, IMError) -> Unit)?
) : (MomarsLocal.LpcMessage, Ret) -> Unit {
    override fun invoke(lpcMessage: MomarsLocal.LpcMessage, response: Ret) {
        message.code = response.errorCode
        message.tips = response.errorTips
        // msgType is overwritten with the response's error type, replacing whatever type the
        // message had.
        message.msgType = response.errorType
        message.sendStatus = SendStatus.FAILED
        message.sendTime = lpcMessage.remoteMessage.header.sendTime
        message.direction = lpcMessage.msgDirection.toDirection()
        // A stored error takes precedence. When error is non-null, its code and msg are used;
        // otherwise the response's are. For example, a null error and a response errorCode of 5
        // give code 5.
        val code = error?.code ?: response.errorCode
        val msg = error?.msg ?: response.errorMesg

        IMLogReportManager.reportSelfSendMessageFail(
            reportSessionId,
            code.toString(),
            msg,
            message.localMsgId,
            RealIMClientImpl.gson.toJson(lpcMessage)
        )
        // The Message passed here already carries the response fields set above, even when code
        // and msg came from the stored error.
        onError?.invoke(message, ErrorCode.fromCode(code, msg))

    }
}
