/*
 * Handles a failed send. It logs the local id, error code and message, then translates the failed
 * self message back to a Rong message and passes it to the media callback's onError with a mapped
 * RongIMClient.ErrorCode. sendDirectionalMediaMessage uses it as the error callback.
 */
package com.elvaren.improxy.compat.imlib

import android.util.Log
import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.utils.LogUtils

import io.rong.imlib.model.Message as RongMessage

class SendMessageErrorCallback(
    private val callback: IRongCallback.ISendMediaMessageCallback?,
    private val rongMessage: RongMessage,
) : (selfMsg: Message, errorCode: IMError) -> Unit {
    override fun invoke(selfMsg: Message, errorCode: IMError) {
        LogUtils.printLogInfoToList(
            Log.ERROR,
            "SelfIMClientProxyImpl",
            "sendMessage: error, localMsgId = ${selfMsg.localMsgId}" +
                    ",errorCode = ${errorCode.code}" +
                    ",errorMsg = ${errorCode.msg}"
        )
        // Failures in finding a translator or in translating become null, and takeIf turns a
        // content-less result into null too.
        val msg = try {
            MessageTranslator.getTranslatorBySelfMessage(selfMsg)
                .translateToRongMessage(selfMsg)
                ?.takeIf { it.content != null }
        } catch (e: Exception) {
            null
        }
        // Without a complete translated message the original one is reported as a parameter error
        if (msg == null || msg.content == null || msg.senderUserId.isNullOrEmpty() ||
            msg.conversationType == null || msg.targetId.isNullOrEmpty()
        ) {
            // In this branch the IMClient error code is not passed on; PARAMETER_ERROR goes out
            // with the original rongMessage.
            callback?.onError(
                rongMessage,
                RongIMClient.ErrorCode.PARAMETER_ERROR
            )
        } else {
            callback?.onError(
                msg,
                when (errorCode.code) {
                    // BLOCK_RELATION maps to REJECTED_BY_BLACKLIST; every other code is handed to
                    // RongIMClient.ErrorCode.valueOf unchanged.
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
}
