/*
 * Sends a RongMessage through IMClient and turns each outcome back into calls on the optional
 * ISendMessageCallback. The message is translated to the self model, its local ids are adjusted,
 * and it is passed to IMClient.sendMessage with onSuccess, onFail and onAttach lambdas plus the
 * mapping error for its target and conversation type. Each lambda translates the returned self
 * message back to a RongMessage with MessageTranslator before it notifies the callback. If that
 * translation throws, the result is treated as null.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.IMClient
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.utils.LogUtils
import io.rong.imlib.model.Message as RongMessage
import io.rong.message.MediaMessageContent

internal suspend fun sendMessageInternal(
    message: RongMessage,
    msgLocalId: String?,
    callback: IRongCallback.ISendMessageCallback?
) {
    val targetId = message.targetId
    val conversationType = message.conversationType

    // Looked up before translation and passed unchanged as the last argument of sendMessage.
    val error = SelfIMClientProxyImpl.getMappingError(targetId, conversationType)
    val messageTranslator = RongIMClient.getMessageTranslator(message)
    // If the translator returns null, nothing is sent and the callback is never called.
    var selfMsg = messageTranslator.translateToSelfMessage(message)

    if (selfMsg != null) {
        if (message.content is MediaMessageContent) {
            if (RongIMClient.getMasterIMClientType() == IMClientType.Rong) {
                // This reset happens only when the content is MediaMessageContent and the master
                // client type is Rong. Every other message keeps the localDbId set by the
                // translator.
                selfMsg.localDbId = 0
            }
        }
        // Only a non-empty id overrides the translator's localMsgId. Both null and "" leave it
        // untouched.
        if (msgLocalId.isNullOrEmpty().not()) {
            selfMsg.localMsgId = msgLocalId
        }

        LogUtils.printLogInfoToList(4, "SelfIMClientProxyImpl", "sendMessage: $selfMsg")

        IMClient.getInstance().sendMessage(
            selfMsg,
            onSuccess = { success ->
                LogUtils.printLogInfoToList(
                    4, "SelfIMClientProxyImpl", "sendMessage: success" +
                            ", localMsgId = ${success.localMsgId}" +
                            ",messageId = ${success.messageId}" +
                            ",sendTime = ${success.sendTime}"
                )

                var rongMessage: RongMessage? = null
                try {
                    // If translation throws, the exception is dropped and rongMessage stays null,
                    // which leads to the PARAMETER_ERROR branch below.
                    rongMessage = MessageTranslator.getTranslatorBySelfMessage(success)
                        .translateToRongMessage(success)
                } catch (e: java.lang.Exception) {
                }
                if (rongMessage == null ||
                    rongMessage.content == null ||
                    rongMessage.senderUserId.isNullOrEmpty() ||
                    rongMessage.conversationType == null ||
                    rongMessage.targetId.isNullOrEmpty()
                ) {
                    // A send that the server accepted is still reported as an error, carrying the
                    // original outgoing message, when the translated result lacks content, sender,
                    // conversation type or target id.
                    callback?.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR)
                } else {
                    callback?.onSuccess(rongMessage)
                }
            },
            onFail = { fail, errorCode ->
                LogUtils.printLogInfoToList(
                    6, "SelfIMClientProxyImpl", "sendMessage: error" +
                            ", localMsgId = ${fail.localMsgId}" +
                            ",errorCode = ${errorCode.code}" +
                            ",errorMsg = ${errorCode.msg}"
                )
                var rongMessage: RongMessage? = null
                try {
                    rongMessage = MessageTranslator.getTranslatorBySelfMessage(fail)
                        .translateToRongMessage(fail)
                } catch (e: java.lang.Exception) {
                }

                if (rongMessage == null ||
                    rongMessage.content == null ||
                    rongMessage.senderUserId.isNullOrEmpty() ||
                    rongMessage.conversationType == null ||
                    rongMessage.targetId.isNullOrEmpty()
                ) {
                    // When the translated failure is incomplete, the server's own error code is
                    // replaced by PARAMETER_ERROR and the original outgoing message is reported.
                    callback?.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR)
                } else {
                    // BLOCK_RELATION becomes REJECTED_BY_BLACKLIST. Any other numeric code is
                    // looked up with RongIMClient.ErrorCode.valueOf.
                    val rongErrorCode =
                        if (errorCode.code == ErrorCode.BLOCK_RELATION.code) {
                            RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                        } else if (errorCode.code ==
                            ErrorCode.BLOCK_RELATION.code
                        ) {
                            RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                        } else {
                            RongIMClient.ErrorCode.valueOf(errorCode.code)
                        }

                    callback?.onError(rongMessage, rongErrorCode)
                }
            },
            onAttach = { msg ->
                LogUtils.d("SelfIMClientProxyImpl", "sendMessage onAttached, id = ${msg.localDbId}")
                if (callback != null) {
                    // onAttach checks less than onSuccess and onFail: it only requires non-null
                    // content, not sender, type or target.
                    var rongMessage: RongMessage? = null
                    try {
                        val translated = MessageTranslator.getTranslatorBySelfMessage(msg)
                            .translateToRongMessage(msg)
                        if (translated != null && translated.content != null) {
                            rongMessage = translated
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    // onAttached is still called, with null, when translation throws or yields no
                    // content.
                    callback.onAttached(rongMessage)
                }
            },
            error
        )
    }
}
