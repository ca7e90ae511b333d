/*
 * Sends a Rong media message to a chosen set of users. The message is translated to the self
 * message model, tagged with those user ids and handed to IMClient.sendMessage. The success, error
 * and attach callbacks translate results back for the Rong media callback. A null translation
 * sends nothing and calls no callback.
 */
package com.elvaren.improxy.compat.imlib

import android.util.Log
import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.IMClient
import com.elvaren.momarsd.clientlike.utils.LogUtils

import io.rong.imlib.model.Message as RongMessage
import io.rong.message.MediaMessageContent

suspend fun sendDirectionalMediaMessage(
    message: RongMessage,
    msgLocalId: String?,
    userIds: Array<String>,
    callback: IRongCallback.ISendMediaMessageCallback?
) {
    val mappingError = SelfIMClientProxyImpl.getMappingError(message.targetId, message.conversationType)
    RongIMClient.getMessageTranslator(message).translateToSelfMessage(message)?.let { msg ->
        if (message.content is MediaMessageContent && RongIMClient.getMasterIMClientType() == IMClientType.Rong) {
            // With Rong as the master client type, the local database id of a media message is
            // reset to 0 before sending.
            msg.localDbId = 0
        }
        if (!msgLocalId.isNullOrEmpty()) {
            // A non-empty msgLocalId replaces the translated local id; a null or empty one keeps
            // it.
            msg.localMsgId = msgLocalId
        }
        LogUtils.printLogInfoToList(Log.INFO, "SelfIMClientProxyImpl", "sendMessage: $msg")
        // The ids are copied into a new list, so later changes to the userIds array don't reach
        // the message.
        msg.groupOrientIds = ArrayList<String>().apply {
            addAll(userIds)
        }
        IMClient.getInstance()
            .sendMessage(
                msg,
                SendDirectionalMediaMessageSuccessCallback(msg, callback, message),
                SendMessageErrorCallback(callback, message),
                { attachedMsg ->
                    LogUtils.d(
                        "SelfIMClientProxyImpl",
                        "sendDirectionalMediaMessage onAttached, id = ${attachedMsg.localDbId}"
                    )
                    // onAttached receives null if translating back throws, returns null or gives
                    // no content.
                    callback?.onAttached(
                        try {
                            MessageTranslator.getTranslatorBySelfMessage(attachedMsg)
                                .translateToRongMessage(attachedMsg)
                                ?.takeIf { it.content != null }
                        } catch (e: Exception) {
                            null
                        }
                    )
                },
                mappingError
            )
    }
}
