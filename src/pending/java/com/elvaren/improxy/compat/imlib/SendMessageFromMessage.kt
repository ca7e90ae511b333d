/*
 * Sends an existing io.rong Message through IMClient and reports the outcome through the io.rong
 * send callback. The message is first translated into IMClient's own message type and may be
 * adjusted before it is sent. It is then handed to IMClient.sendMessage with three lambdas, one
 * each for success, error and attached. Each lambda translates the message IMClient passes back
 * into an io.rong Message before calling the matching callback method. On success and error, a
 * translated message that lacks content, a sender, a conversation type or a target is reported as
 * PARAMETER_ERROR instead of the real outcome.
 */
package com.elvaren.improxy.compat.imlib

import android.text.TextUtils
import android.util.Log
import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.IMClient
import com.elvaren.momarsd.clientlike.utils.LogUtils

import io.rong.imlib.model.Message
import io.rong.message.MediaMessageContent

internal suspend fun sendMessageFromMessage(message: Message, msgLocalId: String?, callback: IRongCallback.ISendMessageCallback?) {
    val targetId = message.targetId
    val conversationType = message.conversationType
    // Computed before translation and forwarded unchanged as the last argument of
    // IMClient.sendMessage.
    val error = SelfIMClientProxyImpl.getMappingError(targetId, conversationType)
    val messageTranslator = RongIMClient.getMessageTranslator(message)
    var selfMessage = messageTranslator.translateToSelfMessage(message)
    // When translation yields null the function returns without calling any callback method, so
    // the caller receives neither success nor error.
    if (selfMessage == null) return
    // Only for media content while the master client type is Rong is the translated message's
    // database id reset to 0 before sending.
    if (message.content is MediaMessageContent
            && RongIMClient.getMasterIMClientType() == IMClientType.Rong) {
        selfMessage.localDbId = 0
    }
    if (TextUtils.isEmpty(msgLocalId)) {
        // 未传入本地 id 时保留消息自身的 localMsgId
    } else {
        // A non-empty msgLocalId replaces the translated localMsgId; null or empty keeps the
        // existing value.
        selfMessage.localMsgId = msgLocalId
    }
    LogUtils.printLogInfoToList(Log.INFO, "SelfIMClientProxyImpl", "sendMessage: $selfMessage")
    IMClient.getInstance().sendMessage(selfMessage,
            { msg: com.elvaren.momarsd.clientlike.model.message.Message ->
                LogUtils.printLogInfoToList(Log.INFO, "SelfIMClientProxyImpl", "sendMessage: success, localMsgId = " +
                        msg.localMsgId + ",messageId = " + msg.messageId + ",sendTime = " + msg.sendTime)
                var targetMsg: Message? = null
                try {
                    // Any exception from translation is swallowed, which leaves targetMsg null so
                    // that the check below reports PARAMETER_ERROR.
                    val tmpMsg: Message? = MessageTranslator.getTranslatorBySelfMessage(msg).translateToRongMessage(msg)
                    if (tmpMsg != null && tmpMsg.content != null) {
                        targetMsg = tmpMsg
                    }
                } catch (e: Exception) {
                }
                // argCheck is true only when content is present, senderUserId is non-empty,
                // conversationType is set and targetId is non-empty.
                val argCheck = !(targetMsg == null
                        || targetMsg.content == null
                        || TextUtils.isEmpty(targetMsg.senderUserId)
                        || targetMsg.conversationType == null
                        || TextUtils.isEmpty(targetMsg.targetId))

                if (!argCheck) {
                    if (callback != null) {
                        // On the success path a failed check reports the original input message,
                        // not the translated one.
                        callback.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR)
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(targetMsg)
                    }
                }
            }
            ,
            { msg: com.elvaren.momarsd.clientlike.model.message.Message, errorCode ->
                LogUtils.printLogInfoToList(Log.ERROR, "SelfIMClientProxyImpl", "sendMessage: error, localMsgId = " +
                        msg.localMsgId + ",errorCode = " + errorCode.code + ",errorMsg = " + errorCode.msg)
                var targetMsg: Message? = null
                try {
                    // Translates the message IMClient passes back, so its failed state and stored
                    // id reach the caller.
                    val tmpMsg: Message? = MessageTranslator.getTranslatorBySelfMessage(msg).translateToRongMessage(
                            msg)
                    if (tmpMsg != null && tmpMsg.content != null) {
                        targetMsg = tmpMsg
                    }
                } catch (e: Exception) {
                }

                val argCheck = !(targetMsg == null
                        || targetMsg.content == null
                        || TextUtils.isEmpty(targetMsg.senderUserId)
                        || targetMsg.conversationType == null
                        || TextUtils.isEmpty(targetMsg.targetId))

                if (!argCheck) {
                    if (callback != null) {
                        // On the error path a failed check reports null as the message.
                        callback.onError(null, RongIMClient.ErrorCode.PARAMETER_ERROR)
                    }
                } else {
                    if (callback != null) {
                        // BLOCK_RELATION maps to REJECTED_BY_BLACKLIST; any other code, for
                        // example one equal to 30001, is passed to RongIMClient.ErrorCode.valueOf
                        // with that same number.
                        val finalErrorCode: RongIMClient.ErrorCode = if (errorCode.code == com.elvaren.momarsd.clientlike.model.ErrorCode.BLOCK_RELATION.code) RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST else if (errorCode.code == com.elvaren.momarsd.clientlike.model.ErrorCode.BLOCK_RELATION.code) RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST else RongIMClient.ErrorCode.valueOf(errorCode.code)
                        callback.onError(targetMsg, finalErrorCode)
                    }
                }
            },
            { msg ->
                LogUtils.d("SelfIMClientProxyImpl", "sendMessage onAttached, id = ${msg.localDbId}")
                // Without a callback no translation happens here. Otherwise onAttached receives
                // null if translation throws or yields no content, and no sender or target check
                // is applied.
                if (callback != null) {
                    var targetMsg: Message? = null
                    try {
                        val tmpMsg = MessageTranslator.getTranslatorBySelfMessage(msg).translateToRongMessage(msg)
                        if (tmpMsg != null && tmpMsg.content != null) {
                            targetMsg = tmpMsg
                        }
                    } catch (e: Exception) {
                    }
                    callback.onAttached(targetMsg)
                }
            }, error)
}
