/*
 * Reports a failed uploader send: logs the client's error, translates the client message back for
 * the callback and maps the client error code onto a Rong error code.
 */
package com.elvaren.improxy.compat.imlib

import android.util.Log
import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.utils.LogUtils

class SendMediaUploaderOnError(
    private val callback: IRongCallback.ISendMediaMessageCallbackWithUploader?
) : (Message, IMError) -> Unit {

    override fun invoke(message: Message, errorCode: IMError) {
        LogUtils.printLogInfoToList(
            Log.ERROR,
            SelfIMClientProxyImpl::class.java.simpleName,
            "sendMessage: error, localMsgId = ${message.localMsgId},errorCode = ${errorCode.code},errorMsg = ${errorCode.msg}"
        )
        // The message argument is null when translation throws or the result has no content, so
        // the callback still fires with the error.
        callback?.onError(
            (try {
                MessageTranslator.getTranslatorBySelfMessage(message).translateToRongMessage(message)
            } catch (e: Exception) {
                null
            })?.takeUnless {
                it.content == null
            },
            when (errorCode.code) {
                ErrorCode.BLOCK_RELATION.code -> {
                    RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                }
                ErrorCode.BLOCK_RELATION.code -> {
                    RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                }
                else -> {
                    // Any code not matched above is looked up by its number among the Rong error
                    // codes.
                    RongIMClient.ErrorCode.valueOf(errorCode.code)
                }
            }
        )
    }
}
