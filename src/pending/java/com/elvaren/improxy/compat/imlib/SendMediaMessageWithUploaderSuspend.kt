/*
 * Follows the same send path as the plain media send, but results go to the uploader-style
 * callback; the success adapter also keeps the original Rong message so a failed translation can
 * still be reported against it.
 */
package com.elvaren.improxy.compat.imlib

import android.util.Log
import com.elvaren.momarsd.clientlike.IMClient
import com.elvaren.momarsd.clientlike.utils.LogUtils
import io.rong.message.MediaMessageContent

internal suspend fun SelfIMClientProxyImpl.sendMediaMessageWithUploader(
    message: io.rong.imlib.model.Message,
    msgLocalId: String?,
    callback: IRongCallback.ISendMediaMessageCallbackWithUploader?
) {
    val error = getMappingError(message.targetId, message.conversationType)
    val self = RongIMClient.getMessageTranslator(message).translateToSelfMessage(message)

    // When translation returns null, the function returns without sending and without calling
    // back.
    if (self != null) {
        if (message.content is MediaMessageContent && RongIMClient.getMasterIMClientType() == IMClientType.Rong) {
            self.localDbId = 0
        }
        // A null or empty id keeps whatever local message id the translator assigned.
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
            SendMediaUploaderOnSuccess(self, callback, message),
            SendMediaUploaderOnError(callback),
            SendMediaUploaderOnAttached(callback),
            error
        )
    }
}
