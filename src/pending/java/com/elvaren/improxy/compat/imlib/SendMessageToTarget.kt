/*
 * Wraps new content for a target and conversation type in an io.rong Message, sends it through
 * IMClient, and reports the outcome through the io.rong send callback. The fresh message is
 * translated into IMClient's message type and may take the caller's local id. It is passed to
 * IMClient.sendMessage with success, error and attached lambdas, and each lambda translates
 * IMClient's message back before calling the callback. On success and error, a translated message
 * missing content, sender, conversation type or target becomes PARAMETER_ERROR.
 */
package com.elvaren.improxy.compat.imlib

import android.text.TextUtils
import android.util.Log
import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.IMClient
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.utils.LogUtils

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

internal suspend fun sendMessageToTarget(
        targetId: String, type: Conversation.ConversationType, content: MessageContent,
        msgLocalId: String?, callback: IRongCallback.ISendMessageCallback?) {
    // Computed from the raw arguments before any message exists and forwarded as the last argument
    // of sendMessage.
    val error = SelfIMClientProxyImpl.getMappingError(targetId, type)
    // Message.obtain builds the outgoing message from the three arguments. This same object is
    // what gets reported when the error path's check fails.
    val message = Message.obtain(targetId, type, content)
    val messageTranslator =
        RongIMClient.getMessageTranslator(message)
    // A null translation ends the call with no callback method invoked.
    val selfMessage = messageTranslator.translateToSelfMessage(message) ?: return
    if (TextUtils.isEmpty(msgLocalId)) {
        // 未传入本地 id 时保留消息自身的 localMsgId
    } else {
        // A non-empty msgLocalId overrides the translated localMsgId; null or empty leaves it
        // unchanged.
        selfMessage.localMsgId = msgLocalId
    }
    LogUtils.printLogInfoToList(Log.INFO, "SelfIMClientProxyImpl", "sendMessage: $selfMessage")
    IMClient.getInstance().sendMessage(selfMessage,
        { msg ->
            LogUtils.printLogInfoToList(
                Log.INFO, "SelfIMClientProxyImpl",
                "sendMessage: success, localMsgId = " + msg.localMsgId +
                        ",messageId = " + msg.messageId +
                        ",sendTime = " + msg.sendTime
            )
            var targetMsg: Message? = null
            // Exceptions from translation are swallowed, leaving targetMsg null so that the check
            // below fails.
            try {
                val tmpMsg = MessageTranslator.getTranslatorBySelfMessage(msg)
                    .translateToRongMessage(msg)
                if (tmpMsg != null && tmpMsg.content != null) {
                    targetMsg = tmpMsg
                }
            } catch (e: Exception) {
            }
            // argCheck requires non-null content, a non-empty senderUserId, a non-null
            // conversationType and a non-empty targetId all at once.
            val argCheck = !(targetMsg == null
                    || targetMsg.content == null
                    || TextUtils.isEmpty(targetMsg.senderUserId)
                    || targetMsg.conversationType == null
                    || TextUtils.isEmpty(targetMsg.targetId))
            if (!argCheck) {
                if (callback != null) {
                    // A successful send whose translated message fails the check reports null
                    // together with PARAMETER_ERROR.
                    callback.onError(null, RongIMClient.ErrorCode.PARAMETER_ERROR)
                }
            } else {
                if (callback != null) {
                    callback.onSuccess(targetMsg)
                }
            }
        },
        { msg, errorCode ->
            LogUtils.printLogInfoToList(
                Log.ERROR, "SelfIMClientProxyImpl",
                "sendMessage: error, localMsgId = " + msg.localMsgId +
                        ",errorCode = " + errorCode.code +
                        ",errorMsg = " + errorCode.msg
            )
            var targetMsg: Message? = null
            try {
                // The error path translates the message IMClient passes back, so its failed state
                // and stored id reach the caller.
                val tmpMsg = MessageTranslator.getTranslatorBySelfMessage(msg)
                    .translateToRongMessage(
                        msg
                    )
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
                    // Here a failed check reports the message built by Message.obtain rather than
                    // null.
                    callback.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR)
                }
            } else {
                if (callback != null) {
                    // An IMClient code equal to BLOCK_RELATION.code yields REJECTED_BY_BLACKLIST.
                    // Every other code goes through RongIMClient.ErrorCode.valueOf using the same
                    // numeric code.
                    val finalErrorCode: RongIMClient.ErrorCode =
                        if (errorCode.code == ErrorCode.BLOCK_RELATION.code
                        ) RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST else if (errorCode.code == ErrorCode.BLOCK_RELATION.code) {
                        RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                    } else {
                        RongIMClient.ErrorCode.valueOf(errorCode.code)
                    }
                    callback.onError(targetMsg, finalErrorCode)
                }
            }
        }, { msg ->
            LogUtils.d("SelfIMClientProxyImpl", "sendMessage onAttached, id = ${msg.localDbId}")
            // Translation runs only when a callback exists. onAttached gets null when translation
            // throws or the result has no content, and no other field check is applied.
            if (callback != null) {
                var targetMsg: Message? = null
                try {
                    val tmpMsg = MessageTranslator.getTranslatorBySelfMessage(msg)
                        .translateToRongMessage(msg)
                    if (tmpMsg != null && tmpMsg.content != null) {
                        targetMsg = tmpMsg
                    }
                } catch (e: Exception) {
                }
                callback.onAttached(targetMsg)
            }
        }, error)
}
