/*
 * Reports a failed media send: logs the client error, translates the client message back into a
 * Rong message and reports it with a mapped error code. When the translated message cannot be
 * used, the original Rong message is reported with PARAMETER_ERROR instead of the client's own
 * code.
 */
package com.elvaren.improxy.compat.imlib

import android.util.Log
import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.utils.LogUtils

class SendMessageOnError(
    private val callback: IRongCallback.ISendMediaMessageCallback?,
    private val message: io.rong.imlib.model.Message
) : (Message, IMError) -> Unit {

    override fun invoke(selfMsg: Message, errorCode: IMError) {
        LogUtils.printLogInfoToList(
            Log.ERROR,
            SelfIMClientProxyImpl::class.java.simpleName,
            "sendMessage: error, localMsgId = ${selfMsg.localMsgId},errorCode = ${errorCode.code},errorMsg = ${errorCode.msg}"
        )
        val rongMessage = (try {
            MessageTranslator.getTranslatorBySelfMessage(selfMsg).translateToRongMessage(selfMsg)
        } catch (e: Exception) {
            null
        })?.takeUnless {
            it.content == null
        } ?: run {
            callback?.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR)
            return
        }
        val content = rongMessage.takeUnless { it.content == null }
        // A translated message lacking sender, conversation type or target is treated like a
        // failed translation; for example, an empty senderUserId yields PARAMETER_ERROR with the
        // original message.
        if (content == null || rongMessage.senderUserId.isNullOrEmpty() || rongMessage.conversationType == null || rongMessage.targetId.isNullOrEmpty()) {
            callback?.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR)
        } else {
            callback?.onError(
                rongMessage,
                when (errorCode.code) {
                    ErrorCode.BLOCK_RELATION.code -> {
                        RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                    }

                    ErrorCode.BLOCK_RELATION.code -> {
                        RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                    }

                    else -> {
                        // Codes not matched above are looked up by number among the Rong error
                        // codes.
                        RongIMClient.ErrorCode.valueOf(errorCode.code)
                    }
                }
            )
        }
    }
}
