package com.elvaren.improxy.compat.imlib

import android.util.Log
import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.utils.LogUtils

import io.rong.imlib.model.Message as RongMessage

class SendDirectionalMessageSuccessCallback(
    private val selfMessage: Message,
    private val callback: IRongCallback.ISendMessageCallback?,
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
        // This translates the sent selfMsg passed in, which carries the server id and send time. A
        // thrown translation, a null result or a result without content is reported as
        // PARAMETER_ERROR against the original Rong message.
        try {
            MessageTranslator.getTranslatorBySelfMessage(selfMsg)
                .translateToRongMessage(selfMsg)
                ?.takeIf { it.content != null }
        } catch (e: Exception) {
            null
        }?.let { msg ->
            callback?.onSuccess(msg)
        }
            ?: callback?.onError(
                rongMessage,
                RongIMClient.ErrorCode.PARAMETER_ERROR
            )
    }

}
