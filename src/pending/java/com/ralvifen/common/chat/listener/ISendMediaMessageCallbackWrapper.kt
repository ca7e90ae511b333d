/*
 * Callback contract for sending media messages that adds a hook for an intercepted message.
 */
package com.ralvifen.common.chat.listener

import com.elvaren.improxy.compat.imlib.IRongCallback

import io.rong.imlib.model.Message

/**
 * 发送图文消息回调wrapper
 */
interface ISendMediaMessageCallbackWrapper : IRongCallback.ISendMediaMessageCallback {

    fun onIntercepted(message: Message)
}
