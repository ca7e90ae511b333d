/*
 * Bundles an outgoing message with optional push text, send options, an interceptor flag and
 * either a plain or a media send callback; obtain wraps a bare message with every other field at
 * its default.
 */
package com.ralvifen.common.chat

import com.elvaren.improxy.compat.imlib.IRongCallback
import com.elvaren.improxy.compat.imlib.RongIMClient

import io.rong.imlib.model.Message
import io.rong.imlib.model.SendMessageOption

data class MessageInterceptorObjWrapper(
    val message: Message,
    val pushContent: String? = null,
    val pushData:String? = null,
    val option: SendMessageOption? = null,
    val needsInterceptor: Boolean = false,
    val callback: IRongCallback.ISendMessageCallback? = null,
    val mediaCallback: RongIMClient.SendMediaMessageCallback? = null,
){
    companion object {
        fun obtain(message: Message) = MessageInterceptorObjWrapper(message)
    }
}
