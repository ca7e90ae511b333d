/*
 * Reports a successful uploader send by translating the sent message into a Rong message for
 * onSuccess, and falls back to an error when that cannot be done.
 */
package com.elvaren.improxy.compat.imlib

import android.util.Log
import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.utils.LogUtils

class SendMediaUploaderOnSuccess(
    private val selfMessage: Message,
    private val callback: IRongCallback.ISendMediaMessageCallbackWithUploader?,
    private val message: io.rong.imlib.model.Message
) : (Message) -> Unit {

    override fun invoke(selfMsg: Message) {
        LogUtils.printLogInfoToList(
            Log.INFO,
            SelfIMClientProxyImpl::class.java.simpleName,
            "sendMessage: success, localMsgId = ${selfMsg.localMsgId},messageId = ${selfMsg.messageId},sendTime = ${selfMsg.sendTime}"
        )
        // Translates the sent message passed in, which carries the server id and send time.
        val rongMessage = (try {
            MessageTranslator.getTranslatorBySelfMessage(selfMsg)
                .translateToRongMessage(selfMsg)
        } catch (e: Exception) {
            null
        })?.takeUnless {
            it.content == null
        }?.takeUnless {
            callback == null
        }
        if (rongMessage != null) {
            callback?.onSuccess(rongMessage)
            return
        }
        // The original Rong message, kept from before the send, is reported with PARAMETER_ERROR
        // because no translated message exists; with a null callback nothing happens.
        callback?.onError(
            message,
            RongIMClient.ErrorCode.PARAMETER_ERROR
        )
    }
}
