/*
 * Handles a successful directional media send. It logs the returned local id, message id and send
 * time, then translates the sent self message back to Rong form for onSuccess. A translation that
 * throws, returns null or comes back incomplete is reported as PARAMETER_ERROR with the original
 * Rong message.
 */
package com.elvaren.improxy.compat.imlib

import android.util.Log
import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.utils.LogUtils

import io.rong.imlib.model.Message as RongMessage

/**
 * The sent message passed in, which carries the server id and send time, is translated for
 * onSuccess.
 */
class SendDirectionalMediaMessageSuccessCallback(
    private val selfMessage: Message,
    private val callback: IRongCallback.ISendMediaMessageCallback?,
    private val rongMessage: RongMessage,
) : (selfMsg: Message) -> Unit {
    override fun invoke(selfMsg: Message) {
        LogUtils.printLogInfoToList(
            Log.INFO,
            "SelfIMClientProxyImpl",
            "sendMessage: success, localMsgId = ${selfMsg.localMsgId}" +
                    ",messageId = ${selfMsg.messageId}" +
                    ",sendTime = ${selfMsg.sendTime}"
        )
        // A thrown exception becomes null here, so it reaches the same PARAMETER_ERROR fallback as
        // a null or content-less translation.
        try {
            MessageTranslator.getTranslatorBySelfMessage(selfMsg)
                .translateToRongMessage(selfMsg)
                ?.takeIf { it.content != null }
        } catch (e: Exception) {
            null
        }?.let { msg ->
            // Success is only reported for a translated message carrying sender, conversation type and target
            if (msg.content != null && !msg.senderUserId.isNullOrEmpty() &&
                msg.conversationType != null && !msg.targetId.isNullOrEmpty()
            ) {
                // onSuccess returns Unit, so with a callback set the let block is non-null and the
                // elvis fallback below doesn't run after a result has been reported.
                callback?.onSuccess(msg)
            } else {
                callback?.onError(
                    rongMessage,
                    RongIMClient.ErrorCode.PARAMETER_ERROR
                )
            }
        }
            ?: callback?.onError(
                rongMessage,
                RongIMClient.ErrorCode.PARAMETER_ERROR
            )
    }

}
