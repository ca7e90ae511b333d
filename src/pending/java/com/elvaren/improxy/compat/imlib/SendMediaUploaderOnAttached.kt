/*
 * Turns the client's attach event into onAttached on the uploader callback, translating the client
 * message back into a Rong message.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.utils.LogUtils

class SendMediaUploaderOnAttached(
    private val callback: IRongCallback.ISendMediaMessageCallbackWithUploader?
) : (Message) -> Unit {

    override fun invoke(message: Message) {
        LogUtils.d(
            "SelfIMClientProxyImpl",
            "sendMediaMessage onAttached, id = ${message.localDbId}"
        )
        // A translator exception or a result with null content both become null, and then
        // onAttached is skipped, unlike the non-uploader attach adapter, which calls it with null.
        val rongMessage = (try {
            MessageTranslator.getTranslatorBySelfMessage(message).translateToRongMessage(message)
        } catch (e: Exception) {
            null
        })?.takeIf { it.content != null }
        if (rongMessage != null && callback != null) {
            callback.onAttached(rongMessage, null)
        }
    }
}
