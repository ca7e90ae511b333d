/*
 * Adapts the client's send success to the Rong media callback; when the translated message is
 * missing or unusable, it turns the success into an error.
 */
package com.elvaren.improxy.compat.imlib

import android.util.Log
import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.utils.LogUtils

/**
 * Adapts a send success to the Rong callback. It translates the message passed to [invoke],
 * which carries the server-assigned id and send time.
 */
class SendMessageOnSuccess(
    private val selfMessage: Message,
    private val callback: IRongCallback.ISendMediaMessageCallback?
) : (Message) -> Unit {

    override fun invoke(message: Message) {
        LogUtils.printLogInfoToList(
            Log.INFO,
            SelfIMClientProxyImpl::class.java.simpleName,
            "sendMessage: success, localMsgId = ${message.localMsgId},messageId = ${message.messageId},sendTime = ${message.sendTime}"
        )
        val rongMessage: io.rong.imlib.model.Message? = try {
            val translated = MessageTranslator.getTranslatorBySelfMessage(message)
                .translateToRongMessage(message)
            // A null translation result or a message with null content is treated the same as a
            // thrown exception.
            if (translated?.content != null) translated else null
        } catch (e: Exception) {
            null
        }
        rongMessage?.takeUnless { callback == null }?.let { translated ->
            callback?.onSuccess(translated)
            // Returning here keeps the error path below from also firing after onSuccess.
            return
        }
        // Unlike the uploader success adapter, the error carries a null message rather than the
        // original Rong message.
        callback?.onError(null, RongIMClient.ErrorCode.PARAMETER_ERROR)
    }
}
