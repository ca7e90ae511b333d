/*
 * Forwards the client's attach event to the media callback's onAttached, with the client message
 * translated back into a Rong message.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.utils.LogUtils

class SendMessageOnAttached(
    private val callback: IRongCallback.ISendMediaMessageCallback?
) : (Message) -> Unit {

    override fun invoke(message: Message) {
        LogUtils.d(
            "SelfIMClientProxyImpl",
            "sendMediaMessage onAttached, id = ${message.localDbId}"
        )
        // Translation is skipped entirely when there is no callback.
        val rongMessage = if (callback != null) {
            (try {
                MessageTranslator.getTranslatorBySelfMessage(message).translateToRongMessage(message)
            } catch (e: Exception) {
                null
            })?.takeIf { it.content != null }
        } else {
            null
        }
        // Called even when translation failed or content was null, in which case it receives null.
        callback?.onAttached(rongMessage)
    }
}
