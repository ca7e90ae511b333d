/*
 * Handles a list of self-model messages by sending a read receipt for its first element to the
 * conversation given in the constructor. The receipt carries that message's conversationSeqId, and
 * the captured timestamp goes into its extra JSON. IMClient.sendMessage then reports back through
 * onSuccess and onFail, and each of those translates the returned message to a RongMessage for the
 * optional callback. The onAttach slot is passed as null, and mappingError is forwarded as the
 * last argument.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.improxy.compat.imlib.common.toConversationId
import com.elvaren.momarsd.clientlike.IMClient
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message as SelfMessage
import com.elvaren.momarsd.clientlike.model.message.ReadReceiptMessage
import com.elvaren.momarsd.clientlike.utils.LogUtils
import io.rong.imlib.model.Message as RongMessage

internal class SendReadReceiptMessageHandler(
    val selfConversationType: ConversationType,
    val targetId: String?,
    val mappingError: IMError,
    val timestamp: Long,
    val callback: IRongCallback.ISendMessageCallback?
) : (List<SelfMessage>) -> Unit {
    override fun invoke(messages: List<SelfMessage>) {
        // Only the first element of the list is used. An empty list sends nothing and never calls
        // the callback.
        val lastMessage = messages.firstOrNull();
        if (lastMessage != null) {
            val readReceiptMessage = ReadReceiptMessage()

            // The receipt marks the conversation as read up to this sequence id.
            readReceiptMessage.conversationSeqId = lastMessage.conversationSeqId
            // The conversation id comes from toConversationId using targetId and the self
            // conversation type. targetId may be null here.
            IMClient.getInstance().sendMessage(
                SelfMessage.obtain(
                    selfConversationType,
                    toConversationId(targetId, selfConversationType),
                    readReceiptMessage
                ).apply {
                    // The timestamp is written as a quoted string, so 12345 gives
                    // {"readLastSentTime":"12345"}.
                    this.extra = "{\"readLastSentTime\":\"$timestamp\"}"
                },
                onSuccess = {
                    LogUtils.printLogInfoToList(
                        4,
                        "SelfIMClientProxyImpl",
                        "sendReadReceiptMessage: success" +
                                ",localMsgId = ${it.localMsgId}" +
                                ", messageId = ${it.messageId}" +
                                ",timestamp = $timestamp"
                    )
                    if (callback != null) {
                        var rongMessage: RongMessage? = null
                        try {
                            // A translation that throws or has no content leaves rongMessage null.
                            val translated = MessageTranslator.getTranslatorBySelfMessage(it)
                                .translateToRongMessage(it)
                            if (translated != null && translated.content != null) {
                                rongMessage = translated
                            }
                        } catch (e: java.lang.Exception) {
                        }
                        // onSuccess may therefore receive null. Unlike sendMessageInternal, no
                        // check on sender or target is made.
                        callback.onSuccess(rongMessage)
                    }
                },
                onFail = { msg, error ->
                    LogUtils.printLogInfoToList(
                        6,
                        "SelfIMClientProxyImpl",
                        "sendReadReceiptMessage: error" +
                                ", localMsgId = ${msg.localMsgId}" +
                                ",errorCode = ${error.code}" +
                                ",errorMsg = ${error.msg}"
                    )
                    if (callback != null) {
                        var rongMessage: RongMessage? = null
                        try {
                            val translated = MessageTranslator.getTranslatorBySelfMessage(msg)
                                .translateToRongMessage(msg)
                            if (translated != null && translated.content != null) {
                                rongMessage = translated
                            }
                        } catch (e: java.lang.Exception) {
                        }
                        // BLOCK_RELATION maps to REJECTED_BY_BLACKLIST. Other codes go through
                        // RongIMClient.ErrorCode.valueOf.
                        val rongErrorCode =
                            if (error.code == ErrorCode.BLOCK_RELATION.code) {
                                RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                            } else if (error.code ==
                                ErrorCode.BLOCK_RELATION.code
                            ) {
                                RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                            } else {
                                RongIMClient.ErrorCode.valueOf(error.code)
                            }
                        // The mapped server error is kept even if translation failed, in which
                        // case the message passed is null.
                        callback.onError(rongMessage, rongErrorCode)
                    }
                },
                null,
                mappingError
            )
        }
    }
}
