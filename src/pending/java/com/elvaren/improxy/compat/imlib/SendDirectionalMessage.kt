/*
 * Sends a message whose delivery is limited to the given userIds. It builds an IMLib Message,
 * translates it into the self client's message, sets localMsgId and groupOrientIds, and passes it
 * to IMClient.instance.sendMessage. The three lambdas given there handle success, error and
 * attachment. Each one translates the self message back into an IMLib Message, treats a thrown
 * exception or null content as a failed translation, and forwards the result to the optional
 * ISendMessageCallback, falling back to PARAMETER_ERROR when translation fails.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.IMClient
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.utils.LogUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

private const val TAG = "SelfIMClientProxyImpl"

/**
 * 定向消息
 */
suspend fun sendDirectionalMessage(
    targetId: String,
    type: Conversation.ConversationType,
    content: MessageContent,
    msgLocalId: String?,
    userIds: Array<String>,
    callback: IRongCallback.ISendMessageCallback?,
) {
    // Looked up from targetId and type before sending, then passed unchanged as the last argument
    // of sendMessage.
    val e = SelfIMClientProxyImpl.getMappingError(targetId, type)
    val message = Message.obtain(targetId, type, content)
    // When translation yields null the function returns at once, so nothing is sent and the
    // callback is never called.
    val message1 = RongIMClient.getMessageTranslator(message).translateToSelfMessage(message)
        ?: kotlin.run {
            return
        }
    // A null or empty msgLocalId leaves the localMsgId set by the translation untouched.
    if (!msgLocalId.isNullOrEmpty()) {
        message1.localMsgId = msgLocalId
    }
    LogUtils.printLogInfoToList(4, TAG, "sendMessage: $message1")
    // The userIds are copied into a fresh list, so an empty array gives an empty list rather than
    // null.
    message1.groupOrientIds = ArrayList<String>().apply {
        addAll(userIds)
    }

    IMClient.instance.sendMessage(
        message1,
        { selfMsg ->
            LogUtils.printLogInfoToList(
                4, TAG,
                "sendMessage: success, localMsgId = ${selfMsg.localMsgId},messageId = ${selfMsg.messageId},sendTime = ${selfMsg.sendTime}"
            )
            // Translates message1, the object built here, rather than the selfMsg handed back by
            // the client.
            val rongMessage = try {
                MessageTranslator.getTranslatorBySelfMessage(message1).translateToRongMessage(message1)
                    ?.takeIf { it.content != null }
            } catch (e: Exception) {
                null
            }
            // A null callback also lands in the else branch, where callback?.onError does nothing.
            if (rongMessage != null && callback != null) {
                callback.onSuccess(rongMessage)
            } else {
                //IMLib Message 转换失败，回调 Message Obtain 的错误回调
                callback?.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR)
            }
        },
        { message2, errorCode ->
            LogUtils.printLogInfoToList(
                6, TAG,
                "sendMessage: error, localMsgId = ${message2.localMsgId},errorCode = ${errorCode.code},errorMsg = ${errorCode.msg}"
            )
            val message21 = try {
                MessageTranslator.getTranslatorBySelfMessage(message2).translateToRongMessage(message2)
                    ?.takeIf { it.content != null }
            } catch (e: Exception) {
                null
            }
            if (message21 != null) {
                //优先将 IMLib Message 的错误回调回去，消息字段不完整时回调 null
                if (callback != null) {
                    // All four fields must be present. Otherwise the error is still reported but
                    // with a null message, so an empty senderUserId gives onError(null, rsCode).
                    val isComplete = message21.content != null && !message21.senderUserId
                        .isNullOrEmpty() && message21.conversationType != null && !message21.targetId
                        .isNullOrEmpty()
                    val ctCode = errorCode.code
                    // The client's BLOCK_RELATION code becomes REJECTED_BY_BLACKLIST, and every
                    // other numeric code is looked up with RongIMClient.ErrorCode.valueOf.
                    val rsCode: RongIMClient.ErrorCode =
                        when (ctCode) {
                            ErrorCode.BLOCK_RELATION.code ->
                                RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST

                            ErrorCode.BLOCK_RELATION.code ->
                                RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST

                            else -> RongIMClient.ErrorCode.valueOf(errorCode.code)
                        }
                    callback.onError(if (isComplete) message21 else null, rsCode)
                }
            } else {
                //IMLib Message 转换失败，回调 Message Obtain 的错误回调
                callback?.onError(
                    message,
                    RongIMClient.ErrorCode.PARAMETER_ERROR
                )
            }
        },
        {
            LogUtils.d(TAG, "sendDirectionalMessage onAttached, id = ${it.localDbId}")
            val message2 = try {
                MessageTranslator.getTranslatorBySelfMessage(it).translateToRongMessage(it)
                    ?.takeIf { rong -> rong.content != null }
            } catch (e: Exception) {
                null
            }
            // Unlike the success and error branches, a failed translation here reports
            // PARAMETER_ERROR with a null message instead of the original one.
            if (message2 != null && callback != null) {
                callback.onAttached(message2)
            } else {
                //IMLib Message 转换失败，回调错误
                callback?.onError(
                    null,
                    RongIMClient.ErrorCode.PARAMETER_ERROR
                )
            }
        },
        e
    )
}
