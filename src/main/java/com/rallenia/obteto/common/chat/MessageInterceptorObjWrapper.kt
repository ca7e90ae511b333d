/*
 * Bundles a message to send with its optional push text, push data, send options, callbacks and an
 * interceptor flag.
 */
package com.rallenia.obteto.common.chat

import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Message
import com.md.imlib.model.SendMessageOption

//消息拦截器生成类
data class MessageInterceptorObjWrapper(
    val message: Message, val pushContent: String? = null, val pushData: String? = null,
    val option: SendMessageOption? = null,
    val needsInterceptor: Boolean = false,
    val callback: ICallback.ISendMessageCallback?=null,
    val mediaCallback:IMClient.SendMediaMessageCallback?=null,
) {
    companion object {
        /**
         * Builds a wrapper in which every field except the message keeps its default: null, or
         * false for needsInterceptor.
         */
        fun obtain(message: Message) = MessageInterceptorObjWrapper(message)
    }
}
