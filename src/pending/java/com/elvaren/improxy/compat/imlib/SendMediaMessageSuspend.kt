/*
 * Translates a Rong message into the client's own message type and sends it through the client,
 * with three adapter objects that turn success, error and attach events back into calls on the
 * Rong media callback.
 */
package com.elvaren.improxy.compat.imlib

import android.util.Log
import com.elvaren.momarsd.clientlike.IMClient
import com.elvaren.momarsd.clientlike.utils.LogUtils
import io.rong.message.MediaMessageContent

internal suspend fun SelfIMClientProxyImpl.sendMediaMessage(
    message: io.rong.imlib.model.Message,
    msgLocalId: String?,
    callback: IRongCallback.ISendMediaMessageCallback?
) {
    val error = getMappingError(message.targetId, message.conversationType)
    val self = RongIMClient.getMessageTranslator(message).translateToSelfMessage(message)

    // A null translation ends the call silently: nothing is sent and the callback gets no event.
    if (self != null) {
        if (message.content is MediaMessageContent && RongIMClient.getMasterIMClientType() == IMClientType.Rong) {
            // Reset only for media content while Rong is the master client; other messages keep
            // the translated id.
            self.localDbId = 0
        }
        if (!msgLocalId.isNullOrEmpty()) {
            self.localMsgId = msgLocalId
        }
        LogUtils.printLogInfoToList(
            Log.INFO,
            SelfIMClientProxyImpl::class.java.simpleName,
            "sendMessage: $self"
        )
        IMClient.getInstance().sendMessage(
            self,
            SendMessageOnSuccess(self, callback),
            SendMessageOnError(callback, message),
            SendMessageOnAttached(callback),
            error
        )
    }
}
